package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Shell;

/**
 * The element selection dialog that {@link ElementSelectionDialog#open(Shell, EObject)} gives when
 * {@link com.elrovik.flower.mp.command.CommandFlags#useExtendedDialog} is set.
 */
class ExtendedSelectionDialog extends ElementSelectionDialog {

	/**
	 * It behaves as its superclass; only its type tells the two dialogs apart.
	 */
	ExtendedSelectionDialog(Shell shell, EObject element) {
		super(shell, element);
	}
}
