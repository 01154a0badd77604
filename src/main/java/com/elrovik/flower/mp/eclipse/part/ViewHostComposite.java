/*
 * Holds a view part's content and can detach it into a separate resizable shell, then move it
 * back. open builds a new shell sized by computeBounds, moves this composite into it and disposes
 * any earlier floating shell. It also attaches a close adapter and a resize listener. restoreView
 * clears the shell reference and re-shows the view. If the same part comes back, the composite is
 * moved back under its original parent; if a different part comes back, only the reference
 * changes. The floating height can be fixed through a preference value.
 */
package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Hosts an eclipse view in a composite.
 */
public abstract class ViewHostComposite extends Composite {
	/**
	 * Parent that the composite returns to when the view is restored.
	 */
	protected Composite hostParent;
	/**
	 * Current floating shell, or null while the composite sits in its view.
	 */
	protected Shell shell;
	protected String viewId;
	protected IViewPart viewPart;
	protected IWorkbenchPage page;
	protected String title;
	public static int state;
	
	/**
	 * Preference key for the floating shell height; also handed out within the package through
	 * getHeightPreferenceKey.
	 */
	private static final String heightPreferenceKey;

	static {
		char[] chars = "".toCharArray();
		int[] key = {2, 19, 45, 37, 23};
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ key[i % 5]);
		}
		heightPreferenceKey = new String(chars).intern();
	}
	
	public ViewHostComposite(Composite parent, int composeStyle, IViewPart reference) {
		super(parent, composeStyle);
		this.hostParent = parent;
		this.viewPart = reference;
		// Page and view id come from the view's site; setPage and setViewId can replace them
		// later, which changes where restoreView shows the view.
		page = viewPart.getSite().getPage();
		viewId = viewPart.getSite().getId();		
		
		setLayout(new GridLayout()); // so that the nested child form fits the size
	}
	
	public void setViewId(String viewId) {
		this.viewId = viewId;
	}

	public String getViewId() {
		return viewId;
	}

	public void setTitle(String title) {
		this.title = title;
	}
		
	public void setPage(IWorkbenchPage page) {
		this.page = page;		
	}

	public void open() {		
		// The active shell may be null, and then the new shell is top-level.
		Shell tmp = new Shell(PlatformUI.getWorkbench().getDisplay().getActiveShell(), SWT.CLOSE | SWT.RESIZE);
		
		Rectangle bounds = computeBounds();
		tmp.setBounds(bounds);
		tmp.addShellListener(new ShellCloseAdapter(this));
		tmp.addControlListener(new ShellResizeListener(this, tmp));		
		
		tmp.setText(title);
		tmp.setLayout(new GridLayout());
		
		// The composite is moved into the new shell before the old shell is disposed; disposing a
		// shell disposes its children, so the other order would destroy this composite.
		this.setParent(tmp);
		if (shell != null) {
			shell.dispose();
		}		
		shell = tmp;
		
		GridData gd = new GridData(GridData.FILL_BOTH);
		this.setLayoutData(gd);
		
		tmp.setVisible(true);
		tmp.layout();
	}
	
	/**
	 * Once the shell was closed, moves the composite back to the view part.
	 */
	public void restoreView() {
		// Cleared first, since the floating shell is already closing.
		shell = null;
		try {
			IViewPart recovered = page.showView(viewId);
			// Only the same part instance is moved back to hostParent; any other part returned by
			// showView simply replaces the reference, leaving the composite under its current
			// parent.
			if (recovered == viewPart) {
				Composite current = getParent();
				if (current != hostParent) {
					setParent(hostParent);
					hostParent.layout();
				}
			} else {
				viewPart = recovered;
			}			
		} catch (PartInitException e) {
			// Failure to show the view is rethrown unchecked.
			throw new RuntimeException(e);
		}
	}
	

	protected Rectangle computeBounds() {
		Shell activeShell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
		if (activeShell == null) {
			// With no active shell, the whole display area is used, with no offset and no height
			// preference.
			return PlatformUI.getWorkbench().getDisplay().getBounds();
		}
		
		// walk up to the top level shell
		while (activeShell.getParent() != null) {
			activeShell = (Shell)activeShell.getParent();
		}
	
		Rectangle boundsRect = activeShell.getBounds();
		// Moves the top down 8 pixels and shrinks the height by 8, so the bottom edge stays where
		// it was.
		boundsRect.y += 8;
		boundsRect.height -= 8;
		
		int height = EclipseFlowerMPPlugin.getDefault().getPreferenceStore().getInt(heightPreferenceKey);
		// A stored value of 0 keeps the full height. For example, a top shell at y=0 with height
		// 1000 becomes y=8, height 992; a stored height of 300 then gives y=992-300=692 and height
		// 300.
		if (height != 0) {
			boundsRect.y = boundsRect.height - height;
			boundsRect.height = height;
		}
		return boundsRect;
	}

	static String getHeightPreferenceKey() {
		return heightPreferenceKey;
	}
}
