/*
 * Opens a modal information dialog on the workbench's active shell, showing a message formatted
 * with the owner item's name. It is a Runnable because SWT dialogs must be opened on the display
 * thread.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/**
		 * Shows an information dialog about the owner item.
		 */
		class ErrorDialogRunnable implements Runnable {
			final AdaptableItem owner;
			/**
			 * Index 1 is looked up as the title key and index 2 as the message pattern key. Index
			 * 0 is used directly as the single button label.
			 */
			private static final String[] encodedStrings;
			static {
				encodedStrings = new String[3];
				encodedStrings[0] = "".intern();
				encodedStrings[1] = "".intern();
				encodedStrings[2] = "".intern();
			}
			
			ErrorDialogRunnable(AdaptableItem owner) {
				this.owner = owner;
			}
			
			@Override
			public void run() {
				MessageDialog dialog = 
					new MessageDialog(
						PlatformUI.getWorkbench().getDisplay().getActiveShell(),
						EclipseImageProvider.INSTANCE.getString(encodedStrings[1]),
						null, 
						EclipseImageProvider.INSTANCE.getFormattedString(encodedStrings[2],
										new Object[]{ AdaptableItem.getName(owner) }),
						MessageDialog.INFORMATION,
						new String[] { encodedStrings[0] },
						0);
				
				// open blocks until the dialog closes. Its result is not read because the dialog
				// has only one button.
				dialog.open();
			}
		}
