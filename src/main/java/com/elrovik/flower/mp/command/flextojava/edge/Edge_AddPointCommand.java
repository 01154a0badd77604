/*
 * Inserts a new bendpoint into an edge's bendpoints list at a chosen position. The command is
 * filled through its setters. execute then resolves the edge by its id and builds a Location from
 * pointX and pointY. It runs an EMF AddCommand through appendAndExecute, so the insertion is
 * recorded as part of this command.
 */
package com.elrovik.flower.mp.command.flextojava.edge;

import com.elrovik.flower.mp.command.flextojava.AbstractEMFDiagramCommand;
import com.elrovik.flower.mp.command.MergeableCommand;
import com.elrovik.flower.modelprocessing.CommandCounter;
import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.Location;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import org.eclipse.emf.edit.command.AddCommand;

public class Edge_AddPointCommand extends AbstractEMFDiagramCommand implements MergeableCommand {

	private int edgeId;
	/**
	 * Position in the edge's bendpoints list where the new point goes; with bendpoints [A, B] and
	 * index 1 the list becomes [A, new, B].
	 */
	private int index;
	private int pointX;
	private int pointY;
	/**
	 * Kept for the MergeableCommand contract; this class only stores and returns it.
	 */
	private boolean mergeWithPreviousCommand;

	private static final String labelKey = ("").intern();

	public int getEdgeId() {
		return edgeId;
	}

	public void setEdgeId(int edgeId) {
		this.edgeId = edgeId;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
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

	public boolean isMergeWithPreviousCommand() {
		return mergeWithPreviousCommand;
	}
	
	public void setMergeWithPreviousCommand(boolean mergeWithPreviousCommand) {
		this.mergeWithPreviousCommand = mergeWithPreviousCommand;
	}

	@Override
	public void execute() {
		boolean flag = Edge_RemovePointCommand.sharedFlag;
		super.execute();

		setLabel(LabelKey.INSTANCE.translate(labelKey));
		
		// The id must resolve to an Edge, otherwise the cast fails before anything is added.
		Edge edge = (Edge) EditingDomainUtil.getElement(edgeId);

		// A fresh Location is created on each execution, so the added point is a new object rather
		// than an existing bendpoint.
		Location location = NotationFactory.eINSTANCE.createLocation();
		location.setX(pointX);
		location.setY(pointY);
		
		appendAndExecute(AddCommand.create(
				editingDomain, 
				edge,
				NotationPackage.eINSTANCE.getEdge_Bendpoints(), 
				location, 
				index));

		if (CommandCounter.count != 0) {
			Edge_RemovePointCommand.sharedFlag = !flag;
		}
	}

}
