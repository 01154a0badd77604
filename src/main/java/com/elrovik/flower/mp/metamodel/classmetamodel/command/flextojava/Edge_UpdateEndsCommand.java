package com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.command.flextojava.AbstractEMFDiagramCommand;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.SetCommand;

/**
 * Reconnects the ends of an edge to other views: the subclasses update the model
 * element of the edge, then the edge takes its new source and/or target.
 * An id left at 0 keeps that end.
 */
public abstract class Edge_UpdateEndsCommand extends AbstractEMFDiagramCommand {

	private long edgeId;
	private long newSourceId;
	private long newTargetId;

	/**
	 * The views the edge is reconnected to, null for an end that is kept.
	 */
	protected View newSource;
	protected View newTarget;

	public long getEdgeId() {
		return edgeId;
	}

	public void setEdgeId(long edgeId) {
		this.edgeId = edgeId;
	}

	public long getNewSourceId() {
		return newSourceId;
	}

	public void setNewSourceId(long newSourceId) {
		this.newSourceId = newSourceId;
	}

	public long getNewTargetId() {
		return newTargetId;
	}

	public void setNewTargetId(long newTargetId) {
		this.newTargetId = newTargetId;
	}

	protected abstract String getDefaultLabel();

	/**
	 * @return the command that moves the source end of the model element to <code>newSource</code>;
	 * the edge still has its old source
	 */
	protected abstract Command createSourceUpdateCommand(Edge edge);

	/**
	 * @return the command that moves the target end of the model element to <code>newTarget</code>;
	 * the edge still has its old target
	 */
	protected abstract Command createTargetUpdateCommand(Edge edge);

	@Override
	public void execute() {
		super.execute();
		setLabel(getDefaultLabel());
		// Each step is appended and executed at once, so a later step sees the earlier changes.
		Edge edge = (Edge) EditingDomainUtil.getElement(edgeId);
		if (newSourceId != 0) {
			newSource = (View) EditingDomainUtil.getElement(newSourceId);
			// The model element is moved first, while the edge still has its old source, as
			// createSourceUpdateCommand expects.
			appendAndExecute(createSourceUpdateCommand(edge));
			appendAndExecute(SetCommand.create(editingDomain, edge, NotationPackage.eINSTANCE.getEdge_Source(), newSource));
		}
		if (newTargetId != 0) {
			// The target comes after the source, so createTargetUpdateCommand sees an edge whose
			// source is already the new one.
			newTarget = (View) EditingDomainUtil.getElement(newTargetId);
			appendAndExecute(createTargetUpdateCommand(edge));
			appendAndExecute(SetCommand.create(editingDomain, edge, NotationPackage.eINSTANCE.getEdge_Target(), newTarget));
		}
	}
}
