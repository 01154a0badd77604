/*
 * Creates the code-sync model objects. create(EClass) maps the classifier ID of the EClass to one
 * of the createXxx methods, and each of these returns a new instance of its implementation class.
 * getInstance first asks the global EPackage registry for a factory registered under STRINGS[0].
 * If none is registered, or the lookup throws, it logs the exception and returns a new
 * CodeSyncFactory. STRINGS holds three names built once at class load: the first is the registry
 * key, and the other two frame the error message for an unknown classifier.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class CodeSyncFactory extends EFactoryImpl implements CodeSyncFactory2 {
	public static CodeSyncFactory2 getInstance() {
		try {
			// If the registered factory is not a CodeSyncFactory2, the ClassCastException is
			// caught below like any other exception, so the caller still gets a fresh factory.
			CodeSyncFactory2 theCodeSyncFactory2 = (CodeSyncFactory2) EPackage.Registry.INSTANCE.getEFactory(STRINGS[0]);
			if (theCodeSyncFactory2 != null) {
				return theCodeSyncFactory2;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new CodeSyncFactory();
	}

	@Override
	public EObject create(EClass eClass) {
		if (StringToCodeSyncEntryMapEntry.skipChecks) {
			return eClass;
		}
		// Classifier IDs 0, 2 to 5 and anything above 22 reach the default branch. For example, an
		// EClass with ID 13 yields a new CodeSyncClassImpl.
		switch (eClass.getClassifierID()) {
			case 1:
				// createEntry is typed as Map.Entry, so the result must be cast. The cast succeeds
				// only because the StringToCodeSyncEntryMapEntry it creates is itself an EObject.
				return (EObject) createEntry();
			case 6:
				return createValueWrapper();
			case 7:
				return createCodeSyncValueEntry();
			case 8:
				return createElementContainer();
			case 9:
				return createCodeSyncPackage();
			case 10:
				return createNestedSyncPackage();
			case 11:
				return createSyncPackage();
			case 12:
				return createAssociationDataType();
			case 13:
				return createCodeSyncClass();
			case 14:
				return createSyncInterface();
			case 15:
				return createSyncOperation();
			case 16:
				return createStereotypedProperty();
			case 17:
				return createCodeSyncInterfaceRealization();
			case 18:
				return createSyncGeneralization();
			case 19:
				return createCodeSyncAnnotation();
			case 20:
				return createCodeSyncComment();
			case 21:
				return createCodeSyncParameter();
			case 22:
				return createCodeSyncLiteralString();
			default:
				// The message is STRINGS[2], then the class name, then STRINGS[1].
				throw new IllegalArgumentException(STRINGS[2] + eClass.getName() + STRINGS[1]);
		}
	}

	/**
	 * The entry maps a String key to a CodeSyncEntry value.
	 */
	public Map.Entry<String, CodeSyncEntry> createEntry() {
		StringToCodeSyncEntryMapEntry codeSyncEntry = new StringToCodeSyncEntryMapEntry();
		return codeSyncEntry;
	}

	/**
	 * The ValueWrapper handed out is a Sink instance.
	 */
	public ValueWrapper createValueWrapper() {
		Sink elementWrapper = new Sink();
		return elementWrapper;
	}

	public ElementContainer createElementContainer() {
		ElementContainerImpl elementContainer = new ElementContainerImpl();
		return elementContainer;
	}

	public CodeSyncValueEntry createCodeSyncValueEntry() {
		CodeSyncValueEntryImpl valueEntry = new CodeSyncValueEntryImpl();
		return valueEntry;
	}

	public CodeSyncPackage2 createCodeSyncPackage() {
		CodeSyncPackageImpl codeSyncPackage = new CodeSyncPackageImpl();
		return codeSyncPackage;
	}

	public NestedSyncPackage createNestedSyncPackage() {
		NestedSyncPackageImpl nestedCodeSyncPackage = new NestedSyncPackageImpl();
		return nestedCodeSyncPackage;
	}

	public SyncPackage createSyncPackage() {
		SyncPackageImpl codeSyncPackage = new SyncPackageImpl();
		return codeSyncPackage;
	}

	public AssociationDataType createAssociationDataType() {
		AssociationDataTypeImpl associationDataType = new AssociationDataTypeImpl();
		return associationDataType;
	}

	public CodeSyncClass createCodeSyncClass() {
		CodeSyncClassImpl codeSyncClass = new CodeSyncClassImpl();
		return codeSyncClass;
	}

	public SyncInterface createSyncInterface() {
		SyncInterfaceImpl syncInterface = new SyncInterfaceImpl();
		return syncInterface;
	}

	public SyncOperation createSyncOperation() {
		SyncOperationImpl syncOperation = new SyncOperationImpl();
		return syncOperation;
	}

	public StereotypedProperty createStereotypedProperty() {
		StereotypedPropertyImpl stereotypedProperty = new StereotypedPropertyImpl();
		return stereotypedProperty;
	}

	public CodeSyncInterfaceRealization createCodeSyncInterfaceRealization() {
		CodeSyncInterfaceRealizationImpl codeSyncInterfaceRealization = new CodeSyncInterfaceRealizationImpl();
		return codeSyncInterfaceRealization;
	}

	public SyncGeneralization createSyncGeneralization() {
		SyncGeneralizationImpl syncGeneralization = new SyncGeneralizationImpl();
		return syncGeneralization;
	}

	public CodeSyncAnnotation createCodeSyncAnnotation() {
		CodeSyncAnnotationImpl codeSyncAnnotation = new CodeSyncAnnotationImpl();
		return codeSyncAnnotation;
	}

	public CodeSyncComment createCodeSyncComment() {
		CodeSyncCommentImpl codeSyncComment = new CodeSyncCommentImpl();
		return codeSyncComment;
	}

	/**
	 * Returns an instance of the concrete class CodeSyncParameter, typed as CodeSyncParameter2;
	 * createCodeSyncLiteralString below follows the same pattern.
	 */
	public CodeSyncParameter2 createCodeSyncParameter() {
		CodeSyncParameter codeSyncParameter = new CodeSyncParameter();
		return codeSyncParameter;
	}

	public CodeSyncLiteralString2 createCodeSyncLiteralString() {
		CodeSyncLiteralString codeSyncLiteralString = new CodeSyncLiteralString();
		return codeSyncLiteralString;
	}

	/**
	 * Returns null when this factory has not been attached to an EPackage, because casting null
	 * succeeds.
	 */
	public CodeSyncPackage getCodeSyncPackage() {
		return (CodeSyncPackage) getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static CodeSyncPackage getPackage() {
		// Reads the static eINSTANCE, not the package this factory is attached to.
		return CodeSyncPackage.eINSTANCE;
	}

	/**
	 * Declared after the methods but filled by the static block at class load, so it is ready
	 * before getInstance or create can read it.
	 */
	private static final String[] STRINGS;

	// strings are decoded at class initialization
	static {
		char[] cs0 = "".toCharArray();
		for (int i0 = 0; i0 < cs0.length; i0++)
			cs0[i0] ^= mask(i0);
		String string0 = new String(cs0).intern();
		char[] cs1 = "".toCharArray();
		for (int i1 = 0; i1 < cs1.length; i1++)
			cs1[i1] ^= mask(i1);
		String string1 = new String(cs1).intern();
		char[] cs2 = "".toCharArray();
		for (int i2 = 0; i2 < cs2.length; i2++)
			cs2[i2] ^= mask(i2);
		String string2 = new String(cs2).intern();

		STRINGS = new String[] { string0, string1, string2 };

	}

	/**
	 * Position 9 gives 9 % 5 = 4, the default branch, so that character is XORed with 14.
	 */
	private static int mask(int i) {
		switch (i % 5) {
			case 0: return 81;
			case 1: return 73;
			case 2: return 44;
			case 3: return 76;
			default: return 14;
		}
	}
}
