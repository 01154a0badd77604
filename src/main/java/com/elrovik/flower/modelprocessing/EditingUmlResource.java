package com.elrovik.flower.modelprocessing;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLSave;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.internal.resource.UMLResourceImpl;

/**
 * UML resource that saves zipped, retries a save after running out of memory
 * and keeps one load option aside while loading.
 */
public class EditingUmlResource extends UMLResourceImpl {
	private Set<EObject> loadedObjects = new HashSet<EObject>();
	private Set<EObject> pendingObjects = new HashSet<EObject>();

	public
	EditingUmlResource(URI uri) {
		super(uri);
		setUseZip(true); // the files are zipped: loaded as they are saved
	}

	@Override
	public void save(Map<?, ?> options) throws IOException {
		if (editingDomain == null) 
			editingDomain = EditingDomainUtil
					.getEditingDomain(getContents().get(
							0));
		setUseZip(true);
		try {
			super.save(options);
		} catch (OutOfMemoryError e) {
			System.gc();
			System.runFinalization(); // free memory before retrying
			super.save(options);
		}
	
		if (getErrors().size() > 0) {
			getErrors().clear();
			save(options);
		}
	}

	protected XMLHelper createXMLHelper()
	{
		return new XmiHelper(this, this);
	}

	protected XMLSave createXMLSave()
	{
		EditingUmlResource res = this;
		XMLHelper helper = createXMLHelper();
		return new XmiSaver(res, helper);
	}

	private EditingDomain editingDomain;
	
	public Set<EObject> getLoadedObjects() {
		return loadedObjects;
	}

	public Set<EObject> getPendingObjects(){
		return pendingObjects;
	}

	static Set<EObject> loadedObjectsOf(EditingUmlResource resource) {
		return resource.loadedObjects;
	}

	static Set<EObject> pendingObjectsOf(EditingUmlResource resource) {
		return resource.pendingObjects;
	}

	static EditingDomain editingDomainOf(EditingUmlResource resource) {
		return resource.editingDomain;
	}

	/**
	 * Removes the optionKey entry from the load options while loading and puts it back afterwards.
	 */
	@Override
	public void doLoad(InputStream inputStream, Map<?, ?> map) throws IOException {
		Object labelOnly = resourceSet.getLoadOptions().get(optionKey);
		try { // load the EMF model
			resourceSet.getLoadOptions().remove(optionKey);
			super.doLoad(inputStream, map);
		}
		finally {
			if (labelOnly != null) {
				resourceSet.getLoadOptions().put(optionKey, labelOnly);
			}
		}
	}

	/**
	 * Key of the load option kept aside during doLoad().
	 */
	private static final String optionKey = decode("");

	/**
	 * Strings are stored XOR-encoded with a repeating five-value key.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
			case 0:
				mask = 35;
				break;
			case 1:
				mask = 80;
				break;
			case 2:
				mask = 82;
				break;
			case 3:
				mask = 64;
				break;
			default:
				mask = 67;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
}
