/*
 * Keeps the DOM element that represents a UML class in step with the class model, and builds the
 * sync items for the class's contents. The constructor links the property sync and the
 * interface-realization sync back to this instance. setFeatureValue writes three features onto the
 * element: the superclass, the description and the namespace prefix. createSyncItem adds child
 * items for attributes, operations and interface realizations. When the element-model option is
 * on, it also adds items for the element model through a static map shared with ElementSync2.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.UMLPackage;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil2;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesyncxml.ElementModel;
import com.elrovik.flower.mp.metamodel.codesyncxml.ElementSync2;
import com.elrovik.flower.mp.metamodel.codesyncxml.OwnedElementSync;

import unnamed.BaseTree;
import unnamed.SerializableNode;

public class UmlClassSyncer extends ElementSync<org.eclipse.uml2.uml.Class> {
	private PropertySync attributeSync;
	private InterfaceRealizationSync interfaceRealizationSync;
	private OwnedElementSync xmlHelper;
	/**
	 * Message texts and literal names used below, decoded once by the static initializer so that
	 * later lookups are only array reads.
	 */
	private static final String[] STRINGS;

	static {
		String[] strings = new String[8];
		strings[0] = unmask("");
		strings[1] = unmask("");
		strings[2] = unmask("");
		strings[3] = unmask("");
		strings[4] = unmask("");
		strings[5] = unmask("");
		strings[6] = unmask("");
		strings[7] = unmask("");
		STRINGS = strings;
	}

	// Messages are stored XOR-masked with a repeating five-value key.
	private static String unmask(String masked) {
		char[] chars = masked.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			// The key cycles with the index: characters 0, 5, 10 use the first value and 1, 6, 11
			// the second. Applying the same XOR twice gives back the input.
			switch (index % 5) {
				case 0:
					key = 84;
					break;
				case 1:
					key = 29;
					break;
				case 2:
					key = 106;
					break;
				case 3:
					key = 38;
					break;
				default:
					key = 34;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		// intern makes equal decoded texts share one pooled instance.
		return new String(chars).intern();
	}
	
	/**
	 * Both attributeSync and interfaceRealizationSync get a back-reference to this instance, so
	 * neither may be null. operationSync and annotationSync go to the superclass.
	 */
	public UmlClassSyncer(PropertySync attributeSync, OperationSync operationSync, AnnotationSync<BaseTree> annotationSync, 
			InterfaceRealizationSync interfaceRealizationSync) {
		super(operationSync, annotationSync);
		this.attributeSync = attributeSync;
		this.attributeSync.attributeSync = this;
		this.interfaceRealizationSync = interfaceRealizationSync;
		this.interfaceRealizationSync.classes = this;
		xmlHelper = new OwnedElementSync();
	}
	
	@Override
	protected Collection<EStructuralFeature> defaultFeatures() {
		List<EStructuralFeature> result = new ArrayList<EStructuralFeature>();
		result.add(CodeSyncAsPackage.NAMESPACE_PREFIX.getFeature());		
		result.add(UMLPackage.eINSTANCE.getClassifier_Generalization());
		result.add(UMLPackage.eINSTANCE.getElement_OwnedComment());
		return result;
	}
	
	@Override
	protected void setFeatureValue(EStructuralFeature feature, ValueHolder<?> valueHolder, Object value) throws CodeSyncException {
		// A holder is required; without one, an IllegalArgumentException is thrown before any
		// feature is handled.
		ElementHolder holder = valueHolder.getElementHolder();
		if (holder == null) {
			throw new IllegalArgumentException(STRINGS[6]);
		}
		Element element = holder.getElement();
		switch (feature.getFeatureID()) {
			// generalizations
			case 25: {
				EObjectContainmentEList<Generalization> ownedGenerelizations = (EObjectContainmentEList<Generalization>) value;
				// More than one generalization is rejected.
				if (ownedGenerelizations.size() > 1) {
					throw new IllegalArgumentException(STRINGS[3]);
				}
				
				if (ownedGenerelizations.size() == 1) {
					Classifier generalClass = ownedGenerelizations.get(0).getGeneral();
					if (generalClass == null) {
						throw new IllegalArgumentException(STRINGS[1]);
					}
					String kind = CodeSyncUtil2.getKind(generalClass);
					// setSuperClass may return a different element, so the local reference is
					// replaced; the element-model name below is taken from that returned element.
					element = CodeSyncAsUtil.setSuperClass(element, generalClass.getName(), kind);
					
					ConfigurableItem bdClass = (ConfigurableItem) ownedGenerelizations.getEObject();
					if(CodeSyncOptions.isElementModelEnabled()){
						ElementModel elementModel = CodeSyncAsUtil.getElementModel(bdClass);
						if (elementModel != null) {
							elementModel.setName(element.getNodeName());
						}
					}
					return;
				} else if (!ownedGenerelizations.isEmpty()) {
					return;
				}
				
				// no generalization left: create a default one
				ConfigurableItem configurableItem = (ConfigurableItem) ownedGenerelizations.getEObject();
				configurableItem.initName(STRINGS[7]); 
				
				Generalization generalization = configurableItem.createEmptyGeneralization();
				generalization.setGeneral((ConfigurableItem) CodeSyncUtil2.findType(STRINGS[5], new KindedTypeProvider(1), 
						CodeSyncUtil2.getScope((org.eclipse.uml2.uml.Package) configurableItem.getOwnerElement())));
				ownedGenerelizations.add(generalization);
				return;
			}
			// owned comments
			case 3: {
				List<Comment> oComments = (List<Comment>) value;
				if (oComments.size() > 1) {
					throw new IllegalArgumentException(STRINGS[2]);
				}
				
				// Only the body of the single comment is formatted and written; an empty list
				// clears the description by passing null.
				if (oComments.size() == 1) {
					CodeSyncAsUtil.setDescription(holder, CodeSyncAsUtil.formatDescription(oComments.get(0).getBody()));
					return;
				} else if (!oComments.isEmpty()) {
					return;
				}
				
				CodeSyncAsUtil.setDescription(holder, null);
				return;
			}
			// namespace prefix
			case 67: {
				// The old prefix is read before setPrefix so the attribute keyed by it can still
				// be found. For example, with old prefix "a" and new prefix "b", the attribute
				// named STRINGS[4]+"a" is read, removed and written back as STRINGS[4]+"b" with
				// the same value. A null or empty prefix gives no suffix.
				String prefix = element.getPrefix();
				element.setPrefix((String) value);
				String oldSuffix = prefix != null && prefix.length() > 0 ? "" + prefix : "";
				String attr = element.getAttribute(STRINGS[4] + oldSuffix);
				element.removeAttribute(STRINGS[4] + oldSuffix);
				element.setAttribute(STRINGS[4] + (element.getPrefix() == null ? "" : "" + element.getPrefix()), attr);
				return;
			}
			default:
				// Any feature not handled above is passed to the superclass.
				super.setFeatureValue(feature, valueHolder, value);
		}
	}

	@Override
	protected DeclarationResult createSyncItem(org.eclipse.uml2.uml.Class element, ValueHolder<?> enclosingTree) throws CodeSyncException {
		// Attribute and operation items are built against the serializable node, while interface
		// realizations get the whole holder.
		DeclarationResult result = super.createSyncItem(element, enclosingTree);
		SerializableNode clazz = enclosingTree.getSerializableNode();
		
		EList<org.eclipse.uml2.uml.Property> ownedAttributes = element.getOwnedAttributes();
		result.add(attributeSync.createSyncItems(ownedAttributes, clazz));
		
		EList<org.eclipse.uml2.uml.Operation> ownedOperations = element.getOwnedOperations();
		result.add(operationSync.createSyncItems(ownedOperations, clazz));
		
		EList<org.eclipse.uml2.uml.InterfaceRealization> interfaceRealizations = element.getInterfaceRealizations();
		result.add(interfaceRealizationSync.createSyncItems(interfaceRealizations, enclosingTree));
		
		// The element-model step runs only when the option is on and the class has a model.
		if (!CodeSyncOptions.isElementModelEnabled()) {
			return result;
		}
		ElementModel elementModel = CodeSyncAsUtil.getElementModel(element);
		if (elementModel == null) {
			return result;
		}
		Element correspondingElement = (Element) elementModel.getElement();
		if (correspondingElement == null) {
			// fall back to the first element child of the document
			Node child = enclosingTree.getDocument().getFirstChild();
			while (child != null && !(child instanceof Element)) {
				child = child.getNextSibling();
			}
			correspondingElement = (Element) child;
		}
		if (correspondingElement == null) {
			throw new CodeSyncException(STRINGS[0]);
		}
		// elementsByState is static and shared; after clearing, it holds only this model's pair,
		// so a later call for another class replaces it.
		ElementSync2.elementsByState.clear();
		ElementSync2.elementsByState.put(elementModel, correspondingElement);
		result.add(xmlHelper.createSyncItems(elementModel, correspondingElement));
		return result;
	}
}
