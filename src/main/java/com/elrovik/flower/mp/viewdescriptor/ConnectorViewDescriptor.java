package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.uml2.uml.Element;

/**
 * A view descriptor for views of model elements of a given type, whose notify adapter is an instance
 * of a given {@link ElementStyleAdapter} class.
 */
public class ConnectorViewDescriptor extends BaseViewDescriptor {
	/**
	 * The type of the model elements shown by the views.
	 */
	protected EClass elementType;

	protected Class<? extends ElementStyleAdapter> elementStyleAdapter;

	/**
	 * View types read by subclasses' style descriptor builders while the super constructor runs
	 * (so still null then); {@link #addStyleDescriptor(StyleDescriptor)} sets the view type anyway.
	 */
	protected String descriptorViewType;

	protected String styleContext;

	public ConnectorViewDescriptor(String viewType, int nestingLevel, Class<? extends ElementStyleAdapter> elementStyleAdapter) {
		super(viewType, nestingLevel);
		this.elementStyleAdapter = elementStyleAdapter;
	}

	public ConnectorViewDescriptor(String viewType, EClass elementType, int nestingLevel, Class<? extends ElementStyleAdapter> elementStyleAdapter) {
		super(viewType, elementType, nestingLevel);
		// The first constructor leaves elementType null, so descriptors built with it create no
		// model elements.
		this.elementType = elementType;
		this.elementStyleAdapter = elementStyleAdapter;
	}

	public ConnectorViewDescriptor(String viewType, EClass elementType, int nestingLevel, Class<? extends ElementStyleAdapter> elementStyleAdapter,
			String label, String icon, boolean isEdgeViewDescriptor) {
		super(viewType, elementType, nestingLevel, label, icon, isEdgeViewDescriptor);
		this.elementType = elementType;
		this.elementStyleAdapter = elementStyleAdapter;
	}

	/**
	 * A new instance of the adapter class, for the given view.
	 */
	@Override
	public ElementStyleAdapter createNotifyAdapter(View view) {
		// With no adapter class, the view gets no notify adapter.
		if (elementStyleAdapter == null) {
			return null;
		}
		ElementStyleAdapter adapter;
		try {
			// Each call makes a new adapter bound to one view. The class needs an accessible
			// no-argument constructor; an abstract class or a hidden constructor ends in
			// IllegalStateException.
			adapter = elementStyleAdapter.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		adapter.setView(view);
		return adapter;
	}

	/**
	 * A new model element of the element type; null without one.
	 */
	@Override
	public Element createModelElement() {
		// The element type must be a UML Element subclass; otherwise the cast throws
		// ClassCastException.
		return elementType == null ? null : (Element) EcoreUtil.create(elementType);
	}
}
