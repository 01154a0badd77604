/*
 * An abstract action whose label prefix is one constant string, built once when the class loads,
 * plus a public static flag, syncEnabled, that starts false and is shared by every instance.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CreatePackageAction;

public abstract class AbstractSyncNamed extends CreatePackageAction {

	public static boolean syncEnabled = false;

	@Override
	protected String getLabelPrefix() {
		
		return labelText;
	}
	// Decodes the XOR-obfuscated label text.
	static {
		char[] chars = "".toCharArray();
        int len = chars.length;
        // Each char is XORed with a key chosen by its position modulo 5; for example, position 6
        // takes key 102.
        for (int i = 0; i < len; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 84;
                break;
            case 1:
                key = 102;
                break;
            case 2:
                key = 3;
                break;
            case 3:
                key = 112;
                break;
            default:
                key = 31;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        labelText = new String(chars).intern();
	}
	private static final String labelText;
}
