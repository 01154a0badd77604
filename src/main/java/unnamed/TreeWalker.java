/*
 * Walks a parsed script depth-first and calls the listener's visit method for each node before
 * descending into its children. The path runs from the script to each statement, then to the
 * statement's serialized expression, then to that expression's context item, and from there to the
 * members of a block or item list.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class TreeWalker
{
private Listener2 listener;

public TreeWalker(Listener2 listener)
	{
	this.listener = listener;
	}

public void walkScript(Script script)
	{
	int mode = ParserFlags.mode;
	listener.visitScript(script);
	for (BaseWrapper item : (List<BaseWrapper>) script.getEntries())
		{
		walkStatement(item);
		if (mode != 0)
			break;
		}
	}

public void walkStatement(SerializableNode statement)
	{
	listener.visitStatement(statement);
	walkExpr(statement.getSerializedNode());
	}

public void walkExpr(NodeDescriptor expr)
	{
	listener.visitExpr(expr);
	walkItem(expr.getContextNode());
	}

public void walkItem(ChildItem item)
	{
	listener.visitItem(item);
	// A Block goes to walkBlock. The ItemList test follows separately, so an item of both types
	// would be walked by both methods.
	boolean matched = item instanceof Block;
	if (ParserFlags.mode == 0)
		{
		if (matched)
			walkBlock((Block) item);
		matched = item instanceof ItemList;
		}
	if (matched)
		walkItemList((ItemList) item);
	}

public void walkBlock(Block block)
	{
	int mode = ParserFlags.mode;
	listener.visitBlock(block);
	// Config items come first, then the iterator is swapped for the block's entries. Each element
	// is also cast to Declaration, so an element of any other type throws ClassCastException.
	Iterator iti = block.getItems().iterator();
	while (true)
		{
		if (!iti.hasNext())
			{
			iti = block.getEntries().iterator();
			break;
			}
		ConfigItem item = (ConfigItem) iti.next();
		Declaration r = (Declaration) item;
		walkRef(r);
		walkConfigItem(item);
		if (mode != 0)
			break;
		}
	while (iti.hasNext())
		{
		Entry entry = (Entry) iti.next();
		Declaration r = (Declaration) entry;
		walkRef(r);
		walkEntry(entry);
		if (mode != 0)
			break;
		}
	}

public void walkItemList(ItemList list)
	{
	int mode = ParserFlags.mode;
	listener.visitItemList(list);
	for (ConfigItem item : (List<ConfigItem>) list.getItems())
		{
		Declaration r = (Declaration) item;
		walkRef(r);
		walkConfigItem(item);
		if (mode != 0)
			break;
		}
	}

public void walkRef(Declaration r)
	{
	listener.visitRef(r);
	}

public void walkConfigItem(ConfigItem item)
	{
	listener.visitConfigItem(item);
	}

public void walkEntry(Entry entry)
	{
	listener.visitEntry(entry);
	}
}
