/*
 * Views a parsed token as a boolean literal. Reading parses the token text with
 * Boolean.parseBoolean, which yields true only for the text true in any letter case and false for
 * anything else. Writing replaces both the token's text and its type, so the two stay in step. The
 * two texts come from a table built once at class load.
 */
package unnamed;

import org.GrammarParser;
import org.antlr.runtime.Token;

public class BooleanLiteral extends ParserFlags implements BooleanValue {
    private static final String[] STRINGS;

    static {
        String[] strings = new String[2];
        strings[0] = decode("");
        strings[1] = decode("");
        STRINGS = strings;
    }

    // XOR-decodes an obfuscated string literal
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key repeats every five characters: index 7 gives 7 % 5 = 2, so it uses key 102.
            switch (i % 5) {
                case 0:
                    key = 52;
                    break;
                case 1:
                    key = 96;
                    break;
                case 2:
                    key = 102;
                    break;
                case 3:
                    key = 51;
                    break;
                default:
                    key = 21;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // intern returns the pooled instance, so equal results share one String object.
        return new String(chars).intern();
    }

    public BooleanLiteral(TreeNode2 nodeBase) {
        super(nodeBase);
    }

    public boolean getBooleanValue() {
        return Boolean.parseBoolean(tree.getToken().getText());
    }

    public void setBooleanValue(boolean value) {
        // Get the token
        Token token = tree.getToken();
        // Set the text
        token.setText(value ? STRINGS[1] : STRINGS[0]);
        // Set the type
        token.setType(value ? GrammarParser.TRUE : GrammarParser.FALSE);
    }

}
