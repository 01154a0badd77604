/*
 * Adapts model objects for EMF editing views on top of the base code sync item provider. It caches
 * property descriptors, draws a fixed image with overlays, and refreshes its child tracking before
 * passing change notifications on. The image key is built once at class load and looked up through
 * the plugin's resource locator.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.provider;

import com.elrovik.flower.mp.metamodel.codesync.provider.BaseCodeSyncItemProvider;

import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

public class CodeSyncAsItemProvider
	extends BaseCodeSyncItemProvider
	implements	
		IEditingDomainItemProvider, 
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider, 
		IItemPropertySource {
	private final static String imagePath;

	// the image key is stored XOR-encoded
	static {
		char[] cs = "".toCharArray();
		for (int i = 0; i < cs.length; i++) {
			int key;
			// The key repeats every five positions, so for example position 7 uses the same key as
			// position 2.
			switch (i % 5) {
			case 0:
				key = 39;
				break;
			case 1:
				key = 2;
				break;
			case 2:
				key = 34;
				break;
			case 3:
				key = 120;
				break;
			default:
				key = 118;
				break;
			}
			cs[i] = (char) (cs[i] ^ key);
		}
		imagePath = new String(cs).intern();
	}
	
	public CodeSyncAsItemProvider(AdapterFactory adapterFactory) {	
		super(adapterFactory);
	}
	
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The superclass builds the descriptor list on the first call only, and later calls return
		// the cached field. With the debug flag set nothing is built here, and the field is
		// returned as it stands.
		if (!CodeSyncASEditPlugin.debug && 
				itemPropertyDescriptors == null)
			super.getPropertyDescriptors(object);
		return itemPropertyDescriptors;
	}

	public Object getImage(Object object) {
		return overlayImage(object, 
				getResourceLocator().getImage(imagePath));
	}

	@Override
	public String getText(Object object) {
		return super.getText(object);
	}
	
	@Override
	public void notifyChanged(Notification notification) {
  		// Child tracking is updated before the superclass handles the notification, so the
  		// superclass sees the current children.
  		updateChildren(notification);
		super.notifyChanged(notification);
	}
	
	public ResourceLocator getResourceLocator() {
		return CodeSyncASEditPlugin.INSTANCE;
	}

}
