/*
 * Gives a UML element the accessors of an Ecore annotation without fields of its own: each getter
 * and setter reads or writes the matching EcorePackage annotation feature through eGet and eSet.
 * The two feature-ID overrides let those reflective calls resolve against this class, so which
 * feature a call reaches depends on that ID mapping.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.internal.impl.ElementImpl;

/**
 * An implementation of a code sync annotation ({@link CodeSyncAnnotation}): a UML element that is
 * also an Ecore annotation, kept in the annotations of the element it annotates.
 */
public class CodeSyncAnnotationImpl extends ElementImpl implements CodeSyncAnnotation, SyncableElementSupport {

	protected CodeSyncAnnotationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncPackage.Literals.CODE_SYNC_ANNOTATION;
	}

	@Override
	protected int eStaticFeatureCount() {
		// Only the UML element's features are static here, so the annotation features, whose IDs
		// start at this count, fall past ElementImpl's own cases into EMF's dynamic feature
		// storage.
		return UMLPackage.ELEMENT_FEATURE_COUNT;
	}

	public String getSource() {
		return (String) eGet(EcorePackage.Literals.EANNOTATION__SOURCE);
	}

	public void setSource(String value) {
		eSet(EcorePackage.Literals.EANNOTATION__SOURCE, value);
	}

	@SuppressWarnings("unchecked")
	public EMap<String, String> getDetails() {
		return (EMap<String, String>) eGet(EcorePackage.Literals.EANNOTATION__DETAILS);
	}

	public EModelElement getEModelElement() {
		return (EModelElement) eGet(EcorePackage.Literals.EANNOTATION__EMODEL_ELEMENT);
	}

	public void setEModelElement(EModelElement value) {
		eSet(EcorePackage.Literals.EANNOTATION__EMODEL_ELEMENT, value);
	}

	@SuppressWarnings("unchecked")
	public EList<EObject> getContents() {
		return (EList<EObject>) eGet(EcorePackage.Literals.EANNOTATION__CONTENTS);
	}

	@SuppressWarnings("unchecked")
	public EList<EObject> getReferences() {
		return (EList<EObject>) eGet(EcorePackage.Literals.EANNOTATION__REFERENCES);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// When CodeSyncElementSupport.codeSyncType yields a class for baseClass, the ID is
		// translated against eClass() by its helper; otherwise the UML element's own mapping
		// applies.
		EClass base = CodeSyncElementSupport.codeSyncType(this, baseClass);
		return base == null ? super.eDerivedStructuralFeatureID(baseFeatureID, baseClass) : CodeSyncElementSupport.derivedFeatureID(eClass(), base, baseFeatureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// The inverse of the mapping above, with the same fallback to UML.
		EClass base = CodeSyncElementSupport.codeSyncType(this, baseClass);
		return base == null ? super.eBaseStructuralFeatureID(derivedFeatureID, baseClass) : CodeSyncElementSupport.baseFeatureID(eClass(), base, derivedFeatureID);
	}
}
