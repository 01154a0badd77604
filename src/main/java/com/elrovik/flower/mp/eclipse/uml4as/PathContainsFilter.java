/*
 * Accepts a file when its absolute path contains a single string. That string is built once, in
 * the static initializer, by XOR-ing each character with a key chosen by its position.
 */
package com.elrovik.flower.mp.eclipse.uml4as;

import java.io.File;
import java.io.FileFilter;

import com.elrovik.flower.mp.metamodel.codesync.Owner;

class PathContainsFilter implements FileFilter {
	
	final Owner owner;
	
	PathContainsFilter(Owner owner) {
		this.owner = owner;
	}
	
	private static final String strings[];

    public boolean accept(File pathname) {
    	// This is a plain substring test, so it is case-sensitive and can match anywhere in the
    	// path.
    	return pathname.getAbsolutePath().contains(strings[0]);
    }
    
    static {
    	char ac[] = "".toCharArray();
        int i = ac.length;
        char ac1[] = ac;
        for(int j = 0; i > j; j++)
        {
            char ac2[] = ac1;
            int k = j;
            char c = ac2[k];
            int l;
            // The key repeats every five characters, so positions 0 and 5 use the same key.
            switch(j % 5)
            {
            case 0: // '\0'
                l = 71;
                break;

            case 1: // '\001'
                l = 74;
                break;

            case 2: // '\002'
                l = 120;
                break;

            case 3: // '\003'
                l = 125;
                break;

            default:
                l = 20;
                break;
            }
            // The array is changed in place, so the string built after the loop holds the
            // transformed characters.
            ac2[k] = (char)(c ^ l);
        }

        String s = (new String(ac1)).intern();
        strings = (new String[] {
            s
        });
    }
}
