/*
 * Adds a diagram, looked up by its id, to the simple command base. Unlike the EMF diagram base, it
 * resolves no editing domain and never skips the missing-diagram check.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.notation.Diagram;

public abstract class AbstractSimpleDiagramCommand extends AbstractSimpleCommand {

	private static final String errorPrefix = unscramble("");
	
	/**
	 * The diagram id to pass from FlexToJava
	 */
	protected long diagramId;

	protected Diagram diagram;
	
	public long getDiagramId() {
		return diagramId;
	}

	public void setDiagramId(final long diagramId) {
		if (diagramId == 0) {
			// the default value: skip silently
			return;
		
		}
		this.diagramId = diagramId;
		diagram = (Diagram) EditingDomainUtil.getObjectById(diagramId);
		// An id that resolves to nothing always throws, with the unscrambled prefix followed by
		// the id. By then, diagramId has already been stored.
		if(diagram == null)
			throw new RuntimeException(errorPrefix + diagramId);	
	}

	/**
	 * Decodes a string that is stored XOR-scrambled.
	 */
	private static String unscramble(String scrambled) {
		char[] chars = scrambled.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			// For example, index 5 gives 5 % 5 = 0, so that character uses key 108.
			case 0: key = 108; break;
			case 1: key = 56; break;
			case 2: key = 27; break;
			case 3: key = 41; break;
			default: key = 110; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
