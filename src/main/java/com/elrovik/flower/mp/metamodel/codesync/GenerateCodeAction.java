/*
 * Runs code generation from a NestedSyncPackage selection. It builds a Block command over the
 * selection, checks the model status of the first selected object, asks the user when that status
 * is 4, and then executes the command on the editing domain's stack. Afterwards it reports the
 * error or result message. A nonzero static visibleFlag switches the action to a second mode. In
 * that mode the command is not checked for visibility, no prompt is shown, the raw error text is
 * displayed, and each run flips CodeSyncException.debugMode.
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

public class GenerateCodeAction extends SelectionAction 
{	
	public static int visibleFlag;
	public static int debug;
	private static final String[] strings;
	static 
	{
		String[] values = new String[8];
		values[0] = "".intern();
		values[1] = "".intern();
		values[2] = "".intern();
		values[3] = "".intern();
		values[4] = "".intern();
		values[5] = "".intern();
		values[6] = "".intern();
		values[7] = "".intern();
		strings = values;
	};
	
	/**
	 * Each call replaces both the editing domain and the command. Both run paths that use command
	 * call update first, so they never act on a Block left over from an earlier selection.
	 */
	protected void update(List<?> selection) 
	{
		editingDomain = ContributionUtils.findEditingDomain(selection);
		command = new Block((List) selection, true);
	}
	
	public GenerateCodeAction() 
	{
		super();
		label = strings[7];
		this.getClassesVisibility().add(NestedSyncPackage.class);
		this.setMultipleSelectionVisibility(true);
	}

	public boolean isEnabled(List<?> selection) 
	{
        return false;
	}

	@Override
	public boolean isVisible(List<?> selection) 
	{
		boolean visible = super.isVisible(selection);
		// In the nonzero mode no command is built, so visibility follows only the base class
		// rules.
		if (visibleFlag != 0) 
		{
			return visible;
		}
		if (visible) 
		{
			update(selection);
			return command.canExecute();		
		}		
		return false;
	}	
	
	public void run(List<?> selection, HashMap<Object, Object> parametersMap) 
	{		
		// visibleFlag is read once, so changing it during the run cannot switch modes partway
		// through.
		int flag = visibleFlag;
		update(selection);		
		boolean canExecute = command.canExecute();
	
		if (canExecute || flag != 0) 
		{
			int status = ((EditingDomainUtil) editingDomain).getModelStatus((EObject) selection.get(0));
			boolean proceed;
			if (flag != 0) 
			{
				proceed = status == 4;
			} 
			else 
			{
				// ask the user before generating when the model has status 4
				int answer = 64;
				// answer starts at 64, so any status other than 4 proceeds without a prompt. At
				// status 4, the dispatcher's reply must be 64 for the run to continue.
				if (status == 4) 
				{
					answer = MessageDispatcher.instance.getMessageType(LabelKey.INSTANCE.getString(strings[0]), CodeSyncLiteralType.INSTANCE.getString(strings[3]), getInvokeActionCommand());
				}
				proceed = answer == 64;
			}
			
			if (proceed) 
			{
				editingDomain.getCommandStack().execute(command);
				// The error is read after execution. In the default mode, a non-null error is
				// shown and the method returns, which skips the information dialog.
				String error = ((Block) command).getErrorMessage();
				String result = error;
				if (flag == 0) 
				{
					if (error != null) 
					{
						MessageDispatcher.instance.showError(LabelKey.INSTANCE.getString(strings[4]), ((Block) command).getErrorMessage(), getInvokeActionCommand());
						return;
					}
					result = ((Block) command).getResultMessage();
				}
				String title = LabelKey.INSTANCE.getString(strings[5]);
				String message = result;
				if (flag == 0) 
				{
					// In the default mode, a zero-length result selects one fixed message, and any
					// other result is formatted into a template. In the nonzero mode, the error
					// string from the Block is shown unchanged.
					message = (result.length() == 0) ? CodeSyncLiteralType.INSTANCE.getString(strings[6]) : CodeSyncLiteralType.INSTANCE.getFormattedString(strings[2], new Object[] {result});
				}
				MessageDispatcher.instance.showInformation(title, message, getInvokeActionCommand());
			}
			if (flag == 0) 
			{
				return;
			}
			// Reached only in the nonzero mode, whether the run proceeded or not. Each such run
			// toggles the debug mode and then falls through to the message below.
			CodeSyncException.debugMode = !CodeSyncException.debugMode;
		}
		// Shown when the command cannot execute in the default mode, and after every run in the
		// nonzero mode. The action label is formatted into the message, and 8 is passed as the
		// message type.
		MessageDispatcher.instance.showMessage(LabelKey.INSTANCE.getString(strings[0]), LabelKey.INSTANCE.getFormattedString(strings[1], new Object[] {label}), 8, getInvokeActionCommand());
	}
}
