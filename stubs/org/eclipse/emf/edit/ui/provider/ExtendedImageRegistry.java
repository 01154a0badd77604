// Stands in for org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry of EMF Edit UI (not served with its dependencies):
// turns the image objects of item providers (URLs, composed images, descriptors) into cached SWT images.
package org.eclipse.emf.edit.ui.provider;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;

public class ExtendedImageRegistry {

	public static final ExtendedImageRegistry INSTANCE = new ExtendedImageRegistry();

	public static ExtendedImageRegistry getInstance() {
		return INSTANCE;
	}

	protected HashMap<Object, Image> table = new HashMap<Object, Image>();

	public Image getImage(Object object) {
		if (object == null || object instanceof Image) {
			return (Image) object;
		}
		Image image = table.get(object);
		if (image == null || image.isDisposed()) {
			image = getImageDescriptor(object).createImage();
			table.put(object, image);
		}
		return image;
	}

	public ImageDescriptor getImageDescriptor(Object object) {
		if (object instanceof ImageDescriptor) {
			return (ImageDescriptor) object;
		} else if (object instanceof Image) {
			return ImageDescriptor.createFromImage((Image) object);
		} else if (object instanceof URL) {
			return ImageDescriptor.createFromURL((URL) object);
		} else if (object instanceof ComposedImage) {
			return new ComposedImageDescriptor((ComposedImage) object);
		}
		// Any other image object, such as an EMF URI, gets the missing-image descriptor in this
		// stub, whereas EMF's registry also turns URIs into images.
		return ImageDescriptor.getMissingImageDescriptor();
	}

	/**
	 * Draws the images of a composed image over each other at the points it gives.
	 */
	static class ComposedImageDescriptor extends CompositeImageDescriptor {
		final ComposedImage composedImage;
		final List<ImageData> data = new ArrayList<ImageData>();
		final ComposedImage.Size size;

		ComposedImageDescriptor(ComposedImage composedImage) {
			this.composedImage = composedImage;
			List<ComposedImage.Size> sizes = new ArrayList<ComposedImage.Size>();
			for (Object image : composedImage.getImages()) {
				ImageData imageData = INSTANCE.getImageDescriptor(image).getImageData(100);
				data.add(imageData);
				ComposedImage.Size imageSize = new ComposedImage.Size();
				imageSize.width = imageData.width;
				imageSize.height = imageData.height;
				sizes.add(imageSize);
			}
			size = composedImage.getSize(sizes);
		}

		protected void drawCompositeImage(int width, int height) {
			Iterator<ComposedImage.Point> points = composedImage.getDrawPoints(size).iterator();
			for (ImageData imageData : data) {
				ComposedImage.Point point = points.next();
				drawImage(imageData, point.x, point.y);
			}
		}

		protected Point getSize() {
			return new Point(size.width, size.height);
		}

		public boolean equals(Object object) {
			return object instanceof ComposedImageDescriptor && composedImage.equals(((ComposedImageDescriptor) object).composedImage);
		}

		public int hashCode() {
			return composedImage.hashCode();
		}
	}
}
