/*
 * Configures an ANTLR DFA for decision 8 of GrammarParser by pointing its lookup tables at the
 * parser's static DFA8 arrays. Predictions then run through the inherited DFA logic.
 */
package unnamed;

import org.antlr.runtime.BaseRecognizer;
import org.antlr.runtime.DFA;

class TransitionTable extends DFA {
	
	final GrammarParser owner;

	public TransitionTable(GrammarParser p, BaseRecognizer recognizer) {
		this.owner = p;
		this.recognizer = recognizer;
		// ANTLR puts this number into no-viable-alternative errors, so it must match the DFA8
		// tables assigned below.
		decisionNumber = 8;
		eot = GrammarParser.DFA8_eot;
		eof = GrammarParser.DFA8_eof;
		min = GrammarParser.DFA8_min;
		max = GrammarParser.DFA8_max;
		accept = GrammarParser.DFA8_accept;
		special = GrammarParser.DFA8_special;
		transition = GrammarParser.DFA8_transition;
	}

	/**
	 * ANTLR places this text in the no-viable-alternative error raised when this decision fails.
	 */
	@Override
	public String getDescription() {
		return DESCRIPTION;
	}
	
	private static final String DESCRIPTION;
	// decodes the description text
	static {
		char[] cs = "".toCharArray();
		int i = 0;
		for (int len = cs.length; len > i; i++) {
			char c = cs[i];
			char c2;
			switch (i % 5) {
				case 0 : c2 = '\''; break;
				case 1 : c2 = 'j'; break;
				case 2 : c2 = 'k'; break;
				case 3 : c2 = ' '; break;
				default : c2 = '\u0012'; break;
			}
			cs[i] = (char) (c ^ c2);
		}
		DESCRIPTION = new String(cs).intern();
	}

}
