package com.elrovik.emf.compare.ui;

import com.elrovik.flower.mp.eclipse.compare.codesync.CompareCodesyncPlugin;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * The preference page of the compare, on the compare plug-in's preference store. Its fields (e.g. the
 * {@link IntegerFieldEditor}s) show again the store's values when one of the preferences that the
 * {@link PropertyChangeRefresher} watches changes.
 */
public class ComparePreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	/**
	 * Registered in the constructor and removed in dispose, so the store holds the page until the
	 * page is disposed.
	 */
	private final IPropertyChangeListener refresher = new PropertyChangeRefresher(this);

	public ComparePreferencePage() {
		// GRID lays the field editors out in a grid.
		super(GRID);
		setPreferenceStore(CompareCodesyncPlugin.getDefault().getPreferenceStore());
		getPreferenceStore().addPropertyChangeListener(refresher);
	}

	public void init(IWorkbench workbench) {
	}

	/**
	 * The compare's preference keys are not known (they are hidden strings), so the page adds no
	 * field of its own.
	 */
	protected void createFieldEditors() {
	}

	/**
	 * Loads the fields again from the preference store and checks them.
	 */
	void refresh() {
		// Re-reads every field editor from the store; checkState then updates the page's valid
		// state.
		initialize();
		checkState();
	}

	public void dispose() {
		// Removed before super.dispose() so that no refresh reaches a disposed page.
		getPreferenceStore().removePropertyChangeListener(refresher);
		super.dispose();
	}
}
