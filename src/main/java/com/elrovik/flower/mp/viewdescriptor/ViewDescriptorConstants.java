/*
 * Holds six public string constants, each computed once when the class is initialized.
 */
package com.elrovik.flower.mp.viewdescriptor;

public class ViewDescriptorConstants {

	public static final String firstText;
	public static final String secondText;
	public static final String thirdText;
	public static final String fourthText;
	public static final String fifthText;
	public static final String sixthText;
	static {
		{
			// Copies a literal into a char array and XORs each character with a key that cycles
			// through five characters by index modulo 5, then interns the result so equal strings
			// share one instance.
			char[] chars = "".toCharArray();
			for (int i = 0, length = chars.length; i < length; i++) {
				// For index 6, 6 % 5 = 1 selects '\005'; index 5 restarts the cycle at '?'.
				chars[i] ^= (i % 5 == 0 ? '?' : i % 5 == 1 ? '\005' : i % 5 == 2 ? '\023' : i % 5 == 3 ? 'u' : '\001');
			}
			secondText = new String(chars).intern();
		}
		{
			char[] chars = "".toCharArray();
			for (int i = 0, length = chars.length; i < length; i++) {
				chars[i] ^= (i % 5 == 0 ? '?' : i % 5 == 1 ? '\005' : i % 5 == 2 ? '\023' : i % 5 == 3 ? 'u' : '\001');
			}
			thirdText = new String(chars).intern();
		}
		{
			char[] chars = "".toCharArray();
			for (int i = 0, length = chars.length; i < length; i++) {
				chars[i] ^= (i % 5 == 0 ? '?' : i % 5 == 1 ? '\005' : i % 5 == 2 ? '\023' : i % 5 == 3 ? 'u' : '\001');
			}
			fourthText = new String(chars).intern();
		}
		{
			char[] chars = "".toCharArray();
			for (int i = 0, length = chars.length; i < length; i++) {
				chars[i] ^= (i % 5 == 0 ? '?' : i % 5 == 1 ? '\005' : i % 5 == 2 ? '\023' : i % 5 == 3 ? 'u' : '\001');
			}
			fifthText = new String(chars).intern();
		}
		{
			char[] chars = "".toCharArray();
			for (int i = 0, length = chars.length; i < length; i++) {
				chars[i] ^= (i % 5 == 0 ? '?' : i % 5 == 1 ? '\005' : i % 5 == 2 ? '\023' : i % 5 == 3 ? 'u' : '\001');
			}
			sixthText = new String(chars).intern();
		}
		{
			char[] chars = "".toCharArray();
			for (int i = 0, length = chars.length; i < length; i++) {
				chars[i] ^= (i % 5 == 0 ? '?' : i % 5 == 1 ? '\005' : i % 5 == 2 ? '\023' : i % 5 == 3 ? 'u' : '\001');
			}
			// firstText is assigned last, but the blocks share no variables, so their order does
			// not change any value.
			firstText = new String(chars).intern();
		}
	}
}
