/*
 * Maps each parse-tree node to the token set of its bracket kind. Nil nodes and unlisted types
 * fall back to listSet. Blocks and object literals get the curly range, annotations and array
 * literals the square-bracket range, and parameter, condition, argument and enclosed-expression
 * nodes the parenthesis range.
 */
package unnamed;

import org.GrammarParser;

final class NodeClassifier implements Binder {

	/**
	 * All four sets are single shared instances returned to every caller.
	 */
	private SetTable listSet = new SetTable();
	private RangeSet atomSet = new RangeSet(GrammarParser.LCURLY, GrammarParser.RCURLY);
	private RangeSet wildcardSet = new RangeSet(GrammarParser.LBRACK, GrammarParser.RBRACK);
	private RangeSet ruleSet = new RangeSet(GrammarParser.LPAREN, GrammarParser.RPAREN);

	@Override
	public TokenSet classify(TreeNode2 node) {
		// The nil test runs before the switch, so the type of a nil node is never read.
		if (node.isNil()) return listSet;
		switch (node.getType()) {
		case GrammarParser.TYPE_BLOCK :
		case GrammarParser.BLOCK :
		case GrammarParser.OBJECT_LITERAL : return atomSet;
		case GrammarParser.ANNOTATION :
		case GrammarParser.ARRAY_LITERAL : return wildcardSet;
		case GrammarParser.ANNOTATION_PARAMS :
		case GrammarParser.PARAMS :
		case GrammarParser.CONDITION :
		case GrammarParser.ARGUMENTS :
		case GrammarParser.ENCPS_EXPR : return ruleSet;
		default : return listSet;
		}
	}

}
