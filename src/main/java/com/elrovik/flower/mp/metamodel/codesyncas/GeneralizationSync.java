/*
 * Converts a String from the serialized side into a feature value for a Generalization. For
 * feature ID 8 it looks up a type by that string with CodeSyncUtil2.findType, using a
 * KindedTypeProvider built with 2, the registry reached through valueConverter, and the
 * generalization field as context. This class assigns neither valueConverter nor generalization,
 * so both must be set before convertFeatureValue runs.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Generalization;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil2;
import com.elrovik.flower.mp.metamodel.codesync.GeneralizationSyncHandler;
import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;
import com.elrovik.flower.mp.metamodel.codesync.SyncRegistry;

public class GeneralizationSync extends GeneralizationSyncHandler<String> {
    protected GeneralizationSyncAdapter valueConverter;
    protected Generalization generalization;

    /**
     * Exception messages: index 1 for a null value, index 0 for an unsupported feature.
     */
    private static final String[] MESSAGES = { decode(""), decode("") };

    /*
     * Decodes one of the XOR-encoded messages.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 32;
                break;
            case 1:
                key = 46;
                break;
            case 2:
                key = 67;
                break;
            case 3:
                key = 110;
                break;
            default:
                key = 70;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public GeneralizationSync(SyncSettings settings) {
        super(settings);
    }

    @Override
    protected Object convertFeatureValue(EStructuralFeature feature, String value) {
        // A null value is rejected before any lookup.
        if (value == null) {
            throw new IllegalArgumentException(MESSAGES[1]);
        }
        SyncRegistry sourceRegistry = valueConverter.sourceRegistry.registry;
        // Only feature ID 8 is converted; any other feature throws, with the feature appended to
        // the message.
        switch (feature.getFeatureID()) {
		case 8:
			return CodeSyncUtil2.findType(value, new KindedTypeProvider(2), sourceRegistry, generalization);
        default:
            throw new IllegalArgumentException(MESSAGES[0] + feature);
        }
    }
}
