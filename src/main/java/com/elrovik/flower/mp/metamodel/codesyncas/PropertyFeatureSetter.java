/*
 * Writes changes to UML Property features onto an Entry delegate. applyFeatureValue handles three
 * feature IDs itself and passes every other feature to AbstractUmlSync. getTrackedFeatures adds
 * the typed-element type and the property default to the features the base class returns.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.Collection;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;

import unnamed.Entry;

public class PropertyFeatureSetter extends AbstractUmlSync<Property, Entry> {

    /**
     * Reference to the context this instance operates in.
     */
    protected PropertySync context;
    
    public PropertyFeatureSetter(SyncContext<Entry> context) {
        super(context);
    }

    @Override
    protected void applyFeatureValue(EStructuralFeature f, Entry delegate, Object parameter) throws CodeSyncException {
        // A null delegate fails before any feature is applied; the message is the nullMessage
        // constant built at class load.
        if (delegate == null)
            throw new IllegalArgumentException(nullMessage);

        // The cases match raw numeric feature IDs of f, so they depend on how the feature's owning
        // class numbers its features.
        switch (f.getFeatureID()) {
        case 10:
            // the type is passed on, and its name is stored on the delegate
            context.attributeSync.typeSetter.setType((Type)parameter);
            // A null type clears the delegate's name instead of failing; otherwise the name is
            // read from the same Type that was passed on.
            String name = parameter == null ? null : ((Type)parameter).getName();
            delegate.setName(name);
            break;
        case 32:
            Object value = parameter;
            // An empty string is stored as null, so "" and null both clear the default, while any
            // other text such as "0" is kept; a non-String parameter fails with
            // ClassCastException.
            if (value != null && ((String)value).equals(""))
                value = null;
            delegate.setDefaultValue((String)value);
            break;
        case 17:
            // The cast unboxes a Boolean, so a null parameter throws NullPointerException.
            delegate.setEnabled((boolean)parameter);
            break;
        default:
            super.applyFeatureValue(f, delegate, parameter);
            break;
        }
    }
    
    @Override
    protected Collection<EStructuralFeature> getTrackedFeatures() {
        // Starts from the base class's collection and adds the type and default features of a
        // property to it.
        Collection<EStructuralFeature> r = super.getTrackedFeatures();
        r.add(UMLPackage.eINSTANCE.getTypedElement_Type());
        r.add(UMLPackage.eINSTANCE.getProperty_Default());
        return r;
    }

    /**
     * Decoded once when the class initializes and used as the IllegalArgumentException message.
     */
    private static final String nullMessage = decode("");

    /** XOR-decodes a string with this class's five-value key. */
    private static String decode(String encoded) {
        // Each character is XORed with the key picked by its index mod 5, so the key repeats every
        // five characters; index 7 uses the same key as index 2.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 42;
                break;
            case 1:
                key = 117;
                break;
            case 2:
                key = 55;
                break;
            case 3:
                key = 12;
                break;
            default:
                key = 110;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal decoded strings share one instance.
        return new String(chars).intern();
    }
}
