/*
 * Clears the referenced element of the note at either end of an edge, then hands the edge to the
 * inherited collection handling.
 */
package com.elrovik.flower.mp.command;

import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Note;
import com.elrovik.flower.mp.notation.View;

import java.util.Collection;

import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class NoteEdgeCommand extends CollectionCommand {
	
	public NoteEdgeCommand(EditingDomain domain, Collection<?> collection) {
		super(domain, collection);
	}
	
	public NoteEdgeCommand(EditingDomain domain, ViewCommandParameter parameter) {
		super(domain, parameter);
	}

    @Override
    protected void apply(boolean on, Object affectedObject) {
    	// The source is checked first, so when both ends are notes only the source note is
    	// changed; affectedObject must be an Edge or the cast throws.
    	Note note = null;
		Edge edge = (Edge) affectedObject;
		if (edge.getSource() instanceof Note) {
			note = (Note) edge.getSource();
		} else {
			View target = edge.getTarget();
			if (target instanceof Note) {
				note = (Note) target;
			}
		}
		if (note != null) {
			// When on, the change goes through a SetCommand appended to this command so it can be
			// undone; otherwise the field is set directly.
			if (on) {
				appendAndExecute(SetCommand.create(domain, note, NotationPackage.eINSTANCE.getView_RefElement(), null));
			} else {
				note.setRefElement(null);
			}
		}
		super.apply(on, affectedObject);
    }

}
