/*
 * Concrete sync manager for the code-sync metamodel. Its static initializer runs once at class
 * load. It sets the name constants, creates the single instance and records, in the inherited
 * shared map, the features synchronized for parameters, comments, annotations and literal strings.
 * initialize then sets the names, adds the view descriptors and actions, and registers the
 * metamodel's types and contributions with FlowerContributionRepository.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import com.elrovik.flower.modelprocessing.ModelElements;
import com.elrovik.flower.mp.contributions.FlowerContributionRepository;
import com.elrovik.flower.mp.metamodel.codesync.action.CodeSyncAction;
import com.elrovik.flower.mp.metamodel.codesync.action.CodeSyncElementContribution;
import com.elrovik.flower.mp.metamodel.codesync.action.CodeSyncFeatureContribution;
import com.elrovik.flower.mp.metamodel.codesync.action.CodeSyncGroupAction;
import com.elrovik.flower.mp.metamodel.codesync.action.CodeSyncRefreshAction;
import com.elrovik.flower.mp.metamodel.codesync.action.CodeSyncUpdateAction;
import com.elrovik.flower.mp.metamodel.codesync.action.SingleCodeSyncAction;
import com.elrovik.flower.mp.metamodel.codesync.provider.CodeSyncItemProviderAdapterFactory;

import java.util.ArrayList;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.UMLPackage;

public class CodeSyncMetamodel2 extends AbstractSyncManager {
	
	public static final String elementName;

	public static final String ownerName;
	
	public static final String keyName;
	
	/**
	 * DIRECTION_INDEX equals DEFAULT_INDEX and VALUE_INDEX equals SOURCE_INDEX, so each of those
	 * pairs names the same slot.
	 */
	public static final int NAME_INDEX = 5;
	public static final int TYPE_INDEX = 6;
	public static final int DEFAULT_INDEX = 7;
	public static final int DIRECTION_INDEX = DEFAULT_INDEX;
	public static final int BODY_INDEX = 8;
	public static final int SOURCE_INDEX = 9;
	public static final int VALUE_INDEX = SOURCE_INDEX;
	
	private static final String[] strings;
	
	public static CodeSyncMetamodel2 instance;
	
	/**
	 * Each call builds a new adapter factory, so callers that need one shared factory must keep
	 * the result.
	 */
	public AdapterFactory getAdapterFactory() {
		return new CodeSyncItemProviderAdapterFactory(); 
	}
	
	protected CodeSyncMetamodel2() {}
	
	public Object getValue(EditingDomain domain) {
		return null;
	}
	
	public void setValue(EditingDomain domain, Object value) {
	}
	
	/**
	 * AbstractSyncManager.flag is read before any step runs. The shared flag is replaced by the
	 * negation of that earlier value only if every step succeeds and debug mode is set. Actions
	 * are added in update, refresh, sync, group order. The package's types are registered before
	 * the three contributions, each of which is passed a null first argument.
	 */
	protected void initialize() {
		boolean flag = AbstractSyncManager.flag;
		CodeSyncPackage metamodel = CodeSyncPackage.eINSTANCE;
		try {
			name = strings[1];
			names = new String[]{ strings[2], strings[0] };
			addDefaultFeatures();
			actions.add(new CodeSyncUpdateAction());
			actions.add(new CodeSyncRefreshAction());
			actions.add(new CodeSyncAction());
			actions.add(new CodeSyncGroupAction());
			FlowerContributionRepository.INSTANCE.registerTypesFromEPackage(metamodel);
			FlowerContributionRepository.INSTANCE.registerContribution(null, new CodeSyncElementContribution());
			FlowerContributionRepository.INSTANCE.registerContribution(null, new CodeSyncFeatureContribution());
			FlowerContributionRepository.INSTANCE.registerContribution(null, new SingleCodeSyncAction());
			ModelElements.codeSyncElementClass = CodeSyncPackage.eINSTANCE.getCodeSyncElement();
			if (CodeSyncException.debugMode) {
				AbstractSyncManager.flag = !flag;
			}
		} catch (RuntimeException e) {
			throw e;
		}
	}
	
	private void addDefaultFeatures() {
		viewDescriptors.add(new CodeSyncAdapterDescriptor(this, elementName, 20, CodeSyncAdapter.class));
		viewDescriptors.add(new CodeSyncElementDescriptor(30));
		viewDescriptors.add(new CodeSyncViewDescriptor(30));
	}

	static {
		strings = new String[] {
			"".intern(),
			"".intern(),
			"".intern()
		};
		elementName = "".intern();
		ownerName = "".intern();
		keyName = "".intern();
		
		instance = new CodeSyncMetamodel2();
		
		// Parameters get four features, in the order name, type, default, direction, and each
		// other kind gets one. Running this again would append to the existing lists rather than
		// replace them.
		ArrayList<EStructuralFeature> features = getOrCreateFeatures(CodeSyncPackage.eINSTANCE.getCodeSyncParameter());
		features.add(UMLPackage.eINSTANCE.getNamedElement_Name());
		features.add(UMLPackage.eINSTANCE.getTypedElement_Type());
		features.add(UMLPackage.eINSTANCE.getParameter_Default());
		features.add(UMLPackage.eINSTANCE.getParameter_Direction());
		features = getOrCreateFeatures(CodeSyncPackage.eINSTANCE.getCodeSyncComment());
		features.add(UMLPackage.eINSTANCE.getComment_Body());
		features = getOrCreateFeatures(CodeSyncPackage.eINSTANCE.getCodeSyncAnnotation());
		features.add(EcorePackage.eINSTANCE.getEAnnotation_Source());
		features = getOrCreateFeatures(CodeSyncPackage.eINSTANCE.getCodeSyncLiteralString());
		features.add(UMLPackage.eINSTANCE.getLiteralString_Value());
	}
		
}
