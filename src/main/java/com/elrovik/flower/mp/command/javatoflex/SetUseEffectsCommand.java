/*
 * Carries two independent boolean settings, one for transition effects and one for hover effects,
 * to Flex in a single command; each can still be changed through its own setter before sending.
 */
package com.elrovik.flower.mp.command.javatoflex;

public class SetUseEffectsCommand extends AbstractJavaToFlexCommand {

	private boolean useTransitionEffects;
		
	private boolean useHoverEffects;
	
	
	public boolean isUseTransitionEffects() {
		return useTransitionEffects;
	}


	public void setUseTransitionEffects(boolean useTransitionEffects) {
		this.useTransitionEffects = useTransitionEffects;
	}


	public boolean isUseHoverEffects() {
		return useHoverEffects;
	}


	public void setUseHoverEffects(boolean useHoverEffects) {
		this.useHoverEffects = useHoverEffects;
	}


	public SetUseEffectsCommand(boolean useTransitionEffects, boolean useHoverEffects) {
		super();
		this.useTransitionEffects = useTransitionEffects;
		this.useHoverEffects = useHoverEffects;
	}

	
	
	
}
