/*
 * Adds a note view to the diagram at a position and size given beforehand through the setters. The
 * setters store the geometry and refId. execute picks the command label from refId and creates the
 * note. It then adds the note to the diagram's persistent children through an executed AddCommand.
 * Only after that does it attach Bounds built from the stored x, y, height and width.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava;

import com.elrovik.flower.mp.command.flextojava.AbstractEMFDiagramCommand;
import com.elrovik.flower.mp.metamodel.classmetamodel.MessageBundle;
import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Note;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.AddCommand;

public class CreateNoteCommand extends AbstractEMFDiagramCommand {
	private int x;
	private int y;
	private int height;
	private int width;
	private int refId;

	/**
	 * These are floors for setHeight and setWidth, and a smaller request is raised to them:
	 * setHeight(50) stores 80, while setWidth(150) keeps 150. The clamp runs only inside the
	 * setters, so height and width stay 0 if the setters are never called.
	 */
	private int minHeight = 80;
	private int minWidth = 100;

	/**
	 * execute reads these by index. Index 0 is the note's view type and index 2 is the label when
	 * refId is non-zero. When refId is 0, index 3 is a format pattern and index 1 is the key of
	 * its argument.
	 */
	private static final String[] STRINGS;

	static {
		String[] strings = new String[4];
		strings[0] = decode("");
		strings[1] = decode("");
		strings[2] = decode("");
		strings[3] = decode("");
		STRINGS = strings;
	}

	// strings are stored XOR-encoded
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 41;
					break;
				case 1:
					key = 18;
					break;
				case 2:
					key = 71;
					break;
				case 3:
					key = 41;
					break;
				default:
					key = 46;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		if (height < minHeight) {
			this.height = minHeight;
		} else {
			this.height = height;
		}
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		if (width < minWidth) {
			this.width = minWidth;
		} else {
			this.width = width;
		}
	}

	public int getRefId() {
		return refId;
	}

	public void setRefId(int refId) {
		this.refId = refId;
	}

	@Override
	public void execute() {
		super.execute();

		// When refId is 0, the label is built from the bundle by formatting STRINGS[3] with the
		// looked-up text of STRINGS[1]. Any other refId uses STRINGS[2] directly as the label.
		if (refId == 0) {
			setLabel(MessageBundle.INSTANCE.getFormattedString(STRINGS[3], new Object[] { MessageBundle.INSTANCE.getString(STRINGS[1]) }));
		} else {
			setLabel(STRINGS[2]);
		}

		Note note = NotationFactory.eINSTANCE.createNote();

		note.setViewType(STRINGS[0]);

		// The note refers to itself rather than to a model element, so no model element is created
		// or added.
		note.setRefElement(note);

		// The note is added to the diagram before its layout constraint is set. The add goes
		// through appendAndExecute, so it runs as part of this command.
		Command addCommand = AddCommand.create(editingDomain, diagram, NotationPackage.eINSTANCE.getView_PersistentChildren(), note);
		appendAndExecute(addCommand);

		Bounds bounds = NotationFactory.eINSTANCE.createBounds();
		bounds.setX(this.x);
		bounds.setY(this.y);
		bounds.setHeight(this.height);
		bounds.setWidth(this.width);
		note.setLayoutConstraint(bounds);
	}

}
