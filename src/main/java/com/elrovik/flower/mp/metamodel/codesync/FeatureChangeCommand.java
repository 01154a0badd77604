/*
 * Feature-change command over code-sync elements that appends follow-up flagging commands and
 * requires affected objects to be code-sync elements.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import com.elrovik.flower.mp.command.AbstractEObjectFeatureCommand;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class FeatureChangeCommand extends AbstractEObjectFeatureCommand {

	public FeatureChangeCommand(EditingDomain domain, EObject owner, EStructuralFeature feature,
			Collection<?> collection, Command sync) {
		super(domain, owner, feature, (Collection<?>) collection, sync);
	}

	/**
	 * With sync disabled, a changed flagged value appends a SetCommand, plus a SetFlagCommand when
	 * the element is unmodified. The owner is then marked if the element is modified or dirty.
	 * With sync enabled, the owner is marked only when the element is already flagged. For
	 * example, with sync disabled, flagged false, flag true and a clean element, two commands are
	 * appended.
	 */
	protected void applyFlag(CodeSyncElement element, boolean flag) {
		boolean syncEnabled = SyncFlags.enabled;
		boolean value = element.isFlagged();
		if (!syncEnabled) {
			if (value != flag) {
				append(new SetCommand(domain, element, CodeSyncPackage.eINSTANCE.getCodeSyncElement_Flagged(), flag));
				if (!element.isModified()) {
					append(new SetFlagCommand(element, flag));
				}
			}
			value = element.isModified() || element.isDirty();
		}

		if (value) {
			append(new ElementFlagCommand((CodeSyncElement) eObject, true));
		}
	}

	/**
	 * With sync enabled, only the first affected object decides. With sync disabled, every object
	 * must be a code-sync element from the owner's EPackage. An empty collection yields true.
	 */
	protected boolean canPrepare() {
		boolean syncEnabled = SyncFlags.enabled;
		EPackage currentPkg = eObject.eClass().getEPackage();
		for (Object object : affectedObjects) {
			if (syncEnabled) {
				return object instanceof CodeSyncElement;
			}
			if (object instanceof CodeSyncElement) {
				CodeSyncElement syncElement = (CodeSyncElement) object;
				if (currentPkg != syncElement.eClass().getEPackage()) {
					return false;
				}
			} else {
				return false;
			}
		}
		return true;
	}

}
