package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.edit.domain.EditingDomain;

import com.elrovik.flower.mp.contributions.FlowerContributionRepository;
import com.elrovik.flower.mp.metamodel.codesync.AbstractSyncManager;
import com.elrovik.flower.mp.metamodel.codesyncas.action.CodeSyncMenuContribution;
import com.elrovik.flower.mp.metamodel.codesyncas.action.CodeSyncSecondaryMenuContribution;

/**
 * Sync manager of the ActionScript code sync metamodel, the metamodel that the AS actions support.
 * It registers the types of {@link CodeSyncAsPackage} and the AS code sync menus among the contributions.
 */
public class CodeSyncAsMetamodel extends AbstractSyncManager {

	public static final CodeSyncAsMetamodel INSTANCE = new CodeSyncAsMetamodel();

	private CodeSyncAsMetamodel() {
	}

	@Override
	protected void initialize() {
		FlowerContributionRepository.INSTANCE.registerTypesFromEPackage(CodeSyncAsPackage.eINSTANCE);
		FlowerContributionRepository.INSTANCE.registerContribution(null, new CodeSyncMenuContribution());
		FlowerContributionRepository.INSTANCE.registerContribution(null, new CodeSyncSecondaryMenuContribution());
	}

	@Override
	public org.eclipse.emf.common.notify.AdapterFactory getAdapterFactory() {
		return new AdapterFactory();
	}

	@Override
	public Object getValue(EditingDomain editingDomain) {
		return null;
	}

	@Override
	public void setValue(EditingDomain editingDomain, Object valueAsObject) {
	}
}
