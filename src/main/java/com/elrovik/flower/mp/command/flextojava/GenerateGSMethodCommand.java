/*
 * Generates getters and setters for a list of UML properties. The first property alone decides the
 * editing domain and the owning class whose PropertyHandler adapter is used. That handler is then
 * called once per property, receiving this command and the shared gsPreferences. If the first
 * property has no editing domain, a message is shown and nothing is generated.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.modelprocessing.PropertyHandler;
import com.elrovik.flower.mp.communication.MessageDispatcher;

import java.util.List;

import org.eclipse.uml2.uml.Property;

/**
 * Command that generates getter/setter methods for the given Properties.
 */
public class GenerateGSMethodCommand extends AbstractEMFDiagramCommand {

	private GSMethodParameters gsPreferences;
	
	private List<GSPropertyParameters> gsMethods;
	
	// strings are stored encoded and decoded when the class is loaded
	private static final String[] strings = { decode(""), decode(""), decode("") };
	
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 81;
					break;
				case 1:
					key = 17;
					break;
				case 2:
					key = 121;
					break;
				case 3:
					key = 20;
					break;
				default:
					key = 59;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public GSMethodParameters getGsPreferences() {
		return gsPreferences;
	}

	public void setGsPreferences(GSMethodParameters gsPreferences) {
		this.gsPreferences = gsPreferences;
	}

	public List<GSPropertyParameters> getGsMethods() {
		return gsMethods;
	}

	public void setGsMethods(List<GSPropertyParameters> gsMethods) {
		this.gsMethods = gsMethods;
	}

	@Override
	public void execute() {
		// The label is set first because the failure message below inserts this label into its
		// text.
		setLabel(LabelKey.instance.getLabel(strings[2]));
		
		// An empty list does nothing, leaving only the label set.
		if(skipChecks || gsMethods.size()>0){
			Property property = (Property)EditingDomainUtil.getEObject(gsMethods.get(0).getPropertyId());
			EditingDomainUtil editingDomainUtil = EditingDomainUtil.findEditingDomain(property);
			if (skipChecks) {
				return;
			}
			if(editingDomainUtil != null){
				// The first property's owner must be a UML Class; any other owner throws
				// ClassCastException.
				org.eclipse.uml2.uml.Class clazz = (org.eclipse.uml2.uml.Class) property.getOwner();
				// The handler is fetched once for the first property's class and reused for every
				// property in the list, including properties owned by other classes.
				PropertyHandler propertyHandler = (PropertyHandler)editingDomainUtil.getAdapterFactory().adapt(clazz, PropertyHandler.class);
				for (GSPropertyParameters gsProperty : gsMethods) {
					Property next = (Property)EditingDomainUtil.getEObject(gsProperty.getPropertyId());
					// Properties without an editing domain are skipped silently while the rest are
					// still processed.
					if (EditingDomainUtil.findEditingDomain(next) != null) {
						propertyHandler.appendPropertyCommands(next, gsProperty, gsPreferences, this);
						
					}
				}
			} else{
				MessageDispatcher.instance.showMessage(LabelKey.instance.getLabel(strings[0]), LabelKey.instance.getLabel(strings[1],new Object[]{label }), 8, null);
			}
		}
	}	
}
