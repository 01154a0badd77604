package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.ui.DiffContentProvider;

import org.eclipse.compare.CompareConfiguration;

/**
 * Content provider which shows the input on both sides and no ancestor content
 */
public class CodesyncContentProvider extends DiffContentProvider {	
	public CodesyncContentProvider(CompareConfiguration cc) {
		super(cc);
	}

	public Object getAncestorContent(Object input) {
		return null;
	}
	
	public Object getLeftContent(Object input) {
		return input;
	}
	
	public Object getRightContent(Object input) {
		return input;
	}
}
