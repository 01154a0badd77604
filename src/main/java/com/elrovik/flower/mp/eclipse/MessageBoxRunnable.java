/*
 * Shows a message box on the workbench's active shell whose title and message are looked up
 * through EclipseImageProvider.getString with the two keys in strings. The registry given to the
 * constructor is kept in a field.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;

class MessageBoxRunnable implements Runnable {
	final AdapterFactoryRegistry registry;
	private static final String strings[];
	static 
	{
		String array[] = new String[2];

		
		String s = ""
				.intern();
		
		array[0] = s;
			
		String s1 = ""
				.intern();
		array[1] = s1;		
		strings = array;
	}
	 

	MessageBoxRunnable(AdapterFactoryRegistry adapterfactoryregistry) {
		registry = adapterfactoryregistry;
	}

	public void run() {
		MessageBox messagebox = new MessageBox(PlatformUI.getWorkbench()
				.getDisplay().getActiveShell(), 1);
		messagebox.setText(EclipseImageProvider.instance
				.getString(strings[0]));
		messagebox.setMessage(EclipseImageProvider.instance
				.getString(strings[1]));
		// open blocks until the user closes the box; its result is ignored.
		messagebox.open();
	}
}
