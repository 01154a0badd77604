package com.elrovik.flower.mp.eclipse.navigator.action;

import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.ui.PlatformUI;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.contributions.FlowerAction2;
import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncClass;
import com.elrovik.flower.mp.metamodel.codesync.ElementUtil;
import com.elrovik.flower.mp.metamodel.codesync.NestedSyncPackage;
import com.elrovik.flower.mp.metamodel.codesync.SyncInterface;
import com.elrovik.flower.mp.metamodel.codesync.SyncPackage;

/**
 * Opens the source of the selected code sync element, in the UI thread ({@link OpenFileRunnable}): the folder of a
 * package (a sync package's folder is named as the package in the model file's project), the file of a class or an
 * interface in its package's folder; the subclasses open it.
 */
public abstract class EditorAction extends FlowerAction2 {

	/**
	 * The label, the id, the place in the menu and the checked state of the action.
	 */
	protected String text;
	protected String id;
	protected int order;
	protected boolean checked;

	/**
	 * The source being opened.
	 */
	protected IResource file;

	public EditorAction() {
		getClassesVisibility().add(SyncPackage.class);
		getClassesVisibility().add(CodeSyncClass.class);
		getClassesVisibility().add(SyncInterface.class);
		setMultipleSelectionVisibility(false);
	}

	@Override
	public String getLabel() {
		return text;
	}

	@Override
	public String getContributionId() {
		return id == null ? super.getContributionId() : id;
	}

	@Override
	public int getSortIndex() {
		return order;
	}

	@Override
	public boolean isChecked(List<?> selection) {
		return checked;
	}

	@Override
	public void run(List<?> selection) {
		file = getSource((Element) selection.get(0));
		if (file != null)
			PlatformUI.getWorkbench().getDisplay().asyncExec(new OpenFileRunnable(this));
	}

	protected abstract void openFile();

	/**
	 * @return the folder or the file of the element, null if it is not in a sync package
	 */
	private static IResource getSource(Element element) {
		if (element instanceof NestedSyncPackage)
			return EditingDomainUtil.getEditingDomainFor(element).getResource().getProject().getFolder(((NestedSyncPackage) element).getName());
		IResource parent = element.getOwner() == null ? null : getSource(element.getOwner());
		if (!(parent instanceof IFolder) || !(element instanceof NamedElement))
			return null;
		String name = ((NamedElement) element).getName();
		if (element instanceof org.eclipse.uml2.uml.Package)
			return ((IFolder) parent).getFolder(name);
		String sourceName = ElementUtil.getSourceName(element);
		return ((IFolder) parent).getFile((sourceName != null ? sourceName : name) + "." + EclipseFlowerMPPlugin.getDefault().getFileExtension()); //$NON-NLS-1$
	}
}
