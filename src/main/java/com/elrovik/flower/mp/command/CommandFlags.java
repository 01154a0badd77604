/*
 * Holds one static switch, false until some code sets it.
 */
package com.elrovik.flower.mp.command;

public class CommandFlags {

	public static boolean useExtendedDialog;
}
