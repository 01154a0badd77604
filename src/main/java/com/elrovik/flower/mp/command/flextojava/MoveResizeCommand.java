/*
 * Moves and optionally resizes one notation element, found by its numeric id, by applying EMF set
 * commands through the editing domain. execute resolves the element and writes the new X and Y.
 * Only when the element is also a Bounds does it write height and width, skipping either one left
 * at -1. Each change goes through the inherited appendAndExecute.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mp.command.MergeableCommand;
import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.Location;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import org.eclipse.emf.edit.command.SetCommand;

/**
 * Command to move/resize elements.
 */
public class MoveResizeCommand extends AbstractEMFDiagramCommand implements MergeableCommand {

	/**
	 * Target coordinates.
	 */
	private int newX, newY;
	/**
	 * Target dimensions.
	 */
	private int newHeight, newWidth;
	/**
	 * Target id.
	 */
	private int elementId;
	/**
	 * Whether this command is merged with the previous one.
	 */
	private boolean mergeWithPreviousCommand;
	private static final String labelText; static { labelText = "".intern(); }

	/**
	 * This class only stores the flag required by MergeableCommand and never reads it in execute.
	 */
	public boolean isMergeWithPreviousCommand() {
		return mergeWithPreviousCommand;
	}

	public void setMergeWithPreviousCommand(boolean mergeWithPreviousCommand) {
		this.mergeWithPreviousCommand = mergeWithPreviousCommand;
	}

	public int getNewX() {
		return newX;
	}

	public void setNewX(int newX) {
		this.newX = newX;
	}

	public int getNewY() {
		return newY;
	}

	public void setNewY(int newY) {
		this.newY = newY;
	}

	public int getNewHeight() {
		return newHeight;
	}

	public void setNewHeight(int newHeight) {
		this.newHeight = newHeight;
	}

	public int getNewWidth() {
		return newWidth;
	}

	public void setNewWidth(int newWidth) {
		this.newWidth = newWidth;
	}

	public int getElementId() {
		return elementId;
	}

	public void setElementId(int elementId) {
		this.elementId = elementId;
	}

	/**
	 * Coordinates have no -1 sentinel, so both X and Y are always written; a caller that moves
	 * only one axis must still pass the current value of the other.
	 */
	protected void updateLocation(Location loc){
		appendAndExecute(SetCommand.create(
				editingDomain, loc, NotationPackage.eINSTANCE.getLocation_X(), getNewX()));
		appendAndExecute(SetCommand.create(
				editingDomain, loc, NotationPackage.eINSTANCE.getLocation_Y(), getNewY()));
	}
	
	// a value of -1 leaves the corresponding dimension unchanged
	protected void adjustHeight(Bounds bounds) {
		// Example: newHeight -1 and newWidth 200 skip this block and set only the width to 200.
		if (getNewHeight() != -1) {
			appendAndExecute(SetCommand.create(
					editingDomain, bounds, NotationPackage.eINSTANCE.getBounds_Height(),
					getNewHeight()));
		}
		if (getNewWidth() != -1) {
			appendAndExecute(SetCommand.create(
					editingDomain, bounds, NotationPackage.eINSTANCE.getBounds_Width(),
					getNewWidth()));
		}
	}
	
	@Override
	public void execute() {
		// The superclass execute runs before any set command is appended.
		super.execute();
		
		setLabel(LabelKey.instance.get(labelText));
		// The cast assumes elementId resolves to a Location; any other notation type throws
		// ClassCastException here.
		Location loc = (Location) EditingDomainUtil.getNotationObject(elementId);

		updateLocation(loc);
		
		// A plain Location is only moved, and its height and width stay untouched.
		if (loc instanceof Bounds) {
			adjustHeight ((Bounds) loc);
		}
	}
}
