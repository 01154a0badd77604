/*
 * A Binder whose classify ignores the tree and returns the one SetTable created with the binder.
 */
package unnamed;

/* default */class SymbolBinder implements Binder
{
/* default */SymbolBinder(Owner owner)
	{
	this.owner = owner;
	cache = new SetTable();
	}

public TokenSet classify(TreeNode2 ast)
	{
	return cache;
	}

final Owner owner;
private SetTable cache;
}
