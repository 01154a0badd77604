/*
 * Abstract compound command that adds or removes a marker followed by the element's URI fragment
 * in a UML element's documentation. Each subclass decides through isApplicable which way the
 * change goes. execute reads the text through documentationService and writes it back, passing
 * this command, only when the text actually changes. Instances come from the editing domain
 * through createCommand.
 */
package com.elrovik.flower.mp.command;

import com.elrovik.flower.modelprocessing.DocumentationAccess;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;

public abstract class DocumentationCommand extends CompoundCommand {

	/**
	 * The domain chooses the implementation registered for this class, so the result can be null
	 * or unexecutable.
	 */
	public static Command createCommand(EditingDomain domain, Element element) {
		return domain.createCommand(DocumentationCommand.class, new CommandParameter(element));
	}
	
	protected Element element;
	
	protected EditingDomainUtil context;
	
	protected DocumentationAccess documentationService;
	
	protected abstract boolean isApplicable();
	
	public static final String marker = "".intern() /*$NON-NLS-1$ */; 
	
	private static final String[] encodedMarkers = {
		/*0*/ 		"".intern(),
		/*1*/ 		"".intern(),
		/*2*/ 		"".intern(),
		/*3*/ 		"".intern(),
	};
	
	/**
	 * Null or empty documentation becomes just marker plus fragment; non-empty text gets
	 * encodedMarkers[0] between it and the marker.
	 */
	protected String addMarker(String documentation) {
		if (documentation == null) {
			return marker + getUriFragment(element);
		}
		if (documentation.length() > 0) { 
			return documentation + encodedMarkers[0] + marker + getUriFragment(element);
		}
		return marker + getUriFragment(element);
	}
	
	protected String removeMarker(String documentation) {
		// The local variable shadows the field, hence this.marker; replace removes every
		// occurrence.
		String marker = documentation.contains(encodedMarkers[1]) ? 
				encodedMarkers[1] + getUriFragment(element) : this.marker + getUriFragment(element);
		return documentation.replace(marker, "" /*$NON-NLS-1$ */);
	}

	@Override
	public void execute() {
		if (documentationService == null) return;
		String documentation = documentationService.getDocumentation(element);
		if (isApplicable()) {
			// Only the bare marker is tested, so a marker with any fragment already blocks adding
			// another.
			if (documentation == null || !documentation.contains(marker)) {
				documentation = addMarker(documentation);
				documentationService.setDocumentation(element, documentation, this);
			}
		} else {
			if (documentation == null) {
				return;
			}
			if (documentation.contains(marker)) {
				documentation = removeMarker(documentation);
				documentationService.setDocumentation(element, documentation, this);
			}
		}
	}

	/**
	 * Returning true keeps the command executable even with no child commands.
	 */
	@Override
	protected boolean prepare() {
		return true;
	}

	/**
	 * Throws IllegalArgumentException for null, and IllegalStateException when the element has no
	 * resource, since the fragment is resource-relative.
	 */
	public static String getUriFragment(Element element) {
		if(element == null){
			throw new IllegalArgumentException(encodedMarkers[3]+element); 
		}
		 Resource resource = element.eResource();
		if (resource != null) {
			return resource.getURIFragment(element);
		} else {
			throw new IllegalStateException(encodedMarkers[2]+element);
		}
	}
}
