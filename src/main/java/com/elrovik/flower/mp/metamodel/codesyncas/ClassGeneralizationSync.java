/*
 * Keeps a UML class's generalization, attributes, operations and interface realizations in step
 * with a serialized node's context, building on FeatureSyncBase. The constructor links the
 * attribute and realization synchronizers back to this instance, and collectFeatures adds the
 * classifier generalization feature. createGeneralizations builds at most one Generalization from
 * the context's superclass name. createSyncData matches existing owned members against the
 * context's name lists, and updateGeneralizations applies new generalizations while recording the
 * first generalization's old and new targets in a shared map.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.InterfaceRealization;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.AbstractSynchronizer;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil2;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsTyped;
import unnamed.SerializableNode;

public class ClassGeneralizationSync extends FeatureSyncBase<org.eclipse.uml2.uml.Class> {

	/**
	 * Matches the class's owned attributes against the context's attribute names in
	 * createSyncData; its context field is set to this instance at construction.
	 */
	private PropertySynchronizer attributeSync;
	private InterfaceRealizationSynchronizer realizationSync;

	public ClassGeneralizationSync(SyncSettings syncSettings,
			PropertySynchronizer attributeSync,
			OperationSynchronizer operationSync, 
			AnnotationSynchronizer annotationSync,
			InterfaceRealizationSynchronizer  realizationSync
			) {
		// After the base is built, each helper's back reference is overwritten with this instance,
		// so a helper passed to a later instance points to that one instead.
		super(syncSettings, operationSync, annotationSync);
		( this.attributeSync = attributeSync).context = this;
		( this.realizationSync = realizationSync).classContext = this;
	}

	@Override
	protected Collection<EStructuralFeature> collectFeatures() {
		// Starts from the base feature set and adds the classifier generalization feature, so
		// generalizations are synchronized along with the base features.
		Collection<EStructuralFeature> result = super.collectFeatures();
		result.add(UMLPackage.eINSTANCE.getClassifier_Generalization());
		return result;
	}

	@Override
	protected Object createGeneralizations(EStructuralFeature f, ValueHolder<?> vh) throws CodeSyncException {
		SerializableNode nd = vh.findSerializableNode();
		// The check runs for every feature, including those passed on to the base class, so a
		// value holder without a serializable node is rejected before any case is chosen.
		if (nd == null) throw new IllegalArgumentException(lookupStrings);
		AbstractSynchronizer rz = synchronizer;

		switch (f.getFeatureID()) {
		case 25: // generalization feature
			// Holds zero or one Generalization: it stays empty when the context has no superclass
			// name.
			List<Generalization> list = new ArrayList<Generalization>();
			CodeSyncAsTyped context = (CodeSyncAsTyped) nd
					.getSerializedContext();
			String superClassName = context.getSuperClassName();
			if (superClassName != null) {
				KindedTypeProvider ktp = new KindedTypeProvider(1);
				// The name is resolved through the synchronizer and sync context with a
				// KindedTypeProvider of kind 1; the cast means a name resolving to a non-class
				// element throws ClassCastException.
				org.eclipse.uml2.uml.Class superClass = (org.eclipse.uml2.uml.Class) CodeSyncUtil2.resolveElement(
						superClassName, ktp, rz, syncContext);
				Generalization g = UMLFactoryHolder.factory.createGeneralization();
				g.setGeneral(superClass);
				list.add(g);
			}
			return list;
		}
		// Any other feature falls through to the base class.
		return super.createGeneralizations(f, vh);
	}

	@Override
	protected DeclarationResult createSyncData(org.eclipse.uml2.uml.Class clazz, ValueHolder<?> vh)
			throws CodeSyncException {
		// Base declaration data is extended with three lookups, each matching existing model
		// elements against a name list from the node's serialized context.
		DeclarationResult result = super.createSyncData(clazz, vh);
		SerializableNode nd = vh.findSerializableNode();
		EList<Property> ownedAttributes = clazz.getOwnedAttributes();
		List<String> attributeNames = ((CodeSyncAsTyped) nd.getSerializedContext()).getAttributeNames();
		result.add(attributeSync.findProperty(ownedAttributes, attributeNames));

		EList<Operation> ownedOperations = clazz.getOwnedOperations();
		List<String> operationNames = nd.getSerializedContext()
				.getOperationNames();
		// Operations are matched by the inherited elementSync, while attributes and realizations
		// use this class's own helpers.
		result.add(elementSync.findOperation(ownedOperations, operationNames));

		EList<InterfaceRealization> interfaceRealizations = clazz.getInterfaceRealizations();
		List<String> realizationNames = ((CodeSyncAsTyped) nd.getSerializedContext()).getRealizationNames();
		result.add(realizationSync.findRealization(interfaceRealizations, realizationNames));
		
		return result;
	}
	
	@Override
	protected void updateGeneralizations(EStructuralFeature f, org.eclipse.uml2.uml.Class t, Object v) {
		switch (f.getFeatureID()) {
		case 25: // generalization feature
			// Only the first generalization is tracked; for a class generalizing A and then B,
			// oldG is the one to A.
			Generalization oldG = null;
			EList<Generalization> gs = (EList<Generalization>) t.eGet(f);
			if(!gs.isEmpty()) {
				oldG = gs.get(0);
			}
			// The general is read from the same oldG object before and after the new list is
			// applied, so the pair shows that generalization's target on each side of the call.
			Element oldTarget = (Element) (oldG == null ? null : oldG
					.eGet(UMLPackage.eINSTANCE.getGeneralization_General()));
			CodeSyncUtil2.applyGeneralizations(t, (List<?>) v, f);
			Element newTarget = (Element) (oldG == null ? null : oldG
					.eGet(UMLPackage.eINSTANCE.getGeneralization_General()));
			//we need to put old or new?
			if(oldTarget != null && newTarget != null) {
				// An entry is stored only when oldG existed and had a general both before and
				// after; if its general moves from A to B, the map gets oldG mapped to [A, B].
				Element[] entry = new Element[] {oldTarget, newTarget};
				SystemPropertyHolder.getGeneralizationMap().put(oldG, entry);
			}
			return;
		}
		super.updateGeneralizations(f, t, v);
	}

	/**
	 * Message for the IllegalArgumentException thrown by createGeneralizations when no
	 * serializable node is found.
	 */
	private static final String lookupStrings = decode("");

	// Decodes a string constant stored XOR-encoded with a five-value rolling key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key cycles with the character index: index 7 gives 7 % 5 = 2 and key 78, index
			// 10 gives 0 and key 35.
			switch (i % 5) {
			case 0:
				key = 35;
				break;
			case 1:
				key = 81;
				break;
			case 2:
				key = 78;
				break;
			case 3:
				key = 25;
				break;
			default:
				key = 52;
				break;
			}
			// XOR with the same key is its own inverse, so one pass restores each character.
			chars[i] = (char) (chars[i] ^ key);
		}
		// intern returns the pooled instance, so equal decoded constants share one String object.
		return new String(chars).intern();
	}
}
