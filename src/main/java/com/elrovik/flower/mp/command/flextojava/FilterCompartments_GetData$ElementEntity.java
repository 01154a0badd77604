package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.LabelViewDetails;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorUtil;

import org.eclipse.uml2.uml.Element;

public class FilterCompartments_GetData$ElementEntity {
	
	private long id;
	private String text;
	private boolean visible;
	
	public long getId() {
		return id;
	}
	
	public void setId(long id) {
		this.id = id;
	}
	
	public String getText() {
		return text;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	public FilterCompartments_GetData$ElementEntity(Element element) {}
	
	public FilterCompartments_GetData$ElementEntity(View view) {
		id = EditingDomainUtil.getObjectId(view); // for views, the views' ids are sent
		LabelViewDetails details = (LabelViewDetails) view.getViewDetails();
		text = details.label;
		visible = ViewDescriptorUtil.isVisible(view);
	}
}
