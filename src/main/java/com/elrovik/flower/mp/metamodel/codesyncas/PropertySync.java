/*
 * Mirrors UML properties as Entry attributes of a SerializableNode, in the same way OperationSync
 * handles operations. The create hook adds an attribute with the property's name and DEFAULT
 * visibility, and buildMemberChanges has a PropertyFeatureSetter apply the property's features.
 * The update and rename hooks change the attribute in the context. Each hook casts the serialized
 * context to IConfigContext, so a context of any other type fails with a ClassCastException. The
 * constructor sets the setter's context field back to this syncer.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.uml2.uml.Property;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.ElementSyncer;
import com.elrovik.flower.mp.metamodel.codesyncas.AbstractUmlSync;
import unnamed.DefaultVisibility;
import unnamed.Entry;
import unnamed.IConfigContext;
import unnamed.SerializableNode;

public class PropertySync extends ElementSyncer<Property, Entry, SerializableNode> {
    protected ElementSync attributeSync;
    private PropertyFeatureSetter propertyConverter;

    public PropertySync(PropertyFeatureSetter propertyConverter) {
        this.propertyConverter = propertyConverter;
        this.propertyConverter.context = this;
    }

    @Override
    protected Entry createMember(Property property, SerializableNode featuresHolder) {
        // As with operations, the attribute starts with the property name, DEFAULT visibility and
        // null, and buildMemberChanges fills in the rest.
        return ((IConfigContext) featuresHolder.getSerializedContext()).addAttribute(property.getName(), DefaultVisibility.DEFAULT, null);
    }
    
    @Override
    protected DeclarationResult buildMemberChanges(Property property, SerializableNode featuresHolder, Entry attribute) throws CodeSyncException {
        // The setter's result is wrapped in a new DeclarationResult.
        DeclarationResult result = new DeclarationResult();
        result.add(propertyConverter.applyFeatures(property, attribute));
        return result;
    }

    /**
     * Replaces the attribute's old value with its new value in the context; the Property argument
     * is not read.
     */
    @Override
    protected void updateMember(Property property, SerializableNode featuresHolder, Entry attribute) {
        ((IConfigContext) featuresHolder.getSerializedContext()).updateAttribute(attribute.getOldValue(), attribute.getNewValue());
    }

    /**
     * Swaps the old Entry for the new one in the context.
     */
    @Override
    protected void renameMember(Entry attribute, Entry newAttribute, SerializableNode featuresHolder) {
        ((IConfigContext) featuresHolder.getSerializedContext()).replaceAttribute(attribute, newAttribute);
    }
}
