/*
 * Resolves icon locations and JFace image descriptors for objects, classes and EMF model elements,
 * backed by one shared provider whose string constants are built in the static block. A URL is
 * formed from the root entry of the OSGi bundle that loaded a class, plus a fixed folder prefix
 * and the item name. That URL is passed to EMF's extended image registry to get a descriptor.
 * Model elements instead get their image from the item label provider that their editing domain's
 * adapter factory supplies.
 */
package com.elrovik.flower.mp.eclipse;

import java.net.URL;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

import com.elrovik.flower.modelprocessing.CommandCounter;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;

public class EclipseImageProvider extends CommandCounter {

    public static final EclipseImageProvider instance;

    public static final EclipseImageProvider INSTANCE;

    public static final EclipseImageProvider Messages;

    public static final EclipseImageProvider resources;

    protected EclipseImageProvider(String id) {
        super(id);
    }

    /**
     * The lookup uses the object's runtime class, so a null object fails before any bundle lookup.
     */
    public URL getImageUrl(Object object, String item) {
        return getClassImageUrl(object.getClass(), item);
    }

    /**
     * A class not loaded by a bundle gives a null bundle, and the resulting exception is caught
     * below, so every failure reaches the caller as a RuntimeException whose message names the
     * item.
     */
    public URL getClassImageUrl(Class<?> clazz, String item) {
        try {
            // the bundle that loaded the class
            Bundle bundle = FrameworkUtil.getBundle(clazz);
            return new URL(bundle.getEntry("") + strings[1] + item);
        } catch(Exception e) {
            throw new RuntimeException(strings[0] + item, e);
        }
    }

    public ImageDescriptor getImageDescriptor(Object object, String item) {
        return ExtendedImageRegistry.getInstance().getImageDescriptor(getImageUrl(object, item));
    }

    /**
     * Gives the same result as getImageDescriptor.
     */
    public ImageDescriptor getImageDescriptor2(Object object, String item) {
        return getImageDescriptor(object, item);
    }

    public ImageDescriptor getClassImageDescriptor(Class<?> klass, String item) {
        return ExtendedImageRegistry.getInstance().getImageDescriptor(getClassImageUrl(klass, item));
    }

    /**
     * This assumes the label provider returns a ComposedImage. A missing provider or an empty
     * image list yields null, and otherwise only the first image in the list is turned into a
     * descriptor.
     */
    public ImageDescriptor getLabelImageDescriptor(EObject eObject) {
        IItemLabelProvider itemLabelProvider = (IItemLabelProvider) EditingDomainUtil.getEditingDomain(eObject).getAdapterFactory().adapt(eObject, IItemLabelProvider.class);
        List<Object> list = (itemLabelProvider == null) ? null : ((ComposedImage) itemLabelProvider.getImage(eObject)).getImages();
        return (list == null || list.isEmpty()) ? null : ExtendedImageRegistry.getInstance().getImageDescriptor(list.get(0));
    }

    public static boolean enabled = false;

    private static final String[] strings;

    static {
        // string constants are stored XOR-encoded
        strings = new String[] { decode(""), decode(""), decode(""), decode("") };
        // All four public constants point to this one object, built with the last decoded string
        // as its id.
        instance = new EclipseImageProvider(strings[3]);
        INSTANCE = instance;
        Messages = instance;
        resources = instance;
    }

    /**
     * Each character is XORed with one of five keys chosen by its index modulo 5, so the keys
     * repeat every five characters. The result is interned.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 24;
                    break;
                case 1:
                    key = 60;
                    break;
                case 2:
                    key = 123;
                    break;
                case 3:
                    key = 83;
                    break;
                default:
                    key = 27;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
