package com.elrovik.flower.mp.eclipse;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/**
	 * Blocks asking a question about the resource and stores
	 * the user's answer in the passed result array.
	 */
	class ConfirmDialogRunnable implements Runnable {
		final AdaptableItem resource;
		final boolean[] result; // fake pointer
		final AdapterFactoryRegistry owner;
		private static final String[] encodedStrings;
		static {
			encodedStrings = new String[4];
			encodedStrings[0] = "".intern();
			encodedStrings[1] = "".intern();
			encodedStrings[2] = "".intern();
			encodedStrings[3] = "".intern();
		}

		/**
		 * Default constructor
		 * @param resource we should get confirmation for
		 * @param result - use as fake pointer passing here a boolean array
		 */
		ConfirmDialogRunnable(AdapterFactoryRegistry parent, AdaptableItem resource, boolean[] result) {
			owner = parent;
			this.resource = resource;			
			this.result = result;
		}
		
		@Override
		public void run() {
			MessageDialog dialog = 
				new MessageDialog(
					PlatformUI.getWorkbench().getDisplay().getActiveShell(),
					EclipseImageProvider.INSTANCE.getString(encodedStrings[1]),
					null, 
					EclipseImageProvider.INSTANCE.getFormattedString(encodedStrings[2],
									new Object[]{ resource.getResource().getName() }),
					MessageDialog.QUESTION,
					new String[] { EclipseImageProvider.INSTANCE.getString(encodedStrings[0]), 
								   EclipseImageProvider.INSTANCE.getString(encodedStrings[3]) },
					0);
			
			result[0] = EclipseFlowerMPPlugin.skipChecks ? (dialog.open() & 1) != 0 : (dialog.open() == 0);			
		}	
	}
