/*
 * Adapts UML packages for the editor and listens for changes during model copies. Packages sort by
 * qualified text under a fixed category. They are renamed in place through one labelled SetCommand
 * on the name, run on the editing domain's command stack, and they show only their packaged
 * elements as tree children. When a copy reports a change to the name feature, or passes no
 * feature change at all, a diagnostic is recorded against the owner in the copy context.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import com.elrovik.flower.modelprocessing.ComparatorUtil;
import com.elrovik.flower.modelprocessing.CopyContext;
import com.elrovik.flower.modelprocessing.ModelChangeListener;
import com.elrovik.flower.modelprocessing.OrderedComparator;
import com.elrovik.flower.mp.ied.ContentAssistContext;
import com.elrovik.flower.mp.ied.ContentAssistItem;
import com.elrovik.flower.mp.ied.ContentAssistProvider;
import com.elrovik.flower.mp.ied.InplaceEditException;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelUtil;
import com.elrovik.flower.mp.metamodel.classmetamodel.MessageBundle;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.propeditor.PropertyDescriptorProvider;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.change.FeatureChange;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.edit.providers.PackageItemProvider;

public class PackageItemProvider2 extends PackageItemProvider implements OrderedComparator, ContentAssistProvider, ModelChangeListener, PropertyDescriptorProvider {
	
	/**
	 * This constructs an instance from a factory.
	 */
	public PackageItemProvider2(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the resource locator that will be used to fetch messages for this adapter.
	 */
	public ResourceLocator getResourceLocator() {
		return ClassMetamodelEditPlugin.instance;
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		Package package_ = (Package) object;
		// The label is the raw name, which is null for an unnamed package.
		return package_.getName();
	}

	public int getCategory() {
		return 16;
	}
	
	@Override
	public int compare(Object object1, Object object2) {
		// Compares getQualifiedText of each object rather than the objects themselves, so the
		// order depends on that text.
		return ComparatorUtil.compareValues(getQualifiedText(object1), getQualifiedText(object2));
	}
	
	@Override
	public boolean preserveNaturalOrdering() {
		return false;
	}

	@Override
	public String getInplaceEditorText(Element modelElement) {
		Package p = (Package)modelElement;
		// Editing starts from the label, while the write path sets the name.
		return p.getLabel();
	}
	/**
	 * Entry 0 labels the rename command, and entry 1 is the diagnostic message for name changes
	 * during a copy; both are resolved once when the class loads.
	 */
	private static final String[] commandLabelKeys=new String[]{decode(""),decode("")};

	/** Reverses the XOR encoding applied to the string constants of this class. */
	private static String decode(String encoded) {
		// Five keys cycle by index modulo 5. XOR undoes itself, so applying the same keys again
		// restores the input.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 45;
				break;
			case 1:
				key = 79;
				break;
			case 2:
				key = 103;
				break;
			case 3:
				key = 58;
				break;
			default:
				key = 72;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	@Override
	public void setInplaceEditorText(EditingDomain editingDomain, Element modelElement, String text, Diagram diagram)
			throws InplaceEditException {
		CompoundCommand cc = new CompoundCommand();
		// Only the first key is used here; the second one serves featureChanged.
		cc.setLabel(MessageBundle.Messages.getString(commandLabelKeys[0]));
		cc.append(SetCommand.create(editingDomain, modelElement, UMLPackage.eINSTANCE.getNamedElement_Name(), text));
		editingDomain.getCommandStack().execute(cc);
	}
	
	@Override
	public List<ContentAssistItem> getContentAssistItems(Element modelElement, String text, ContentAssistContext context) {
		// Returns an empty list rather than null, so callers receive no proposals and need no null
		// check.
		return new ArrayList<ContentAssistItem>();
	}

	@Override
	public void featureChanged(CopyContext context, EObject owner, FeatureChange change) {
		// A null change is handled like a name change, so the diagnostic is also added when no
		// feature change is supplied; changes to other features add nothing.
		if(change == null || UMLPackage.eINSTANCE.getNamedElement_Name().equals(change.getFeature())) {
			ClassMetamodelUtil.addDiagnostic(owner, context.getDiagnostics(), MessageBundle.Messages.getString(commandLabelKeys[1]));
		}
	}
	
	@Override
	public void elementChanged(CopyContext context, Element modelElement, Set<EObject> added, Set<EObject> removed) {
		
	}

	public static int depth=0;
	/**
	 * This supplies an overlay for {@link #getImage(Object)}.
	 */
	protected ComposedImage getComposedImage(Object object,Object overlayImage) {
		// Overlay composition is delegated to ClassMetamodelUtil, which also receives this
		// provider.
		return ClassMetamodelUtil.getComposedImage(object, overlayImage, this);
	}

	@Override
	public Collection<FlowerPropertyDescriptor> getPropertyDescriptors(EObject object) {
		// Builds a fresh list on each call; the hook adds only the name descriptor.
		Collection<FlowerPropertyDescriptor> pds = new ArrayList<FlowerPropertyDescriptor>();
		addPropertyDescriptors(pds, object);
		return pds;
	}
	
	protected void addPropertyDescriptors(Collection<FlowerPropertyDescriptor> pds, EObject object) {
		UmlPropertyDescriptors.addNameDescriptor(pds, object);
	}

	/**
	 * Only the packaged elements are shown as children.
	 */
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Reassigns the inherited childrenFeatures field on every call, so anything the superclass
		// stored there is replaced by this one-feature list.
		childrenFeatures = new ArrayList<EStructuralFeature>();
		childrenFeatures.add(UMLPackage.Literals.PACKAGE__PACKAGED_ELEMENT);
		return childrenFeatures;
	}

}
