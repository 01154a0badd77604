package com.elrovik.flower.mp.metamodel.codesync.provider;

import com.elrovik.flower.mp.metamodel.classmetamodel.provider.NamedElementItemProvider;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncLiteralString2;
import com.elrovik.flower.mp.metamodel.codesync.SyncFlags;

import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * This is the item provider adapter for a {@link com.elrovik.flower.mp.metamodel.codesync.CodeSyncLiteralString2} object.
 */

public class NamedCodeSyncItemProvider
        extends NamedElementItemProvider
        implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
    private static final String[] strings;
    static {
        // the strings are stored XOR-masked with a five-character key
        String[] values = new String[2];
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 49 : i % 5 == 1 ? 127 : i % 5 == 2 ? 70 : i % 5 == 3 ? 117 : 14));
        }
        values[0] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 49 : i % 5 == 1 ? 127 : i % 5 == 2 ? 70 : i % 5 == 3 ? 117 : 14));
        }
        values[1] = new String(chars).intern();
        strings = values;
    }
    public NamedCodeSyncItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.
     */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

        }

        return itemPropertyDescriptors;
    }

    /**
     * This returns the image for the adapted object.
     */
    public Object getImage(Object object) {
        return overlayImage(object, getResourceLocator().getImage(strings[1]));
    }

    /**
     * This returns the label text for the adapted class.
     */
    public String getText(Object object) {
        String name = ((CodeSyncLiteralString2)object).getName();
        return name == null || name.length() == 0 ?
            getString(strings[0]) :
            getString(strings[0]) + " " + name;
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
    public ResourceLocator getResourceLocator() {
        return CodeSyncEditPlugin.instance;
    }

    @Override
    protected Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value) {
        Command parent = super.createSetCommand(domain, owner, feature, value);

        return new SyncFlags(domain, owner, feature, value, parent);
    }
}
