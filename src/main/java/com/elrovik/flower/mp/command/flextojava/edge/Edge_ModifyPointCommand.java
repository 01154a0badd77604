/*
 * Moves an existing bendpoint of an edge to new coordinates. execute looks up the edge and the
 * Location by their ids. It then appends three EMF SetCommands in order: X on the location, Y on
 * the location, and finally the edge's bendpoints set to its own current list.
 */
package com.elrovik.flower.mp.command.flextojava.edge;

import com.elrovik.flower.mp.command.flextojava.AbstractEMFDiagramCommand;
import com.elrovik.flower.modelprocessing.CommandCounter;
import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.Location;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import org.eclipse.emf.edit.command.SetCommand;

public class Edge_ModifyPointCommand extends AbstractEMFDiagramCommand {

	private int pointId;
	private int pointX;
	private int pointY;
	/**
	 * Used only to find the edge whose bendpoints feature is set again after the move.
	 */
	private int edgeId;

	private static final String labelKey = ("").intern();

	public int getPointId() {
		return pointId;
	}

	public void setPointId(int pointId) {
		this.pointId = pointId;
	}

	public int getPointX() {
		return pointX;
	}

	public void setPointX(int pointX) {
		this.pointX = pointX;
	}

	public int getPointY() {
		return pointY;
	}

	public void setPointY(int pointY) {
		this.pointY = pointY;
	}

	public int getEdgeId() {
		return edgeId;
	}

	public void setEdgeId(int edgeId) {
		this.edgeId = edgeId;
	}

	@Override
	public void execute() {
		boolean flag = Edge_RemovePointCommand.sharedFlag;
		super.execute();
		setLabel(LabelKey.INSTANCE.translate(labelKey));

		Edge edge = (Edge) EditingDomainUtil.getElement(edgeId);
		// pointId must name a Location; it is changed in place rather than replaced, so its
		// position in the bendpoints list stays the same.
		Location location = (Location) EditingDomainUtil.getElement(pointId);

		appendAndExecute(SetCommand.create(
			editingDomain, 
			location,
			NotationPackage.eINSTANCE.getLocation_X(), 
			pointX));

		appendAndExecute(SetCommand.create(
			editingDomain, 
			location,
			NotationPackage.eINSTANCE.getLocation_Y(), 
			pointY));

		// fire an event on the edge
		appendAndExecute(SetCommand.create(
				editingDomain, 
				edge,
				NotationPackage.eINSTANCE.getEdge_Bendpoints(), 
				edge.getBendpoints()));

		if(flag) {
			CommandCounter.count++;
		}
	}

}
