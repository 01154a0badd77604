/*
 * A mutable bean that describes how an object is serialized: the Java class name to report and the
 * property names to send. DescriptorBeanProxy reads both.
 */
package com.elrovik.flower.mp.communication;

import java.util.List;

public class TransferableObjectDescriptor {
	/**
	 * DescriptorBeanProxy returns this as the class name in place of the instance's real class.
	 */
	private String javaClassName;
	/**
	 * Only these names are serialized, in this list's order. Names with the reference suffix
	 * become ids. The list is null until set.
	 */
	private List<String> declaredProperties;
	
	public String getJavaClassName() {
		return javaClassName;
	}
	
	public void setJavaClassName(String javaClassName) {
		this.javaClassName = javaClassName;
	}
	
	public List<String> getDeclaredProperties() {
		return declaredProperties;
	}
	
	public void setDeclaredProperties(List<String> declaredProperties) {
		this.declaredProperties = declaredProperties;
	}
	
	
	/**
	 * Decodes a static string by XOR-ing each character with a key that cycles every five characters.
	 */
	private static String buildClearStr(String cryptedText) {
		char[] tempArray = cryptedText.toCharArray();
		for (int index1=0; index1<tempArray.length; index1++) {
			int encoding;
			if (index1 % 5 == 0)
				encoding = 47;
			else if (index1 % 5 == 1)
				encoding = 45;
			else if (index1 % 5 == 2)
				encoding = 9;
			else if (index1 % 5 == 3)
				encoding = 76;
			else
				encoding = 79;
			tempArray[index1] = (char) (tempArray[index1] ^ encoding);
		}
		return new String(tempArray).intern();
	}	

	private static final String toStringPrefix = buildClearStr("");
	public String toString() {
		// The list is appended through its own toString, and unset fields print as null.
		return toStringPrefix + javaClassName + declaredProperties;
	} 
}
