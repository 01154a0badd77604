/*
 * Singleton registry that keeps one ViewHostComposite per view site id. It creates a host by
 * reflection on first request and moves it under whichever parent composite asks for it later.
 * Each created host gets a ViewDisposeListener, and getViews and setInstance expose the map and
 * the singleton within the package.
 */
package com.elrovik.flower.mp.eclipse.part;

import java.util.HashMap;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.part.ViewPart;

public class ViewContainerRegistry {
	private static ViewContainerRegistry instance = null;
	/**
	 * Keyed by viewPart.getSite().getId(), so parts with the same site id share one host.
	 */
	private HashMap<String, ViewHostComposite> views = new HashMap<String, ViewHostComposite>();

	/**
	 * Synchronized, so the lazy creation happens once; an instance is created only while
	 * ViewHostComposite.state is 0.
	 */
	public static synchronized ViewContainerRegistry getInstance() {
		boolean flag = ViewHostComposite.state != 0;
		try {
			if (!flag && ViewContainerRegistry.instance == null) {
				instance = new ViewContainerRegistry();
			}
		} catch (RuntimeException exception) {
			throw exception;
		}
		return ViewContainerRegistry.instance;
	}
	
	public ViewHostComposite getView(ViewPart viewPart, Composite parent, Class<? extends ViewHostComposite> viewContainerClass) {
		ViewHostComposite view = null;
		boolean flag = ViewHostComposite.state != 0;
		view = views.get(viewPart.getSite().getId());
		if (!flag && view == null) {
			try {
				// The host class needs a public (Composite, int, IViewPart) constructor, which is
				// called with style 0; any reflection failure is wrapped in a RuntimeException.
				view = viewContainerClass.getConstructor(Composite.class, int.class, IViewPart.class)
					.newInstance(parent,0, viewPart);
				view.setTitle(viewPart.getTitle());
				view.addDisposeListener(new ViewDisposeListener(
					this));
				views.put(viewPart.getSite().getId(), view);
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
		} else {
			try {
				// An existing host requested under a different parent is re-parented instead of
				// rebuilt, so the same widget is reused.
				if ((flag ? view : view.getParent()) != parent) {
					view.setParent(parent);
				}
			} catch (Exception e) {
				throw e;
			}
		}
		return view;
	}

	static HashMap getViews(ViewContainerRegistry registry) {
		return registry.views;
	}

	static ViewContainerRegistry setInstance(ViewContainerRegistry registry) {
		return ViewContainerRegistry.instance = registry;
	}
}
