package com.elrovik.flower.mp.metamodel.codesyncxml;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 * <li>each class.</li>
 * <li>each feature of each class.</li>
 * </ul>
 * @see #instance instance
 */
public interface CodeSyncXmlPackage extends EPackage {
	static String decodeName() {
		char[] chars = "".toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 30;
					break;
				case 1:
					key = 109;
					break;
				case 2:
					key = 91;
					break;
				case 3:
					key = 103;
					break;
				default:
					key = 65;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}
	static String decodeNsUri() {
		char[] chars = "".toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 30;
					break;
				case 1:
					key = 109;
					break;
				case 2:
					key = 91;
					break;
				case 3:
					key = 103;
					break;
				default:
					key = 65;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}
	static String decodeNsPrefix() {
		char[] chars = "".toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 30;
					break;
				case 1:
					key = 109;
					break;
				case 2:
					key = 91;
					break;
				case 3:
					key = 103;
					break;
				default:
					key = 65;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}
	String eNAME = decodeName();
	String eNS_URI = decodeNsUri();
	String eNS_PREFIX = decodeNsPrefix();

	/**
	 * The cached instance of this package.
	 */
	CodeSyncXmlPackage instance = PackageFactory.init();

	/**
	 * The classifier id of the element class.
	 */
	int ELEMENT = 0;

	/**
	 * The feature ids of the element class.
	 */
	int ELEMENT__FEATURE_0 = 0;
	int ELEMENT__FEATURE_1 = 1;
	int ELEMENT__FEATURE_2 = 2;
	int ELEMENT__FEATURE_3 = 3;
	int ELEMENT__FEATURE_4 = 4;
	int ELEMENT__FEATURE_5 = 5;
	int ELEMENT__FEATURE_6 = 6;
	int ELEMENT__FEATURE_7 = 7;

	int ELEMENT__FEATURE_8 = 8;

	int ELEMENT__FEATURE_9 = 9;

	int ELEMENT__FEATURE_10 = 10;

	int ELEMENT__FEATURE_11 = 11;

	int ELEMENT__FEATURE_12 = 12;

	int ELEMENT__FEATURE_13 = 13;

	int ELEMENT__FEATURE_14 = 14;

	int ELEMENT__FEATURE_15 = 15;

	int ELEMENT__FEATURE_16 = 16;

	int ELEMENT__FEATURE_17 = 17;

	int ELEMENT__FEATURE_18 = 18;

	int ELEMENT__FEATURE_19 = 19;

	int ELEMENT__FEATURE_20 = 20;

	int ELEMENT__FEATURE_21 = 21;

	int ELEMENT__FEATURE_22 = 22;

	int ELEMENT__FEATURE_23 = 23;

	int ELEMENT__FEATURE_24 = 24;

	int ELEMENT__FEATURE_25 = 25;

	int ELEMENT__FEATURE_26 = 26;

	int ELEMENT__FEATURE_27 = 27;

	int ELEMENT__FEATURE_28 = 28;

	int ELEMENT__FEATURE_29 = 29;

	int ELEMENT__FEATURE_30 = 30;

	int ELEMENT__FEATURE_31 = 31;

	int ELEMENT__FEATURE_32 = 32;

	int ELEMENT__FEATURE_33 = 33;

	int ELEMENT__FEATURE_34 = 34;

	int ELEMENT__FEATURE_35 = 35;

	int ELEMENT__FEATURE_36 = 36;

	int ELEMENT__FEATURE_37 = 37;

	int ELEMENT__FEATURE_38 = 38;

	int ELEMENT__FEATURE_39 = 39;

	int ELEMENT__FEATURE_40 = 40;

	int ELEMENT__FEATURE_41 = 41;

	int ELEMENT__FEATURE_42 = 42;

	int ELEMENT__FEATURE_43 = 43;

	int ELEMENT__FEATURE_44 = 44;

	int ELEMENT__FEATURE_45 = 45;

	int ELEMENT__FEATURE_46 = 46;

	int ELEMENT__FEATURE_47 = 47;

	int ELEMENT__FEATURE_48 = 48;

	int ELEMENT__FEATURE_49 = 49;

	int ELEMENT__FEATURE_50 = 50;

	int ELEMENT__FEATURE_51 = 51;

	int ELEMENT__FEATURE_52 = 52;

	/**
	 * The number of features of the element class.
	 */
	int ELEMENT_FEATURE_COUNT = 53;

	/**
	 * The classifier id of the attribute class.
	 */
	int ATTRIBUTE = 1;

	/**
	 * The feature ids of the attribute class.
	 */
	int ATTRIBUTE__FEATURE_0 = 0;

	int ATTRIBUTE__FEATURE_1 = 1;

	int ATTRIBUTE__FEATURE_2 = 2;

	int ATTRIBUTE__FEATURE_3 = 3;

	int ATTRIBUTE__FEATURE_4 = 4;

	int ATTRIBUTE__FEATURE_5 = 5;

	int ATTRIBUTE__FEATURE_6 = 6;

	int ATTRIBUTE__FEATURE_7 = 7;

	int ATTRIBUTE__FEATURE_8 = 8;

	int ATTRIBUTE__FEATURE_9 = 9;

	int ATTRIBUTE__FEATURE_10 = 10;

	int ATTRIBUTE__FEATURE_11 = 11;

	int ATTRIBUTE__FEATURE_12 = 12;

	int ATTRIBUTE__FEATURE_13 = 13;

	int ATTRIBUTE__FEATURE_14 = 14;

	int ATTRIBUTE__FEATURE_15 = 15;

	int ATTRIBUTE__FEATURE_16 = 16;

	int ATTRIBUTE__FEATURE_17 = 17;

	int ATTRIBUTE__FEATURE_18 = 18;

	int ATTRIBUTE__FEATURE_19 = 19;

	int ATTRIBUTE__FEATURE_20 = 20;

	int ATTRIBUTE__FEATURE_21 = 21;

	int ATTRIBUTE__FEATURE_22 = 22;

	int ATTRIBUTE__FEATURE_23 = 23;

	/**
	 * The number of features of the attribute class.
	 */
	int ATTRIBUTE_FEATURE_COUNT = 24;

	/**
	 * Returns the meta object of the element class.
	 * @return the element class.
	 */
	EClass getRootClass();

	/**
	 * Returns the child reference of the element class.
	 * @return the child reference of the model.
	 * @see #getRootClass()
	 */
	EReference getChildReference();

	EReference getAttributeReference();

	EReference getOwnerReference();

	/**
	 * Returns the meta object of the attribute class.
	 * @return the attribute class.
	 */
	EClass getAttributeClass();

	EAttribute getValueAttribute();

	FeatureSet getFeatureSet();
}
