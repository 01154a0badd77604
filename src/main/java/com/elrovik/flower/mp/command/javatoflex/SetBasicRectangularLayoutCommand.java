package com.elrovik.flower.mp.command.javatoflex;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Tells Flex to set a simple rectangular layout on the list of views.
 */
public class SetBasicRectangularLayoutCommand extends AbstractJavaToFlexCommand {
	
	private List<Long> viewsIds = new ArrayList<Long>();

	/**
	 * @param diagramViews Diagram views that need basic rectangular layout.
	 */
	public SetBasicRectangularLayoutCommand(List<EObject> diagramViews) {
		super();
		for (EObject view : diagramViews) {
			long id = EditingDomainUtil.getId(view);
			viewsIds.add(id);
		}
	}
	
	public List<Long> getViewsIds() {
		return viewsIds;
	}
	
	public void setViewsIds(List<Long> viewsIds) {
		this.viewsIds = viewsIds;
	}	
	
}
