/*
 * Builds one fixed label text at construction and returns it from every labelOf call. The text is
 * value + strings[0] + value + strings[2]. value comes from the static override that forProperty
 * sets, or, in Defaults mode 0 with no override, from the system property named by strings[1]. The
 * class also keeps a static map of generalization element arrays, shared by all instances.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.modelprocessing.LabelProvider2;

/**
 * Label provider that gives every object the same text, built from a system
 * property value or from the value passed to {@link #forProperty(String)}.
 */
public class SystemPropertyHolder implements LabelProvider2 {

    protected final String qualifiedKey;
    public final String value;
    /**
     * Read by every constructor; forProperty sets it for just one construction and then clears it.
     */
    protected static String propertyOverride;

    public SystemPropertyHolder() {

        String property = propertyOverride;

        // Outside mode 0 the override is used as is, so a direct constructor call there leaves
        // value null.
        if (Defaults.mode == 0) {
            String override = propertyOverride;
            if (override == null) {
                property = System.getProperties().getProperty(strings[1]);
            } else
                property = propertyOverride;
        }

        value = property;

        // A null value is concatenated as the text "null", so qualifiedKey itself is never null.
        qualifiedKey = value + strings[0] + value + strings[2];
    }

    public static synchronized SystemPropertyHolder forProperty(String property) {

        // Setting, reading and clearing the override all happen under the class lock, so two
        // concurrent forProperty calls cannot see each other's value.
        propertyOverride = property;

        SystemPropertyHolder holder = new SystemPropertyHolder();
        propertyOverride = null;

        return holder;
    }

    public String labelOf(Object object) {
        // The object argument is unused; each call returns a new String copy of qualifiedKey.
        StringBuffer buffer = new StringBuffer();
        buffer.append(qualifiedKey);
        return buffer.toString();
    }

    private static final String[] strings = {
        decode(""),
        decode(""),
        decode("")
    };

    /** XOR-decodes a string with this class's five-value key. */
    private static String decode(String encoded) {
        // The same index-mod-5 XOR scheme as the other decoders, with this class's own key values.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 15;
                break;
            case 1:
                key = 11;
                break;
            case 2:
                key = 95;
                break;
            case 3:
                key = 26;
                break;
            default:
                key = 20;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * One HashMap for the whole class, with no synchronization; the getter hands out this same
     * mutable map, so entries stay until a caller removes them.
     */
    private static final java.util.Map<Object, org.eclipse.uml2.uml.Element[]> generalizationMap = new java.util.HashMap<Object, org.eclipse.uml2.uml.Element[]>();

    /** The old and the new general of each generalization whose general a sync changed. */
    public static java.util.Map<Object, org.eclipse.uml2.uml.Element[]> getGeneralizationMap() {
        return generalizationMap;
    }
}
