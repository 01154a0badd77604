/*
 * Supplies the EMF edit-framework labels, image and property descriptors for CodeSyncAsTyped
 * objects, and reacts to copy-context changes during code sync. featureChanged skips ignored
 * objects, then lets CodeSyncUtil.handleFeature claim the change. Otherwise an unknown change or a
 * name change adds a marker on the declaration before the superclass handling runs. elementChanged
 * walks two element sets, updates each through ClassMetamodelUtil and then records a name change
 * from the old name to the new one. As an ElementFilter, matches defers to CodeSyncASMarkers.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.provider;

import com.elrovik.flower.modelprocessing.CopyContext;
import com.elrovik.flower.modelprocessing.ElementFilter;
import com.elrovik.flower.mp.ied.ModelEditorDocument;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelUtil;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.provider.BaseCodeSyncItemProvider;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsTyped;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncASMarkers;
import com.elrovik.flower.mp.metamodel.codesyncas.FlowerSharedAction;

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
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.UMLPackage;

public class CodeSyncItemProvider extends BaseCodeSyncItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource, ElementFilter {
	/**
	 * Message and image keys, read by index: [0] is translated for the marker and name-change
	 * calls, [1] and [2] are format patterns filled with one name, and [3] is the image key.
	 */
	private static final String[] strings = {
			decode(""), decode(""), decode(""), decode(""),
	};

	// The strings are stored XOR-scrambled.
	private static String decode(String s) {
		// Each character is XORed with the key entry at its index mod 5, and XOR undoes itself, so
		// one routine serves both ways; intern makes equal results share one instance.
		int[] key = { 51, 111, 5, 8, 65 };
		char[] cc = s.toCharArray();
		for (int i = 0; i < cc.length; i++) {
			cc[i] = (char) (cc[i] ^ key[i % 5]);
		}
		return new String(cc).intern();
	}

	public CodeSyncItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The superclass fills the inherited field on the first call; later calls return that
		// cached list without rebuilding it.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage(strings[3]));
	}

	@Override
	public String getText(Object object) {
		// Any object that is not CodeSyncAsTyped fails here with ClassCastException; an unnamed
		// element yields a null label.
		return ((CodeSyncAsTyped)object).getName();
	}
	
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are refreshed before the superclass fires the notification, so listeners
		// see the updated children.
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return CodeSyncASEditPlugin.INSTANCE;
	}

	@Override
	public void featureChanged(CopyContext context, EObject original, FeatureChange change) {
		// Ignored originals get neither a marker nor the superclass handling.
		if (CodeSyncUtil.isIgnored(original)) {
			return;
		}
		CodeSyncAsTyped originalTyped = (CodeSyncAsTyped)original;
		// A null change means the changed feature is unknown, and handleFeature then receives a
		// null feature.
		EStructuralFeature feature = change == null ? null : change.getFeature();
		// A change claimed here returns early, so no marker is added and the superclass is not
		// called.
		if (CodeSyncUtil.handleFeature(this, originalTyped, context, feature)) {
			return;
		}
		// Only a null change or a change to NamedElement name adds a marker; changes to other
		// features go straight to the superclass.
		if (change == null || UMLPackage.eINSTANCE.getNamedElement_Name().equals(change.getFeature())) {
			// No known change or a name change: mark the declaration.
			String originalName = ((NamedElement)original).getName();
			CodeSyncASMarkers.addMarker(
					original,
					context.getDiagnostics(),
					originalName,
					FlowerSharedAction.INSTANCE.translate(strings[0]),
					FlowerSharedAction.INSTANCE.translateFormat(strings[2], new Object[] {originalName}));
		}
		// Reached by every change that handleFeature did not claim, whether or not a marker was
		// added.
		super.featureChanged(context, original, change);
	}

	public boolean matches(EObject eObject) {
		return CodeSyncASMarkers.matches(eObject);
	}

	public void elementChanged(CopyContext context, Element createdElement, Set<EObject> elementsToIgnore, Set<EObject> elementsToUpdate) {
		// Both loops below write into this one document.
		ModelEditorDocument document = CodeSyncUtil.getDocument(adapterFactory, context.getContext());
		EObject elementNext;
		String oldParentName = null;
		for (Iterator<EObject> iter = elementsToIgnore.iterator(); iter.hasNext(); /* */) {
			elementNext = iter.next();
			// The name is read before the update, so applyNameChange compares the old name with
			// the new one.
			oldParentName = CodeSyncUtil.nameOf((Element)elementNext);
			// The copy context maps an element to its new name; a missing entry selects the update
			// with mode 0 and a null name.
			String newParentName = (String)context.get(elementNext);
			if (newParentName != null) {
				ClassMetamodelUtil.update(context, document, (NamedElement)elementNext, 2, newParentName);
			} else {
				ClassMetamodelUtil.update(context, document, (NamedElement)elementNext, 0, null);
			}
			// The cast to DataType means every element in the set must be a DataType, or this
			// throws ClassCastException.
			CodeSyncUtil.applyNameChange(elementNext, context, newParentName, oldParentName, FlowerSharedAction.INSTANCE.translate(strings[0]), FlowerSharedAction.INSTANCE.translateFormat(strings[1], new Object[] {((DataType)elementNext).getName()}));
		}
		for (Iterator<EObject> iter = elementsToUpdate.iterator(); iter.hasNext(); /* */) {
			elementNext = iter.next();
			ClassMetamodelUtil.update(context, document, (NamedElement)elementNext, 1, null);
			// The old name is found through the copy map and the created element, because the
			// update above may already have changed the element's own name.
			oldParentName = CodeSyncUtil.findName(elementNext, context.getCopyMap(), createdElement);
			CodeSyncUtil.applyNameChange(elementNext, context, ((NamedElement)elementNext).getName(), oldParentName, FlowerSharedAction.INSTANCE.translate(strings[0]), FlowerSharedAction.INSTANCE.translateFormat(strings[1], new Object[] {((DataType)elementNext).getName()}));
		}
	}

}
