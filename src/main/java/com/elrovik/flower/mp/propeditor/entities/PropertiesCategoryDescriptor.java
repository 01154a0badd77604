/*
 * Builds a tree of property categories. Each descriptor gets a fresh id and a label from its
 * superclass constructor, holds a category type string, and owns a list of child categories
 * appended through addSubCategory.
 */
package com.elrovik.flower.mp.propeditor.entities;

import java.util.ArrayList;
import java.util.Collection;

public class PropertiesCategoryDescriptor  extends AbstractPropertyEditorDescriptor{
	private Collection<PropertiesCategoryDescriptor> subCategories;
	private String categoryType;
	
	public PropertiesCategoryDescriptor(String label, String categoryType) {
		super(label);
		// Each instance gets its own empty list, so sibling categories never share children, and
		// add works without a prior setter call.
		this.subCategories = new ArrayList<PropertiesCategoryDescriptor>();
		this.categoryType = categoryType;
	}
	
	public void addSubCategory(PropertiesCategoryDescriptor subCategory){
		this.subCategories.add(subCategory);
	}
	
	public Collection<PropertiesCategoryDescriptor> getSubCategories() {
		return subCategories;
	}
	
	public void setSubCategories(Collection<PropertiesCategoryDescriptor> subCategories) {
		this.subCategories = subCategories;
	}
	
	public String getCategoryType() {
		return categoryType;
	}
	
	public void setCategoryType(String categoryType) {
		this.categoryType = categoryType;
	}	
}
