package com.elrovik.flower.mp.metamodel.codesyncas;

import unnamed.BaseTree;

public class MetamodelSync extends AbstractSyncNamed {
    private static final String[] strings;

    // decodes the string table
    static {
        String[] strings2 = new String[2];
        char[] c = "".toCharArray();
        int len = c.length;
        int next = 0;
        decode:
        while (true) {
            int pos = next;
            len = len;
            if (len > pos) {
                c[pos] = (char) (c[pos] ^ ")\u000b0\t}".charAt(pos % ")\u000b0\t}".length()));
                next = pos + 1;
            } else {
                strings2[0] = new String(c).intern();
                char[] c2 = "".toCharArray();
                int len2 = c2.length;
                int next2 = 0;
                while (true) {
                    int pos2 = next2;
                    len2 = len2;
                    if (len2 > pos2) {
                        c2[pos2] = (char) (c2[pos2] ^ ")\u000b0\t}".charAt(pos2 % ")\u000b0\t}".length()));
                        next2 = pos2 + 1;
                    } else {
                        strings2[1] = new String(c2).intern();
                        strings = strings2;
                        break decode;
                    }
                }
            }
        }
    }

    public MetamodelSync() {
        boolean enabled = AbstractSyncNamed.syncEnabled;
        this.label = FlowerSharedAction.INSTANCE.getString(strings[1]);
        getSupportMetamodels().add(CodeSyncAsMetamodel.INSTANCE);
        if (BaseTree.active) {
            AbstractSyncNamed.syncEnabled = !enabled;
        }
    }

    protected String getLabelSuffix() {
        return strings[0];
    }
}
