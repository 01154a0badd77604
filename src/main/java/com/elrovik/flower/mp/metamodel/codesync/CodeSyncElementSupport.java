package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Map;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * The code sync features that every implementation adds to the UML metaclass it extends.
 * The implementation classes keep the UML features in their UML superclass and count only those
 * as static features (eStaticFeatureCount); the code sync features that follow are
 * held by EMF as the object's dynamic settings, with their notifications, containment and
 * persistence, and these accessors reach them reflectively. As the code sync supertypes follow
 * the UML one, the implementations map their feature ids with {@link #codeSyncType(EObject, Class)}.
 */
public interface CodeSyncElementSupport extends CodeSyncElement {

	/**
	 * Returns the supertype of the object's class that has the given instance class, when it is
	 * not a UML metaclass (the UML implementation maps the ids of those itself), else null.
	 * The implementations map the feature ids of such a supertype to their own ids through it.
	 */
	static EClass codeSyncType(EObject object, Class<?> baseClass) {
		// Supertypes are searched in getEAllSuperTypes order, and the first code sync type with
		// that instance class wins.
		for (EClass type : object.eClass().getEAllSuperTypes()) {
			if (type.getInstanceClass() == baseClass && type.getEPackage() != UMLPackage.eINSTANCE) {
				return type;
			}
		}
		return null;
	}

	/**
	 * Returns the id in <code>eClass</code> of the feature with the given id in <code>base</code>.
	 */
	static int derivedFeatureID(EClass eClass, EClass base, int baseFeatureID) {
		// Gives -1 when base has no feature with that id, or when eClass does not have that
		// feature.
		EStructuralFeature feature = base.getEStructuralFeature(baseFeatureID);
		return feature == null ? -1 : eClass.getFeatureID(feature);
	}

	/**
	 * Returns the id in <code>base</code> of the feature with the given id in <code>eClass</code>.
	 */
	static int baseFeatureID(EClass eClass, EClass base, int derivedFeatureID) {
		EStructuralFeature feature = eClass.getEStructuralFeature(derivedFeatureID);
		return feature == null ? -1 : base.getFeatureID(feature);
	}

	/**
	 * The flags unbox the result of eGet; an unset flag reads as the EBoolean default, false.
	 */
	default boolean isFlag1() {
		return (Boolean) eGet(CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__FLAG1);
	}

	default void setFlag1(boolean value) {
		eSet(CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__FLAG1, value);
	}

	default boolean isFlag2() {
		return (Boolean) eGet(CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__FLAG2);
	}

	default void setFlag2(boolean value) {
		eSet(CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__FLAG2, value);
	}

	/**
	 * element1 does not own its element, so setting it does not move that element.
	 */
	default Element getElement1() {
		return (Element) eGet(CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__ELEMENT1);
	}

	default void setElement1(Element value) {
		eSet(CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__ELEMENT1, value);
	}

	/**
	 * Returns the associated element ({@link #getElement1()}) when it is of the given class.
	 */
	default Element getElement2(EClass astElementClass) {
		Element element = getElement1();
		// Null both when no element is associated and when it is of another class.
		return element != null && astElementClass.isInstance(element) ? element : null;
	}

	/**
	 * Returns the owner of the associated element.
	 */
	default Element getElement3() {
		Element element = getElement1();
		// Null when no element is associated, or when that element has no owner.
		return element == null ? null : element.getOwner();
	}

	/**
	 * object1 and object2 are transient, so values set here are lost on save and reload.
	 */
	default Object getObject1() {
		return eGet(CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__OBJECT1);
	}

	default void setObject1(Object value) {
		eSet(CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__OBJECT1, value);
	}

	default Object getObject2() {
		return eGet(CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__OBJECT2);
	}

	default void setObject2(Object value) {
		eSet(CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__OBJECT2, value);
	}

	default boolean isFlag3() {
		return (Boolean) eGet(CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__FLAG3);
	}

	default void setFlag3(boolean value) {
		eSet(CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__FLAG3, value);
	}

	default boolean isFlag4() {
		return (Boolean) eGet(CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__FLAG4);
	}

	default void setFlag4(boolean value) {
		eSet(CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__FLAG4, value);
	}

	default boolean isFlag5() {
		return (Boolean) eGet(CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__FLAG5);
	}

	default void setFlag5(boolean value) {
		eSet(CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__FLAG5, value);
	}

	default boolean isFlag6() {
		return (Boolean) eGet(CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__FLAG6);
	}

	default void setFlag6(boolean value) {
		eSet(CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__FLAG6, value);
	}

	default boolean isFlag7() {
		return (Boolean) eGet(CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__FLAG7);
	}

	default void setFlag7(boolean value) {
		eSet(CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__FLAG7, value);
	}

	default boolean isFlag8() {
		return (Boolean) eGet(CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__FLAG8);
	}

	default void setFlag8(boolean value) {
		eSet(CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__FLAG8, value);
	}

	default String getText() {
		return (String) eGet(CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__TEXT);
	}

	default void setText(String value) {
		eSet(CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__TEXT, value);
	}

	@SuppressWarnings("unchecked")
	default EMap<String, CodeSyncEntry> getEntries() {
		// The cast holds because the entries feature's type is the map entry class.
		return (EMap<String, CodeSyncEntry>) eGet(CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__ENTRIES);
	}

	/**
	 * Returns the map entry that holds this element, if it is held in one.
	 */
	@SuppressWarnings("rawtypes")
	default Map.Entry getEntry() {
		// Null when there is no container or it is not a map entry.
		return eContainer() instanceof Map.Entry ? (Map.Entry) eContainer() : null;
	}
}
