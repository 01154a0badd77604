package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.mp.communication.StyleViewNotification;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.propeditor.command.javatoflex.UpdatePropertyEditorCommand;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;
import com.elrovik.flower.mp.viewdescriptor.StyleDescriptor;
import com.elrovik.flower.mp.viewdescriptor.StyleFactory;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;

/** 
 * Adapter that listens to changes in the styles.
 * Searches for {@link FlowerPropertyDescriptor}s that are in the cache (in other words are property descriptors for style values) and
 * that correspond to the {@link StyleDescriptor} that has just changed. Then updates their values.
 * */
class StyleChangeAdapter extends AdapterImpl{

	final PropertiesSheetController controller;
	
	StyleChangeAdapter(PropertiesSheetController controller) {
		this.controller = controller;
	}
	
	public void notifyChanged(Notification notification) {
		// 16 is the event type used for style change notifications
		if(notification.getEventType() != 16)
			return;
		StyleViewNotification styleNotification = (StyleViewNotification) notification;
		Style style = styleNotification.getStyle();
		View styledView = styleNotification.getView();
		View editorView = controller.getView();
		if(editorView == null)
			return;
		boolean viewElementContainedInStyle = editorView.getCachedInheritingStyle(style).equals(style);	
		if(!viewElementContainedInStyle)
			return;
		if(!(controller.isSameOrAncestor(editorView, styledView)))
			return;
		StyleDescriptor styleDescriptor = StyleFactory.getStyleDescriptor(styleNotification.getStyle());

		List<FlowerPropertyDescriptor> propertyDescs = controller.stylePropertyLists.get(styleDescriptor);
		if(propertyDescs != null) {
			for(FlowerPropertyDescriptor propDesc : propertyDescs){
				Object newValue = controller.getStyleValue(styleDescriptor, null);
				if (!newValue.equals(propDesc.getValue())) {
					propDesc.setValue(newValue);
					controller.editor.channel.addCommand(new UpdatePropertyEditorCommand(controller.sheet.getId(), propDesc.getId(), propDesc.getValue()));
				}
			}
		}
		controller.editor.channel.flushCommands();
	}
}
