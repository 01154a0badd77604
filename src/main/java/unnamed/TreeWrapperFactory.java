/*
 * Maps a parsed expression node to a document-model wrapper chosen only by the node's token type.
 * Types the switch does not list fall through to a generic wrapper, and a null node gives null, so
 * callers such as WrappedNodeWrapper.getWrappedNode can pass a child straight in without checking
 * it first.
 */
package unnamed;

import org.GrammarParser;

/**
 * Wraps an expression node in the document-model object of its kind.
 */
public class TreeWrapperFactory {
	public static ExpressionNode wrap(TreeNode2 node) {
		// An absent node gives no wrapper rather than an exception.
		if (node == null)
			return null;
		// Only the type is read and the children are never inspected, so a QUESTION node becomes a
		// ThreeOperandExpr whatever children it has.
		switch (node.getType()) {
		case GrammarParser.STRING_LITERAL:
			return new StringNode(node);
		case GrammarParser.DECIMAL_LITERAL:
		// Decimal, hex and float literals all share one wrapper class.
		case GrammarParser.HEX_LITERAL:
		case GrammarParser.FLOAT_LITERAL:
			return new IntegerNode(node);
		case GrammarParser.NULL:
			return new NullNode(node);
		case GrammarParser.TRUE:
		case GrammarParser.FALSE:
			return new BooleanLiteral(node);
		case GrammarParser.UNDEFINED:
			return new DefaultNode(node);
		case GrammarParser.IDENT:
			return new IdentifierNode(node);
		case GrammarParser.DOT:
			return new BindingWrapper(node);
		case GrammarParser.QUESTION:
			return new ThreeOperandExpr(node);
		case GrammarParser.METHOD_CALL:
			return new TreeWrapper(node);
		case GrammarParser.NEW:
			return new ChildListNode(node);
		case GrammarParser.ARRAY_ACC:
			return new LinkedNodeWrapper(node);
		case GrammarParser.ARRAY_LITERAL:
			return new ChildNodeList(node);
		case GrammarParser.OBJECT_LITERAL:
			return new NodeSourceWrapper(node);
		case GrammarParser.FUNC_DEF:
			return new DelegatingWrapper(node);
		case GrammarParser.ENCPS_EXPR:
			return new WrappedNodeWrapper(node);
		case GrammarParser.XML_LITERAL:
			return new TextNode2(node);
		case GrammarParser.REGEXP_LITERAL:
			return new IdentifierWrapper(node);
		case GrammarParser.POST_INC:
		case GrammarParser.POST_DEC:
			return new ConvertibleWrapper(node);
		// One-operand operators share TokenNode, but POST_INC and POST_DEC are handled above, so a
		// prefix ++ and a postfix ++ on the same operand get different wrapper classes.
		case GrammarParser.UNARY_PLUS: case GrammarParser.UNARY_MINUS: case GrammarParser.PRE_INC: case GrammarParser.PRE_DEC: case GrammarParser.TYPEOF: case GrammarParser.DELETE: case GrammarParser.VOID: case GrammarParser.LNOT: case GrammarParser.BNOT:
			return new TokenNode(node);
		// Every assignment, plain or compound, gets the same wrapper.
		case GrammarParser.ASSIGN: case GrammarParser.STAR_ASSIGN: case GrammarParser.DIV_ASSIGN: case GrammarParser.MOD_ASSIGN: case GrammarParser.PLUS_ASSIGN: case GrammarParser.MINUS_ASSIGN: case GrammarParser.SL_ASSIGN: case GrammarParser.SR_ASSIGN: case GrammarParser.BSR_ASSIGN: case GrammarParser.BAND_ASSIGN: case GrammarParser.BXOR_ASSIGN:
		case GrammarParser.BOR_ASSIGN: case GrammarParser.LAND_ASSIGN: case GrammarParser.LOR_ASSIGN:
			return new AssignmentWrapper(node);
		// These are the binary operators; PLUS and MINUS here are the two-operand forms, so `a -
		// b` becomes a ValueNode2 while `-b` (UNARY_MINUS) becomes a TokenNode.
		case GrammarParser.STAR: case GrammarParser.GT: case GrammarParser.LOR: case GrammarParser.LAND: case GrammarParser.BOR: case GrammarParser.BXOR: case GrammarParser.BAND: case GrammarParser.NOT_EQUAL: case GrammarParser.EQUAL: case GrammarParser.LT: case GrammarParser.LE:
		case GrammarParser.GE: case GrammarParser.SL: case GrammarParser.SR: case GrammarParser.BSR: case GrammarParser.PLUS: case GrammarParser.MINUS: case GrammarParser.DIV: case GrammarParser.MOD:
			return new ValueNode2(node);
		}
		// Any other type still gets a wrapper, so a non-null node never yields null.
		return new GenericNodeWrapper(node);
	}
}
