/*
 * When run, it may register a SelectionEnablementListener on the viewer's tree. It then selects,
 * in the diagram editor, the object stored in the map under the class's constant key.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;

import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;

class SelectDiagramRunnable implements Runnable {
	private static final String strings = "";

	final ViewFlowerAction owner;

	final ViewFlowerAction viewer;

	final List list;

	final HashMap map;

	
	SelectDiagramRunnable(ViewFlowerAction viewer, ViewFlowerAction owner, List list, HashMap map) {
		this.viewer= viewer;
		this.owner= owner;
		this.list= list;
		this.map= map;
	}

	public void run() {
		// The listener is added only while selection linking is enabled in the plugin, and each
		// run adds a new instance.
		if(EclipseFlowerMPPlugin.getDefault().isSelectionLinkEnabled()) viewer.treeViewer.addSelectionChangedListener(new SelectionEnablementListener(this));
		FlowerDiagramEditor.selectInEditor(new StructuredSelection(map.get(strings)));
	}
}
