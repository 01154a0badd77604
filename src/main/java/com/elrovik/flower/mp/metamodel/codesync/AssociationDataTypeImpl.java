package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.LiteralUnlimitedNatural;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.internal.impl.DataTypeImpl;

/**
 * An implementation of a code sync data type ({@link AssociationDataType}).
 */
public class AssociationDataTypeImpl extends DataTypeImpl implements AssociationDataType, CodeSyncElementSupport {

	protected AssociationDataTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncPackage.Literals.ASSOCIATION_DATA_TYPE;
	}

	/**
	 * Features up to the UML data type's count are served by the generated superclass; those the
	 * code sync class adds beyond it are stored dynamically.
	 */
	@Override
	protected int eStaticFeatureCount() {
		return UMLPackage.DATA_TYPE_FEATURE_COUNT;
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// Without a code sync class for baseClass, the superclass maps the ID as for a UML data
		// type.
		EClass base = CodeSyncElementSupport.codeSyncType(this, baseClass);
		return base == null ? super.eDerivedStructuralFeatureID(baseFeatureID, baseClass) : CodeSyncElementSupport.derivedFeatureID(eClass(), base, baseFeatureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		EClass base = CodeSyncElementSupport.codeSyncType(this, baseClass);
		return base == null ? super.eBaseStructuralFeatureID(derivedFeatureID, baseClass) : CodeSyncElementSupport.baseFeatureID(eClass(), base, derivedFeatureID);
	}

	/**
	 * Creates an association of the given class, named as given, in the nearest package; it
	 * starts from this data type.
	 */
	public Association createAssociation(String associationName, EClass targetClass) {
		// The target end is single-valued and not composite.
		return createAssociationWithEnds(associationName, false, targetClass, false);
	}

	public Association getAssociationByName(String name) {
		for (Association association : getAssociations()) {
			// A null name matches only an unnamed association; the match is case-sensitive.
			if (name == null ? association.getName() == null : name.equals(association.getName())) {
				return association;
			}
		}
		return null;
	}

	/**
	 * Like {@link #getAssociationByName(String)}, but ignores the case of the name.
	 */
	public Association findAssociation(String name) {
		for (Association association : getAssociations()) {
			// A null name matches nothing.
			if (name != null && name.equalsIgnoreCase(association.getName())) {
				return association;
			}
		}
		return null;
	}

	/**
	 * Creates the association with its two owned ends: the source end is typed by this data type,
	 * the target end is many-valued or composite as asked.
	 */
	public Association createAssociationWithEnds(String associationName, boolean targetMultiValued,
			EClass targetClass, boolean containment) {
		// targetClass must be Association or one of its subclasses, or the cast fails. The
		// association goes into the nearest package, not into this data type.
		Association association = (Association) getNearestPackage().createOwnedType(associationName, targetClass);
		// The source end is unnamed and owned by the association.
		association.createOwnedEnd(null, this);
		// The target end is left untyped.
		Property target = association.createOwnedEnd(null, null);
		if (targetMultiValued) {
			// Only the upper bound changes, to unlimited; the lower bound keeps its default.
			target.setUpper(LiteralUnlimitedNatural.UNLIMITED);
		}
		if (containment) {
			target.setAggregation(AggregationKind.COMPOSITE_LITERAL);
		}
		return association;
	}
}
