/*
 * Stands in for a referenced object by holding only its id. DescriptorBeanProxy creates these for
 * properties with the reference suffix.
 */
package com.elrovik.flower.mp.communication;

public class ReferenceHolder {
	private long referenceId;

	public long getReferenceId() {
		return referenceId;
	}

	public void setReferenceId(long referenceId) {
		this.referenceId = referenceId;
	}
	
	public ReferenceHolder(long referenceId) {
		this.referenceId = referenceId;
	}
	
	/**
	 * The no-argument constructor and the setter let an instance be filled property by property.
	 */
	public ReferenceHolder() {}
	
	
	/**
	 * Decodes a static string by XOR-ing each character with a key that cycles every five characters.
	 */
	private static String buildClearStr(String cryptedText) {
		char[] tempArray = cryptedText.toCharArray();
		for (int index1=0; index1<tempArray.length; index1++) {
			int encoding;
			if (index1 % 5 == 0)
				encoding = 58;
			else if (index1 % 5 == 1)
				encoding = 68;
			else if (index1 % 5 == 2)
				encoding = 90;
			else if (index1 % 5 == 3)
				encoding = 4;
			else
				encoding = 85;
			tempArray[index1] = (char) (tempArray[index1] ^ encoding);
		}
		return new String(tempArray).intern();
	}	

	private static final String toStringPrefix = buildClearStr("");
	public String toString() {
		// The printed form is the prefix followed by the numeric id.
		return toStringPrefix + referenceId + "";
	} 
}
