package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.FlowerAction;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.ElementFlagCommand;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EClass;

/**
 * Diagram action of the XML code sync metamodel: marks the selected XML elements and attributes (and their owners)
 * as needing synchronization of their features, through the command stack.
 */
public class SyncFeaturesAction extends FlowerAction {

	{
		// The label is the metamodel message keyed by this class's name.
		name = XmlSyncMetamodel.instance.getMessage(getClass().getName());
		multipleSelectionEnablement = true;
		eClassesEnablement = new ArrayList<EClass>();
		// Enabled for XML element and attribute models, including when several are selected at
		// once.
		eClassesEnablement.add(CodeSyncXmlPackage.instance.getRootClass());
		eClassesEnablement.add(CodeSyncXmlPackage.instance.getAttributeClass());
	}

	@Override
	public void run(List<?> selection) {
		CompoundCommand command = new CompoundCommand();
		EditingDomainUtil domain = null;
		// Selected items that are not code sync elements are skipped.
		for (Object element : selection) {
			if (element instanceof CodeSyncElement) {
				if (domain == null) {
					// The editing domain of the first code sync element executes the whole
					// compound command.
					domain = EditingDomainUtil.forElement((CodeSyncElement) element);
				}
				command.append(new ElementFlagCommand((CodeSyncElement) element, true));
			}
		}
		// When no code sync element is selected, nothing is executed.
		if (domain != null) {
			domain.getCommandStack().execute(command);
		}
	}
}
