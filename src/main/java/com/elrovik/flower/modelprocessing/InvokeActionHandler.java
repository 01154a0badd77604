/*
 * Callback that performs an action, given the invoking command and a map of input values.
 */
package com.elrovik.flower.modelprocessing;

import com.elrovik.flower.mp.command.flextojava.InvokeActionCommand2;

import java.util.HashMap;

public interface InvokeActionHandler {

	public void invoke(InvokeActionCommand2 invokeActionCommand, HashMap<Object, Object> input);

}
