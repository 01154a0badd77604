/*
 * Builds one labelled CompoundCommand for a custom style action over the selected views and hands
 * it once to the domain's command executor. Two action ids clear styles instead, either on each
 * view alone or recursively through its children. Any other id reads the action's style values
 * from the project preferences of the first selected view's resource and applies every value to
 * every view. applyStyles updates a matching existing style only when its value differs. It adds a
 * new style only when the view descriptor is applicable to the view type and bound to the view's
 * flower definition.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.EditingDomainUtil2;
import com.elrovik.flower.modelprocessing.FlowerDefinition;
import com.elrovik.flower.mp.command.StyleValueCommand;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.preferences.PreferenceStore;
import com.elrovik.flower.mp.preferences.PreferenceValue;
import com.elrovik.flower.mp.preferences.StyleActionEntry;
import com.elrovik.flower.mp.viewdescriptor.StyleDescriptor;
import com.elrovik.flower.mp.viewdescriptor.StyleFactory;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;

public class InvokeCustomStyleActionCommand extends AbstractSimpleCommand {

	/**
	 * The first two ids are compared with the custom action's id to choose a clearing path; the
	 * third is compared with a style descriptor's type to decide whether to parse a boolean.
	 */
	private static final String clearStyleActionId   = "".intern();
	private static final String recursiveClearActionId   = "".intern();
	private static final String booleanTypeName   = "".intern();

	private StyleActionEntry customStyleAction;
	private List<Integer> selectedViewsIds;

	public StyleActionEntry getCustomStyleAction() {
		return customStyleAction;
	}

	public void setCustomStyleAction(StyleActionEntry customStyleAction) {
		this.customStyleAction = customStyleAction;
	}

	public List<Integer> getSelectedViewsIds() {
		return selectedViewsIds;
	}

	public void setSelectedViewsIds(List<Integer> selectedViewsIds) {
		this.selectedViewsIds = selectedViewsIds;
	}

	/**
	 * Appends one RemoveCommand for all current styles of the view; nothing is removed until cc is
	 * executed.
	 */
	public void clearAllStyles(View view, CompoundCommand cc){
		cc.append(RemoveCommand.create(EditingDomainUtil.getEditingDomain(view), view,
				NotationPackage.eINSTANCE.getView_Styles(), view
						.getStyles()));
	}

	/**
	 * Style lists are read while the commands are still pending, so each view's own styles are
	 * queued first, then the method descends into every child except Style children. Each child is
	 * cast to Node.
	 */
	public void clearAllStylesRecursive(View view, CompoundCommand cc){
		EList l;
		if(view.getStyles().size() > 0){
			clearAllStyles(view, cc);
			l = view.getAllChildren();
		} else {
			l = view.getAllChildren();
		}
		for(Iterator it = l.iterator(); it.hasNext(); ){
			Node n = (Node)it.next();
			if(!(n instanceof Style))
			clearAllStylesRecursive(n, cc);
		}
	}

	/**
	 * The freshly created style serves as the key for finding an existing one. For example, if the
	 * existing style wraps true and the new value is true, nothing is appended; if it wraps false,
	 * a StyleValueCommand is appended. If no style exists, the applicability and binding checks
	 * decide whether to add one.
	 */
	public void applyStyles(View v, String viewDescriptorId, String styleDescriptorId,
			Object value, CompoundCommand cc) {

		Style style = StyleFactory.createStyle(styleDescriptorId, viewDescriptorId,value);

		Style oldStyle = StyleFactory.findStyle(style, v);
		if (oldStyle != null) {
			// value.equals is called on the new value, so value must be non-null here.
			if(value.equals(oldStyle.getWrappedValue()))
			return;

			Command cmd = new StyleValueCommand(oldStyle, value);
			cc.append(cmd);
			return;
		}
		FlowerDefinition flowerDefinition = EditingDomainUtil.getDomainFor(v).getFlowerDefinition();

		if (!EditingDomainUtil2.isApplicable(viewDescriptorId, v.getViewType()))
			return;

		// check if view descriptor is bound to current flowerDefinition
		Collection<FlowerDefinition> bindings = ViewDescriptorRegistry
				.getInstance().getBindings(viewDescriptorId);

		if(bindings.contains(flowerDefinition)) {
			cc.append(AddCommand.create(EditingDomainUtil.getEditingDomain(v), v,
					NotationPackage.eINSTANCE.getView_Styles(),
					style));
		}
	}

	private List<View> collectViews(){
		List<View> result = new ArrayList<View>();
		for(Integer id: selectedViewsIds){
			result.add((View)EditingDomainUtil.getObjectById(id));
		}
		return result;
	}

	/**
	 * Returns the styles of the first entry whose id matches. When no entry matches it returns an
	 * empty list, and executeCommand then applies nothing for the non-clear actions.
	 */
	public List<PreferenceValue> getStyleEntriesForAction(String actionId, IProject p){
		List<StyleActionEntry> styleActions = PreferenceStore.getInstance().getProjectPreferences(p).getStyleActions();
		for(StyleActionEntry sae: styleActions){
			if(sae.getId().equals(actionId)){
				return sae.obtainStyles();
			}
		}
	    return new ArrayList<PreferenceValue>();
	}

	public void executeCommand(){
		List<View> selectedViews = collectViews();
		// The project and the command executor both come from the first selected view, so the
		// selection must not be empty.
		IProject proj =  EditingDomainUtil.getDomainFor(selectedViews.get(0)).getResource().getProject();
		List<PreferenceValue> entriesForAction = getStyleEntriesForAction(customStyleAction.getId(), proj);

		CompoundCommand cc = new CompoundCommand();
		cc.setLabel(customStyleAction.getName());

		for(Iterator it= selectedViews.iterator(); it.hasNext();){
			View v = (View)it.next();
			// the clear actions apply no styles
			if(customStyleAction.getId().equals(clearStyleActionId)){
				clearAllStyles(v, cc);
				continue;
			}
			if(customStyleAction.getId().equals(recursiveClearActionId)){
				clearAllStylesRecursive(v, cc);
				continue;
			}

			for(Iterator itPV = entriesForAction.iterator(); itPV.hasNext();){
				PreferenceValue pv = (PreferenceValue)itPV.next();
				// The value's description serves as the view descriptor id and its name as the
				// style descriptor key; applyStyles receives the same pair.
				StyleDescriptor desc=ViewDescriptorRegistry.getInstance()
				.getDescriptor(pv.getDescription()).getStyleDescriptors().get(pv.getName());
				// For boolean-typed descriptors, the value's string is parsed: "true" gives
				// Boolean.TRUE, and any other text, such as "yes", gives false. Other types
				// receive the string itself.
				Object valueToApply = desc.getType().equals(booleanTypeName)? Boolean.parseBoolean(pv.getValue().toString()) : pv.getValue().toString();
				applyStyles(v, pv.getDescription(), pv.getName(), valueToApply, cc);
			}
		}
		// Every queued change across all views runs as one command under the action's name.
		EditingDomainUtil.getDomainFor(selectedViews.get(0)).getCommandExecutor().execute(cc);
	}
}
