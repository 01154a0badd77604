package unnamed;

/**
 * Wraps an expression node in the document-model object of its kind.
 */
public class TreeWrapperFactory {
	public static ExpressionNode wrap(TreeNode2 node) {
		if (node == null)
			return null;
		switch (node.getType()) {
		case 75:
			return new StringNode(node);
		case 170:
		case 174:
		case 175:
			return new IntegerNode(node);
		case 165:
			return new NullNode(node);
		case 166:
		case 167:
			return new BooleanLiteral(node);
		case 168:
			return new DefaultNode(node);
		case 111:
			return new IdentifierNode(node);
		case 78:
			return new BindingWrapper(node);
		case 91:
			return new ThreeOperandExpr(node);
		case 27:
			return new TreeWrapper(node);
		case 173:
			return new ChildListNode(node);
		case 31:
			return new LinkedNodeWrapper(node);
		case 40:
			return new ChildNodeList(node);
		case 41:
			return new NodeSourceWrapper(node);
		case 43:
			return new DelegatingWrapper(node);
		case 25:
			return new WrappedNodeWrapper(node);
		case 58:
			return new TextNode2(node);
		case 59:
			return new IdentifierWrapper(node);
		case 35:
		case 36:
			return new ConvertibleWrapper(node);
		case 33: case 34: case 37: case 38: case 109: case 112: case 113: case 134: case 140:
			return new TokenNode(node);
		case 80: case 148: case 149: case 157: case 158: case 159: case 160: case 161: case 162: case 163: case 164:
		case 169: case 171: case 172:
			return new AssignmentWrapper(node);
		case 32: case 110: case 135: case 136: case 137: case 138: case 139: case 142: case 143: case 144: case 145:
		case 146: case 150: case 151: case 152: case 153: case 154: case 155: case 156:
			return new ValueNode2(node);
		}
		return new GenericNodeWrapper(node);
	}
}
