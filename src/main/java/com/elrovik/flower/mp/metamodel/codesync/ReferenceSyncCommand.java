package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.UMLPackage;
import com.elrovik.flower.mp.command.CollectionCommand;
import com.elrovik.flower.mp.command.ViewCommandParameter;

/**
 * 
 * A command that sets the new feature values with certain preconditions.
 *
 */
public class ReferenceSyncCommand extends CollectionCommand {
	
	/**
	 * Initiates the target from a command param view of the elements.
	 */
	public ReferenceSyncCommand(EditingDomain domain, ViewCommandParameter param) {
		super(domain, param);
	}
	
	/**
	 * Initiates the target from a collection of command params.
	 */
	public ReferenceSyncCommand(EditingDomain domain, Collection<?> param) {
		super(domain, (Collection) param);
	}

	/**
	 * Returns whether the provided element is syncable, judging by the value of
	 * this command or by the state of the element's container.
	 * 
	 * @param e the specified code sync element
	 * @return returns whether the provided element is syncable
	 */
	protected boolean isSyncable(CodeSyncParameter2 e) {
		boolean flag = SyncSettings.debugFlag;
		if (flag)
			return value instanceof Boolean;
		if (value instanceof Boolean)
			return (Boolean) value;
		if (e.eContainer() == null)
			return false;
		SyncOperation container = (SyncOperation) e.eContainer();
		if ((container.getAssociatedElement() != null) &&
				(container.isUserCreated() || container.getOwningElement() != null))
			return false;
		
		return true;
	}
	
	/**
	 * Returns whether the reference is the type reference of an element that is not syncable.
	 */
	protected boolean isSyncReference(EObject child, EReference reference) {
		boolean syncable = isSyncable((CodeSyncParameter2) child);
		if (SyncSettings.debugFlag)
			return syncable;
		if (syncable)
			return false;
		return UMLPackage.eINSTANCE.getTypedElement_Type().equals(reference);	
	}

	/**
	 * Processes the element only if it is syncable. 
	 */
	@Override
	protected void processElement(EObject child, boolean unset) {
		CodeSyncParameter2 param = (CodeSyncParameter2) child;
		if (SyncSettings.debugFlag || isSyncable(param))
			super.processElement(child, unset);
	}
	
}
