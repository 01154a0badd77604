/*
 * Creates an edge like its parent class, but also carries an x/y point that is passed into the
 * edge's layout context. The parent class calls createEdgeViewInfo, and this override sets the
 * label and supplies the point.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.mp.viewdescriptor.EdgeCreationContext;
import com.elrovik.flower.mp.viewdescriptor.EdgeLayoutContext;

public class CreateLocatedEdgeCommand extends CreateEdgeCommand {
	private int locationX;
	private int locationY;

	/**
	 * Index 0 labels an edge with no xmiId, and index 1 labels one bound to an existing element.
	 */
	private static final String[] MESSAGE_KEYS = { unmask(""), unmask("") };

	// XOR-masked strings, the key repeats every five characters
	private static String unmask(String masked) {
		// Same XOR scheme, with this class's own five-value key.
		int[] key = { 88, 26, 125, 111, 48 };
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ key[i % key.length]);
		}
		return new String(chars).intern();
	}
	
	public int getX() {
		return locationX;
	}

	public void setX(int x) {
		this.locationX = x;
	}

	public int getY() {
		return locationY;
	}

	public void setY(int y) {
		this.locationY = y;
	}
	
	@Override
	protected EdgeCreationContext createEdgeViewInfo() {
		// A null xmiId picks key 0, otherwise key 1, and the descriptor's label fills the
		// placeholder.
		setLabel(LabelKey.instance.formatMessage(getXmiId() == null ? MESSAGE_KEYS[0] : MESSAGE_KEYS[1], new Object[] { descriptor.getLabel() }));
		
		return new EdgeLayoutContext(getSource(), getTarget(), getDiagram(), getViewType(),
				locationX, locationY,
				getAdditionalInfo());
	}
	
}
