package com.elrovik.flower.modelprocessing;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIHelperImpl;

/**
 * Records each reference to an object that is in no resource as a
 * {@link DanglingReferenceException} among the errors of the resource,
 * where {@link XmiSaver} repairs it; the reference is left out of the file.
 */
class XmiHelper extends XMIHelperImpl {
	final EditingUmlResource context;

	XmiHelper(XMLResource resource, EditingUmlResource context) {
		super(resource);
		this.context = context;
	}

	@Override
	protected URI handleDanglingHREF(EObject object) {
		context.getErrors().add(new DanglingReferenceException(object, String.valueOf(context.getURI())));
		// Returning null leaves the reference out of the saved file. The recorded error names the
		// resource by its URI.
		return null;
	}
}
