/*
 * Removes one bendpoint from an edge. execute resolves the edge and the Location by id and appends
 * an EMF RemoveCommand on the edge's bendpoints feature, so the removal runs inside this command.
 */
package com.elrovik.flower.mp.command.flextojava.edge;

import com.elrovik.flower.mp.command.flextojava.AbstractEMFDiagramCommand;
import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.Location;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import org.eclipse.emf.edit.command.RemoveCommand;

public class Edge_RemovePointCommand extends AbstractEMFDiagramCommand {

	private int edgeId;
	private int pointId;
	public static boolean sharedFlag;
	
	private static final String labelKey = ("").intern();

	public int getEdgeId() {
		return edgeId;
	}

	public void setEdgeId(int edgeId) {
		this.edgeId = edgeId;
	}

	public int getPointId() {
		return pointId;
	}

	public void setPointId(int pointId) {
		this.pointId = pointId;
	}

	@Override
	public void execute() {
		super.execute();
		setLabel(LabelKey.INSTANCE.translate(labelKey));

		Edge edge = (Edge) EditingDomainUtil.getElement(edgeId);
		Location location = (Location) EditingDomainUtil.getElement(pointId);
		
		// The point is removed by object, not by index, so the position it held does not need to
		// be known.
		appendAndExecute(RemoveCommand.create(
				editingDomain, edge,
				NotationPackage.eINSTANCE.getEdge_Bendpoints(), location));
	}

}
