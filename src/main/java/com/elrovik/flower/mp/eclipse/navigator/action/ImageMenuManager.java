package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.swt.widgets.Menu;

/**
 * A menu manager, which automatically sets the menu image
 *
 */
public class ImageMenuManager extends MenuManager
{
	/**
	 * The image descriptor for this menu, or <code>null</code> if none.
	 */
	protected ImageDescriptor image;

	/**
	 * Creates a menu manager.
	 */
	public ImageMenuManager()
	{
		super();
	}

	/**
	 * Creates a menu manager with the given text.
	 * <p>
	 * The menu manager has no image initially.
	 * </p>
	 *
	 * @param text
	 *            the text for the menu, or <code>null</code> if none
	 */
	public ImageMenuManager(String text)
	{
		super(text);
	}

	/**
	 * Creates a menu manager with the given text and id.
	 * <p>
	 * The menu manager has no image initially.
	 * </p>
	 *
	 * @param text
	 *            the text for the menu, or <code>null</code> if none
	 * @param id
	 *            the menu id
	 */
	public ImageMenuManager(String text, String id)
	{
		super(text, id);
	}

	/**
	 * Creates a menu manager with the given text, image, and id.
	 *
	 * @param text
	 *            the text for the menu, or <code>null</code> if none
	 * @param image
	 *            the image for the menu, or <code>null</code> if none
	 * @param id
	 *            the menu id
	 */
	public ImageMenuManager(String text, ImageDescriptor image, String id)
	{
		super(text, id);
		this.image = image;
	}

	protected LocalResourceManager resourceManager;

	@Override
	public void dispose()
	{
		super.dispose();
		disposeResources();
	}

	@Override
	public void fill(Menu parent, int index)
	{
		super.fill(parent, index);
		if (image != null)
		{
			LocalResourceManager lrm = new LocalResourceManager(JFaceResources.getResources());
			getMenu().getParentItem().setImage(lrm.createImage(image));

			disposeResources();
			resourceManager = lrm;
		}
	}

	private void disposeResources()
	{
		if (resourceManager == null)
			return;

		resourceManager.dispose();
		resourceManager = null;
	}
}
