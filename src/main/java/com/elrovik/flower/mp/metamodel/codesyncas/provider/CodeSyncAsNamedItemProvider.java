/*
 * Item provider for sync marker objects. It labels each marker by its name, draws a fixed image
 * with overlays, and sorts markers after the other children through compare. It also reports the
 * marker EClass to dialogs through EClassProvider, and it caches property descriptors the same way
 * as the plain item provider.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.provider;

import com.elrovik.flower.mp.diagram.dialog.EClassProvider;
import com.elrovik.flower.mp.metamodel.codesync.provider.SortedCodeSyncItemProvider;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsPackage;
import com.elrovik.flower.mp.metamodel.codesyncas.SyncMarker;

import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * This is the item provider adapter for a {@link SyncMarker} object.
 */
public class CodeSyncAsNamedItemProvider extends SortedCodeSyncItemProvider 
	implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource, EClassProvider {
	private final static String imagePath;

	// the image key is stored XOR-encoded
	static {
		char[] cs = "".toCharArray();
		for (int i = 0; i < cs.length; i++) {
			int key;
			// This uses the same scheme as the other provider but with its own five-entry key, so
			// position 5 wraps back to the key of position 0.
			switch (i % 5) {
			case 0:
				key = 110;
				break;
			case 1:
				key = 57;
				break;
			case 2:
				key = 106;
				break;
			case 3:
				key = 65;
				break;
			default:
				key = 8;
				break;
			}
			cs[i] = (char) (cs[i] ^ key);
		}
		imagePath = new String(cs).intern();
	}
	
public CodeSyncAsNamedItemProvider(AdapterFactory adapterFactory) {
	super(adapterFactory);
}

@Override
public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
	if (!CodeSyncASEditPlugin.debug &&
			itemPropertyDescriptors == null)
		super.getPropertyDescriptors(object);
	return itemPropertyDescriptors;
}

public Object getImage(Object object) {
	return overlayImage(object, 
			getResourceLocator().getImage(imagePath));
}

public String getText(Object object) {
	// The object must be a SyncMarker, otherwise the cast throws ClassCastException.
	return ((SyncMarker) object).getName();
}

@Override
public void notifyChanged(Notification notification) {
	updateChildren(notification);
	super.notifyChanged(notification);
}

public ResourceLocator getResourceLocator() {
	return CodeSyncASEditPlugin.INSTANCE;
}

public int getCategory() {
	return 11;
}

@Override
public int compare(Object o1, Object o2) {
	// In debug mode only the left-hand object is checked. A marker there gives 1 and anything else
	// gives 0, so pairs without a marker on the left count as equal.
	if (CodeSyncASEditPlugin.debug)
		return o1 instanceof SyncMarker ? 1 : 0;
	
	// A marker on the left sorts after the other object. A non-marker on the left with a marker on
	// the right gives -1, so that pair keeps its order. Only pairs with no marker on either side
	// reach the superclass ordering.
	if (o1 instanceof SyncMarker)
		return 1;
	
	if (o2 instanceof SyncMarker)
		return -1;
	
	return super.compare(o1, o2);
}

public EClass getEClass() {
	return CodeSyncAsPackage.eINSTANCE.getSyncMarker();
}
}
