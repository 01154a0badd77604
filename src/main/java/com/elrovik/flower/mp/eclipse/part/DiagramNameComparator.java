/*
 * Orders diagrams by name, handing the two names to ComparatorUtil.compare; the stored launcher
 * plays no part in the comparison.
 */
package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flower.mp.notation.Diagram;

import java.util.Comparator;

import com.elrovik.flower.modelprocessing.ComparatorUtil;

/**
* Comparator for sorting diagrams.
* 
*/
class DiagramNameComparator implements Comparator<Diagram> {
	DiagramNameComparator(DiagramEditorLauncher diagramEditorLauncher) {
		this.diagramEditorLauncher = diagramEditorLauncher;
	}
	final DiagramEditorLauncher diagramEditorLauncher;
	public int compare(Diagram obj0, Diagram obj1) {
		return ComparatorUtil.compare(obj0.getName(), obj1.getName());
	}
}
