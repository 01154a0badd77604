/*
 * Collects a FlowerDescriptor's view descriptors plus the default style of each style descriptor
 * into the objects handed to TransferObjectsCommand, and marks each view descriptor with whether
 * its EClass has documentation. The superclass constructor receives null, and the filled
 * collection is installed through setObjectsToUpdate only after the loop.
 */
package com.elrovik.flower.mp.command.javatoflex;

import com.elrovik.flower.modelprocessing.CommandCounter;
import com.elrovik.flower.modelprocessing.DocumentationAccess;
import com.elrovik.flower.modelprocessing.FlowerDescriptor;
import com.elrovik.flower.mp.viewdescriptor.BaseViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.StyleDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Sends the view descriptors of a metamodel to Flex, together with the
 * default styles of their style descriptors.
 */
public class SendViewDescriptorsCommand extends TransferObjectsCommand {
	public List<ViewDescriptor> viewDescriptors;
	public String metamodelId;
	
	
	public SendViewDescriptorsCommand(FlowerDescriptor fd, AdapterFactory adapterFactory) {
		super(null, null);
		this.viewDescriptors = fd.getViewDescriptors();
		this.metamodelId = fd.getName();
		
		Collection<Object> objectsToUpdate = new ArrayList<Object>();
		// View descriptors come first, then default styles in view-descriptor order.
		objectsToUpdate.addAll(viewDescriptors);
		
		// add default styles
		for (ViewDescriptor vd : viewDescriptors) {
			for (StyleDescriptor sd : vd.getStyleDescriptors().values()) {
				objectsToUpdate.add(sd.getDefaultStyle());
			}
			
			boolean hasDocumentation = false;
			EClass eClass = vd.getEClass();
			// A view descriptor with no EClass is marked false.
			if (eClass != null) {
				// instance to adapt to DocumentationAccess
				EObject eObject = eClass.getEPackage().getEFactoryInstance().create(eClass);
				hasDocumentation = adapterFactory.adapt(eObject, DocumentationAccess.class) != null;
			}
			((BaseViewDescriptor)vd).setHasDocumentation(hasDocumentation);
		}
		
		setObjectsToUpdate(objectsToUpdate);
		
		// The shared counter rises once per construction, but only while CommandCounter.count is
		// non-zero.
		if (CommandCounter.count != 0) {
			counter++;
		}
	}
	
}
