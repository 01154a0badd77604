package com.elrovik.flower.mp.eclipse;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * The preference page of the plug-in: the kind of editor ({@link EditorKind}), chosen with radio buttons
 * whose choice the {@link PreferenceSelectionListener} stores.
 */
public class EditorContext extends PreferencePage implements IWorkbenchPreferencePage {

	/** Refreshes the open model files when a preference of the plug-in changes. */
	private static final IPropertyChangeListener preferenceListener = new IPropertyChangeListener() {
		// Reacts to any change, whatever its key, by refreshing every model file.
		public void propertyChange(PropertyChangeEvent event) {
			AdapterFactoryRegistry.instance.refreshAll();
		}
	};

	public EditorContext() {
		// Needs the activator to exist; getPlugin is null before construction or after stop.
		setPreferenceStore(EclipseFlowerMPPlugin.getPlugin().getPreferenceStore());
	}

	public static IPropertyChangeListener getPreferenceListener() {
		return preferenceListener;
	}

	public void init(IWorkbench workbench) {
	}

	@Override
	protected Control createContents(Composite parent) {
		// No Restore Defaults or Apply button: the listener stores a choice as soon as it is made.
		noDefaultAndApplyButton();
		Group group = new Group(parent, SWT.NONE);
		group.setLayout(new GridLayout());
		PreferenceSelectionListener listener = new PreferenceSelectionListener(this);
		// The buttons appear in this order, and each carries its kind as data for the listener.
		for (EditorKind kind : new EditorKind[] { EditorKind.PRIMARY, EditorKind.SECONDARY, EditorKind.TERTIARY }) {
			Button button = new Button(group, SWT.RADIO);
			button.setText(kind.getValue());
			button.setData(kind);
			button.addSelectionListener(listener);
		}
		return group;
	}
}
