package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.AssociationDataType;

public interface CodeSyncAsTyped extends AssociationDataType {
	// the names that ClassGeneralizationSync reads: the first general, the attributes, no realizations (a data type has none)
	default String getSuperClassName() { return getGenerals().isEmpty() ? null : getGenerals().get(0).getName(); }
	default java.util.List<String> getAttributeNames() {
		java.util.List<String> names = new java.util.ArrayList<String>();
		for (org.eclipse.uml2.uml.Property attribute : getOwnedAttributes()) names.add(attribute.getName());
		return names;
	}
	default java.util.List<String> getRealizationNames() { return new java.util.ArrayList<String>(); }
}
