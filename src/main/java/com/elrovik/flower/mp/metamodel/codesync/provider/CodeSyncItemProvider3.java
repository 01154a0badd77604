/*
 * Adapts a code-sync package model object for EMF editors by giving it a label, an icon, a child
 * list and the property descriptors inherited from the superclass. The child list can be filtered,
 * depending on ExtensionRegistry.enabled. Set and add edits are wrapped in feature-change commands
 * built around the superclass commands. Requests for exactly DeleteCommand get a NoopLabelCommand
 * instead of the superclass command. elementChanged passes each referenced object to
 * CodeSyncUtil.synchronize, using the editing domain of the changed element.
 */
package com.elrovik.flower.mp.metamodel.codesync.provider;

import com.elrovik.flower.mp.metamodel.classmetamodel.provider.PackageItemProvider2;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage2;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.FeatureChangeCommand;
import com.elrovik.flower.mp.metamodel.codesync.FeatureChangeCommand2;
import com.elrovik.flower.mp.metamodel.codesync.NoopLabelCommand;
import com.elrovik.flower.modelprocessing.ExtensionRegistry;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.CopyContext;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.uml2.uml.Element;

/**
 * This is the item provider adapter for a {@link com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage2} object.
 */

public class CodeSyncItemProvider3
        extends PackageItemProvider2
        implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
    /**
     * Holds two interned resource keys: index 0 is the label-text key read by getText, and index 1
     * is the image key read by getImage.
     */
    private static final String[] strings;
    static {
        // the strings are stored XOR-masked with a five-character key
        String[] values = new String[2];
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Each character is XORed with one of five constants chosen by its position modulo 5,
            // so the pattern repeats every five characters.
            chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 65 : i % 5 == 1 ? 42 : i % 5 == 2 ? 36 : i % 5 == 3 ? 50 : 9));
        }
        values[0] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 65 : i % 5 == 1 ? 42 : i % 5 == 2 ? 36 : i % 5 == 3 ? 50 : 9));
        }
        values[1] = new String(chars).intern();
        strings = values;
    }
    public CodeSyncItemProvider3(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.
     */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // The descriptor list is built once, on the first call, and cached in
        // itemPropertyDescriptors, so later calls return that same list; this class adds nothing
        // to what the superclass supplies.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

        }

        return itemPropertyDescriptors;
    }

    /**
     * This returns the image for the adapted object.
     */
    public Object getImage(Object object) {
        // overlayImage lets the superclass decorate the base icon looked up through
        // CodeSyncEditPlugin.
        return overlayImage(object, getResourceLocator().getImage(strings[1]));
    }

    /**
     * This returns the label text for the adapted class.
     */
    public String getText(Object object) {
        String name = ((CodeSyncPackage2)object).getName();
        // A null or empty name gives the bare type label; otherwise a space and the name follow,
        // so the name "core" yields the label text followed by " core".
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
        // updateChildren runs before the superclass fires viewer notifications, so cached children
        // already match the model when viewers react.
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
    public Collection<?> getChildren(Object object) {
        // The cast assumes the superclass returns a List.
        List<?> result = (List<?>) super.getChildren(object);

        // When the global flag is set, ChildListFilter decides which children are shown; otherwise
        // the superclass list is returned unchanged.
        if (ExtensionRegistry.enabled) {
            return ChildListFilter.filter(result);
        } else {
            return result;
        }
    }

    /**
     * Contributes no additional property descriptors.
     */
    @Override
    protected void addPropertyDescriptors(Collection<FlowerPropertyDescriptor> result, EObject parent) {
    }

    @Override
    protected Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value) {
        // The superclass set command is built first and handed in, so FeatureChangeCommand2 wraps
        // the standard set rather than replacing it.
        return new FeatureChangeCommand2(domain, owner, feature,
                value, super.createSetCommand(domain, owner, feature, value));
    }

    @Override
    protected Command createAddCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection, int index) {
        // Same wrapping as for set; the index reaches only the inner superclass add command.
        return new FeatureChangeCommand(domain, owner, feature,
                collection, super.createAddCommand(domain, owner, feature, collection, index));
    }

    @Override
    public Command createCommand(Object object, EditingDomain domain, Class<? extends Command> commandClass, CommandParameter commandParameter) {
        // The identity comparison means only exactly DeleteCommand is intercepted; subclasses of
        // it and all other command classes still go to the superclass.
        if (commandClass == DeleteCommand.class) {
            return new NoopLabelCommand();
        } else {
            return super.createCommand(object, domain, commandClass, commandParameter);
        }
    }

    public void elementChanged(CopyContext ctx, Element element, Set<EObject> properties, Set<EObject> references) {
        // With no references, the method returns before any editing-domain lookup is made.
        if (references.isEmpty()) {
            return;
        }

        Iterator iter = references.iterator();
        // The domain is looked up once and shared by every synchronize call in the loop below.
        EditingDomainUtil domain = EditingDomainUtil.getDomain(element);

        while (iter.hasNext()) {
            // The raw iterator's elements are cast to EObject, so a non-EObject entry would throw
            // ClassCastException partway through the loop.
            CodeSyncUtil.synchronize((EObject)iter.next(), ctx, domain);
        }
    }
}
