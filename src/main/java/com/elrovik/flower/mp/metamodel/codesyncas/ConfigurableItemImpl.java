package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncClassImpl;

/**
 * EMF implementation of {@link ConfigurableItem}: an ActionScript class of a sync model.
 */
public class ConfigurableItemImpl extends CodeSyncClassImpl implements ConfigurableItem {

	protected ConfigurableItemImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return CodeSyncAsPackage.Literals.CONFIGURABLE_ITEM;
	}

	public boolean isEnabled() {
		// Unboxes the EBoolean value that eGet returns for the enabled attribute.
		return (Boolean) eGet(CodeSyncAsPackage.Literals.CONFIGURABLE_ITEM__ENABLED);
	}

	public void setEnabled(boolean value) {
		eSet(CodeSyncAsPackage.Literals.CONFIGURABLE_ITEM__ENABLED, value);
	}

	/**
	 * Creates the element matching the classifier id of the given class.
	 */
	@Override
	protected EObject create(EClass eClass) {
		// Matches only the classifier id, not the package of eClass; any other id goes to the
		// superclass.
		switch (eClass.getClassifierID()) {
			case 35:
				return CodeSyncAsFactory.eINSTANCE.createForClassifier35();
			case 42:
				return CodeSyncAsFactory.eINSTANCE.createForClassifier42();
			case 24:
				return CodeSyncAsFactory.eINSTANCE.createForClassifier24();
			default:
				return super.create(eClass);
		}
	}
}
