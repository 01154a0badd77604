package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mp.command.javatoflex.InvokeFlexCallbackCommand;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.preferences.StyleActionEntry;
import com.elrovik.flower.mp.preferences.PreferenceStore;
import com.elrovik.flower.mp.preferences.PreferenceValue;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.viewdescriptor.StyleDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;
import com.elrovik.flower.mp.viewdescriptor.StyleFactory;

import java.util.ArrayList;
import java.util.List;

public class RequestCustomStyleActionsCommand extends AbstractSimpleCommand {

	// on which views to get styles
	private List<Integer> selectedViewsIds;
	
	// callback
	private long callbackId;
	
	public List<Integer> getSelectedViewsIds() {
		return selectedViewsIds;
	}

	public void setSelectedViewsIds(List<Integer> selectedViewsIds) {
		this.selectedViewsIds = selectedViewsIds;
	}

	public long getcallbackId() {
		return callbackId;
	}

	public void setcallbackId(long callbackId) {
		this.callbackId = callbackId;
	}

	private static final String labelTexts;; static{labelTexts = "".intern();}
	
	/**
	 * Creates a Style object from the given style preference value.
	 */
	private Style createStyle(PreferenceValue value){
		StyleDescriptor styleDescriptor = ViewDescriptorRegistry.getInstance().getDescriptor(value.getDescription())
				.getStyleDescriptors().get(value.getName());
		
		Object realValue = null;
		if(styleDescriptor.getType().equals(labelTexts)){
			realValue = Boolean.parseBoolean(value.getValue().toString());
		} else{
			realValue = value.getValue();
		}
		
		return StyleFactory.createStyle(value.getName(), value.getDescription(), realValue);
	}
	
	/**
	 * If a style action from the <code>StyleActionEntry</code> can be applied to at least one
	 * View inside <code>selectedViews</code>, then it includes the <code>StyleActionEntry</code>
	 * in the returned list. 
	 */
	public List<StyleActionEntry> getStyleActionEntriesForViews(List<View> selectedViews){
		List<StyleActionEntry> entries = PreferenceStore.getInstance().getProjectPreferences(
				 EditingDomainUtil.getDiagramContext(selectedViews.get(0))
				 .getResource().getProject()).getStyleActionEntries(); 

		List<StyleActionEntry> returnedEntries = new ArrayList<StyleActionEntry>();
		List<String> addedEntries = new ArrayList<String>();
		
		for(StyleActionEntry entry: entries){
			for(PreferenceValue value: entry.obtainStyles()){
				//First, create a style from the preference value.
				Style style = createStyle(value);
				
				for(View selectedView: selectedViews){
					List<Style> appliedStyles = StyleFactory.findStyles(style, selectedView, false); 
					
					// If the style can be applied to "selectedView" and the style action was not already
					// added to "addedEntries", then add it to "returnedEntries".
					if(appliedStyles.size() > 0 
							&& !addedEntries.contains(entry.getId())){
						addedEntries.add(entry.getId());
						returnedEntries.add(entry);
					}
				}
			}
		}
		
		return returnedEntries;
	}

	@Override
	public void executeCommand() {
		List<View> selectedViews = new ArrayList<View>();
		for(int viewId: selectedViewsIds){
			selectedViews.add((View) EditingDomainUtil.getNotationObject(viewId));
		}
		List<StyleActionEntry> entries = getStyleActionEntriesForViews(selectedViews);
		// communicate with flex
		InvokeFlexCallbackCommand command = new InvokeFlexCallbackCommand(callbackId, entries);
		communicationChannel.addCommand(command);
	}
}
