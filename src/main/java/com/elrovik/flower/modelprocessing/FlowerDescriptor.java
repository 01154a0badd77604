/*
 * Base for named descriptors that read and write a value through an editing domain, carrying
 * display names, view descriptors and actions. Subclasses fill these in initialize, which the
 * constructor calls. They may also override onValueSet, which does nothing by default, and
 * translate, which returns its input unchanged by default.
 */
package com.elrovik.flower.modelprocessing;

import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;

public abstract class FlowerDescriptor {
	/**
     * The user friendly name.
	 */
	protected String name;
	
	protected String[] names = {};
	
	protected List<ViewDescriptor> viewDescriptors = new ArrayList<ViewDescriptor>();
	
	protected List<FlowerAction> actions = new ArrayList<FlowerAction>();
	
	/**
	 * initialize runs during this constructor, after this class's field initializers but before
	 * any subclass field initializers. A subclass field that has an initializer and is set in
	 * initialize is therefore overwritten afterwards.
	 */
	protected FlowerDescriptor() {
		initialize();
	}
	
	protected abstract void initialize();
	
	public String getName() {
		return name;
	}
	
	public String[] getNames() {
		return names;
	}
	
	/**
	 * Returns the live list rather than a copy, so changes made by callers affect this descriptor;
	 * the same holds for names and viewDescriptors.
	 */
	public List<FlowerAction> getActions() {
		return actions;
	}

	public List<ViewDescriptor> getViewDescriptors() {
		return viewDescriptors;
	}

	public abstract Object getValue(EditingDomain editingDomain);
	
	public abstract void setValue(EditingDomain editingDomain, Object valueAsObject);
	
	public void onValueSet(Element element, EditingDomain editingDomain, Object value) {
	}
	
	public String translate(String value) {
		return value;
	}

}
