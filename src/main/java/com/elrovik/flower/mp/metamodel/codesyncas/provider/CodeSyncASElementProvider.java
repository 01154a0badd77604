/*
 * Adapts code-sync elements for EMF editors and keeps their sync links and markers current. A
 * feature change either stops early, adds an error and a warning marker for a rename or an unknown
 * change, or goes straight to the superclass handling. Child synchronization updates the metamodel
 * and the sync-name link, first for added copies and then for deleted ones. All labels, messages
 * and the image key come from a six-entry table decoded when the class loads.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.provider;

import com.elrovik.flower.modelprocessing.CopyContext;
import com.elrovik.flower.mp.ied.ModelEditorDocument;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelUtil;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncASMarkers;
import com.elrovik.flower.mp.metamodel.codesyncas.FlowerSharedAction;
import com.elrovik.flower.mp.metamodel.codesyncas.NamedSyncElement;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.change.FeatureChange;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.UMLPackage;

public class CodeSyncASElementProvider
	extends com.elrovik.flower.mp.metamodel.codesync.provider.CodeSyncItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public CodeSyncASElementProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public void handleFeatureChange(CopyContext context, EObject syncSource, FeatureChange featureChange) {
		// Ignored sources skip everything, including the superclass handling.
		if (CodeSyncUtil.isIgnored(syncSource)) {
			return;
		}
		// The source must be a NamedSyncElement, or this cast throws ClassCastException.
		NamedSyncElement syncSourceNamed = (NamedSyncElement) syncSource;
		EStructuralFeature feature = featureChange != null ? featureChange.getFeature() : null;
		// When the helper reports the change as handled, no markers are added and super is not
		// called.
		if (CodeSyncUtil.handleNamedElementChange(this, syncSourceNamed, context, feature)) {
			return;
		}
		// A null change counts the same as a name change.
		if (featureChange == null || UMLPackage.eINSTANCE.getNamedElement_Name().equals(featureChange.getFeature())) {
			// the name changed (or the change is unknown): create markers on the element
			NamedElement clazz = (NamedElement) syncSource;
			String className = clazz.getName(); 
			// The error marker uses entry 1 as its label and entry 3 as its message, formatted
			// with the element's name. The warning marker uses entries 4 and 5.
			CodeSyncASMarkers.addErrorMarker(syncSource, context.getDiagnostics(), className, FlowerSharedAction.INSTANCE.getLabel(lookupStrings[1]), FlowerSharedAction.INSTANCE.getMessage(lookupStrings[3], new Object[] {className}));
			CodeSyncASMarkers.addWarningMarker(syncSource, context.getDiagnostics(), className, FlowerSharedAction.INSTANCE.getLabel(lookupStrings[4]), FlowerSharedAction.INSTANCE.getMessage(lookupStrings[5], new Object[] {className}));
		}

		// This is reached by every change that was neither ignored nor handled by the helper.
		super.handleFeatureChange(context, syncSource, featureChange);
	}

	public void synchronizeChildren(CopyContext context, Element syncRoot, Set<EObject> addedSourceCopies, Set<EObject> deletedSourceCopies) {
		String oldSyncName = null;
		ModelEditorDocument doc = CodeSyncUtil.getDocument(adapterFactory, context.getContext());

		EObject createdMappedElement = null;
		for (Iterator<EObject> it = addedSourceCopies.iterator(); it.hasNext();) {
			createdMappedElement = it.next();

			// select sync name
			String newSyncName = CodeSyncUtil.getSyncName((Element) createdMappedElement);
			// The context may hold a string for this copy, and that string decides which metamodel
			// update is made.
			String cnew = (String) context.get(createdMappedElement);

			// The code passes 0 with no string when nothing is stored, and 2 with the stored
			// string otherwise.
			if (cnew == null) {
				ClassMetamodelUtil.updateMetamodel(context, doc, (NamedElement) createdMappedElement, 0, null);
			} else {
				ClassMetamodelUtil.updateMetamodel(context, doc, (NamedElement) createdMappedElement, 2, cnew);
			}

			// create the sync name link
			CodeSyncUtil.updateSyncName(createdMappedElement, context, 
					cnew, newSyncName,
					FlowerSharedAction.INSTANCE.getLabel(lookupStrings[1]), FlowerSharedAction.INSTANCE.getMessage(lookupStrings[2], new Object[]{((Interface)createdMappedElement).getName()}));
		}
		// Deleted copies are processed after all added ones, using 1 as the update value.
		for (Iterator<EObject> it = deletedSourceCopies.iterator(); it.hasNext();) {
			createdMappedElement = it.next();

			ClassMetamodelUtil.updateMetamodel(context, doc, (NamedElement) createdMappedElement, 1, null);

			// compute the sync name for the deleted element
			oldSyncName = CodeSyncUtil.getSyncNameFor(createdMappedElement, context.getCopyMap(), syncRoot);

			// The element's own name is passed where the added loop passes the stored context
			// string.
			CodeSyncUtil.updateSyncName(createdMappedElement, context, ((NamedElement) createdMappedElement).getName(), oldSyncName,
					FlowerSharedAction.INSTANCE.getLabel(lookupStrings[1]), FlowerSharedAction.INSTANCE.getMessage(lookupStrings[2], new Object[]{((Interface)createdMappedElement).getName()}));
		}
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The superclass fills the itemPropertyDescriptors field on the first call, so later calls
		// return that cached list.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * Entry 0 is the image key. Entry 1 is the shared label, entry 2 is the sync-link message, and
	 * entries 3 to 5 are the marker texts.
	 */
	private static final String[] lookupStrings;
	static {
		String[] strings = new String[] {
				"",
				"",
				"",
				"",
				"",
				"",
		};
		// decode strings
		for (int i = 0; i < strings.length; i++) {
			char[] chars = strings[i].toCharArray();
			for (int j = 0; j < chars.length; j++) {
				int key;
				// The key is chosen by the character index modulo 5. For example, index 8 uses the
				// case 3 key.
				switch (j % 5) {
					case 0:
						key = 85;
						break;
					case 1:
						key = 116;
						break;
					case 2:
						key = 94;
						break;
					case 3:
						key = 95;
						break;
					default:
						key = 22;
						break;
				}
				chars[j] ^= key;
			}
			strings[i] = new String(chars).intern();
		}
		lookupStrings = strings;
	}

	/**
	 * This returns the image for the adapted object.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage(lookupStrings[0]));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The object must be a NamedSyncElement. The label is its name, and it may be null.
		return ((NamedSyncElement)object).getName();

	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// This plugin falls back to the code-sync, Ecore and UML edit locators for resources it
		// does not define.
		return CodeSyncASEditPlugin.INSTANCE;
	}

}
