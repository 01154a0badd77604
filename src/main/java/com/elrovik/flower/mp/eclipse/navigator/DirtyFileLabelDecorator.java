/*
 * Decorates workspace files in the navigator. decorateImage looks up a FlowerDefinition by file
 * extension and, when that definition has an icon URL, returns the icon run through the workbench
 * decorator manager. decorateText asks the AdapterFactoryRegistry entry for the file for its
 * Saveable and appends a decoded suffix while that Saveable is dirty. decoratedElements is shared
 * state that makes a second decorateImage call for the same element return null. dispose clears
 * and drops that list.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import com.elrovik.flower.modelprocessing.ExtensionRegistry;
import com.elrovik.flower.modelprocessing.FlowerDefinition;
import com.elrovik.flower.mp.eclipse.AdapterFactoryRegistry;
import com.elrovik.flower.mp.eclipse.EclipseImageProvider;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IDecoratorManager;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.Saveable;

/**
 * Label decorator for files: decorates the image with the icon of the
 * registered definition and appends a marker to the text of files with
 * unsaved modifications.
 */
public class DirtyFileLabelDecorator implements ILabelDecorator {
	/** list of elements whose image was decorated */
	protected List<Object> decoratedElements = Collections.synchronizedList(new ArrayList<Object>());
	
	public Image decorateImage(Image image, Object element) {

		String fileExt;
		if (!(element instanceof IFile)) {
			return null;
		} else {
			IFile file = (IFile) element;
			fileExt = file.getFileExtension();
		}
		
		// Definitions are keyed by bare extension; files with an unregistered extension get no
		// image decoration.
		FlowerDefinition definition = (FlowerDefinition) ExtensionRegistry.definitionsByExtension.get(fileExt);
		if (definition != null) {
			URL imageUrl = EclipseImageProvider.instance.getImageUrl(definition, definition.getLabel());
			if (imageUrl == null) {
				return null;
			}

			// The list toggles each element: a first call adds it and returns the decorated icon.
			// A call made while it is listed, such as a nested one coming back through the
			// decorator manager, removes it and returns null, so the element is not decorated
			// twice.
			if (!decoratedElements.contains(element)) {
				decoratedElements.add(element);
				Image icon = ExtendedImageRegistry.INSTANCE.getImage(imageUrl);
				IDecoratorManager decoratorManager = PlatformUI.getWorkbench().getDecoratorManager();
				// Applies the workbench's decorators on top of the definition icon, not just this
				// class's own.
				return decoratorManager.decorateImage(icon, element);
			}
			decoratedElements.remove(element);
			// Null tells the viewer to keep the undecorated image.
			return null;
		}
		return null;
	}

	private static final String strings = decode("");

	/** Reverses the XOR encoding applied to the string constant. */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 111;
				break;
			case 1:
				key = 126;
				break;
			case 2:
				key = 92;
				break;
			case 3:
				key = 44;
				break;
			default:
				key = 4;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public String decorateText(String text, Object element) {
		Saveable saveable = null;

		// Only files that have an adapter registered can report an unsaved state; everything else
		// keeps its label as given.
		if (!(element instanceof IFile && AdapterFactoryRegistry.instance.containsKey(element))) {
			return text;
		}
		saveable = AdapterFactoryRegistry.instance.get(element).getSaveable();
		if (saveable == null) {
			return text;
		}

		String result;
		if (saveable.isDirty()) {
			// The suffix is the decoded constant, and it appears only while the saveable reports
			// unsaved changes.
			result = text + strings;
		} else {
			result = text;
		}
		return result;
	}

	public boolean isLabelProperty(Object element, String property) {
		// Returning true for every property makes any property change relabel the element.
		return true;
	}

	public void addListener(ILabelProviderListener listener) {
	}

	public void dispose() {
		decoratedElements.clear();
		// After this the list is null, so no further decoration calls are expected.
		decoratedElements = null;
	}

	public void removeListener(ILabelProviderListener listener) {
	}
}
