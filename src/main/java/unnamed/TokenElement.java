package unnamed;

/**
 * Tree element with a settable token and a single settable child element.
 */
public interface TokenElement extends TreeElement2 {
	TokenNode getToken();
	void setToken(TokenNode node);
	TreeElement2 getChild();
	void setChild(TreeElement2 element);
}
