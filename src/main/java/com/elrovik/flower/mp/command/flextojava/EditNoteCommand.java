/*
 * Sets the text of one Note, found by objectId, to noteLabel. The write goes through the note's
 * item provider, seen as a DocumentationAccess, and this command is passed so the change belongs
 * to it. The label is fixed when the command is constructed.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.modelprocessing.DocumentationAccess;
import com.elrovik.flower.mp.notation.Note;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;

public class EditNoteCommand extends AbstractEMFDiagramCommand {

	private int objectId;
	
	private String noteLabel;
	
	/**
	 * Unmasked once at class load and used only for the label set in the constructor.
	 */
	private static final String LABEL_KEY = unmask("");

	// XOR-masked string, the key repeats every five characters
	private static String unmask(String masked) {
		// Same XOR scheme, with this class's own key, so character i uses key[i % 5].
		int[] key = { 26, 85, 21, 122, 22 };
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ key[i % key.length]);
		}
		return new String(chars).intern();
	}
	
	public int getObjectId() {
		return objectId;
	}

	public void setObjectId(int objectId) {
		this.objectId = objectId;
	}

	public String getNoteLabel() {
		return noteLabel;
	}

	public void setNoteLabel(String noteLabel) {
		this.noteLabel = noteLabel;
	}

	/**
	 * The label is set at construction, before any setter or execute runs.
	 */
	public EditNoteCommand() {
		setLabel(LabelKey.instance.getMessage(LABEL_KEY));
	}
	
	@Override
	public void execute() {
		super.execute();
		Note noteElement = (Note) EditingDomainUtil.getObject(objectId);
		// The item provider must implement DocumentationAccess, or the cast fails.
		DocumentationAccess documentationAccess = (DocumentationAccess) EditingDomainUtil.getEditingDomainItemProviderFor(noteElement);
		// Passing this lets setDocumentation add its change to this command.
		documentationAccess.setDocumentation(noteElement, noteLabel, this);
	}
}
