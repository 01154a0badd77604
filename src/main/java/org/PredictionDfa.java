/*
 * Sets up an ANTLR runtime DFA for prediction decision 26. Its state tables come from static
 * arrays in DfaTables, and its description comes from a string decoded once when the class loads.
 * Every instance shares the tables and the description that getDescription returns.
 */
package org;

import org.antlr.runtime.BaseRecognizer;
import org.antlr.runtime.DFA;

class PredictionDfa extends DFA {
    final DfaTables owner;

    @Override
    public String getDescription() {
        return description;
    }

    static {
    	String s =
            ""
        ;
	    int len = s.length();
	    char[] buf = new char[len];
	    // XOR each character with a repeating five-value key
	    for (int i = 0; i < len; i++) {
	        char key;
	        switch (i % 5) {
	            case 0:
	                key = (char) 0x26;
	                break;
	            case 1:
	                key = (char) 0x04;
	                break;
	            case 2:
	                key = (char) 0x7a;
	                break;
	            case 3:
	                key = (char) 0x40;
	                break;
	            default:
	                key = (char) 0x23;
	                break;
	        }
	        // XOR is its own inverse, so each output character depends only on the input character
	        // and on its position modulo 5.
	        buf[i] = (char) (s.charAt(i) ^ key);
	    }
	    s = new String(buf);
	    description = s.intern();
    };

    /**
     * The tables are static and are never copied, so changes to them affect every instance.
     */
    public PredictionDfa(DfaTables dfaTables, BaseRecognizer rcvr) {
        owner = dfaTables;
        this.recognizer = rcvr;
        this.decisionNumber = 26;
        this.eot = DfaTables.DFA26_EOT;
        this.eof = DfaTables.DFA26_EOF;
        this.min = DfaTables.DFA26_MIN;
        this.max = DfaTables.DFA26_MAX;
        this.accept = DfaTables.DFA26_ACCEPT;
        this.special = DfaTables.DFA26_SPECIAL;
        this.transition = DfaTables.DFA26_TRANSITION;
    }

    /**
     * Because it is final, the static block has to assign it exactly once before class loading
     * finishes.
     */
    private static final String description;
}
