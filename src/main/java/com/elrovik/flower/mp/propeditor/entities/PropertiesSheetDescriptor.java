/*
 * Describes one properties sheet by a label and a type string. The type constants are built at
 * class load by a private decode, which XORs each character with a key chosen by its index modulo
 * 5.
 */
package com.elrovik.flower.mp.propeditor.entities;

public class PropertiesSheetDescriptor extends AbstractPropertyEditorDescriptor {
	private String type;
	public static final String STANDARD_PROPERTIES_SHEET = decode("");
	public static final String STYLE_PROPERTIES_SHEET = decode("");
	public static final String EDITING_STYLE_PROPERTIES_SHEET = decode("");
	
	public PropertiesSheetDescriptor(String label, String type) {
		super(label);
		this.type = type;
	}
	
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 47;
					break;
				case 1:
					key = 63;
					break;
				case 2:
					key = 49;
					break;
				case 3:
					key = 97;
					break;
				default:
					key = 102;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning makes the returned constants identical to equal interned strings, so reference
		// comparisons against matching interned values hold.
		return new String(chars).intern();
	}
	
	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}
}
