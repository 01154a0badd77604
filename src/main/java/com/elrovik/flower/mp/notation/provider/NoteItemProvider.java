/*
 * Adapts Note model objects for EMF editing views: it supplies their property sheet entries, icon,
 * tree label and documentation, and turns model change notifications into viewer refreshes. Label
 * text and resource keys come from a static table filled once when the class loads, so every
 * method that reads it relies on the static initializer having finished. Property descriptors are
 * built lazily on the first request and then reused: the inherited node descriptors come first and
 * the Text descriptor is appended after them. Documentation reads and writes are handed to
 * DocumentationUtil after casting the element to Note.
 */
package com.elrovik.flower.mp.notation.provider;

import com.elrovik.flower.modelprocessing.DocumentationAccess;
import com.elrovik.flower.modelprocessing.DocumentationUtil;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Note;

import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.uml.Element;

/**
 * This is the item provider adapter for a {@link com.elrovik.flower.mp.notation.Note} object.
 */
public class NoteItemProvider extends NodeItemProvider
	implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource, DocumentationAccess {
	/**
	 * This constructs an instance from a factory.
	 */
	public NoteItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public String getDocumentation(Element element) {
		// The element must be a Note; any other Element type fails the cast with a
		// ClassCastException.
		return DocumentationUtil.getDocumentation((Note)element);
	}

	@Override
	public void setDocumentation(Element element, String newDocumentation, CompoundCommand cc) {
		// Same Note precondition as the getter; the new documentation is handed to
		// DocumentationUtil along with the caller's compound command cc.
		DocumentationUtil.setDocumentation((Note)element, newDocumentation, cc);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// A null list means nothing is cached yet. The superclass call creates the list and adds
		// the inherited descriptors, so it must run before the Text descriptor is added. After the
		// first call the cached list is returned and the argument is ignored.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addTextPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Text feature.
	 */
	protected void addTextPropertyDescriptor(Object object) {
		// The flags mark the feature as settable, single-line and not sorted, with no category or
		// filter flags. The description is built from the pattern at entry 1, with entries 2 and 0
		// as its substitutions.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(stringTable[2]),
				 getString(stringTable[1], stringTable[2], stringTable[0]),
				 NotationPackage.Literals.NOTE__TEXT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns the icon of the adapted class.
	 */
	@Override
	public Object getImage(Object object) {
		// Entry 3 of the table is the icon key, and overlayImage may decorate that icon for this
		// particular object.
		return overlayImage(object, getResourceLocator().getImage(stringTable[3]));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String name = ((Note)object).getName();
		// A null or empty name gives only the type label. Otherwise the name follows after one
		// space, so a Note named A yields the label, a space, then A.
		return name == null || name.length() == 0 ?
			getString(stringTable[0]) :
			getString(stringTable[0]) + " " + name; //$NON-NLS-1$
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Runs first so that cached children reflect the change before any viewer notification is
		// fired.
		updateChildren(notification);

		// Only feature ID 24 is handled here: it refreshes the notifier's label but not its
		// content, and returns without calling super. Every other feature goes to the superclass
		// handler.
		switch (notification.getFeatureID(Note.class)) {
			case 24:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * Holds four strings, read by index 0 to 3 in the methods above; it is assigned once, when the
	 * static initializer completes.
	 */
	private static final String[] stringTable;

	// XOR-decodes each entry of the string table
	static {
		String[] table = new String[4];
		{
			char[] encoded = "".toCharArray();
			int count = encoded.length;
			// Each character is XORed with one of five keys chosen by its position modulo 5, so
			// the keys repeat every five characters; index 7, for example, gives 7 % 5 = 2 and key
			// 127.
			for (int i = 0; count > i; i++) {
				char[] cArray = encoded;
				int n = i;
				char c = cArray[n];
				int k;
				switch (i % 5) {
					case 0:
						k = 12;
						break;

					case 1:
						k = 101;
						break;

					case 2:
						k = 127;
						break;

					case 3:
						k = 40;
						break;

					default:
						k = 49;
						break;
				}
				cArray[n] = (char) (c ^ k);
			}
			String decoded = new String(encoded);
			// Interning makes this entry share one instance with any equal string.
			String interned = decoded.intern();
			table[0] = interned;
		}
		{
			char[] encoded = "".toCharArray();
			int count = encoded.length;
			for (int i = 0; count > i; i++) {
				char[] cArray = encoded;
				int n = i;
				char c = cArray[n];
				int k;
				switch (i % 5) {
					case 0:
						k = 12;
						break;

					case 1:
						k = 101;
						break;

					case 2:
						k = 127;
						break;

					case 3:
						k = 40;
						break;

					default:
						k = 49;
						break;
				}
				cArray[n] = (char) (c ^ k);
			}
			String decoded = new String(encoded);
			String interned = decoded.intern();
			table[1] = interned;
		}
		{
			char[] encoded = "".toCharArray();
			int count = encoded.length;
			for (int i = 0; count > i; i++) {
				char[] cArray = encoded;
				int n = i;
				char c = cArray[n];
				int k;
				switch (i % 5) {
					case 0:
						k = 12;
						break;

					case 1:
						k = 101;
						break;

					case 2:
						k = 127;
						break;

					case 3:
						k = 40;
						break;

					default:
						k = 49;
						break;
				}
				cArray[n] = (char) (c ^ k);
			}
			String decoded = new String(encoded);
			String interned = decoded.intern();
			table[2] = interned;
		}
		{
			char[] encoded = "".toCharArray();
			int count = encoded.length;
			for (int i = 0; count > i; i++) {
				char[] cArray = encoded;
				int n = i;
				char c = cArray[n];
				int k;
				switch (i % 5) {
					case 0:
						k = 12;
						break;

					case 1:
						k = 101;
						break;

					case 2:
						k = 127;
						break;

					case 3:
						k = 40;
						break;

					default:
						k = 49;
						break;
				}
				cArray[n] = (char) (c ^ k);
			}
			String decoded = new String(encoded);
			String interned = decoded.intern();
			table[3] = interned;
		}
		// The table is published only after all four entries are filled.
		stringTable = table;
	}
}
