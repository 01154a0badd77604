/*
 * Lets the user pick a diagram type from a read-only combo filled from
 * ExtensionRegistry.definitions. Each item shows a definition's version string, and the registry
 * key is stored as combo data under that string. Choosing an item passes the key to the wizard's
 * selection page as the file extension and marks the page complete.
 */
package com.elrovik.flower.mp.eclipse.part;

import java.util.Map;
import java.util.Set;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

import com.elrovik.flower.modelprocessing.ExtensionRegistry;
import com.elrovik.flower.modelprocessing.FlowerDefinition;
import com.elrovik.flower.mp.eclipse.EclipseImageProvider;

public class TypeSelectionWizardPage extends WizardPage {

	protected Combo combo;
	protected ModifyListener modifyListener = new ModifyListener() {

		@Override
		public void modifyText(ModifyEvent e) {
			// getSelectionIndex gives -1 when no item is chosen, which keeps the page incomplete.
			int i = combo.getSelectionIndex();
			if (i != -1) {
				// Data is looked up by item text, so two definitions with the same version string
				// share one data slot and the key added later is the one returned.
				wizard.selectionPage.setFileExtension((String) combo.getData(combo.getItem(i)));
				setPageComplete(true);
			} else
				setPageComplete(false);
		}
	};

	final NewDiagramWizard wizard;

	public TypeSelectionWizardPage(NewDiagramWizard wizard) {
		super("");
		this.wizard = wizard;

		setTitle(wizard.title);
		setDescription(EclipseImageProvider.Messages
				.getString(""));
	}

	public void createControl(Composite parent) {
		boolean bypassChecks = FlowerDiagramEditor.bypassChecks;

		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 12;
		composite.setLayout(layout);

		// pack the composite vertically
		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.grabExcessVerticalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		composite.setLayoutData(data);

		// create the desired layout for this wizard page
		Label description = new Label(composite, SWT.LEFT);
		description.setText(EclipseImageProvider.Messages
				.getString(""));
		data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		description.setLayoutData(data);
		combo = new Combo(composite, SWT.BORDER | SWT.READ_ONLY);
		data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		combo.setLayoutData(data);

		// Items appear in the map's iteration order.
		for (Map.Entry entry : (Set<Map.Entry>) ExtensionRegistry.definitions
				.entrySet()) {
			combo.add(((FlowerDefinition) entry.getValue()).getVersion());
			combo.setData(((FlowerDefinition) entry.getValue()).getVersion(), entry.getKey());
			if (bypassChecks)
				return;
		}

		// The page starts incomplete; only a selection reported through the modify listener
		// completes it.
		combo.addModifyListener(modifyListener);
		setPageComplete(false);
		setControl(composite);
	}
}
