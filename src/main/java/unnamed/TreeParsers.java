/*
 * Turns text into TreeNode2 trees, with one public method per GrammarParser rule. Each method
 * makes a parser from the text, sometimes adding fixed text at either end, calls one rule, and
 * takes the tree with extractTree. Many methods then reject leftover input: they check for an
 * expected next token or end of input, or call verifyEnd. A RecognitionException becomes a
 * TreeException or a TreeUtil.syntaxError, and methods differ in whether the message quotes the
 * text and whether the cause is kept.
 */
package unnamed;

import org.GrammarParser;
import org.antlr.runtime.ParserRuleReturnScope;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenStream;

public class TreeParsers {
    public static TreeNode2 parseFile(String text) {
        // The suffix is added only for parsing; the error is built from the caller's text.
        org.GrammarParser parser = TreeUtil.createParser(text + strings[2]);
        try {
            return extractTree(parser.fileRule());
        } catch (RecognitionException e) {
            throw TreeUtil.syntaxError(text, parser, e);
        }
    }

    public static TreeNode2 parseCompound(String text) {
        org.GrammarParser parser = TreeUtil.createParser(text + "");
        try {
            return extractTree(parser.compoundRule());
        } catch (RecognitionException e) {
            throw TreeUtil.syntaxError(text, parser, e);
        }
    }

    public static TreeNode2 parseWithTrailer(String text) {
        org.GrammarParser parser = TreeUtil.createParser("" + text + "");
        try {
            return extractTree(parser.trailerRule());
        } catch (RecognitionException e) {
            // The message is a fixed prefix plus the quoted text, and the RecognitionException is
            // kept as the cause.
            throw new TreeException(strings[6] + ExpressionFactory.quote(text), e);
        }
    }

    public static TreeNode2 parseChecked(String text) {
        org.GrammarParser parser = TreeUtil.createParser(text + "");
        try {
            TreeNode2 tree = extractTree(parser.checkedRule());
            // expectToken only peeks, so the RPAREN is left unconsumed; a different next token
            // throws a TreeException.
            expectToken(parser.getTokenStream(), GrammarParser.RPAREN, text);
            // The returned tree's metadata has its owner cleared only after the closing token
            // check succeeds.
            tree.getMetadata().setOwner(null);
            return tree;
        } catch (RecognitionException e) {
            throw new TreeException(strings[9] + ExpressionFactory.quote(text), e);
        }
    }

    public static TreeNode2 parseBlock(String text) {
        org.GrammarParser parser = TreeUtil.createParser(text + "");
        try {
            return extractTree(parser.blockRule());
        } catch (RecognitionException e) {
            throw new TreeException(strings[3] + ExpressionFactory.quote(text), e);
        }
    }

    /**
     * The rule result must carry a TreeNode2 tree, or the cast throws ClassCastException; a null
     * result throws NullPointerException.
     */
    public static TreeNode2 extractTree(ParserRuleReturnScope result) {
        return (TreeNode2) result.getTree();
    }

    public static TreeNode2 parseAutoDetect(String text) {
        org.GrammarParser parser = TreeUtil.createParser(text);
        try {
            TreeNode2 expression;
            // The rule is chosen by a plain substring test on the raw text, and both branches then
            // require verifyEnd to pass.
            if (text.contains(strings[7])) {
                expression = extractTree(parser.alternateRule());
            } else {
                expression = extractTree(parser.standardRule());
            }
            parser.verifyEnd();
            return expression;
        } catch (RecognitionException e) {
            throw new TreeException(strings[5] + ExpressionFactory.quote(text), e);
        }
    }

    public static TreeNode2 parseLenient(String text) {
        org.GrammarParser parser = TreeUtil.createParser("" + text);
        try {
            return extractTree(parser.lenientRule());
        } catch (RecognitionException e) {
            // Only the message is passed on here; the RecognitionException is not kept as the
            // cause.
            throw new TreeException(e.getMessage());
        }
    }

    public static TreeNode2 parseUntilEnd(String text) {
        org.GrammarParser parser = TreeUtil.createParser(text + "");
        try {
            TreeNode2 expression = extractTree(parser.untilEndRule());
            // The untilEnd rule must stop right before a SEMI token, which is peeked at and not
            // consumed.
            expectToken(parser.getTokenStream(), GrammarParser.SEMI, text);
            return expression;
        } catch (RecognitionException e) {
            throw new TreeException(e);
        }
    }

    public static TreeNode2 parseSimple(String text) {
        org.GrammarParser parser = TreeUtil.createParser(text + "");
        try {
            TreeNode2 expression = extractTree(parser.simpleRule());
            expectToken(parser.getTokenStream(), GrammarParser.SEMI, text);
            return expression;
        } catch (RecognitionException e) {
            throw new TreeException(e);
        }
    }

    public static TreeNode2 parseCheckedToken(String text) {
        org.GrammarParser parser = TreeUtil.createParser(text + "");
        try {
            TreeNode2 expression = extractTree(parser.checkedTokenRule());
            expectToken(parser.getTokenStream(), GrammarParser.RPAREN, text);
            return expression;
        } catch (RecognitionException e) {
            throw new TreeException(e);
        }
    }

    public static TreeNode2 parseWithPrefix(String text) {
        // Fixed text is put in front of the input, so any error positions the parser reports count
        // from that prefix and not from the caller's text.
        org.GrammarParser parser = TreeUtil.createParser(strings[1] + text + "");
        try {
            TreeNode2 expression = extractTree(parser.prefixedRule());
            parser.verifyEnd();
            return expression;
        } catch (RecognitionException e) {
            throw new TreeException(e);
        }
    }

    public static TreeNode2 parseAll(String text) {
        org.GrammarParser parser = TreeUtil.createParser("" + text);
        try {
            TreeNode2 tree = extractTree(parser.fullRule());
            // The whole input must be consumed: anything other than EOF after the rule throws a
            // TreeException.
            checkEndOfInput(parser.getTokenStream(), text);
            return tree;
        } catch (RecognitionException e) {
            throw new TreeException(strings[8] + ExpressionFactory.quote(text), e);
        }
    }

    private static void checkEndOfInput(TokenStream stream, String text) {
        // The same message prefix is used as in expectToken, with the text unquoted, so the two
        // failures cannot be told apart by their messages.
        if (stream.LA(1) != Token.EOF) {
            throw new TreeException(strings[4] + text);
        }
    }

    private static void expectToken(TokenStream stream, int token, String text) {
        // LA(1) peeks at the next token type without consuming it, so the stream position is
        // unchanged on success.
        if (stream.LA(1) != token) {
            throw new TreeException(strings[4] + text);
        }
    }

    public static TreeNode2 parseBody(String text) {
        // The suffix is added to the input, but the exception carries no text, only the cause.
        org.GrammarParser parser = TreeUtil.createParser(text + strings[0]);
        try {
            return extractTree(parser.bodyRule());
        } catch (RecognitionException e) {
            throw new TreeException(e);
        }
    }

    public static TreeNode2 parseTerm(String text) {
        org.GrammarParser parser = TreeUtil.createParser(text + "");
        try {
            return extractTree(parser.termRule());
        } catch (RecognitionException e) {
            throw new TreeException(e);
        }
    }

    public static TreeNode2 parseNode(String text) {
        org.GrammarParser parser = TreeUtil.createParser(text + "");
        try {
            return extractTree(parser.nodeRule());
        } catch (RecognitionException e) {
            throw new TreeException(e);
        }
    }

    public static TreeNode2 parseStrict(String text) {
        org.GrammarParser parser = TreeUtil.createParser(text);
        try {
            TreeNode2 expression = extractTree(parser.strictRule());
            parser.verifyEnd();
            return expression;
        } catch (RecognitionException e) {
            throw new TreeException(strings[5] + ExpressionFactory.quote(text), e);
        }
    }

    public static TreeNode2 parseSpaced(String text) {
        // A trailing space is added before parsing; verifyEnd then runs on the padded input, and
        // errors still show the original text.
        org.GrammarParser parser = TreeUtil.createParser(text + " ");
        try {
            TreeNode2 expression = extractTree(parser.spacedRule());
            parser.verifyEnd();
            return expression;
        } catch (RecognitionException e) {
            throw TreeUtil.syntaxError(text, parser, e);
        }
    }

    public static TreeNode2 parseSpacedAlt(String text) {
        org.GrammarParser parser = TreeUtil.createParser(text + " ");
        try {
            // The same as parseSpaced, except that it calls the alternate spaced rule.
            TreeNode2 expression = extractTree(parser.alternateSpacedRule());
            parser.verifyEnd();
            return expression;
        } catch (RecognitionException e) {
            throw TreeUtil.syntaxError(text, parser, e);
        }
    }

    public static TreeNode2 parseTrimmed(String text) {
        org.GrammarParser parser = TreeUtil.createParser(text);
        try {
            // No padding is added here, so the rule and verifyEnd see the caller's text exactly.
            TreeNode2 expression = extractTree(parser.trimmedRule());
            parser.verifyEnd();
            return expression;
        } catch (RecognitionException e) {
            throw new TreeException(strings[5] + ExpressionFactory.quote(text), e);
        }
    }

    // Undoes the XOR masking of the string literals below.
    private static String decode(String masked) {
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // This is the same five-step cycle as in ArchiveWriter but with its own key values, so
            // the two tables are not interchangeable.
            switch (i % 5) {
                case 0:
                    key = 101;
                    break;
                case 1:
                    key = 57;
                    break;
                case 2:
                    key = 59;
                    break;
                case 3:
                    key = 62;
                    break;
                default:
                    key = 13;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Ten entries, indexes 0 to 9, filled when TreeParsers is first initialised; indexes 4 and 5
     * are each shared by several methods.
     */
    private static final String[] strings = new String[] {
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode("")
    };
}
