package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.edit.domain.EditingDomain;

import com.elrovik.flower.modelprocessing.PackageFolderSynchronizer;
import com.elrovik.flower.mp.contributions.FlowerContributionRepository;
import com.elrovik.flower.mp.metamodel.codesync.AbstractSyncManager;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesyncas.action.CodeSyncMenuContribution;
import com.elrovik.flower.mp.metamodel.codesyncas.action.CodeSyncSecondaryMenuContribution;
import com.elrovik.flower.mp.metamodel.codesyncas.provider.CodeSyncAsItemProviderAdapterFactory;

/**
 * Sync manager of the ActionScript code sync metamodel, the metamodel that the AS actions support.
 * It registers the types of {@link CodeSyncAsPackage} and the AS code sync menus among the contributions.
 */
public class CodeSyncAsMetamodel extends AbstractSyncManager {

	/**
	 * The only instance, since the constructor is private.
	 */
	public static final CodeSyncAsMetamodel INSTANCE = new CodeSyncAsMetamodel();

	private CodeSyncAsMetamodel() {
	}

	@Override
	protected void initialize() {
		FlowerContributionRepository.INSTANCE.registerTypesFromEPackage(CodeSyncAsPackage.eINSTANCE);
		FlowerContributionRepository.INSTANCE.registerContribution(null, new CodeSyncMenuContribution());
		FlowerContributionRepository.INSTANCE.registerContribution(null, new CodeSyncSecondaryMenuContribution());
		// the sync job of the workbench writes the sync packages into their folders through this
		PackageFolderSynchronizer.instance = new PackageFolderSynchronizer() {
			@Override
			public void synchronize(List<org.eclipse.uml2.uml.Package> packages, List<IFolder> folders) {
				// The checked CodeSyncException is rethrown unchecked, keeping its message and
				// cause.
				try {
					// Always passes true for overwriteIfExists, which generate ignores.
					generate(packages, folders, true);
				} catch (CodeSyncException e) {
					throw new RuntimeException(e.getMessage(), e);
				}
			}
		};
	}

	/**
	 * Writes each package into its destination folder with the AS code sync. The sync merges the model into
	 * the sources that exist, so <code>overwriteIfExists</code> changes nothing.
	 */
	@Override
	public void generate(List<org.eclipse.uml2.uml.Package> packages, List<IFolder> destinationFolders, boolean overwriteIfExists)
			throws CodeSyncException {
		// One syncer serves every package. Packages and folders pair by index, so there must be at
		// least as many folders as packages, or get throws. With 2 packages and 3 folders, the
		// third folder is unused.
		UmlCodeSyncer syncer = new UmlCodeSyncer();
		for (int i = 0; i < packages.size(); i++) {
			syncer.synchronizeCode(packages.get(i), destinationFolders.get(i));
		}
	}

	@Override
	public org.eclipse.emf.common.notify.AdapterFactory getAdapterFactory() {
		// A new adapter factory is returned on every call.
		return new CodeSyncAsItemProviderAdapterFactory();
	}

	@Override
	public Object getValue(EditingDomain editingDomain) {
		return null;
	}

	@Override
	public void setValue(EditingDomain editingDomain, Object valueAsObject) {
	}
}
