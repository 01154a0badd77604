/*
 * Pushes model changes to the property editor. For each EMF notification it looks up the
 * descriptor registered in the owning PropertySheetManager for the changed object and feature. It
 * refreshes that descriptor's value through the object's PropertyValueAccessor or directly from
 * the feature. It then sends an update command with the sheet id, descriptor id and new value over
 * the editor's channel. Notifications with no registered descriptor are ignored.
 */
package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.propeditor.command.javatoflex.UpdatePropertyEditorCommand;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;
import com.elrovik.flower.mp.propeditor.entities.PropertiesSheetDescriptor;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.INotifyChangedListener;

class PropertyNotificationListener implements INotifyChangedListener {
	/**
	 * Editor handler that, paired with the changed object, selects which sheet descriptor receives
	 * the update.
	 */
	AbstractEditorHandler sheet;
	final PropertySheetManager owner;

	public PropertyNotificationListener(
			PropertySheetManager propertySheetManager,
			AbstractEditorHandler sheet) {
		super();
		this.owner = propertySheetManager;
		this.sheet = sheet;
	}

	@Override
	public void notifyChanged(Notification notification) {
		//Reload the new EStructualFeature value every time notifyChanged is called
		EObject modifiedObject = (EObject) notification.getNotifier();
		EStructuralFeature modifiedFeature = (EStructuralFeature) notification.getFeature();

		@SuppressWarnings("unchecked")
		FlowerPropertyDescriptor descriptor = (FlowerPropertyDescriptor) PropertySheetManager.getFeatureMap(owner).getByValue(new Pair(modifiedObject, modifiedFeature));
		// no descriptor is registered for this object and feature
		if (descriptor == null) {
			return;
		}
		
		if (descriptor.isAdaptingNeededForWrapperValue()) {
			// The new value is adapted so it gets an item provider from the editing domain, and
			// the descriptor records that this was done.
			EditingDomainUtil.getEditingDomain(modifiedObject).getAdapterFactory().adapt(notification.getNewValue(), IEditingDomainItemProvider.class); 
			descriptor.setAdaptingWasMade(true);
		}

		if (descriptor.isUpdateThroughProvider()) {
			// An accessor must be registered for the object in the adapter map whenever its
			// descriptor updates through a provider.
			PropertyValueAccessor valueAccessor = (PropertyValueAccessor) PropertySheetManager.getAdapterMap(owner).get(modifiedObject);
			Object newValue = valueAccessor.getPropertyValue(modifiedObject, descriptor);
			descriptor.setValue(newValue);
		}
		else {
			descriptor.setValue(modifiedObject.eGet(modifiedFeature));
		}
		Pair entry = new Pair(modifiedObject, sheet);
		// The sheet descriptor is found by the (object, handler) pair and must exist, because its
		// id is read on the next line.
		PropertiesSheetDescriptor propertiesSheetDescriptor = owner.editor.sheetMap.get(entry);
		// One command is sent and flushed for each handled notification.
		owner.editor.channel.addAndFlush(new UpdatePropertyEditorCommand(propertiesSheetDescriptor.getId(), descriptor.getId(), descriptor.getValue()));
	}
	
}
