/*
 * A named sync element whose constructor sets its label from a FlowerSharedAction string lookup
 * and registers CodeSyncAsMetamodel as a supported metamodel.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

public class SupportedMetamodel extends AbstractSyncNamed {

    public SupportedMetamodel() {
        // label and getSupportMetamodels come from AbstractSyncNamed; the second decoded string
        // serves as the lookup key.
        label = FlowerSharedAction.INSTANCE.getString(strings[1]);
        getSupportMetamodels().add(CodeSyncAsMetamodel.INSTANCE);
    }

    protected String getLabelSuffix() {
        // Returns the first decoded string on every call, independent of the label.
        return strings[0];
    }

    /**
     * Filled during class initialization, before any constructor runs, so strings[1] is ready when
     * the constructor sets label.
     */
    private static final String[] strings = {
        decode(""),
        decode("")
    };

    /** XOR-decodes a string with this class's five-value key. */
    private static String decode(String encoded) {
        // The same index-mod-5 XOR scheme as in the other decoders, with its own key values.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 25;
                break;
            case 1:
                key = 9;
                break;
            case 2:
                key = 94;
                break;
            case 3:
                key = 41;
                break;
            default:
                key = 78;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
