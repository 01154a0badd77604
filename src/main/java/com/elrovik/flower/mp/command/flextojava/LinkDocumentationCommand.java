package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Note;
import com.elrovik.flower.mp.notation.View;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.uml2.uml.Element;

/**
 * Links a note to the element of the view at the other end of the note's edge: the note then shows (and edits)
 * the documentation of that element. The opposite of {@link UnlinkDocumentationCommand}.
 */
public class LinkDocumentationCommand extends AbstractEMFDiagramCommand {

	private int noteId;

	public int getNoteId() {
		return noteId;
	}

	public void setNoteId(int noteId) {
		this.noteId = noteId;
	}

	/**
	 * Runs only for an existing note that is not linked yet and has an edge to a view with a model
	 * element.
	 */
	@Override
	public boolean canExecute() {
		Note note = (Note) EditingDomainUtil.getNotationObject(noteId);
		return note != null && note.getRefElement() == null && linkedElement(note) != null;
	}

	@Override
	public void execute() {
		super.execute();
		Note note = (Note) EditingDomainUtil.getNotationObject(noteId);
		appendAndExecute(SetCommand.create(editingDomain, note, NotationPackage.eINSTANCE.getView_RefElement(), linkedElement(note)));
	}

	/**
	 * The element of the view at the other end of the note's edge.
	 */
	private Element linkedElement(Note note) {
		// Source edges come before target edges. The first other end whose ref element is not
		// itself a view gives the element.
		List<Edge> edges = new ArrayList<Edge>(note.getSourceEdges());
		edges.addAll(note.getTargetEdges());
		for (Edge edge : edges) {
			// For an edge from the note to itself, the other end is the note, whose ref element is
			// null until linked.
			View other = edge.getSource() == note ? edge.getTarget() : edge.getSource();
			if (other != null && other.getRefElement() != null && !(other.getRefElement() instanceof View))
				return other.getRefElement();
		}
		return null;
	}
}
