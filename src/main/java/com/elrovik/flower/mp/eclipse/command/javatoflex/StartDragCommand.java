/*
 * Decides whether a list of dragged objects can start a drag. When it can, isStartAllowed collects
 * a view type and an XMI id for each object, plus the URI of the first object's resource, and the
 * getters then return those values. The checks run in a fixed order, and hasSingleEditingDomain
 * stores the shared editing domain that the descriptor loop later reads.
 */
package com.elrovik.flower.mp.eclipse.command.javatoflex;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.UniqueEList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Command used in drag and drop of model elements from Eclipse to FlowerEditor
 */
public class StartDragCommand {

	/**
	 * This list and associatedXmiIds run in parallel: index i of each belongs to the i-th dragged
	 * object.
	 */
	protected ArrayList<String> viewTypesToCreate = new ArrayList<String>();
	protected ArrayList<String> associatedXmiIds = new ArrayList<String>();
	protected String associatedURIfragment;

	private List<?> dragObjects;
	private EditingDomain editingDomain;
	
	private Diagram d;

	public StartDragCommand(List<?> dragObjects, Diagram d) {
		this.dragObjects = dragObjects;
		this.d = d;
	}
	
	/**
	 * Determines if dnd operation can be started.
	 * For now, this is true, only when all dragged objects are EObjects belonging to same EditingDomain and 
	 * the corresponding editing domain has registered view descriptors for the eclass eObjects.
	 * It also fills the viewTypesToCreate, associatedXmiIds and associatedURIfragment fields.
	 * 
	 * @return boolean
	 */
	public boolean isStartAllowed() {
		// The order matters: the size check guards get(0), and allAreEObjects runs before
		// hasSingleEditingDomain because that method casts every object to EObject.
		if (dragObjects == null || dragObjects.size() == 0 || !allAreEObjects() || !hasSingleEditingDomain()) {
			return false;
		}
		// The first object's resource must be an XMIResource, and the ids of all dragged objects
		// are read from it.
		XMIResource resource = (XMIResource)((EObject)dragObjects.get(0)).eResource();
		associatedURIfragment = resource.getURI().toString();
		
		// This cast requires the shared editing domain to be an EditingDomainUtil instance.
		EditingDomainUtil editingDomainExtension = (EditingDomainUtil) editingDomain;
		for (Iterator iter = dragObjects.iterator(); iter.hasNext();) {
			EObject eObject = (EObject) iter.next();
			ViewDescriptor vd = editingDomainExtension.getViewDescriptorRegistry().getViewDescriptors().get(eObject.eClass());
			// Returning false here leaves associatedURIfragment set and keeps the entries already
			// added for earlier objects.
			if (vd == null)
				return false;
			String viewType = vd.getViewType();
			viewTypesToCreate.add(viewType);
			associatedXmiIds.add(resource.getID( eObject) );
		}
		return true;
	}
	
	private boolean hasSingleEditingDomain() {
		// UniqueEList drops duplicates, so a size of one means every object shares a domain. For
		// example, three objects in domain A give [A], which returns true, while objects in A and
		// B give [A, B], which returns false.
		List<Object> editingDomains = new UniqueEList<Object>();
		
		for (Iterator iter = dragObjects.iterator(); iter.hasNext();) {
			EObject eo = (EObject) iter.next();
			editingDomains.add( EditingDomainUtil.getEditingDomainFor(eo) );
		}
		
		if (editingDomains.size() == 1) {
			editingDomain = (EditingDomain) editingDomains.get(0);
			return true;	
		}
		return false;
	}

	private boolean allAreEObjects () {
		for (Iterator iter = dragObjects.iterator(); iter.hasNext();) {
			Object o = iter.next();
			if (!(o instanceof EObject))
				return false;
		}
		return true;
	}

	public ArrayList<String> getViewTypesToCreate() {
		return viewTypesToCreate;
	}

	public void setViewTypesToCreate(ArrayList<String> viewTypesToCreate) {
		this.viewTypesToCreate = viewTypesToCreate;
	}

	public ArrayList<String> getAssociatedXmiIds() {
		return associatedXmiIds;
	}

	public void setAssociatedXmiIds(ArrayList<String> associatedXmiIds) {
		this.associatedXmiIds = associatedXmiIds;
	}

	public String getAssociatedURIfragment() {
		return associatedURIfragment;
	}

	public void setAssociatedURIfragment(String associatedURIfragment) {
		this.associatedURIfragment = associatedURIfragment;
	}
}
