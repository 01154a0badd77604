/*
 * Builds ANTLR-based parsers and runs a nested parse inside an outer token stream. parse links a
 * SourceLexer through NestedLexerClass and NestedTokenStream to an EmbeddedParser that uses a
 * shared listener. parseRule parses the rest of the outer character stream with a parser that
 * reads the parent token stream, whose lexer now delegates to a new SourceLexer. It then moves the
 * outer character stream past the consumed text and puts the given DFA tables back on the parent
 * lexer.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import org.antlr.runtime.ANTLRReaderStream;
import org.antlr.runtime.CharStream;
import org.antlr.runtime.RecognitionException;

public class ParserEntry {
    public static EmbeddedParser parse(Reader reader) throws IOException {
        ANTLRReaderStream input = new ANTLRReaderStream(reader);
        SourceLexer lexer = new SourceLexer(input);
        NestedLexerClass tokens = new NestedLexerClass(lexer);
        NestedTokenStream stream = new NestedTokenStream(tokens);
        EmbeddedParser parser = new EmbeddedParser(stream);
        parser.setListener(ruleListener);
        parser.setInput(lexer, input);
        return parser;
    }

    public static TreeNode2 parseRule(LinkedToken token, org.DfaTables dfa, CharStream stream, NestedTokenStream parentStream) throws RecognitionException {
        // ANTLR's CharStream.substring includes its stop index, so this takes everything from the
        // current position to the last character.
        String parseBody = stream.substring(stream.index(), stream.size() - 1);
        int end = parseBody.length();
        EmbeddedParser parser;
        try {
            parser = parseNested(new StringReader(parseBody), parentStream);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        TreeNode2 node = TreeParsers.extractTree(parser.parse());
        String unconsumed = parser.getRemainingText();
        int unconsumedLength = unconsumed.length();
        // The stream skips only what the nested parser consumed: a 40-character body with 15 left
        // over moves the index forward by 25.
        stream.seek(stream.index() + (end - unconsumedLength));
        NestedLexerClass nestedLexer = (NestedLexerClass) parentStream.getTokenSource();
        // The parent lexer is attached again and the stream advanced one token before the DFA
        // tables are restored for the outer lexing.
        parentStream.attachSource(nestedLexer);
        parentStream.advance(1);
        nestedLexer.setTables(dfa);
        if (RuntimeFlags.enabled) {
            parseCounter++;
        }
        return node;
    }

    private static EmbeddedParser parseNested(Reader reader, NestedTokenStream parentStream) throws IOException {
        ANTLRReaderStream input = new ANTLRReaderStream(reader);
        SourceLexer lexer = new SourceLexer(input);
        NestedLexerClass nestedLexer = (NestedLexerClass) parentStream.getTokenSource();
        nestedLexer.setDelegate(lexer);
        // The previous token is given type 7 and the stream steps back one, so the nested parser
        // starts on that token.
        LinkedToken unusedToken = (LinkedToken) parentStream.LT(-1);
        unusedToken.setType(7);
        parentStream.seek(parentStream.index() - 1);
        EmbeddedParser parser = new EmbeddedParser(parentStream);
        // Each nested parse gets its own Owner, unlike parse, which shares ruleListener.
        parser.setListener(new Owner());
        parser.setInput(lexer, input);
        return parser;
    }

    private static final Owner ruleListener = new Owner();
    /**
     * Counts parseRule calls, but only while RuntimeFlags.enabled is set.
     */
    public static int parseCounter;
}
