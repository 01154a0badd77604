package unnamed;

import java.util.List;

import org.GrammarParser;
import org.antlr.runtime.RecognitionException;

/**
 * Builds the nodes of new statements, expressions and declarations from their source, and checks nodes that are
 * about to be put into a tree.
 */
public class Checks {
	/** Parses a statement; its tree owns the whole token list. */
	static TreeNode2 statement(String source) {
		GrammarParser parser = TreeUtil.createParser(source);
		try {
			TreeNode2 tree = TreeParsers.extractTree(parser.fileRule());
			parser.verifyEnd();
			return tree.spanAll();
		} catch (RecognitionException e) {
			// Parse errors are turned into the exception built by TreeUtil.syntaxError, with the
			// source.
			throw TreeUtil.syntaxError(source, parser, e);
		}
	}

	/** Parses an expression. */
	static TreeNode2 expression(String source) {
		GrammarParser parser = TreeUtil.createParser(source);
		try {
			TreeNode2 tree = TreeParsers.extractTree(parser.checkedRule());
			parser.verifyEnd();
			// Unlike statement, the expression tree is returned without spanAll.
			return tree;
		} catch (RecognitionException e) {
			throw TreeUtil.syntaxError(source, parser, e);
		}
	}

	/** Parses a definition of a type's body (a field or a method). */
	static TreeNode2 member(String source, int type) {
		GrammarParser parser = TreeUtil.createParser(source);
		try {
			TreeNode2 tree = TreeParsers.extractTree(parser.rawTree());
			TreeNode2 member = TreeFactory.findChild(tree, type);
			// The source must parse to exactly one top-level child, of the given type, else
			// TreeException.
			if (member == null || tree.getChildCount() != 1)
				throw new TreeException(source);
			return member.spanAll();
		} catch (RecognitionException e) {
			throw TreeUtil.syntaxError(source, parser, e);
		}
	}

	/** A statement whose last child (its body) is dropped: the caller puts in a new one. */
	private static TreeNode2 withoutBody(String source) {
		TreeNode2 statement = statement(source);
		// Tokens are removed while the body is still a child, before the body node itself is
		// deleted.
		TreeUtil.removeBefore(statement.lastChild());
		statement.deleteChild(statement.getChildCount() - 1);
		return statement;
	}

	/** Puts the node in the place of the child of the statement at the index. */
	private static TreeNode2 put(TreeNode2 statement, int index, TreeNode2 child) {
		check(null, child);
		statement.setChildNode(index, child);
		return statement;
	}

	/** Fails unless the node can be put into a tree: it must exist and have no parent. */
	public static void check(String message, TreeNode2 node) {
		// Rejects null and nodes that already have a parent; without a message, the node's string
		// form is used ("null" for null).
		if (node == null || node.getParent() != null)
			throw new SyncRuntimeException(message == null ? String.valueOf(node) : message);
	}

	public static void checkNode(String message, TreeNode2 node) {
		check(message, node);
	}

	// ---------------------------------------------------------------- statements

	public static TreeNode2 newExpressionTree() {
		return statement("{\n}");
	}

	public static TreeNode2 newChild() {
		return statement(" {\n}");
	}

	public static TreeNode2 createNode() {
		return statement(" {\n}");
	}

	public static TreeNode2 wrapRef(TreeNode2 expression) {
		return put(statement("x;"), 0, expression);
	}

	/** An if statement. */
	public static TreeNode2 stringRule(String condition) {
		return statement("if (" + condition + ") {\n}");
	}

	public static TreeNode2 operand(TreeNode2 condition) {
		TreeNode2 statement = stringRule("x");
		// The condition sits in the first child of the if statement, not directly under it.
		put(statement.firstChild(), 0, condition);
		return statement;
	}

	/** A for statement, without its body. */
	public static TreeNode2 ternary(String init, String condition, String update) {
		// Parsed with an empty body that withoutBody then drops; e.g. ("i = 0", "i < n", "i++")
		// parses "for (i = 0; i < n; i++) {}".
		return withoutBody("for (" + init + "; " + condition + "; " + update + ") {}");
	}

	public static TreeNode2 ternary(TreeNode2 init, TreeNode2 condition, TreeNode2 update) {
		TreeNode2 statement = withoutBody("for (x; x; x) {}");
		// Each clause is its own child (0, 1, 2), and the expression goes in as that child's first
		// child.
		put(statement.firstChild(), 0, init);
		put((TreeNode2) statement.getChild(1), 0, condition);
		put((TreeNode2) statement.getChild(2), 0, update);
		return statement;
	}

	/** A for-in statement, without its body. */
	public static TreeNode2 binary(String declaration, String object) {
		return withoutBody("for (" + declaration + " in " + object + ") {}");
	}

	public static TreeNode2 binary(TreeNode2 declaration, TreeNode2 object) {
		TreeNode2 statement = withoutBody("for (x in x) {}");
		// For-in takes the declaration and the object directly as children 0 and 1, with no clause
		// nodes around them.
		put(statement, 0, declaration);
		return put(statement, 1, object);
	}

	/** A for-each statement, without its body. */
	public static TreeNode2 pair(String declaration, String object) {
		return withoutBody("for each (" + declaration + " in " + object + ") {}");
	}

	public static TreeNode2 pair(TreeNode2 declaration, TreeNode2 object) {
		TreeNode2 statement = withoutBody("for each (x in x) {}");
		put(statement, 0, declaration);
		return put(statement, 1, object);
	}

	/** A while statement, without its body. */
	public static TreeNode2 single(String condition) {
		return withoutBody("while (" + condition + ") {}");
	}

	public static TreeNode2 single(TreeNode2 condition) {
		// single("x") has already dropped the body.
		TreeNode2 statement = single("x");
		put(statement.firstChild(), 0, condition);
		return statement;
	}

	/** A do-while statement. */
	public static TreeNode2 namedRef(String condition) {
		return statement("do {\n} while (" + condition + ");");
	}

	public static TreeNode2 namedRefNode(TreeNode2 condition) {
		TreeNode2 statement = namedRef("x");
		// Child 0 is the do body, so the condition clause is child 1.
		put((TreeNode2) statement.getChild(1), 0, condition);
		return statement;
	}

	/** A switch statement. */
	public static TreeNode2 identifier(String value) {
		return statement("switch (" + value + ") {\n}");
	}

	public static TreeNode2 identifierNode(TreeNode2 value) {
		TreeNode2 statement = identifier("x");
		put(statement.firstChild(), 0, value);
		return statement;
	}

	/** A with statement, without its body. */
	public static TreeNode2 call(String object) {
		return withoutBody("with (" + object + ") {}");
	}

	public static TreeNode2 callNode(TreeNode2 object) {
		TreeNode2 statement = call("x");
		put(statement.firstChild(), 0, object);
		return statement;
	}

	/** A local variable declaration. */
	public static TreeNode2 listOf(String declarators) {
		return statement("var " + declarators + ";");
	}

	public static TreeNode2 listNode(TreeNode2 declarator) {
		return put(listOf("x"), 0, declarator);
	}

	/** A return statement; null returns nothing. */
	public static TreeNode2 member(String value) {
		// null gives a bare return; memberNode parses "return x;" and so always has a value.
		return statement(value == null ? "return;" : "return " + value + ";");
	}

	public static TreeNode2 memberNode(TreeNode2 value) {
		return put(member("x"), 0, value);
	}

	/** An expression statement of the expressions. */
	public static TreeNode2 argumentList(List operands) {
		StringBuilder b = new StringBuilder();
		// Operands are joined with ", " using their toString, e.g. [a, b] gives "a, b;"; an empty
		// list gives ";".
		for (Object operand : operands)
			b.append(b.length() == 0 ? "" : ", ").append(operand);
		return statement(b + ";");
	}

	/** A break statement. */
	public static TreeNode2 emptyList() {
		return statement("break;");
	}

	/** A continue statement. */
	public static TreeNode2 markerNode() {
		return statement("continue;");
	}

	/** A try statement with its block, its clauses to be added. */
	public static TreeNode2 emptyTyped() {
		// A try needs a catch or finally to parse, so a finally clause is parsed and then deleted
		// as child 1, leaving the block for the caller's clauses.
		GrammarParser parser = TreeUtil.createParser("try {\n} finally {\n}");
		try {
			TreeNode2 statement = TreeParsers.extractTree(parser.fileRule()).spanAll();
			statement.deleteChild(1);
			return statement;
		} catch (RecognitionException e) {
			throw TreeUtil.syntaxError(null, parser, e);
		}
	}

	/** A catch clause. */
	public static TreeNode2 typedValue(String type, String name) {
		// E.g. ("Error", "e") parses "try {\n} catch (e:Error) {\n}", and the catch clause is then
		// detached from it.
		TreeNode2 statement = statement("try {\n} catch (" + name + ":" + type + ") {\n}");
		TreeNode2 clause = (TreeNode2) statement.getChild(1);
		statement.deleteChild(1);
		return clause.spanAll();
	}

	/** A finally clause. */
	public static TreeNode2 nullValueNode() {
		TreeNode2 statement = statement("try {\n} finally {\n}");
		TreeNode2 clause = (TreeNode2) statement.getChild(1);
		statement.deleteChild(1);
		return clause.spanAll();
	}

	/** A throw statement. */
	public static TreeNode2 castNode(TreeNode2 value) {
		return put(statement("throw x;"), 0, value);
	}

	/** A default xml namespace directive. */
	public static TreeNode2 qualifiedName(TreeNode2 value) {
		return put(statement("default xml namespace = x;"), 0, value);
	}

	public static TreeNode2 literal(String value) {
		return expression(value);
	}

	// ---------------------------------------------------------------- expressions

	public static ThreeOperandNode newBinary(TokenType operator, ExpressionNode left, ExpressionNode right) {
		return new ValueNode2(newOperation(operator, left, right));
	}

	public static AssignmentNode newAssignment(TokenType operator, ExpressionNode left, ExpressionNode right) {
		return new AssignmentWrapper(newOperation(operator, left, right));
	}

	private static TreeNode2 newOperation(TokenType operator, ExpressionNode left, ExpressionNode right) {
		// Both operands are checked before anything is parsed, so an attached operand fails
		// without building a tree.
		TreeNode2 leftNode = TreeFactory.toTree(left), rightNode = TreeFactory.toTree(right);
		check(null, leftNode);
		check(null, rightNode);
		// The operator text is spliced between placeholders, e.g. "x + x"; setChildNode is used
		// directly because the checks are already done.
		TreeNode2 operation = expression("x " + operator.getText() + " x");
		operation.setChildNode(0, leftNode);
		operation.setChildNode(1, rightNode);
		return operation;
	}

	/** A member access. */
	public static TreeNode2 newBinding(TreeNode2 object, TreeNode2 name) {
		TreeNode2 access = expression("x.x");
		put(access, 0, object);
		return put(access, 1, name);
	}

	public static TreeNode2 newTernary(TreeNode2 condition, TreeNode2 then, TreeNode2 otherwise) {
		TreeNode2 expression = expression("x ? x : x");
		put(expression, 0, condition);
		put(expression, 1, then);
		return put(expression, 2, otherwise);
	}

	/** A function expression. */
	public static TreeNode2 newComposite() {
		return expression("function ():void {\n}");
	}

	/** An array literal. */
	public static TreeNode2 newChildList() {
		return expression("[]");
	}

	/** An object literal. */
	public static TreeNode2 newNodeSource() {
		return expression("{}");
	}

	/** A field of an object literal. */
	public static TreeNode2 newPair(TreeNode2 name, TreeNode2 value) {
		// Parses an object literal and cuts its first field free, so the field has no parent
		// before the swaps.
		TreeNode2 field = expression("{x: x}").firstChild();
		field.getParent().deleteChild(0);
		put(field, 0, name);
		return put(field, 1, value);
	}

	public static TreeNode2 newComparison(TreeNode2 left, TreeNode2 right) {
		TreeNode2 comparison = expression("x == x");
		put(comparison, 0, left);
		return put(comparison, 1, right);
	}

	/** A comma expression. */
	public static TreeNode2 newSequence() {
		// Built directly as an empty ELIST node, not parsed.
		return TreeFactory.createOfType(GrammarParser.ELIST);
	}

	/** A string literal. */
	public static TreeNode2 newNamed(String value) {
		return TreeFactory.newNode(GrammarParser.STRING_LITERAL, TreeFactory.stringLiteral(value));
	}

	/** A parenthesized expression. */
	public static TreeNode2 newWrapped(TreeNode2 expression) {
		return put(expression("(x)"), 0, expression);
	}

	// ---------------------------------------------------------------- declarations

	/** A metadata tag. */
	public static TreeNode2 nameNode(String name) {
		// The brackets are added here, e.g. "Meta" parses "[Meta]"; the tag is the first child of
		// the parsed list.
		GrammarParser parser = TreeUtil.createParser("[" + name + "]");
		try {
			return TreeParsers.extractTree(parser.contextList()).firstChild().spanAll();
		} catch (RecognitionException e) {
			throw TreeUtil.syntaxError(name, parser, e);
		}
	}

	/** A metadata parameter: key = value, or the value alone when the key is null. */
	static TreeNode2 annotationParam(String key, String value) {
		// Parsed inside a dummy tag, e.g. ("name", "\"a\"") parses [X(name="a")]; the value goes
		// in verbatim, so any quoting is the caller's.
		TreeNode2 params = TreeFactory.findChild(nameNode("X(" + (key == null ? "" : key + "=") + value + ")"), GrammarParser.ANNOTATION_PARAMS);
		TreeNode2 param = params.firstChild();
		params.deleteChild(0);
		return param;
	}

	/** A new compilation unit with a class. */
	public static SerializableNode findNode(String name) {
		return unit(name, "class");
	}

	/** A new compilation unit with an interface. */
	public static SerializableNode findColumn(String name) {
		return unit(name, "interface");
	}

	private static SerializableNode unit(String qualifiedName, String keyword) {
		// E.g. "a.b.C" gives package " a.b" and type "C"; without a dot, dot is -1, the package
		// has no name and the whole text is the type name.
		int dot = qualifiedName.lastIndexOf('.');
		String packageName = dot < 0 ? "" : " " + qualifiedName.substring(0, dot);
		String source = "package" + packageName + "\n{\n\tpublic " + keyword + " " + qualifiedName.substring(dot + 1)
				+ "\n\t{\n\t}\n}\n";
		return new SourceParser().parseDocument(new java.io.StringReader(source));
	}

	/** A method of a type. */
	public static TreeNode2 method(String name, DefaultVisibility visibility, String type) {
		// The leading newlines and tabs are part of the parsed source and so become tokens of the
		// member; a null type leaves out the annotation.
		return member("\n\n\t\t" + modifier(visibility) + "function " + name + "()" + typeText(type) + "\n\t\t{\n\t\t}", GrammarParser.METHOD_DEF);
	}

	/** A field of a type. */
	public static TreeNode2 field(String name, DefaultVisibility visibility, String type) {
		return member("\n\t\t" + modifier(visibility) + "var " + name + typeText(type) + ";", GrammarParser.VAR_DEF);
	}

	/** A parameter of a method. */
	public static TreeNode2 parameter(String text) {
		// Parses a stub method with the text as its parameter list and detaches only the first
		// parameter; any others are dropped.
		TreeNode2 params = TreeUtil.childOfType(member("function f(" + text + ");", GrammarParser.METHOD_DEF), GrammarParser.PARAMS);
		TreeNode2 parameter = params.firstChild();
		params.deleteChild(0);
		return parameter;
	}

	/** A type annotation: the type, its colon before it. */
	public static TreeNode2 typeSpec(String type) {
		TreeNode2 declarator = TreeParsers.parseNode("x:" + type);
		TreeNode2 spec = declarator.firstChild();
		declarator.deleteChild(0);
		// The colon is added as a token of its own, so the detached spec starts with it.
		spec.addTokenFirst(new LinkedToken(GrammarParser.COLON, ":"));
		return spec;
	}

	/** Sets, replaces or (null) removes the type annotation that follows the node after. */
	static void setType(TreeNode2 owner, TreeNode2 after, String type) {
		TreeNode2 spec = TreeFactory.findChild(owner, GrammarParser.TYPE_SPEC);
		if (type == null) {
			if (spec != null) {
				// The tokens between the node and the spec are removed while the spec is still in
				// the tree.
				TreeUtil.removeBetween(after.getStopToken(), spec.getStartToken());
				owner.removeChild(spec);
			}
		} else if (spec == null)
			owner.insertAfter(after, typeSpec(type));
		else
			owner.setChildNode(owner.indexOfChild(spec), TreeParsers.parseAll(type));
	}

	private static String modifier(DefaultVisibility visibility) {
		String text = visibility == null ? "" : visibility.toString();
		// An empty visibility text adds nothing; otherwise a space follows it.
		return text.length() == 0 ? "" : text + " ";
	}

	private static String typeText(String type) {
		// null gives no annotation; "int" gives ":int".
		return type == null ? "" : ":" + type;
	}
}
