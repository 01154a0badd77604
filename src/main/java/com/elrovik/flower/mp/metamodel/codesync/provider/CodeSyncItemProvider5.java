package com.elrovik.flower.mp.metamodel.codesync.provider;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodel;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncValueEntry;

import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * This is the item provider adapter for a {@link com.elrovik.flower.mp.metamodel.codesync.CodeSyncValueEntry} object.
 */

public class CodeSyncItemProvider5
        extends ModelElementItemProvider
        implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
    private static final String[] strings;
    static {
        // the strings are stored XOR-masked with a five-character key
        String[] values = new String[4];
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 81 : i % 5 == 1 ? 100 : i % 5 == 2 ? 3 : i % 5 == 3 ? 82 : 108));
        }
        values[0] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 81 : i % 5 == 1 ? 100 : i % 5 == 2 ? 3 : i % 5 == 3 ? 82 : 108));
        }
        values[1] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 81 : i % 5 == 1 ? 100 : i % 5 == 2 ? 3 : i % 5 == 3 ? 82 : 108));
        }
        values[2] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 81 : i % 5 == 1 ? 100 : i % 5 == 2 ? 3 : i % 5 == 3 ? 82 : 108));
        }
        values[3] = new String(chars).intern();
        strings = values;
    }
    public CodeSyncItemProvider5(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.
     */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);
            addPropertyDescriptors(object);            
        }

        return itemPropertyDescriptors;
    }

    /**
     * This adds the property descriptor for the feature declared by this class.
     */
    protected void addPropertyDescriptors(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString(strings[3]),
                 getString(strings[2], strings[3], strings[1]),
                 CodeSyncMetamodel.VALUE_FEATURE,
                 true,
                 false,
                 true,
                 null,
                 null,
                 null));
    }

    /**
     * This returns the image for the adapted object.
     */
    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getResourceLocator().getImage(strings[0]));
    }

    /**
     * This returns the label text for the adapted class.
     */
    @Override
    public String getText(Object object) {
        String value = (String) ((CodeSyncValueEntry)object).getValue();
        return value == null || value.length() == 0 ?
            getString(strings[1]) :
            getString(strings[1]) + " " + value;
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
}
