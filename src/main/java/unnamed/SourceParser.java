/*
 * Turns a character stream into parse trees through three entry points that follow one pattern.
 * Each builds its own GrammarParser from the Reader, runs one grammar rule and extracts its tree,
 * and rethrows any RecognitionException as what TreeFactory.parseError returns. parseDocument
 * wraps the document tree, parseList wraps each top-level context, and parseRaw returns the tree
 * unwrapped.
 */
package unnamed;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.GrammarParser;
import org.antlr.runtime.RecognitionException;

public class SourceParser
    implements DocumentParser
{
    public SerializableNode parseDocument(Reader source)
    {
        GrammarParser parser = TreeFactory.createParser(source);

        TreeNode2 tree;
        try {
            tree = TreeParsers.extractTree(parser.document());
        } catch(RecognitionException e) {
            throw TreeFactory.parseError( null, parser, e);
        }

        // A first child of type AS2_COMPILATION_UNIT yields an UnsupportedNode; every other
        // document becomes a NodeWrapper.
        if( GrammarParser.AS2_COMPILATION_UNIT == tree.firstChild().getType() )
            return new UnsupportedNode(tree);
        else
            return new NodeWrapper(tree);
    }

    public List<Context> parseList(Reader source)
    {
        GrammarParser parser = TreeFactory.createParser(source);

        TreeNode2 tree;
        try {
            tree = TreeParsers.extractTree(parser.contextList());
        } catch(RecognitionException e) {
            throw TreeFactory.parseError( null, parser, e);
        }

        List result = new ArrayList();
        ChildCursor cursor = new ChildCursor(tree);
        // One ContextEntry is made per direct child, in cursor order; the returned ArrayList is
        // mutable.
        while(cursor.hasNext()) {
            result.add( new ContextEntry( cursor.next() ) );
        }
        return result;
    }

    public TreeNode2 parseRaw(Reader source)
    {
        GrammarParser parser = TreeFactory.createParser(source);
        TreeNode2 tree;
        try {
            tree = TreeParsers.extractTree(parser.rawTree());
        } catch (RecognitionException e) {
            throw TreeFactory.parseError( null, parser, e);
        }

        return tree;
    }
}
