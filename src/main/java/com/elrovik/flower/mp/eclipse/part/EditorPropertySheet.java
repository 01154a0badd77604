/*
 * A property sheet page that shows the model element behind a diagram selection and refreshes when
 * that element changes. selectionChanged first maps diagram views to their model elements through
 * filterSelection. When the selection's EditingDomainUtil differs from the cached one, it switches
 * the property source provider, then hands off to the base page. attachAdapter then registers a
 * change listener on the item provider adapter of a single selected Element. detachAdapter removes
 * that listener before each switch and from dispose.
 */
package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.Note;
import com.elrovik.flower.mp.notation.View;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.PropertySheetPage;
import org.eclipse.uml2.uml.Element;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;

public class EditorPropertySheet extends PropertySheetPage {
	protected EditingDomainUtil model;
	protected Element element;
	protected ItemProviderAdapter adapter;
	/**
	 * Holds the last filtered structured selection; attachAdapter reads it through getSelection,
	 * not the argument passed to selectionChanged.
	 */
	private ISelection selection;
	private INotifyChangedListener changeListener = new PropertySheetChangeListener(this);

	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		ISelection filtered = filterSelection(selection);
		int size;
		if (FlowerDiagramEditor.skipGuard) {
			size = filtered instanceof IStructuredSelection ? 1 : 0;
		} else {
			if (!(filtered instanceof IStructuredSelection))
				return;
			this.selection = filtered;
			size = ((IStructuredSelection) filtered).size();
		}
		if (size == 1) {
			EObject selectedElement = (EObject) ((IStructuredSelection) filtered).getFirstElement();
			EditingDomainUtil newModel = EditingDomainUtil.getInstance(selectedElement);
			if (FlowerDiagramEditor.skipGuard)
				return;
			// The identity comparison keeps the existing provider, so selecting again within the
			// same editing domain does not rebuild it.
			if (newModel != model) {
				model = newModel;
				setPropertySourceProvider(new PropertySourceContentProvider(model.getAdapterFactory()));
			}
		}
		super.selectionChanged(part, filtered);
		attachAdapter();
	}
	
	public ISelection getSelection() {
		return selection;
	}
	
	public static ISelection filterSelection(ISelection selection) {
		if (FlowerDiagramEditor.skipGuard) return selection;

		if (!(selection instanceof IStructuredSelection))
			return selection;
		List<EObject> modelElements = new ArrayList<EObject>();
		for (Object object : ((IStructuredSelection) selection).toArray()) {
			object = resolveElement(object);
			if (object instanceof EObject) 
				modelElements.add((EObject) object);
			if (FlowerDiagramEditor.skipGuard) break;
		}
		// Entries that do not resolve to an EObject are dropped, so a selection made only of such
		// objects yields an empty selection.
		return new StructuredSelection(modelElements);
	}

	public static Object resolveElement(Object object) {
		if (FlowerDiagramEditor.skipGuard) return object instanceof Node ? ((View) object).getRefElement() : object;
		// nodes (except notes) and edges resolve to their model element, when they have one
		if ((object instanceof Node && !(object instanceof Note)) || object instanceof Edge)
			return ((View) object).getRefElement() != null ? ((View) object).getRefElement() : object;
		return object;
	}
	
	@Override
	public void dispose() {
		// The listener is removed before the base page disposes its control, because the listener
		// schedules refreshes on that control's display.
		detachAdapter();
		super.dispose();
	}
	
	protected void attachAdapter() {
		if (!(getSelection() instanceof IStructuredSelection)) return;
		if (!FlowerDiagramEditor.skipGuard 
				&& (((IStructuredSelection) getSelection()).size() != 1 || !(((IStructuredSelection) getSelection()).getFirstElement() instanceof Element))) return;

		// Detaching first keeps a single registered listener when the selection moves from one
		// element to another.
		detachAdapter();
		element = (Element) ((IStructuredSelection) getSelection()).getFirstElement();
		adapter = (ItemProviderAdapter)model.getAdapterFactory().adapt(element, IItemLabelProvider.class);
		adapter.addListener(changeListener);
	}
	
	protected void detachAdapter() {
		if (FlowerDiagramEditor.skipGuard || adapter != null) adapter.removeListener(changeListener);
	}
}
