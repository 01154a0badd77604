/*
 * Provides one shared CommandCounter, INSTANCE, whose name is decoded from a constant when the
 * class initializes. The protected constructor only forwards a name to CommandCounter, so
 * subclasses can build their own named counters.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.modelprocessing.CommandCounter;

public class FlowerSharedAction extends CommandCounter {
	
	public static final FlowerSharedAction INSTANCE = new FlowerSharedAction(decode(""));

	protected FlowerSharedAction(String name) {
		
		super(name);
	
	}
	
	
	// String constants are stored XOR-encoded with a rolling five-value key.
	private static String decode(String encoded) {
		
		char[] chars = encoded.toCharArray();
		
		for (int i = 0; i < chars.length; i++) {
			
			int key;
			switch (i % 5) {
				case 0:
					key = 80;
					break;
				case 1:
					key = 56;
					break;
				case 2:
					key = 30;
					break;
				case 3:
					key = 127;
					break;
				default:
					key = 92;
			}
			chars[i] ^= key;
			
		}
		
		return new String(chars).intern();
		
	}

}
