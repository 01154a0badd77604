package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ListDialog;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Package;

/**
 * Lists the comments of the package that defines the content (each by its first line, {@link CommentLabelProvider});
 * the chosen comment's lines open in an {@link ItemPickerDialog}.
 */
public class ContentOwner extends ListDialog {

	public ContentOwner(Shell shell, Package contentDefinitionPackage) {
		super(shell);
		setTitle(contentDefinitionPackage.getName());
		setHelpAvailable(false);
		setContentProvider(new ArrayContentProvider());
		setLabelProvider(new CommentLabelProvider(this, null));
		setInput(contentDefinitionPackage.getOwnedComments().toArray());
	}

	@Override
	protected void okPressed() {
		Object comment = ((IStructuredSelection) getTableViewer().getSelection()).getFirstElement();
		if (comment instanceof Comment && ((Comment) comment).getBody() != null)
			new ItemPickerDialog(this, getShell(), ((Comment) comment).getBody().split("\\r?\\n")).open();
	}
}
