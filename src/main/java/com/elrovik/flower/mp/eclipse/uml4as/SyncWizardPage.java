/*
 * Drives a new-diagram wizard with a file page and a sync page, then extends the created model
 * with sync content. addPages builds both pages, picking the file extension from the extension
 * registry and the sync page from the first registered factory. When packages are created, the
 * second package returned by the superclass gets the target model's sync and managed packages, a
 * sync package plus one element marker per checked folder, and the include choices are saved as
 * project preferences. createPackages reads both pages, so it depends on addPages having run.
 */
package com.elrovik.flower.mp.eclipse.uml4as;

import com.elrovik.flower.modelprocessing.FlowerDefinition;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.ExtensionLoader;
import com.elrovik.flower.modelprocessing.ExtensionRegistry;
import com.elrovik.flower.mp.eclipse.EclipseImageProvider;
import com.elrovik.flower.mp.eclipse.ProjectFilesPropertyPage;
import com.elrovik.flower.mp.eclipse.part.NewDiagramWizard;
import com.elrovik.flower.mp.eclipse.part.NewFileWizardPage;
import com.elrovik.flower.mp.metamodel.codesync.ActionRegistry;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsFactory;
import com.elrovik.flower.mp.metamodel.codesyncas.SyncElementMarker;
import com.elrovik.flower.mp.metamodel.codesyncas.SyncMarker;
import com.elrovik.flower.mp.preferences.BooleanPreference;
import com.elrovik.flower.mp.preferences.PreferenceStore;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.wizard.IWizardPage;

/**
 * Wizard that creates a new diagram file and adds the sync packages of the selected target model and folders.
 */
public class SyncWizardPage extends NewDiagramWizard {

	/**
	 * The title set here is also passed to the default sync page built in createSyncPage.
	 */
	protected void loadTexts() {
		setWindowTitle(UmlMessages.INSTANCE.getString(stringTable[3]));
		setDefaultPageImageDescriptor(
			EclipseImageProvider.instance.getImageDescriptor2(this, stringTable[4]));
		title = UmlMessages.INSTANCE.getString(stringTable[3]);
		description = UmlMessages.INSTANCE.getString(stringTable[5]);	
	}
	
	/**
	 * Read in createPackages for the target combo, the folder tree and the two include buttons.
	 */
	protected ResourceSelectionPage syncPage;
	
	public void addPages() { 
		selectionPage = new NewFileWizardPage(this, selection);
		addPage(selectionPage);
		// The extension comes from the first registry entry, in iteration order, whose definition
		// version equals this configured version.
		String version = UmlMessages.INSTANCE.getString(stringTable[2]);
		boolean extensionSet = false;
		for (Iterator iterator = ExtensionRegistry.instance.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			if (version.equals(((FlowerDefinition) entry.getValue()).getVersion())) {
				selectionPage.setFileExtension((String) entry.getKey());
				extensionSet = true;
				break;
			}
		}
		// No matching version falls back to a fixed extension from the string table.
		if (!extensionSet) {
			selectionPage.setFileExtension(UmlMessages.INSTANCE.getString(stringTable[1]));
		}
		syncPage = createSyncPage();
		addPage(syncPage);
	}
	
	protected ResourceSelectionPage createSyncPage() {
		// A factory from an extension takes precedence over the default page and must implement
		// WizardPageFactory, or the cast fails.
		Object pageFactory = ExtensionLoader.loadFirstExtension(stringTable[7]);
		if(pageFactory != null) {
			return ((WizardPageFactory) pageFactory).createPage(selectionPage);
		}
		else
			return new ResourceSelectionPage(title, UmlMessages.INSTANCE.getString(stringTable[6]), selectionPage);
	}

	@Override
	protected EObject[] createPackages() {
		// Both helpers cast packages[1] to a UML Package, so the superclass must return at least
		// two entries with a Package at index 1.
		EObject[] packages = super.createPackages();
		addSelectedModel(packages);
		addCheckedFolderPackages(packages);
		// Preferences are stored as a side effect of package creation, not at a separate finish
		// step.
		saveSelectionPreferences();
		return packages;
	}
	
	/**
	 * Add the sync package of the selected target model
	 */
	private void addSelectedModel(EObject[] packages) {
		// SWT returns -1 from getSelectionIndex when nothing is selected, and getItem(-1) then
		// throws, so a target must be selected.
		String targetModelTypeName = syncPage.getTargetCombo().getItem(syncPage.getTargetCombo().getSelectionIndex());
		// A target type that is not among the registered action labels adds nothing.
		if (!ActionRegistry.instance.getActionLabels().contains(targetModelTypeName)) {
			return;
		}
		org.eclipse.uml2.uml.Package smm2Pack = (org.eclipse.uml2.uml.Package) packages[1];
		// The unit exists only to supply its two nested packages and is disposed right after they
		// are added.
		EditingDomainUtil mf = ActionRegistry.instance.createUnit(targetModelTypeName);
		smm2Pack.getNestedPackages().add(ActionRegistry.instance.findNestedSyncPackage(mf));
		smm2Pack.getNestedPackages().add(ActionRegistry.instance.findNestedManagedPackage(mf));		
		ActionRegistry.instance.disposeUnit(mf);
	}
	
	private void addCheckedFolderPackages(EObject[] packages) {
		// Add the sync packages of the checked folders
		org.eclipse.uml2.uml.Package smm2Pack = (org.eclipse.uml2.uml.Package) packages[1];
		// With no checked folders, neither a sync package nor any marker is added.
		if (((CheckboxTreeViewer) syncPage.getTreeViewer()).getCheckedElements().length <= 0) {
			return;
		}
		// A new sync package is added only when no nested package is already a SyncMarker, so at
		// most one is added here.
		boolean syncPackageFound = false;
		for (Iterator iterator = smm2Pack.getNestedPackages().iterator(); iterator.hasNext();) {
			org.eclipse.uml2.uml.Package pack = (org.eclipse.uml2.uml.Package) iterator.next();
			if (pack instanceof SyncMarker) {
				syncPackageFound = true;
				break;
			}
		}
		if (!syncPackageFound) { 			
			smm2Pack.getNestedPackages().add(CodeSyncAsFactory.instance.createSyncPackage());
		}
		IFile newFile = selectionPage.getNewFile();
		Object[] checkedFolders = ((CheckboxTreeViewer) syncPage.getTreeViewer()).getCheckedElements();
		for (int n = 0; n < checkedFolders.length; n++) {
			Object element = checkedFolders[n];
			String location = "";
			IProject newFileProject = newFile.getProject();
			// Every checked element is cast to IFolder.
			IProject targetFileProject = ((IFolder) element).getProject();
			location = ((IFolder) element).getProjectRelativePath().toString();
			// A folder src/ui in the new file's project keeps the name src/ui; from another
			// project B it becomes the table prefix, then B, then src/ui.
			if (targetFileProject != newFileProject) {				
				location = stringTable[0] + targetFileProject.getName() + "" + location;
			}
			SyncElementMarker syncElementMarker = CodeSyncAsFactory.instance.createElementMarker();
			syncElementMarker.setName(location);
			smm2Pack.getNestedPackages().add(syncElementMarker);
		}
	}

	/**
	 *  Stores, per file, whether all or only the selected objects are to be exported.
	 */
	private void saveSelectionPreferences() {
		// When neither button is selected, nothing is stored.
		boolean includeAll = syncPage.getIncludeAllButton().getSelection();
		boolean includeSelected = syncPage.getIncludeSelectedButton().getSelection();
		if (includeAll || includeSelected) {
			IProject project = selectionPage.getNewFile().getProject();
			List preferenceList = PreferenceStore.getInstance().getProjectPreferences(project).getBooleanPreferences();				
			ProjectFilesPropertyPage.setFileFlags(selectionPage.getNewFile(), includeAll, includeSelected);				
			// The preference is keyed by the new file's full workspace path and appended, then the
			// list is set back on the project preferences.
			preferenceList.add(new BooleanPreference(includeAll, includeSelected, selectionPage.getNewFile().getFullPath().toString()));
			PreferenceStore.getInstance().getProjectPreferences(project).setBooleanPreferences(preferenceList);
		}
	}
	
	/**
	 * Eight strings read by index across the class, filled once by the static initializer.
	 */
	private static final String[] stringTable;

	static {
		String[] table = new String[8];
		String _tmp0 = "".intern();
		table[0] = _tmp0;
		String _tmp1 = "".intern();
		table[1] = _tmp1;
		String _tmp2 = "".intern();
		table[2] = _tmp2;
		String _tmp3 = "".intern();
		table[3] = _tmp3;
		String _tmp4 = "".intern();
		table[4] = _tmp4;
		String _tmp5 = "".intern();
		table[5] = _tmp5;
		String _tmp6 = "".intern();
		table[6] = _tmp6;
		String _tmp7 = "".intern();
		table[7] = _tmp7;
		stringTable = table;
	}
	
	/** Passes the new file to the resource selection page when it is shown. */
	@Override
	public IWizardPage getNextPage(IWizardPage page) {
		// Runs on every page navigation, so the new file's project is expanded again each time a
		// ResourceSelectionPage comes next.
		IWizardPage nextPage = super.getNextPage(page);
		if (nextPage instanceof ResourceSelectionPage) {
			((ResourceSelectionPage)nextPage).expandProject(selectionPage.getNewFile());
		}
		return nextPage;
	}
}
