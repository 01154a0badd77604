/*
 * Specializes the generic move/resize command for sequence diagrams. Resizing a node whose view
 * type matches viewTypes[1] stretches it below the lowest edge anchor of viewTypes[0] and gives
 * every other such node the same height. Moving an edge location of viewTypes[0] sets only its Y
 * and lengthens the nodes that end above it. Each change runs through appendAndExecute on the
 * shared editingDomain, so the steps join the command being built.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava;

import com.elrovik.flower.mp.command.flextojava.MoveResizeCommand;
import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.LocatedEdge;
import com.elrovik.flower.mp.notation.Location;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;

import java.util.Iterator;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.SetCommand;

public class SequenceDiagramMoveResizeCommand extends MoveResizeCommand {
	
	// [0] = message edge view type, [1] = lifeline node view type
	private static final String[] viewTypes = { "", ""};
	
	@Override
	protected void adjustHeight(Bounds oldBounds) {
		View movedNode = (View) oldBounds.eContainer();
		// A new height of -1 skips the lifeline logic, but super.adjustHeight still runs at the
		// end.
		if (viewTypes[1].equals(movedNode.getViewType()) && getNewHeight() != -1) {			
			//1. get the message edge with the largest Y
			Diagram diagram = (Diagram) movedNode.eContainer();
			Iterator it = diagram.getPersistentEdges().iterator();
			// maxY starts at 0, so if no edge matches viewTypes[0] it stays 0.
			int maxY = 0;
			for (Edge edge; it.hasNext(); ) {
				edge = (Edge) it.next();
				if (viewTypes[0].equals(edge.getViewType())) {
					Location sourceLabelLocation = ((LocatedEdge) edge).getLocationConstraint();
					if (sourceLabelLocation.getY() > maxY) {
						maxY = sourceLabelLocation.getY();
					}
				}
			}
			
			// For example, newY 50 and newHeight 100 against a maxY of 180 gives 150 <= 180, so
			// the height becomes 200.
			if (getNewY() + getNewHeight() <= maxY) {
				//2. extend the new height 20 past the lowest message
				setNewHeight(maxY+20);				
			}
			
			//3. also adjust each other lifeline to the new height
			Iterator children = diagram.getPersistentChildren().iterator(); 
			Node child;
			while (children.hasNext()) {
				child = (Node) children.next();
				// The moved node is skipped here, so only the other lifelines get the height, each
				// through its own SetCommand.
				if (child != movedNode && viewTypes[1].equals(child.getViewType())) {
					Command cmd = SetCommand.create(editingDomain, child.getLayoutConstraint(), 
							NotationPackage.eINSTANCE.getBounds_Height(), getNewHeight());
					appendAndExecute(cmd);
				}
			}
		}
		
		super.adjustHeight(oldBounds);
	}
	
	@Override
	protected void updateLocation(Location locationConstraint) {
		View nodeView = (View) locationConstraint.eContainer();
		if (viewTypes[0].equals(nodeView.getViewType())) {
			Command cmd = SetCommand.create(editingDomain, locationConstraint, 
					NotationPackage.eINSTANCE.getLocation_Y(), getNewY());
			appendAndExecute(cmd);
			
			// extend the lifelines that end at or above the new y; stop at the first one that reaches below it
			Diagram diagram = (Diagram) nodeView.eContainer();
			Iterator children = diagram.getPersistentChildren().iterator(); 
			Node child;
			while (children.hasNext()) {
				child = (Node) children.next();
				if (viewTypes[1].equals(child.getViewType())) {
					Bounds lifelineBounds = (Bounds) child.getLayoutConstraint();
					// For example, a lifeline at y 40 with height 100 ends at 140, so a new Y of
					// 160 sets its height to 180.
					if (lifelineBounds.getY() + lifelineBounds.getHeight() <= getNewY()) {
						Command heightCmd = SetCommand.create(editingDomain, child.getLayoutConstraint(), 
								NotationPackage.eINSTANCE.getBounds_Height(), 
								getNewY() + 20);

						appendAndExecute(heightCmd);
					} else {
						break;
					}
				}
			}
		} else {
			// Locations of other view types fall back to the inherited behaviour.
			super.updateLocation(locationConstraint);
		}
	}	
}
