/*
 * Declares the operations for building expression nodes, most of them in pairs: one variant takes
 * source text, the other an existing element whose tree is reused. ExpressionBuilder implements
 * them by attaching each new node to the container it wraps, and DelegatingExpressionBuilder
 * forwards each one to another factory.
 */
package unnamed;

import java.util.List;

public interface ExpressionFactory2 {
    TreeRef buildParsedExpression(String expression);
    Reference buildLiteralRule(String literal);
    Reference buildFromNode(TreeElement2 valueNode);
    /**
     * Returns nothing; any result shows only as a change to the implementer's state.
     */
    void emitSource(String expression);
    ValueChild buildStringRule(String valueProduction);
    ValueChild buildFromNodeOperand(TreeElement2 operandNode);
    ParameterizedNode buildTernaryFromStrings(String first, String second, String third);
    ParameterizedNode buildTernaryFromNodes(TreeElement2 firstNode, TreeElement2 secondNode, TreeElement2 thirdNode);
    QualifiedNameExpr buildBinaryFromStrings(String first, String second);
    QualifiedNameExpr buildBinaryFromNodes(TreeElement2 firstNode, TreeElement2 secondNode);
    Nameable buildPairFromStrings(String index, String value);
    Nameable buildPairFromNodes(TreeElement2 indexNode, TreeElement2 valueNode);
    NamedNodeRef buildSingleFromString(String memberValue);
    NamedNodeRef buildSingleFromNode(TreeElement2 childNode);
    LabeledNode buildNamedRef(String valueProduction);
    LabeledNode buildNamedRefFromNode(TreeElement2 childNode);
    TreeSource buildIdentifier(String value);
    TreeSource buildIdentifierFromNode(TreeElement2 childNode);
    ExtendedNode buildCallFromString(String value);
    ExtendedNode buildCallFromNode(TreeElement2 childNode);
    ChildRef buildListFromString(String valueProduction);
    ChildRef buildListFromNode(TreeElement2 operand);
    EmptyMember buildMemberFromString(String value);
    EmptyMember buildMemberFromNode(TreeElement2 nameNode);
    EmptyMember buildEmptyMember();
    /**
     * Takes a raw List, so element types are not checked at compile time.
     */
    ItemListHolder buildArgumentList(List operands);
    ListValue buildEmptyList();
    TypedValue buildTypedValue(String type, String value);
    TypedValue buildDefaultValue();
    MarkerNode buildNullValue();
    CastExpr buildCastFromNode(TreeElement2 typeNode);
    ValueExpr buildQualifiedName(String name);
    /**
     * Together with getChildNodes, lets a caller inspect what has been built so far.
     */
    boolean hasRootNode();
    List getChildNodes();
}
