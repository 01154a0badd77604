/*
 * Supplies a merge viewer with each side's content, label, image and editability. The content of
 * every side is the input itself, unchanged. Labels, images and editability are read from the
 * compare configuration on each call, so later changes to it show on the next query.
 */
package com.elrovik.emf.compare.ui;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.contentmergeviewer.IMergeViewerContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;

/**
 * The contents of a model merge viewer's sides; the labels come from the compare configuration.
 */
public class DiffContentProvider implements IMergeViewerContentProvider {

	/**
	 * The caller's object, kept as given and not copied, so changes made to it through the viewer
	 * are seen here.
	 */
	protected final CompareConfiguration configuration;

	public DiffContentProvider(CompareConfiguration configuration) {
		this.configuration = configuration;
	}

	/**
	 * Ancestor, left and right content are all the same input object.
	 */
	public Object getAncestorContent(Object input) {
		return input;
	}

	public Object getLeftContent(Object input) {
		return input;
	}

	public Object getRightContent(Object input) {
		return input;
	}

	public String getAncestorLabel(Object input) {
		return configuration.getAncestorLabel(input);
	}

	public Image getAncestorImage(Object input) {
		return configuration.getAncestorImage(input);
	}

	/**
	 * True for any non-null input, because the ancestor content is the input itself.
	 */
	public boolean showAncestor(Object input) {
		return getAncestorContent(input) != null;
	}

	public String getLeftLabel(Object input) {
		return configuration.getLeftLabel(input);
	}

	public Image getLeftImage(Object input) {
		return configuration.getLeftImage(input);
	}

	/**
	 * The input is ignored: editability is one setting per side for the whole configuration.
	 */
	public boolean isLeftEditable(Object input) {
		return configuration.isLeftEditable();
	}

	public void saveLeftContent(Object input, byte[] bytes) {
		// the diff commands change the model
	}

	public String getRightLabel(Object input) {
		return configuration.getRightLabel(input);
	}

	public Image getRightImage(Object input) {
		return configuration.getRightImage(input);
	}

	public boolean isRightEditable(Object input) {
		return configuration.isRightEditable();
	}

	public void saveRightContent(Object input, byte[] bytes) {
		// the diff commands change the model
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
