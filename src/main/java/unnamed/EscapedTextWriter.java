package unnamed;

import java.io.IOException;
import java.io.Writer;

import org.GrammarParser;

/**
 * Writes the source of a unit without package: line ends are written as the platform's.
 */
public class EscapedTextWriter extends PlainTextWriter {
	public EscapedTextWriter(Writer writer) {
		super(writer);
	}

	@Override
	protected void writeToken(LinkedToken token) throws IOException {
		// Only NL tokens change; every other token is written as PlainTextWriter does.
		if (token.getType() == GrammarParser.NL)
			writer.write(System.getProperty("line.separator"));
		else
			super.writeToken(token);
	}
}
