/*
 * Provides a selection action for nested sync packages that builds a CodeSyncCommand over the
 * selection and shows only when that command can run. On run it executes the command and reports
 * the result. update must run before command or editingDomain are used, so isVisible and run both
 * call it first. The shared counter GenerateCodeAction.debug changes which checks apply, and when
 * CodeSyncException.debugMode is set each run raises it.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.mp.communication.MessageDispatcher;
import com.elrovik.flower.mp.contributions.ContributionUtils;
import com.elrovik.flower.mp.contributions.SelectionAction;

public class Textual extends SelectionAction {
	private static final String[] strings;
	
	static{
		// The text table is built the same way as in the other exception class, but with a
		// different five-value XOR key.
		String[] decoded = new String[7];
		{
			char[] compressed = "".toCharArray();
			for(int i = 0,l = compressed.length;i < l;i++)compressed[i] = (char) (compressed[i] ^ ((i%5 == 0) ? 120 : (i%5 == 1) ? 112 : (i%5 == 2) ? 7 : (i%5 == 3) ? 105 : 6));
			decoded[0] = new String(compressed).intern();;
		}
		{
			char[] compressed = "".toCharArray();
			for(int i = 0,l = compressed.length;i < l;i++)compressed[i] = (char) (compressed[i] ^ ((i%5 == 0) ? 120 : (i%5 == 1) ? 112 : (i%5 == 2) ? 7 : (i%5 == 3) ? 105 : 6));
			decoded[1] = new String(compressed).intern();;
		}
		{
			char[] compressed = "".toCharArray();
			for(int i = 0,l = compressed.length;i < l;i++)compressed[i] = (char) (compressed[i] ^ ((i%5 == 0) ? 120 : (i%5 == 1) ? 112 : (i%5 == 2) ? 7 : (i%5 == 3) ? 105 : 6));
			decoded[2] = new String(compressed).intern();;
		}
		{
			char[] compressed = "".toCharArray();
			for(int i = 0,l = compressed.length;i < l;i++)compressed[i] = (char) (compressed[i] ^ ((i%5 == 0) ? 120 : (i%5 == 1) ? 112 : (i%5 == 2) ? 7 : (i%5 == 3) ? 105 : 6));
			decoded[3] = new String(compressed).intern();;
		}
		{
			char[] compressed = "".toCharArray();
			for(int i = 0,l = compressed.length;i < l;i++)compressed[i] = (char) (compressed[i] ^ ((i%5 == 0) ? 120 : (i%5 == 1) ? 112 : (i%5 == 2) ? 7 : (i%5 == 3) ? 105 : 6));
			decoded[4] = new String(compressed).intern();;
		}
		{
			char[] compressed = "".toCharArray();
			for(int i = 0,l = compressed.length;i < l;i++)compressed[i] = (char) (compressed[i] ^ ((i%5 == 0) ? 120 : (i%5 == 1) ? 112 : (i%5 == 2) ? 7 : (i%5 == 3) ? 105 : 6));
			decoded[5] = new String(compressed).intern();;
		}
		{
			char[] compressed = "".toCharArray();
			for(int i = 0,l = compressed.length;i < l;i++)compressed[i] = (char) (compressed[i] ^ ((i%5 == 0) ? 120 : (i%5 == 1) ? 112 : (i%5 == 2) ? 7 : (i%5 == 3) ? 105 : 6));
			decoded[6] = new String(compressed).intern();;
		}
		strings =  decoded;
	}
	
	public Textual() {
		super();
		label = strings[0];
		// Visibility is tied to NestedSyncPackage selections, and several selected items are
		// allowed.
		getClassesVisibility().add(NestedSyncPackage.class);
		setMultipleSelectionVisibility(true);
	}
	
	/**
	 * Recreates both fields on every call, so the command always reflects the latest selection.
	 */
	protected void update(List<?> selection) {
		editingDomain = ContributionUtils.findEditingDomain(selection);
		command = new CodeSyncCommand((List) selection, false);
	}

	/**
	 * Returns false for every selection.
	 */
	public boolean isEnabled(List<?> selection) {
		return false;
	}
	
	@Override
	public boolean isVisible(List<?> selection) {
		boolean visible = super.isVisible(selection);
		// With the counter non-zero only the superclass visibility counts; otherwise the command
		// is rebuilt and must be executable.
		if (GenerateCodeAction.debug != 0) return visible;
		if (!visible) return false;
		update(selection);
		return command.canExecute();
	}
	
	public void run(List<?> selection, HashMap<Object, Object> theadToMidPointMap) {
		int debug = GenerateCodeAction.debug;
		update(selection);
		boolean canExecute = command.canExecute();
		if (debug != 0 || canExecute)
		{
			// confirmation is asked only when the first selected element has status 4
			int answer = 64;
			// Precondition: the editing domain is an EditingDomainUtil and the selection is
			// non-empty with an EObject first.
			int status = ((EditingDomainUtil) editingDomain).getStatus((EObject) selection.get(0));
			int expected = 4;
			// Trace with counter 0: status 7 leaves answer 64, so status becomes 64, equals
			// expected 64, and the command runs without asking. Status 4 asks the user and runs
			// only if the reply is 64. With a non-zero counter it runs only when status is 4.
			if (debug == 0) {
				if (status == 4)
					answer = MessageDispatcher.instance.getMessageType(LabelKey.instance.getString(strings[2]), CodeSyncLiteralType.INSTANCE.getString(strings[1]), getInvokeActionCommand());
				status = answer;
				expected = 64;
			}
			if (status == expected) {
				editingDomain.getCommandStack().execute(command);
				String a = ((CodeSyncCommand) command).getResultMessage();
				// With counter 0, an empty result shows the entry-5 text and a non-empty one is
				// formatted into entry 3; otherwise the raw result is shown.
				MessageDispatcher.instance.showError(
					LabelKey.instance.getString(strings[6]),
					(debug != 0) ? a : a.isEmpty() ? CodeSyncLiteralType.INSTANCE.getString(strings[5]) : CodeSyncLiteralType.INSTANCE.format(strings[3], new Object[] { a }),
					getInvokeActionCommand()
				);
			}
		}
		// Also runs when the counter is non-zero, so both dialogs can appear in one run.
		if (debug != 0 || !canExecute) {
			MessageDispatcher.instance.showMessage(LabelKey.instance.getString(strings[2]), LabelKey.instance.format(strings[4], new Object[] { label }), 8, getInvokeActionCommand());
		}
		// Raising the shared counter makes later isVisible and run calls take the non-zero paths.
		if (CodeSyncException.debugMode) {
			debug++;
			GenerateCodeAction.debug = debug;
		}
	}
}
