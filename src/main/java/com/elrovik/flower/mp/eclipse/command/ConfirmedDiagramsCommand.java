/*
 * Deletes EMF objects, asking first when a diagram has a CommunicationAdapter attached. execute
 * lists the selected diagrams' names, opens a ConfirmSelectionDialog with them if any has such an
 * adapter, and calls DeleteObjectsCommand.execute when no dialog was needed or Yes was chosen. A
 * non-zero static count makes execute delete nothing.
 */
package com.elrovik.flower.mp.eclipse.command;

import com.elrovik.flower.mp.command.DeleteObjectsCommand;
import com.elrovik.flower.mp.communication.CommunicationAdapter;
import com.elrovik.flower.mp.eclipse.EclipseImageProvider;
import com.elrovik.flower.mp.notation.Diagram;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.SelectionDialog;

public class ConfirmedDiagramsCommand extends DeleteObjectsCommand {
	private static final String[] strings = new String[3];

	static 
	{

		String s0 = ""
				.intern();
		strings[0]=s0;
		String s = ""
				.intern();
		strings[1]=s;
		String s1 = ""
				.intern();
		strings[2]=s1;		
	}
	
	public ConfirmedDiagramsCommand(EditingDomain editingdomain, List<EObject> list) {
		super(editingdomain, list);
	}

	@Override
	public void execute() {
		// count is read once; when non-zero only the first object is examined and super.execute is
		// skipped.
		int depth = count;
		boolean confirmed = true;
		
		StringBuffer stringbuffer;
		
		stringbuffer = new StringBuffer();
		boolean anyDiagramOpen = false;
		
		Iterator iterator = getObjects().iterator();
		while (iterator.hasNext()) {
			EObject eobject = (EObject) iterator.next();
			// Non-diagrams are skipped, so a selection without diagrams is deleted without asking.
			if (depth == 0 && !(eobject instanceof Diagram)) {
				continue;
			}
			Diagram diagram = (Diagram) eobject;
			Iterator adapters = diagram.eAdapters().iterator();
			// the diagram name is collected; the search stops at the first communication adapter
			while (true) {
				boolean separator;
				if (adapters.hasNext()) {
					Adapter adapter = (Adapter) adapters.next();
					boolean communication = adapter instanceof CommunicationAdapter;
					if (depth != 0) {
						separator = communication;
					} else if (communication) {
						anyDiagramOpen = true;
						separator = stringbuffer.length() != 0;
					} else {
						continue;
					}
				} else if (depth != 0) {
					break;
				} else {
					// A diagram without a CommunicationAdapter is still listed, but anyDiagramOpen
					// is left unchanged.
					separator = stringbuffer.length() != 0;
				}
				// Example: diagrams A (with a CommunicationAdapter) and B (without) give A,
				// strings[0], B, and the dialog is shown.
				if (separator)
					stringbuffer.append(strings[0]);
				stringbuffer.append(diagram.getName());
				break;
			}
			if (depth != 0)
				break;
		}
		if (depth == 0 && anyDiagramOpen) {
			SelectionDialog selectiondialog = new ConfirmSelectionDialog(
					this, PlatformUI.getWorkbench().getDisplay().getActiveShell());
			selectiondialog.setHelpAvailable(false);
			selectiondialog.setTitle(EclipseImageProvider.instance
					.getString(strings[1]));
			selectiondialog.setMessage(EclipseImageProvider.instance.formatString(strings[2], new Object[] { stringbuffer.toString() }));
			selectiondialog.open();
			int i = selectiondialog.getReturnCode();
			// Any return code other than 0, such as No or closing the dialog, cancels the
			// deletion.
			if (i != 0)
				confirmed = false;
		}
		if (depth == 0 && confirmed)
			super.execute();
	}
	
	public static int count = 0;

}
