/*
 * Sets the visibility style of several views, given by notation id, to one shared value. execute
 * groups the resolved views in a map keyed by their container's notation id. It then walks every
 * group and appends one SetElementVisibleStyleCommand per view, passing on this command's diagram
 * and editing domain.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SetElementsVisibleStyleBatchComand extends AbstractEMFDiagramCommand{

	private List<Integer> elementIds;
	private boolean visible;
	
	/** Views grouped by the id of their container. */
	private HashMap<Integer, List<View>> viewsByContainerId;

	public List<Integer> getElementIds() {
		return elementIds;
	}

	public void setElementIds(List<Integer> elementIds) {
		this.elementIds = elementIds;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	/** Returns the id of the view's container. */
	private Integer getContainerId(View view) {
		View container = (View) view.eContainer();
		// The notation id is cast to int before it is boxed into the Integer map key.
		return (int) EditingDomainUtil.getNotationId(container);
	}

	/** Groups the views of <code>elementIds</code> by the id of their container. */
	private HashMap<Integer, List<View>> groupViewsByContainer() {
		// Each call replaces the map, so groups never carry over from an earlier execute.
		viewsByContainerId = new HashMap<Integer, List<View>>();
		for (Integer id: elementIds) {
			View view = (View) EditingDomainUtil.getNotationObject(id);
			Integer containerId = getContainerId(view);
			// Example: ids 5 and 7 inside container 2 and id 9 inside container 3 give {2=[view 5,
			// view 7], 3=[view 9]}.
			if (!viewsByContainerId.containsKey(containerId)) {
				List<View> views = new ArrayList<View>();
				views.add(view);
				viewsByContainerId.put(containerId, views);
			} else {
				viewsByContainerId.get(containerId).add(view);
			}
		}
		return viewsByContainerId;
	}
	
	private static final String labelText;; static{labelText = "".intern();}
	public SetElementsVisibleStyleBatchComand(){
		super();
		setLabel(LabelKey.instance.get(labelText));
	}
	
	@Override
	public void execute() {
		super.execute();
		viewsByContainerId = groupViewsByContainer();
		// HashMap gives no defined order across containers, while views within one container keep
		// the order of elementIds.
		for (List<View> views : viewsByContainerId.values()) {
			for (View view : views) {
				appendAndExecute(new SetElementVisibleStyleCommand(view, visible, diagram, editingDomain));
			}
		}
	}
}
