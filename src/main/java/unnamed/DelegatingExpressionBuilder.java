/*
 * Implements every ExpressionFactory2 operation by forwarding it unchanged to the object a
 * subclass returns from getDelegate, passing the arguments through and returning the delegate's
 * result as is. No method here does work of its own, so behavior, validation and failures all come
 * from the delegate. Because getDelegate is called anew on each forwarded call, a subclass may
 * return a different delegate over time, and each call goes to whichever one is current.
 */
package unnamed;

import java.util.List;

public abstract class DelegatingExpressionBuilder extends BaseTree implements ExpressionFactory2 {

    /**
     * The node goes only to the superclass; none of the forwarding methods read it, so hasRootNode
     * and getChildNodes describe the delegate's tree, not this one.
     */
    public DelegatingExpressionBuilder(TreeNode2 tree) {
        super(tree);
    }

    /**
     * Must return a non-null factory on every call; a null here makes each forwarding method fail
     * with NullPointerException.
     */
    protected abstract ExpressionFactory2 getDelegate();

    /**
     * Returns whatever node the delegate builds from the text; in ExpressionBuilder that node is
     * also attached to the delegate's own tree, not to this object's.
     */
    public TreeRef buildParsedExpression(String expression) {
        return getDelegate().buildParsedExpression(expression);
    }

    public Reference buildLiteralRule(String literal) {
        return getDelegate().buildLiteralRule(literal);
    }

    public Reference buildFromNode(TreeElement2 valueNode) {
        return getDelegate().buildFromNode(valueNode);
    }

    /**
     * Has no result; its only effect is on the delegate's state.
     */
    public void emitSource(String expression) {
        getDelegate().emitSource(expression);
    }

    public ValueChild buildStringRule(String labelRef) {
        return getDelegate().buildStringRule(labelRef);
    }

    public ValueChild buildFromNodeOperand(TreeElement2 labelRefNode) {
        return getDelegate().buildFromNodeOperand(labelRefNode);
    }

    public ParameterizedNode buildTernaryFromStrings(String value, String thenPart, String elsePart) {
        return getDelegate().buildTernaryFromStrings(value, thenPart, elsePart);
    }

    public ParameterizedNode buildTernaryFromNodes(TreeElement2 valueNode, TreeElement2 thenNode, TreeElement2 elseNode) {
        return getDelegate().buildTernaryFromNodes(valueNode, thenNode, elseNode);
    }

    public QualifiedNameExpr buildBinaryFromStrings(String lhs, String rhs) {
        return getDelegate().buildBinaryFromStrings(lhs, rhs);
    }

    /**
     * Node-taking variants pass the elements on as given; any conversion to tree nodes happens in
     * the delegate.
     */
    public QualifiedNameExpr buildBinaryFromNodes(TreeElement2 lhsNode, TreeElement2 rhsNode) {
        return getDelegate().buildBinaryFromNodes(lhsNode, rhsNode);
    }

    public Nameable buildPairFromStrings(String index, String value) {
        return getDelegate().buildPairFromStrings(index, value);
    }

    public Nameable buildPairFromNodes(TreeElement2 indexNode, TreeElement2 valueNode) {
        return getDelegate().buildPairFromNodes(indexNode, valueNode);
    }

    public NamedNodeRef buildSingleFromString(String memberValue) {
        return getDelegate().buildSingleFromString(memberValue);
    }

    public NamedNodeRef buildSingleFromNode(TreeElement2 memberValueNode) {
        return getDelegate().buildSingleFromNode(memberValueNode);
    }

    public LabeledNode buildNamedRef(String name) {
        return getDelegate().buildNamedRef(name);
    }

    public LabeledNode buildNamedRefFromNode(TreeElement2 nameNode) {
        return getDelegate().buildNamedRefFromNode(nameNode);
    }

    public TreeSource buildIdentifier(String value) {
        return getDelegate().buildIdentifier(value);
    }

    public TreeSource buildIdentifierFromNode(TreeElement2 idValue) {
        return getDelegate().buildIdentifierFromNode(idValue);
    }

    public ExtendedNode buildCallFromString(String methodAlias) {
        return getDelegate().buildCallFromString(methodAlias);
    }

    public ExtendedNode buildCallFromNode(TreeElement2 methodAliasNode) {
        return getDelegate().buildCallFromNode(methodAliasNode);
    }

    public ChildRef buildListFromString(String expressionList) {
        return getDelegate().buildListFromString(expressionList);
    }

    public ChildRef buildListFromNode(TreeElement2 expressionListNode) {
        return getDelegate().buildListFromNode(expressionListNode);
    }

    public EmptyMember buildMemberFromString(String name) {
        return getDelegate().buildMemberFromString(name);
    }

    public EmptyMember buildMemberFromNode(TreeElement2 nameNode) {
        return getDelegate().buildMemberFromNode(nameNode);
    }

    public EmptyMember buildEmptyMember() {
        return getDelegate().buildEmptyMember();
    }

    /**
     * The raw List is passed on unchanged, so its element type is whatever the delegate expects.
     */
    public ItemListHolder buildArgumentList(List operands) {
        return getDelegate().buildArgumentList(operands);
    }

    public ListValue buildEmptyList() {
        return getDelegate().buildEmptyList();
    }

    public TypedValue buildTypedValue(String type, String valueProduction) {
        return getDelegate().buildTypedValue(type, valueProduction);
    }

    public TypedValue buildDefaultValue() {
        return getDelegate().buildDefaultValue();
    }

    public MarkerNode buildNullValue() {
        return getDelegate().buildNullValue();
    }

    public CastExpr buildCastFromNode(TreeElement2 typeNode) {
        return getDelegate().buildCastFromNode(typeNode);
    }

    public ValueExpr buildQualifiedName(String name) {
        return getDelegate().buildQualifiedName(name);
    }

    /**
     * Reports on the delegate's root, not on the node handed to this object's constructor.
     */
    public boolean hasRootNode() {
        return getDelegate().hasRootNode();
    }

    /**
     * The list comes straight from the delegate; ExpressionBuilder returns it unmodifiable.
     */
    public List getChildNodes() {
        return getDelegate().getChildNodes();
    }
}
