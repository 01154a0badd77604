/*
 * Abstract connector view descriptor that makes a notation Node for a diagram element and, when
 * needed, first creates the semantic element behind it. Subclasses supply that semantic element
 * and the feature the element is added under. createView reads position and size from a
 * NodeBoundsContext, records the add in the caller's compound command, then wraps the element in a
 * node with those bounds.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.ElementCreator;
import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.ConnectorViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ElementStyleAdapter;
import com.elrovik.flower.mp.viewdescriptor.NodeBoundsContext;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.uml2.uml.Element;

public abstract class BoundedNodeWithViewDetailsViewDescriptor extends ConnectorViewDescriptor {

	// when set, the given element is added directly, without creating a model element or checking it
	public static boolean bypassChecks;

	public static boolean SKIP_CHECKS;

	public static boolean skipChecks;

	public BoundedNodeWithViewDetailsViewDescriptor(String viewType, int diagramType, Class<? extends ElementStyleAdapter> elementStyleAdapter) {
		super(viewType, diagramType, (Class) elementStyleAdapter);
	}

	public BoundedNodeWithViewDetailsViewDescriptor(String viewType, EClass elementType, int diagramType, Class<? extends ElementStyleAdapter> elementStyleAdapter) {
		super(viewType, elementType, diagramType, (Class) elementStyleAdapter);
	}

	public BoundedNodeWithViewDetailsViewDescriptor(String viewType, EClass elementType, int diagramType, Class<? extends ElementStyleAdapter> elementStyleAdapter,
			String sourceRoleName, String targetRoleName) {
		super(viewType, elementType, diagramType, (Class) elementStyleAdapter, sourceRoleName, targetRoleName, false);
	}

	/**
	 * Feature of the semantic element that receives the model element in createView's add step.
	 */
	protected abstract EStructuralFeature getView();

	/**
	 * A null result makes createView return null: no node is built and no add command is appended.
	 */
	protected abstract EObject createSemanticElement(NodeBoundsContext boundsContext);

	/**
	 * Builds a node that is not yet placed anywhere, of this descriptor's view type, referencing
	 * element, with bounds as its layout constraint.
	 */
	protected Node createNode(Bounds bounds, Element element) {
		Node node = NotationFactory.eINSTANCE.createNode();
		node.setViewType(viewType);
		node.setRefElement(element);
		node.setLayoutConstraint(bounds);
		return node;
	}

	public View createView(Object context, Element element, CompoundCommand command) {
		// The shared static flag is read once so both checks below see the same value.
		boolean bypass = bypassChecks;
		NodeBoundsContext boundsContext = (NodeBoundsContext)context;
		EObject semanticElement = element;
		// Without bypass, an element passed in is used as is and nothing is created; creation runs
		// only when it is null.
		if (bypass || semanticElement == null) {
			if (!bypass) {
				element = createModelElement();
			}
			semanticElement = createSemanticElement(boundsContext);

			if (semanticElement == null) {
				return null;
			}

			if (!bypass) {
				ElementCreator.attachSemanticElement(element, semanticElement);
			}
			// Adds element into the semantic element's getView() feature, using the editing domain
			// of the context node; appendAndExecute runs it now and keeps it undoable with the
			// caller's other steps.
			command.appendAndExecute(AddCommand.create(EditingDomainUtil.getEditingDomain(boundsContext.getNode()), semanticElement, getView(), element));
		}
		// Each path ends here, with bounds taken from the context's x, y, width, height and node.
		return createNode(createBounds(boundsContext.getX(), boundsContext.getY(), boundsContext.getWidth(), boundsContext.getHeight(), boundsContext.getNode()), element);
	}
}
