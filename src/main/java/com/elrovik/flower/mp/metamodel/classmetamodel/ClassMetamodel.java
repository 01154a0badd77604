package com.elrovik.flower.mp.metamodel.classmetamodel;

import com.elrovik.flower.modelprocessing.FlowerDescriptor;
import com.elrovik.flower.mp.metamodel.classmetamodel.provider.ClassMetamodelItemProviderAdapterFactory;
import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.ControlFlowViewDescriptor;
import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.GeneralizationViewDescriptor;
import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.LifelineViewDescriptor;
import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.PackageViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ElementStyleAdapter;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * The class metamodel as a model of a file definition: the view descriptors of its class, sequence and
 * activity diagram elements, and the maker of its item providers' adapter factory. A definition takes it
 * among its models and its adapter factories (see {@link com.elrovik.flower.modelprocessing.FlowerDefinition}).
 */
public class ClassMetamodel extends FlowerDescriptor implements ComposedAdapterFactory.Descriptor {

	public static final ClassMetamodel instance = new ClassMetamodel();

	/**
	 * Fills the inherited viewDescriptors list. The three package descriptors differ only in the
	 * element class they show.
	 */
	protected void initialize() {
		viewDescriptors.add(new GeneralizationViewDescriptor(0, ElementStyleAdapter.class));
		viewDescriptors.add(new ControlFlowViewDescriptor(0, ElementStyleAdapter.class, null, null, null));
		viewDescriptors.add(new LifelineViewDescriptor(0, null));
		// nodes of the elements that a package holds (found by their class); their view types are hidden
		// strings that read as "", the last one registered answers that view type
		viewDescriptors.add(new PackageViewDescriptor("", UMLPackage.eINSTANCE.getClass_(), 0, ElementStyleAdapter.class, null, null));
		viewDescriptors.add(new PackageViewDescriptor("", UMLPackage.eINSTANCE.getInterface(), 0, ElementStyleAdapter.class, null, null));
		viewDescriptors.add(new PackageViewDescriptor("", UMLPackage.eINSTANCE.getPackage(), 0, ElementStyleAdapter.class, null, null));
	}

	public AdapterFactory createAdapterFactory() {
		// Each call makes a new factory, so callers never share item providers through this
		// descriptor.
		return new ClassMetamodelItemProviderAdapterFactory();
	}

	/**
	 * Keeps no value in an editing domain: getValue always gives null and setValue ignores what it
	 * is given.
	 */
	public Object getValue(EditingDomain editingDomain) {
		return null;
	}

	public void setValue(EditingDomain editingDomain, Object valueAsObject) {
	}
}
