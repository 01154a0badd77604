/*
 * Matches model Properties with PropertyItem field entries read from source. An item's key is
 * getKey, with a prefix added for static items. A property's key comes from ValueConverter, using
 * its original element when ElementUtil knows one. The List overload of findProperty filters the
 * entries of context.currentNode's serialized Block by name and synchronizes the properties with
 * them. createResult appends the helper's output for each property to the base result.
 * linkAssociation updates an association's ends through an UpdateAssociationEndsCommand.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.command.UpdateAssociationEndsCommand;
import com.elrovik.flower.mp.metamodel.codesync.AbstractSyncMapper;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil2;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.ElementUtil;
import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

import unnamed.Block;
import unnamed.Entry;
import unnamed.PropertyItem;

public class PropertySynchronizer extends AbstractSyncMapper<Property, PropertyItem> {

	private PropertySync2 helper;

	protected boolean hasNoOwner(unnamed.PropertyItem p, Map<Object, Property> old) { return p.getParentItem() == null; }

	protected FeatureSyncBase context;

	public PropertySynchronizer(SyncSettings settings, PropertySync2 helper) {
		super(settings);
		this.helper = helper;
		// The helper holds this back-reference from construction onward, before any synchronize
		// call runs.
		this.helper.featureContext = this;
	}

	protected Property findProperty(Collection<Property> oldProperties, PropertyItem p) {
		return (Property) findMatching(oldProperties, Matchers.DEFAULT.and(property -> keyOf(p).equals(keyOfProperty((Property) property))), MetamodelSuperPackage.INSTANCE.getPropertyFeature());
	}

	protected Object keyOf(PropertyItem p) {
		// A null item gives a null key. Otherwise static items get prefix before getKey, so a
		// static and an instance field with the same key stay apart.
		return p == null ? null : p.isStatic() ? prefix + p.getKey() : p.getKey();
	}

	private static final String prefix = "";
	
	protected Object keyOfProperty(Property feature) {
		if (feature == null) return null;
		// prefer the original element when one is known
		Property original = (Property) ElementUtil.getOriginal(feature);
		return original != null ? ValueConverter.toKey(original) : ValueConverter.toKey(feature);
	}

	protected String labelOf(PropertyItem p) {
		return CodeSyncUtil2.formatLabel(p.getLabel());
	}

	// the hooks of AbstractCodeSyncer under the names of this synchronizer
	protected Property createPackage(Collection<Property> to, PropertyItem from) { return findProperty(to, from); }
	protected Object getFolderName(PropertyItem from) { return keyOf(from); }
	protected Object getPackageName(Property to) { return keyOfProperty(to); }
	protected String getFolderKey(PropertyItem from) { return labelOf(from); }

	/**
	 * Syncs the properties with the fields of the type being read that have the given names.
	 */
	protected DeclarationResult findProperty(Collection<Property> oldProperties, List<String> names) throws CodeSyncException {
		List<PropertyItem> fields = new ArrayList<PropertyItem>();
		// The serialized context is cast to Block, and each entry to Entry, which the add call
		// shows is a PropertyItem. Results follow entry order, not name order: entries x, y, z
		// with names [z, x] give [x, z].
		for (Object field : ((Block) context.currentNode.getSerializedContext()).getEntries()) {
			if (names.contains(((Entry) field).getValue())) fields.add((Entry) field);
		}
		return synchronize(oldProperties, fields);
	}
	
	protected void linkAssociation(Property prop, EObject propertyItem1, EObject propertyItem2) {
		Association assoc= prop.getAssociation();
		// A property with no association is left unchanged.
		if (assoc == null) return;
		// Both items are cast to Type, so any other EObject throws ClassCastException. The command
		// is run directly with execute().
		UpdateAssociationEndsCommand command = new UpdateAssociationEndsCommand(EditingDomainUtil.getEditingDomain(assoc), assoc, (Type) propertyItem1, (Type)  propertyItem2);
		command.execute();
	}

	@Override
	protected DeclarationResult createResult(Property newProperty, PropertyItem node) throws CodeSyncException {
		DeclarationResult result = super.createResult(newProperty, node);
		// currentProperty is set only around the helper call, so the helper can reach the property
		// being synchronized while it runs.
		helper.currentProperty = newProperty;
		result.add(helper.synchronize(newProperty, node));
		helper.currentProperty = null;
		return result;
	}
}
