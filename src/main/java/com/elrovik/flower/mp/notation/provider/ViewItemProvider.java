/*
 * Adapts notation View objects for EMF editors by supplying their property sheet entries, child
 * features, icon, label and change notifications, and by routing add, remove and delete requests
 * to custom command classes. Labels, descriptions and the icon are looked up by resource keys that
 * the static initializer builds into the strings table before any instance exists. Property and
 * child feature lists are built once, on first request, and then reused. getRelationsAndElements
 * separately turns the view's incoming and outgoing edges into ElementSelection entries.
 */
package com.elrovik.flower.mp.notation.provider;

import com.elrovik.flower.mp.command.ViewAddCommand;
import com.elrovik.flower.mp.command.ViewCommandParameter;
import com.elrovik.flower.mp.command.RuntimeFlags;
import com.elrovik.flower.mp.command.ViewDeleteCommand;
import com.elrovik.flower.modelprocessing.ElementSelection;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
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
import org.eclipse.uml2.uml.edit.providers.NamedElementItemProvider;

/**
 * This is the item provider adapter for a {@link View} object.
 */
public class ViewItemProvider
extends NamedElementItemProvider
implements
IEditingDomainItemProvider,
IStructuredItemContentProvider,
ITreeItemContentProvider,
IItemLabelProvider,
IItemPropertySource {

    /**
     * XOR key used to decode the stored resource keys.
     */
    private static final int[] KEY = { 42, 102, 76, 79, 113 };

    /**
     * Resource keys, addressed by position: index 0 with index 2 forms every property description,
     * each descriptor method uses its own index for its label, index 2 also prefixes the item
     * label, and index 6 names the icon.
     */
    private static final String[] strings;

    /**
     * Read by the style item providers; never set here.
     */
    public static boolean initialized;

    static {
        // The static initializer runs when the class loads, so the table is filled before any
        // method of an instance can index into it.
        strings = new String[] {
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode("") };
    }

    /**
     * Each character is XORed with KEY[i % 5], so the key repeats every five characters; for
     * example, the sixth character reuses the first key entry. The output has the same length as
     * the input, and intern() makes equal results share one instance.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ KEY[i % 5]);
        }
        return new String(chars).intern();
    }

    /**
     * This constructs an instance from a factory and a notifier.
     */
    public ViewItemProvider(AdapterFactory adapterFactory) {
        // The factory must be a ComposeableAdapterFactory, because every descriptor method casts
        // it to one to reach the root factory; any other type causes a ClassCastException the
        // first time property descriptors are built.
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.
     */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // The list is built only on the first call and cached afterwards, so later calls return
        // the same descriptors whatever object is passed.
        if (itemPropertyDescriptors == null) {
            // The superclass call runs first so the inherited named-element descriptors come
            // before this class's own, and the call order below fixes the order of the property
            // rows.
            super.getPropertyDescriptors(object);

            addViewTypePropertyDescriptor(object);
            addRefElementPropertyDescriptor(object);
            addViewDetailsPropertyDescriptor(object);
            addViewDetailsStrPropertyDescriptor(object);
            addAllChildrenPropertyDescriptor(object);
            addIsTransientChildPropertyDescriptor(object);
            addWasTransientChildPropertyDescriptor(object);
            addSourceEdgesPropertyDescriptor(object);
            addTargetEdgesPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Ref Element feature.
     */
    protected void addRefElementPropertyDescriptor(Object object) {
        // In createItemPropertyDescriptor the three booleans are settable, multi-line and sort
        // choices; this reference property is editable, single-line and offers sorted choices, and
        // has no image, category or filter flags.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
                .getRootAdapterFactory(), getResourceLocator(),
                getString(strings[3]),
                getString(strings[0],
                        strings[3],
                        strings[2]),
                NotationPackage.Literals.VIEW__REF_ELEMENT, true, false, true,
                null, null, null));
    }

    /**
     * This adds a property descriptor for the View Type feature.
     */
    protected void addViewTypePropertyDescriptor(Object object) {
        // The type key (index 2) fills the description template together with the feature's own
        // key, as it does in every descriptor method here.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
                .getRootAdapterFactory(), getResourceLocator(),
                getString(strings[7]),
                getString(strings[0],
                        strings[7],
                        strings[2]),
                NotationPackage.Literals.VIEW__VIEW_TYPE, true, false, false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the View Details feature.
     */
    protected void addViewDetailsPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
                .getRootAdapterFactory(), getResourceLocator(),
                getString(strings[9]),
                getString(strings[0],
                        strings[9],
                        strings[2]),
                NotationPackage.Literals.VIEW__VIEW_DETAILS, true, false,
                false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the View Details Str feature.
     */
    protected void addViewDetailsStrPropertyDescriptor(Object object) {
        // This is the only descriptor in the class created with settable set to false, so the
        // property sheet shows the value but cannot edit it.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
                .getRootAdapterFactory(), getResourceLocator(),
                getString(strings[10]),
                getString(strings[0],
                        strings[10],
                        strings[2]),
                NotationPackage.Literals.VIEW__VIEW_DETAILS_STR, false, false,
                false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the All Children feature.
     */
    protected void addAllChildrenPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
                .getRootAdapterFactory(), getResourceLocator(),
                getString(strings[1]),
                getString(strings[0],
                        strings[1],
                        strings[2]),
                NotationPackage.Literals.VIEW__ALL_CHILDREN, true, false, true,
                null, null, null));
    }

    /**
     * This adds a property descriptor for the Is Transient Child feature.
     */
    protected void addIsTransientChildPropertyDescriptor(Object object) {
        // BOOLEAN_VALUE_IMAGE makes the property sheet show a boolean icon for this flag, as it
        // does for Was Transient Child below.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
                .getRootAdapterFactory(), getResourceLocator(),
                getString(strings[11]),
                getString(strings[0],
                        strings[11],
                        strings[2]),
                NotationPackage.Literals.VIEW__IS_TRANSIENT_CHILD, true, false,
                false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Was Transient Child feature.
     */
    protected void addWasTransientChildPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
                .getRootAdapterFactory(), getResourceLocator(),
                getString(strings[8]),
                getString(strings[0],
                        strings[8],
                        strings[2]),
                NotationPackage.Literals.VIEW__WAS_TRANSIENT_CHILD, true, false,
                false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Source Edges feature.
     */
    protected void addSourceEdgesPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
                .getRootAdapterFactory(), getResourceLocator(),
                getString(strings[4]),
                getString(strings[0],
                        strings[4],
                        strings[2]),
                NotationPackage.Literals.VIEW__SOURCE_EDGES, true, false, true,
                null, null, null));
    }

    /**
     * This adds a property descriptor for the Target Edges feature.
     */
    protected void addTargetEdgesPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
                .getRootAdapterFactory(), getResourceLocator(),
                getString(strings[5]),
                getString(strings[0],
                        strings[5],
                        strings[2]),
                NotationPackage.Literals.VIEW__TARGET_EDGES, true, false, true,
                null, null, null));
    }

    /**
     * This specifies how to implement {@link #getChildren} and is used to
     * deduce an appropriate feature for an {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand}
     * or {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
     */
    @Override
    public Collection<? extends EStructuralFeature> getChildrenFeatures(
            Object object) {
        // Like the descriptors, the feature list is cached on first use, and the superclass
        // features are added before the four View containment features.
        if (childrenFeatures == null) {
            super.getChildrenFeatures(object);
            childrenFeatures
            .add(NotationPackage.Literals.VIEW__PERSISTENT_CHILDREN);
            childrenFeatures
            .add(NotationPackage.Literals.VIEW__TRANSIENT_CHILDREN);
            childrenFeatures.add(NotationPackage.Literals.VIEW__STYLES);
            childrenFeatures
            .add(NotationPackage.Literals.VIEW__STYLES_CONTAINER);
        }
        return childrenFeatures;
    }

    /**
     * Only delegates to the superclass, so the child feature is chosen from the cached list
     * returned by getChildrenFeatures.
     */
    @Override
    protected EStructuralFeature getChildFeature(Object object, Object child) {
        return super.getChildFeature(object, child);
    }

    /**
     * This returns the image for the adapted class.
     */
    @Override
    public Object getImage(Object object) {
        // overlayImage adds any overlay the superclass applies to the icon found under key index
        // 6.
        return overlayImage(object, getResourceLocator().getImage(strings[6]));
    }

    /**
     * This returns the label text for the adapted class.
     */
    @Override
    public String getText(Object object) {
        String name = ((View)object).getName();
        // A null or empty name yields the type string alone; a view named "A" yields the type
        // string, a space, then "A".
        return name == null || name.length() == 0 ? getString(strings[2])
                : getString(strings[2]) + " " + name;
    }

    /**
     * This handles model notifications by calling
     * {@link #updateChildren} to update any cached children and by creating a
     * viewer notification, which it passes to {@link #fireNotifyChanged}.
     */
    @Override
    public void notifyChanged(Notification notification) {
        // Cached children are updated before any viewer notification is sent, so viewers refresh
        // against current children.
        updateChildren(notification);

        switch (notification.getFeatureID(View.class)) {
        // For these feature IDs the viewer updates only the label (contentRefresh false,
        // labelUpdate true) and the superclass is skipped.
        case 10:
        case 12:
        case 13:
        case 17:
        case 18:
            fireNotifyChanged(new ViewerNotification(notification,
                    notification.getNotifier(), false, true));
            return;
        // For these feature IDs the viewer refreshes content without a label update, and the
        // superclass is again skipped.
        case 14:
        case 15:
        case 21:
        case 22:
            fireNotifyChanged(new ViewerNotification(notification,
                    notification.getNotifier(), true, false));
            return;
        }
        // Feature IDs not listed above go to the superclass, which handles the inherited
        // named-element features.
        super.notifyChanged(notification);
    }

    /**
     * Return the resource locator for this item provider's resources.
     */
    @Override
    public ResourceLocator getResourceLocator() {
        // Every getString call and the icon lookup in this class resolve through this plugin's
        // locator.
        return NotationEditPlugin.INSTANCE;
    }

    /**
     * Delete requests are served by a custom delete command.
     */
    @Override
    public Command createCommand(Object object, EditingDomain domain,
            Class<? extends Command> commandClass, CommandParameter commandParameter) {

        // Only delete requests are intercepted here; all other command classes go to the
        // superclass at the end.
        if (commandClass == DeleteCommand.class) {
            // A ViewCommandParameter is passed to ViewDeleteCommand as a whole; any other
            // parameter contributes only its collection.
            if (commandParameter instanceof ViewCommandParameter) {
                return new ViewDeleteCommand(domain, (ViewCommandParameter)commandParameter);
            }
            else {
                return new ViewDeleteCommand(domain, commandParameter.getCollection());
            }
        }

        return super.createCommand(object, domain, commandClass, commandParameter);
    }

    /**
     * The argument must be a View, or the cast throws ClassCastException. Outgoing edges come
     * first, each paired with its target and enabled; incoming edges follow, each paired with its
     * source and disabled. For example, two outgoing and one incoming edge give three entries, the
     * first two enabled. A view with no edges gives an empty list.
     */
    public List<ElementSelection> getRelationsAndElements(Element object) {
        View node = (View)object;

        List<ElementSelection> result = new ArrayList<ElementSelection>();

        for (Edge edge : node.getSourceEdges()) {
            ElementSelection wrapper = new ElementSelection();
            wrapper.setSource(edge);
            wrapper.setTarget(edge.getTarget());
            wrapper.setEnabled(true);
            result.add(wrapper);
        }

        for (Edge edge : node.getTargetEdges()) {
            ElementSelection wrapper = new ElementSelection();
            wrapper.setSource(edge);
            wrapper.setTarget(edge.getSource());
            wrapper.setEnabled(false);
            result.add(wrapper);
        }

        return result;
    }

    /**
     * Overriding to use the custom ViewAddCommand
     */
    protected Command createAddCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection, int index) {
        // The superclass's createCommand calls this factory method for add requests, so adds into
        // any child feature build a ViewAddCommand with the index passed through unchanged.
        return new ViewAddCommand(domain, owner, feature, collection, index);
    }

    /**
     * Overriding to return a custom remove command instance
     */
    protected Command createRemoveCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection) {
        // The superclass's createCommand calls this method for remove requests, so removals build
        // a RuntimeFlags command from the same owner, feature and collection.
        return new RuntimeFlags(domain, owner, feature, collection);
    }
}
