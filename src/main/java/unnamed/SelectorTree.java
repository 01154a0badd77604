package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.GrammarParser;

public class SelectorTree extends BaseTree implements TreeSource {

	public SelectorTree(TreeNode2 parent) {
		super(parent);
	}
	
	private TreeNode2 getCurrentTree() {
		return tree.lastChild();
	}
	

	@Override
	public NamedReference createAtom(String label) {
		TreeNode2 node = TreeFactory.createNode(GrammarParser.CASE, ATOM_NODE_TEXT);
		node.addToken(TokenType.leadingToken());
		node.addNode(TreeParsers.parseChecked(label));
		node.addToken(TokenType.separatorToken());
		node.addNode(TreeFactory.createLeaf(GrammarParser.SWITCH_STATEMENT_LIST));
		TreeFactory.attach(getCurrentTree(), node);
		return new AtomTreeNode(node);
	}

	@Override
	public WildcardNode createWildcard() {
		TreeNode2 node = TreeFactory.createNode(GrammarParser.DEFAULT, WILDCARD_NODE_TEXT);
		node.addToken(TokenType.separatorToken());
		node.addNode(TreeFactory.createLeaf(GrammarParser.SWITCH_STATEMENT_LIST));
		TreeFactory.attach(getCurrentTree(), node);
		return new WildcardTreeNode(node);
	}
	

	private TreeNode2 getOutputTree() {
		return tree.firstChild();
	}

	@Override
	public TreeElement2 getRoot() {
		return TreeWrapperFactory.wrap(getOutputTree().firstChild());
	}

	@Override
	public void setRoot(TreeElement2 element) {
		TreeElementNode treeElt = (TreeElementNode) element;
		TreeNode2 parent = getOutputTree();
		parent.setChildAt(0, treeOf(treeElt));
	}

	@Override
	public List getChildren() {
		List list = new ArrayList();		
		ChildCursor cursor = new ChildCursor(getCurrentTree());
		while (cursor.hasNext()) {
			TreeNode2 element = cursor.next();
			list.add(createNode(element));
		}
		return Collections.unmodifiableList(list);
	}
	
	private ExprNode createNode(TreeNode2 treeElt) {
		switch (treeElt.getType()) {
		case GrammarParser.CASE:
			return new AtomTreeNode(treeElt);
		case GrammarParser.DEFAULT:
			return new WildcardTreeNode(treeElt);
		default :
			throw new IllegalArgumentException(UNEXPECTED_NODE_MESSAGE + TreeFactory.describe(treeElt));
		}
	}
	
	private static final String WILDCARD_NODE_TEXT;
	private static final String UNEXPECTED_NODE_MESSAGE;
	private static final String ATOM_NODE_TEXT;
	// decodes the string constants
	static {
		String[] cs = new String[3];
		char[] ds = "".toCharArray();
		int i = 0;
		for (int j = ds.length; j > i; i++) {
			char c = ds[i];
			char c2;
			switch (i % 5) {
				case 0 : c2 = 'Y'; break;
				case 1 : c2 = '\u001e'; break;
				case 2 : c2 = '\u0001'; break;
				case 3 : c2 = 'q'; break;
				default : c2 = '\u0006'; break;
			}
			ds[i] = (char) (c ^ c2);
		}
		cs[0] = new String(ds).intern();
		ds = "".toCharArray();
		i = 0;
		for (int d = ds.length; d > i; i++) {
			char c1 = ds[i];
			char c3;
			switch (i % 5) {
				case 0 : c3 = 'Y'; break;
				case 1 : c3 = '\u001e'; break;
				case 2 : c3 = '\u0001'; break;
				case 3 : c3 = 'q'; break;
				default : c3 = '\u0006'; break;
			}
			ds[i] = (char) (c1 ^ c3);
		}
		cs[1] = new String(ds).intern();
		ds = "".toCharArray();
		i = 0;
		for (int f = ds.length; f > i; i++) {
			char c4 = ds[i];
			char c5;
			switch (i % 5) {
				case 0 : c5 = 'Y'; break;
				case 1 : c5 = '\u001e'; break;
				case 2 : c5 = '\u0001'; break;
				case 3 : c5 = 'q'; break;
				default : c5 = '\u0006'; break;
			}
			ds[i] = (char) (c4 ^ c5);
		}
		cs[2] = new String(ds).intern();
		WILDCARD_NODE_TEXT = cs[0];
		UNEXPECTED_NODE_MESSAGE = cs[1];
		ATOM_NODE_TEXT = cs[2];
	}
}
