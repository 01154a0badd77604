// Stands in for org.eclipse.emf.edit.ui.provider.UnwrappingSelectionProvider of EMF Edit UI (not served with its
// dependencies): passes on another provider's selection with the item provider wrappers taken off.
package org.eclipse.emf.edit.ui.provider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

public class UnwrappingSelectionProvider implements ISelectionProvider {

	protected ISelection selection;

	protected List<ISelectionChangedListener> listeners = new ArrayList<ISelectionChangedListener>();

	public UnwrappingSelectionProvider(ISelectionProvider selectionProvider) {
		setSelection(selectionProvider.getSelection());
		selectionProvider.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				setSelection(event.getSelection());
			}
		});
	}

	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		listeners.add(listener);
	}

	public ISelection getSelection() {
		return selection;
	}

	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		listeners.remove(listener);
	}

	public void setSelection(ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			List<Object> objects = new ArrayList<Object>();
			for (Object object : ((IStructuredSelection) selection).toList()) {
				objects.add(AdapterFactoryEditingDomain.unwrap(object));
			}
			selection = new StructuredSelection(objects);
		}
		this.selection = selection;
		SelectionChangedEvent event = new SelectionChangedEvent(this, selection);
		for (ISelectionChangedListener listener : new ArrayList<ISelectionChangedListener>(listeners)) {
			listener.selectionChanged(event);
		}
	}
}
