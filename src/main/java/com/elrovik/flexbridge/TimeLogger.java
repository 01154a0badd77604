/*
 * Prints the current time in milliseconds, then a fixed prefix, then an operation name, and
 * returns that timestamp. Callers can subtract two results to time a step.
 */
package com.elrovik.flexbridge;

public class TimeLogger {

	private static final String prefix;
	static {
		// The prefix is built by XORing each character of the literal with one of five values,
		// chosen by the character's index modulo 5.
		char[] chars = "".toCharArray();
		for (int i = 0, length = chars.length; i < length; i++) {
	      switch (i % 5) {
	         case 0:
                 chars[i] = (char) (chars[i] ^ 12);
                 break;
             case 1:
                 chars[i] = (char) (chars[i] ^ 87);
                 break;
             case 2:
                 chars[i] = (char) (chars[i] ^ 21);
                 break;
             case 3:
                 chars[i] = (char) (chars[i] ^ 100);
                 break;
             default: 
                 chars[i] = (char) (chars[i] ^ 90);
                 break;
	      }
	    }
		prefix = new String(chars).intern();
	}

	public static long logTime(String operation) {
		long result = System.currentTimeMillis();
		System.out.println(result + prefix + operation);
		return result;
	}

}
