package com.elrovik.flower.modelprocessing;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Note;

/**
 * The documentation of an element is the body of its first owned comment;
 * that of a note is its text.
 */
public class DocumentationUtil {

	public static String getDocumentation(Element element) {
		// Only the first owned comment counts; both "no comment" and "no body" give "", never
		// null.
		if (element.getOwnedComments().isEmpty()) {
			return "";
		}
		String body = element.getOwnedComments().get(0).getBody();
		return body == null ? "" : body;
	}

	/**
	 * Executes and appends to the compound command (being executed) the command that sets the documentation,
	 * creating a comment of the given class when the element has none.
	 */
	public static void setDocumentation(Element element, String documentation, CompoundCommand compoundCommand, EClass commentClass) {
		EditingDomain domain = EditingDomainUtil.getEditingDomain(element);
		if (element.getOwnedComments().isEmpty()) {
			// The class must be Comment or a subclass of it, else the cast throws
			// ClassCastException.
			Comment comment = (Comment) EcoreUtil.create(commentClass);
			// The body is set before adding, so one command adds the comment with its text, and
			// undo removes the whole comment.
			comment.setBody(documentation);
			compoundCommand.appendAndExecute(AddCommand.create(domain, element, UMLPackage.Literals.ELEMENT__OWNED_COMMENT, comment));
		} else {
			// Only the first comment is changed; any further comments stay as they are.
			compoundCommand.appendAndExecute(SetCommand.create(domain, element.getOwnedComments().get(0), UMLPackage.Literals.COMMENT__BODY, documentation));
		}
	}

	public static String getDocumentation(Note note) {
		return note.getText() == null ? "" : note.getText();
	}

	public static void setDocumentation(Note note, String documentation, CompoundCommand compoundCommand) {
		compoundCommand.appendAndExecute(SetCommand.create(EditingDomainUtil.getEditingDomain(note), note, NotationPackage.Literals.NOTE__TEXT, documentation));
	}
}
