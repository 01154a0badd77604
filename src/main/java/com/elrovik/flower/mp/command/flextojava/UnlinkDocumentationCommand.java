/*
 * Clears the reference element of a note, found by its notation id, by setting it to null through
 * an EMF set command.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Note;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import org.eclipse.emf.edit.command.SetCommand;

public class UnlinkDocumentationCommand extends AbstractEMFDiagramCommand {

	private int noteId;
	private static final String labelText; static { labelText = "".intern(); }
	
	public int getNoteId() {
		return noteId;
	}

	public void setNoteId(int noteId) {
		this.noteId = noteId;
	}

	@Override
	public boolean canExecute() {
		super.canExecute();
		Note note = (Note) EditingDomainUtil.getNotationObject(noteId);
		// The command can run only when the id resolves to a note that still has a reference
		// element, so a missing or already unlinked note disables it.
		return note != null && note.getRefElement() != null;
	}

	@Override
	public void execute() {
		super.execute();
		// The note is looked up again by id instead of being kept from canExecute.
		Note note = (Note) EditingDomainUtil.getNotationObject(noteId);
		appendAndExecute(SetCommand.create(editingDomain, note, NotationPackage.eINSTANCE.getView_RefElement(), null));
		setLabel(LabelKey.instance.get(labelText));
	}
}
