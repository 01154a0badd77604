/*
 * Lets a command report whether it should merge with the command before it.
 */
package com.elrovik.flower.mp.command;

public interface MergeableCommand {
	public boolean isMergeWithPreviousCommand();
}
