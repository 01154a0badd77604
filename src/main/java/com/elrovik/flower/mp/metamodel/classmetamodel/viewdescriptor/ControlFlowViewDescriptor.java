/*
 * Shows a UML control flow as a connector on a diagram: it builds the edge view, creates the
 * semantic control flow first when needed, and registers the nested view types and styles for this
 * view type. createView reads the source, target and diagram from an EdgeCreationContext. Every
 * model change goes through the diagram's editing domain as a command that is appended to the
 * caller's CompoundCommand and executed at once. onRegister looks up another descriptor in the
 * registry, so that descriptor must be registered before this one.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.ElementCreator;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.ConnectorViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.EdgeCreationContext;
import com.elrovik.flower.mp.viewdescriptor.ElementStyleAdapter;
import com.elrovik.flower.mp.viewdescriptor.StyleDescriptor;
import com.elrovik.flower.mp.viewdescriptor.StyleDescriptorBuilder;
import com.elrovik.flower.mp.viewdescriptor.StyleFactory;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Activity;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;

public class ControlFlowViewDescriptor extends ConnectorViewDescriptor {

	private static final String[] STRINGS = {
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};
	
	public ControlFlowViewDescriptor(int viewDetails, Class<? extends ElementStyleAdapter> deStyleAdapter, String defaultLabel, String defaultDescription, String defaultPropertiesLabel) {
		// The element type is always UML ControlFlow, and the raw cast lets the adapter class fit
		// the super constructor's parameter. The label is assigned after super returns, so
		// defaultPropertiesLabel overwrites any label the super constructor set.
		super(STRINGS[2], UMLPackage.eINSTANCE.getControlFlow(), viewDetails, (Class) deStyleAdapter, defaultLabel, defaultDescription, true);
		label = defaultPropertiesLabel;
	}
	
	public View createView(Object eObject, Element refElement,
			CompoundCommand command) {
		EdgeCreationContext context = (EdgeCreationContext)eObject;
		EditingDomain ed = EditingDomainUtil.getEditingDomain(context.getDiagram());

		// the control flow is only created in the source's activity when no model element is given
		if (refElement==null || BoundedNodeWithViewDetailsViewDescriptor.SKIP_CHECKS) {
			EObject parent = refElement;
			// With SKIP_CHECKS set, the refElement that was passed in becomes the parent.
			// Otherwise the parent is the container of the source view's model element, which must
			// be an Activity or the cast below throws ClassCastException.
			if (!BoundedNodeWithViewDetailsViewDescriptor.SKIP_CHECKS) 
				parent = context.getSource().getRefElement().eContainer();
			Activity parentPackage = (Activity)parent;
			refElement=ElementCreator.createElement(UMLFactory.eINSTANCE, elementType, parentPackage);
			// appendAndExecute runs each command immediately, so the flow is already in the
			// activity's edges before its source and target are set. Undoing the compound command
			// reverts all three steps.
			command.appendAndExecute(AddCommand.create(ed, parentPackage, UMLPackage.eINSTANCE.getActivity_Edge(), refElement));
			command.appendAndExecute(SetCommand.create(ed, refElement, UMLPackage.eINSTANCE.getActivityEdge_Source(), context.getSource().getRefElement()));
			command.appendAndExecute(SetCommand.create(ed, refElement, UMLPackage.eINSTANCE.getActivityEdge_Target(), context.getTarget().getRefElement()));
		}

		// The edge view is built directly, outside the editing domain. Its view type and element
		// are set without commands, and it enters the model only when the command below adds it to
		// the diagram's persistent edges.
		Edge edge = NotationFactory.eINSTANCE.createEdge();
		edge.setViewType(viewType);
		edge.setRefElement(refElement);
		
		command.appendAndExecute(SetCommand.create(ed, edge, NotationPackage.eINSTANCE.getEdge_Source(), context.getSource()));
		command.appendAndExecute(SetCommand.create(ed, edge, NotationPackage.eINSTANCE.getEdge_Target(), context.getTarget()));
		command.appendAndExecute(AddCommand.create(ed, context.getDiagram(), NotationPackage.eINSTANCE.getDiagram_PersistentEdges(), edge));

		
		return edge;
	}

	public void createNestedViewTypes() {
		getNestedViewTypes().add(STRINGS[0]);
	}
	
	public void onRegister() {
		// The descriptor returned by getDescriptor is used without a null check, so registration
		// assumes that the named descriptor is already registered.
		ViewDescriptorRegistry.getInstance().getDescriptor(STRINGS[1]).getNestedViewTypes().add(getViewType());
	}

	public void createStyleDescriptors() {
		// One default style descriptor is added first. A further set built by
		// StyleDescriptorBuilder for the same view type is added after it.
		Style defaultStyle = StyleFactory.createStyle(STRINGS[5], viewType, true);
		addStyleDescriptor(new StyleDescriptor(defaultStyle, true, false, STRINGS[7]));

		addStyleDescriptors(new StyleDescriptorBuilder().forViewType(viewType)
			.named(STRINGS[3]).withText(STRINGS[4]).withText(STRINGS[6])
			.build());
	}

	/**
	 * Decodes an obfuscated string literal.
	 */
	private static String decode(String encoded) {
		// Each character is XORed with a key chosen by its index modulo 5, so the five keys repeat
		// in a cycle. Applying the same cycle twice gives back the input, empty input gives an
		// empty string, and the result is interned.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 119;
					break;
				case 1:
					key = 15;
					break;
				case 2:
					key = 63;
					break;
				case 3:
					key = 46;
					break;
				default:
					key = 47;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
