/*
 * Carries to Flex one boolean that says whether selection uses the full marquee, set in the
 * constructor and changeable through the setter.
 */
package com.elrovik.flower.mp.command.javatoflex;

public class SetUseFullMarqueeForSelectionCommand extends AbstractJavaToFlexCommand {

	private boolean useFullMarqueeForSelection;
	
	
	public boolean isUseFullMarqueeForSelection() {
		return useFullMarqueeForSelection;
	}


	public void setUseFullMarqueeForSelection(boolean useFullMarqueeForSelection) {
		this.useFullMarqueeForSelection = useFullMarqueeForSelection;
	}


	public SetUseFullMarqueeForSelectionCommand(boolean useFullMarqueeForSelection) {
		super();
		this.useFullMarqueeForSelection = useFullMarqueeForSelection;
	}

	
	
	
}
