package com.elrovik.flower.mp.command;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.PasteFromClipboardCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Pastes the objects of the domain's clipboard (copies of them) into an object.
 */
public class PasteEObjectCommand extends PasteFromClipboardCommand {

	public PasteEObjectCommand(EditingDomain domain, EObject owner, Object feature, int index) {
		// CommandParameter.NO_INDEX as the index appends at the end of the feature.
		super(domain, owner, feature, index);
	}
}
