package com.elrovik.flower.mp.eclipse;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
		 * Listener for buttons
		 */
		class ButtonSelectionListener extends SelectionAdapter {
			final ProjectFilesPropertyPage owner;
		
			/**
			 * This class extends SelectionAdapter
			 * @param parent - page which holds buttons
			 */
			ButtonSelectionListener(ProjectFilesPropertyPage parent) {
				owner = parent;
			}
			
			public void widgetSelected(SelectionEvent e) {
				owner.removeSelectedEntry();
			}
		}
