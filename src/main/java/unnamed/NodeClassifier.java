package unnamed;

final class NodeClassifier implements Binder {

	private SetTable listSet = new SetTable();
	private RangeSet atomSet = new RangeSet(63, 64);
	private RangeSet wildcardSet = new RangeSet(116, 117);
	private RangeSet ruleSet = new RangeSet(84, 85);

	@Override
	public TokenSet classify(TreeNode2 node) {
		if (node.isNil()) return listSet;
		switch (node.getType()) {
		case 5 :
		case 20 :
		case 41 : return atomSet;
		case 10 :
		case 40 : return wildcardSet;
		case 11 :
		case 17 :
		case 22 :
		case 23 :
		case 25 : return ruleSet;
		default : return listSet;
		}
	}

}
