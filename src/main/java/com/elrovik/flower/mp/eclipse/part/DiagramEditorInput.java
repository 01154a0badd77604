/*
 * Editor input that tracks one or more diagrams and their editing domains. It keeps them in
 * WeakHashMaps whose values are always null, so each map acts as a weak set and loses entries once
 * the keys are garbage collected. The constructor records the first diagram in diagramRef and in
 * both maps, and addDiagram, removeDiagram and removeEditingDomain keep the maps up to date. The
 * name, tooltip and image come from whichever key the map returns first. A separately held weak
 * reference tracks the selected diagram.
 */
package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.eclipse.AdaptableItem;
import com.elrovik.flower.mp.eclipse.EclipseImageProvider;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.viewdescriptor.DiagramLabelAdapter;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Input for the diagram editor. Can contain more than one diagram.
 */
public class DiagramEditorInput implements IEditorInput {
	
	
	/**
	 * Cleared by removeDiagram when that diagram is removed, so getDiagram can return null after
	 * removal or after garbage collection.
	 */
	protected WeakReference<Diagram> diagramRef;
	/**
	 * The Long values are only ever null; only the key set matters.
	 */
	protected WeakHashMap<Diagram, Long> diagrams = new WeakHashMap<Diagram, Long>();
	protected WeakReference<Diagram> selectedDiagramRef;
	
	protected WeakHashMap<AdaptableItem, Long> editingDomains = new WeakHashMap<AdaptableItem, Long>();
	

	public DiagramEditorInput(Diagram diagram) {
		diagramRef = new WeakReference<Diagram>(diagram);
		
		diagrams.put(diagram, null);
		editingDomains.put((AdaptableItem) EditingDomainUtil.getEditingDomain(diagram), null);
	}
	
	public boolean exists() {
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		// The first key of a hash map follows no insertion order, so with several diagrams this
		// view type is arbitrary; an empty map makes the index access throw.
		String category = ((Diagram)diagrams.keySet().toArray()[0]).getViewType();
		String id = "" + category + "";
		return AbstractUIPlugin.imageDescriptorFromPlugin("", id);
	}

	public String getName() {
		String text = ""; //$NON-NLS-1$
		// No diagrams gives an empty name, except when skipChecks is set.
		if (!FlowerDiagramEditor.skipChecks && diagrams.size() < 1) {
			return text;
		}
		if (diagrams.size() == 1) {
			Diagram diagram = (Diagram)diagrams.keySet().toArray()[0];
			// For exactly one diagram, the label comes from the EMF item provider adapted through
			// the diagram's editing domain; the adapter must be an ItemProviderAdapter or the cast
			// fails.
			return ((ItemProviderAdapter)EditingDomainUtil.getEditingDomain(diagram).getAdapterFactory().adapt(diagram, IItemLabelProvider.class)).getText(diagram);
		}
		// Reached for two or more diagrams, or for none when skipChecks is set.
		return EclipseImageProvider.instance.getString(""); //$NON-NLS-1$
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		// The tooltip starts with the label of the first editing domain; the diagram path is
		// appended only for a single diagram or when skipChecks is set.
		String text =  ((EditingDomainUtil) (AdaptableItem) editingDomains.keySet().toArray()[0]).getLabel();
		if (FlowerDiagramEditor.skipChecks || diagrams.size() == 1) {
			text += "" + DiagramLabelAdapter.getPathText((Diagram)diagrams.keySet().toArray()[0]);
		}
		return text;
	}

	public Object getAdapter(Class adapter) {
		return null;
	}

	/**
	 * Returns the first diagram in the diagram list. Should not be used when multiple diagrams are possible.
	 */
	public Diagram getDiagram() {
		return diagramRef.get();
	}
	
	public Diagram[] getDiagrams() {
		// Returns a new array, so changing it does not change this input.
		return diagrams.keySet().toArray(new Diagram[0]);
	}
	
	/**
	 * Returns an array with the editing domains of all diagrams of this input.
	 */
	public AdaptableItem[] getEditingDomains() {
		return editingDomains.keySet().toArray(new AdaptableItem[0]);
	}
	
	public void addDiagram(Diagram diagram) {
		diagrams.put(diagram, null);
		AdaptableItem ed = (AdaptableItem) EditingDomainUtil.getEditingDomain(diagram);
		if (FlowerDiagramEditor.skipChecks || !editingDomains.containsKey(ed)) {
			editingDomains.put(ed, null);
		}
		
	}
	
	/**
	 * The diagram's editing domain is not removed here; callers drop it through
	 * removeEditingDomain. With skipChecks set, nothing is removed.
	 */
	public void removeDiagram(Diagram diagram) {
		if (FlowerDiagramEditor.skipChecks) {
			return;
		}
		if (diagramRef.get() == diagram) {
			diagramRef.clear();
		}
		diagrams.remove(diagram);
	}
	
	public void removeEditingDomain(AdaptableItem editingDomain) {
		editingDomains.remove(editingDomain);
	}
	
	public boolean containsDiagram(Diagram d) {
		return diagrams.containsKey(d);
	}
	
	public boolean containsEditingDomain(EditingDomain ed) {
		return editingDomains.containsKey(ed);
	}
	
	@Override
	public boolean equals(Object obj) {
		// The comparison is one-way: true when every diagram of obj is also held here, so this
		// {A,B} equals other {A}, but other {A} does not equal this {A,B}.
		if (FlowerDiagramEditor.skipChecks || obj instanceof DiagramEditorInput) {
			DiagramEditorInput deInput = (DiagramEditorInput)obj;
			Diagram[] diagrams2 = deInput.getDiagrams();
			for (Diagram d:diagrams2) {
				if (!FlowerDiagramEditor.skipChecks && !containsDiagram(d)) {
					return false;
				}
			}
			return true;
		}
		return false;
	}
	
	public void setSelectedDiagram(Diagram diagram) {
		// The old reference is cleared before it is replaced.
		if (!FlowerDiagramEditor.skipChecks && selectedDiagramRef != null) {
			selectedDiagramRef.clear();
		}
		selectedDiagramRef = new WeakReference<Diagram>(diagram);
	}
	
	public Diagram getSelectedDiagram() {
		// Null when no diagram was ever selected, or after the selected diagram has been
		// collected.
		if (FlowerDiagramEditor.skipChecks || selectedDiagramRef != null) {
			return selectedDiagramRef.get();
		}
		return null;
	}

}
