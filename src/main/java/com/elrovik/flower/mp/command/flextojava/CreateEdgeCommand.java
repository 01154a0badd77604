/*
 * Resolves the two end views, lazily from their ids if only ids were set. It then gets the
 * descriptor registered for the view type and asks it to build the edge view, reusing an existing
 * model element when an XMI id is given. The new view is added to the diagram's persistent edges.
 * If the edge refers to a model element, a documentation command for that element follows. A null
 * view from the descriptor sets the failure flag and adds nothing.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.command.DocumentationCommand;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.EdgeCreationContext;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.uml2.uml.Element;

/**
 * Creates an edge of the given view type between two views of the diagram; the view descriptor of the type
 * creates the edge (and, for a new relation, its model element). The edge goes to the diagram's edges.
 */
public class CreateEdgeCommand extends AbstractCreateOrUpdateEdgeCommand {

	private Integer sourceId;
	private Integer targetId;
	private View source;
	private View target;
	private String viewType;
	private String xmiId;
	private Object additionalInfo;

	/**
	 * The descriptor of the edge's view type.
	 */
	protected ViewDescriptor descriptor;

	/**
	 * Set to the same descriptor as descriptor in execute.
	 */
	protected ViewDescriptor typeDescriptor;

	/**
	 * The diagram that receives the edge.
	 */
	protected Diagram containerObject;

	/**
	 * Set when the descriptor created no edge.
	 */
	private boolean alertExceptionThrown;

	public Integer getSourceId() {
		return sourceId;
	}

	public void setSourceId(Integer sourceId) {
		this.sourceId = sourceId;
	}

	public Integer getTargetId() {
		return targetId;
	}

	public void setTargetId(Integer targetId) {
		this.targetId = targetId;
	}

	public View getSource() {
		return source;
	}

	public void setSource(View source) {
		this.source = source;
	}

	public View getTarget() {
		return target;
	}

	public void setTarget(View target) {
		this.target = target;
	}

	public String getViewType() {
		return viewType;
	}

	public void setViewType(String viewType) {
		this.viewType = viewType;
	}

	public String getXmiId() {
		return xmiId;
	}

	public void setXmiId(String xmiId) {
		this.xmiId = xmiId;
	}

	public Object getAdditionalInfo() {
		return additionalInfo;
	}

	public void setAdditionalInfo(Object additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	public boolean isAlertExceptionThrown() {
		return alertExceptionThrown;
	}

	@Override
	public boolean canExecute() {
		// An id is looked up only when its view was not set directly, so a view passed in takes
		// precedence over its id.
		if (source == null && sourceId != null)
			source = (View) EditingDomainUtil.getObjectById(sourceId.intValue());
		if (target == null && targetId != null)
			target = (View) EditingDomainUtil.getObjectById(targetId.intValue());
		// Both ends must exist, from a view or a resolved id, for the command to run.
		return source != null && target != null;
	}

	/**
	 * The context from which the descriptor creates the edge.
	 */
	protected EdgeCreationContext createEdgeViewInfo() {
		return new EdgeCreationContext(getSource(), getTarget(), getDiagram(), getViewType(), getAdditionalInfo());
	}

	@Override
	public void execute() {
		super.execute();
		// Called again so the ends are resolved from their ids even when the caller never called
		// canExecute before execute.
		canExecute();
		descriptor = typeDescriptor = ViewDescriptorRegistry.getInstance().getDescriptor(viewType);
		containerObject = getDiagram();
		Element element = null;
		// With an XMI id, the existing element is taken from the diagram's resource; without one,
		// the descriptor gets null and makes the element itself.
		if (xmiId != null)
			element = (Element) ((XMIResource) getDiagram().eResource()).getEObject(xmiId);

		View view = descriptor.createView(createEdgeViewInfo(), element, this);
		// Returns before anything is appended, so a failed creation leaves the diagram unchanged
		// and only isAlertExceptionThrown reports it.
		if (view == null) {
			alertExceptionThrown = true;
			return;
		}
		appendAndExecute(AddCommand.create(editingDomain, containerObject,
				NotationPackage.eINSTANCE.getDiagram_PersistentEdges(), view));

		Element refElement = view.getRefElement();
		// Skipped when the edge has no element or refers to itself; a null documentation command
		// means nothing is appended.
		if (refElement != null && refElement != view) {
			Command documentationCommand = DocumentationCommand.createCommand(EditingDomainUtil.getEditingDomainForElement(refElement), refElement);
			if (documentationCommand != null)
				appendAndExecute(documentationCommand);
		}
	}
}
