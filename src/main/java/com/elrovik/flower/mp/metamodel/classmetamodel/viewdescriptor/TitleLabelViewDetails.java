/*
 * Label view details for a title that can also hold a package label, a list of decorator package
 * strings and a flag for showing the package, all as plain mutable properties.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.mp.viewdescriptor.LabelViewDetails;

import java.util.ArrayList;
import java.util.List;

public class TitleLabelViewDetails extends LabelViewDetails {

	private String packageLabel;
	
	/**
	 * Starts empty rather than null; the getter hands back this same list, so a caller's changes
	 * to it show here.
	 */
	private List<String> decoratorsPackageList = new ArrayList<String>();

	/**
	 * Stays false until setShowPackage is called.
	 */
	private boolean showPackage;
		
	public TitleLabelViewDetails(String label) {
		super(label);
	}

	public String getPackageLabel() {
		return packageLabel;
	}

	public void setPackageLabel(String packageLabel) {
		this.packageLabel = packageLabel;
	}

	public List<String> getDecoratorsPackageList() {
		return decoratorsPackageList;
	}

	public void setDecoratorsPackageList(List<String> decoratorsPackageList) {
		this.decoratorsPackageList = decoratorsPackageList;
	}

	public boolean isShowPackage() {
		return showPackage;
	}

	public void setShowPackage(boolean showPackage) {
		this.showPackage = showPackage;
	}
}
