/*
 * Adapts a tree node to CompositeNode by forwarding every call to one of two helpers built in the
 * constructor. A ParametersContext over the whole node handles the entry and context-name calls,
 * and an ExpressionBuilder over the node's BLOCK child handles all the rest. The wrapper keeps no
 * other state of its own, so every result comes straight from those two helpers. Many method names
 * here differ from the builder calls they reach, so check the target before relying on a name.
 */
package unnamed;

import java.util.List;

import org.GrammarParser;

public class DelegatingWrapper extends ParserFlags implements CompositeNode {
	/**
	 * Built over the BLOCK child rather than the wrapped node, so everything it builds or reads is
	 * scoped to that child.
	 */
	private ExpressionBuilder nodeDelegate;
	/**
	 * Serves the named-entry and context-name calls against the whole wrapped node.
	 */
	private NodeContext symbolDelegate;

	/**
	 * super(node) runs first, and then the BLOCK child is looked up once, here at construction.
	 */
	public DelegatingWrapper(TreeNode2 node) {
		super(node);
		nodeDelegate = new ExpressionBuilder(TreeFactory.findChild(node, GrammarParser.BLOCK));
		symbolDelegate = new ParametersContext(node);
	}

	/**
	 * The entry operations (create, find, list, remove) and the context name all go to
	 * symbolDelegate, and nothing is cached in this class.
	 */
	public Declaration2 createEntry(String varName, String intialValue) {
		return symbolDelegate.createEntry(varName, intialValue);
	}

	public Declaration2 findEntry(String key) {
		return symbolDelegate.findEntry(key);
	}

	public List listChildren() {
		return symbolDelegate.listChildren();
	}

	public String getContextName() {
		return symbolDelegate.getContextName();
	}

	public Declaration2 removeEntry(String varName) {
		return symbolDelegate.removeEntry(varName);
	}

	public void setContextName(String elementName) {
		symbolDelegate.setContextName(elementName);
	}

	/**
	 * Despite its name, this forwards to the builder's emitSource, and no title is kept in this
	 * class.
	 */
	public void setTitle(String title) {
		nodeDelegate.emitSource(title);
	}

	/**
	 * Goes through the builder's buildParsedExpression with the key instead of searching for a
	 * titled element.
	 */
	public TreeRef findTitled(String key) {
		return nodeDelegate.buildParsedExpression(key);
	}

	/**
	 * True when the builder reports a root node; this class holds no flag of its own.
	 */
	public boolean hasFlag() {
		return nodeDelegate.hasRootNode();
	}

	public List listTitles() {
		return nodeDelegate.getChildNodes();
	}

	public ListExpression getRoot() {
		return nodeDelegate.buildEmptyList();
	}

	public MarkerNode getHead() {
		return nodeDelegate.buildNullValue();
	}

	/**
	 * The to-prefixed methods mostly hand a tree element to a builder method ending in FromNode,
	 * while the find-prefixed ones hand over text. The text side is not always a FromString call;
	 * for example, findExpression reaches buildLiteralRule and findBinding reaches buildNamedRef.
	 */
	public Alias toAlias(TreeElement2 otherNode) {
		return nodeDelegate.buildListFromNode(otherNode);
	}

	public Alias findAlias(String key) {
		return nodeDelegate.buildListFromString(key);
	}

	public LabeledNode toBinding(TreeElement2 element) {
		return nodeDelegate.buildNamedRefFromNode(element);
	}

	public LabeledNode findBinding(String text) {
		return nodeDelegate.buildNamedRef(text);
	}

	public Reference toExpression(TreeElement2 elementNode) {
		return nodeDelegate.buildFromNode(elementNode);
	}

	public Reference findExpression(String expressionText) {
		return nodeDelegate.buildLiteralRule(expressionText);
	}

	public ParameterizedNode combineThree(TreeElement2 nodeOne, TreeElement2 nodeTwo, TreeElement2 nodeThree) {
		return nodeDelegate.buildTernaryFromNodes(nodeOne, nodeTwo, nodeThree);
	}

	public ParameterizedNode combineThreeText(String textOne, String textTwo, String textThree) {
		return nodeDelegate.buildTernaryFromStrings(textOne, textTwo, textThree);
	}

	/**
	 * The combine and merge pairs differ only in the builder they reach: combinePair yields a
	 * Nameable from the pair builder, and mergePair yields a QualifiedNameExpr from the binary
	 * builder.
	 */
	public Nameable combinePair(TreeElement2 nodeOne, TreeElement2 nodeTwo) {
		return nodeDelegate.buildPairFromNodes(nodeOne, nodeTwo);
	}

	public Nameable combinePairText(String textOne, String textTwo) {
		return nodeDelegate.buildPairFromStrings(textOne, textTwo);
	}

	public QualifiedNameExpr mergePair(TreeElement2 nodeOne, TreeElement2 nodeTwo) {
		return nodeDelegate.buildBinaryFromNodes(nodeOne, nodeTwo);
	}

	public QualifiedNameExpr mergePairText(String textOne, String textTwo) {
		return nodeDelegate.buildBinaryFromStrings(textOne, textTwo);
	}

	public ValueChild toTypedNode(TreeElement2 node) {
		return nodeDelegate.buildFromNodeOperand(node);
	}

	public ValueChild findTypedNode(String text) {
		return nodeDelegate.buildStringRule(text);
	}

	public EmptyMember getDefault() {
		return nodeDelegate.buildEmptyMember();
	}

	public EmptyMember toDefault(TreeElement2 contextNode) {
		return nodeDelegate.buildMemberFromNode(contextNode);
	}

	public EmptyMember findDefault(String text) {
		return nodeDelegate.buildMemberFromString(text);
	}

	/**
	 * The list is passed on raw, so its element types are whatever buildArgumentList accepts.
	 */
	public ItemListHolder fromList(List nodes) {
		return nodeDelegate.buildArgumentList(nodes);
	}

	public TreeSource toSequence(TreeElement2 idNode) {
		return nodeDelegate.buildIdentifierFromNode(idNode);
	}

	public TreeSource findSequence(String text) {
		return nodeDelegate.buildIdentifier(text);
	}

	/**
	 * Counters have only a node form here, with no text counterpart.
	 */
	public Counter toCounter(TreeElement2 node) {
		return nodeDelegate.buildCastFromNode(node);
	}

	public Range makeRange(String textOne, String textTwo) {
		return nodeDelegate.buildTypedValue(textOne, textTwo);
	}

	public Range getRange() {
		return nodeDelegate.buildDefaultValue();
	}

	public NamedNodeRef toMarker(TreeElement2 wrappedNode) {
		return nodeDelegate.buildSingleFromNode(wrappedNode);
	}

	public NamedNodeRef findMarker(String key) {
		return nodeDelegate.buildSingleFromString(key);
	}

	public ExtendedNode toOption(TreeElement2 elementNode) {
		return nodeDelegate.buildCallFromNode(elementNode);
	}

	public ExtendedNode findOption(String text) {
		return nodeDelegate.buildCallFromString(text);
	}

    /**
     * findPattern has only a text form and goes to buildQualifiedName.
     */
    public Pattern findPattern(String key) {
        return nodeDelegate.buildQualifiedName(key);
    }
}
