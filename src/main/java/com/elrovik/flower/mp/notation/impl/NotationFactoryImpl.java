/*
 * Creates notation model objects by mapping a classifier id to the matching implementation class.
 * init returns the factory registered under the package namespace URI when there is one, and
 * otherwise builds a new one. create sends each EClass to a createX method that returns a fresh
 * instance. The protected constructors of the implementation classes are reachable here because
 * the factory shares their package.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.BooleanStyleValue;
import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.FontStyle;
import com.elrovik.flower.mp.notation.LineStyle;
import com.elrovik.flower.mp.notation.LocatedEdge;
import com.elrovik.flower.mp.notation.Location;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Note;
import com.elrovik.flower.mp.notation.NumberStyleValue;
import com.elrovik.flower.mp.notation.StringStyleValue;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.Styles;
import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 */
public class NotationFactoryImpl extends EFactoryImpl implements NotationFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static NotationFactory init() {
		// An exception from the registry lookup is logged and treated like a missing entry, so the
		// caller still gets a factory.
		try {
			NotationFactory theNotationFactory = (NotationFactory)EPackage.Registry.INSTANCE.getEFactory(NotationPackage.eNS_URI);
			if (theNotationFactory != null) {
				return theNotationFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when the registry holds no factory for the namespace or the lookup threw.
		return new NotationFactoryImpl();
	}

	public NotationFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// create(NotationPackage.Literals.FONT_STYLE) matches the FONT_STYLE case and returns a
		// new FontStyleImpl with all defaults. An id with no case, such as that of the layout
		// constraint class whose implementation is abstract, ends in the IllegalArgumentException
		// that names the class.
		switch (eClass.getClassifierID()) {
			case NotationPackage.VIEW: return createView();
			case NotationPackage.NODE: return createNode();
			case NotationPackage.EDGE: return createEdge();
			case NotationPackage.LOCATION: return createLocation();
			case NotationPackage.STYLE: return createStyle();
			case NotationPackage.STYLES: return createStyles();
			case NotationPackage.DIAGRAM: return createDiagram();
			case NotationPackage.LOCATED_EDGE: return createLocatedEdge();
			case NotationPackage.BOUNDS: return createBounds();
			case NotationPackage.BOOLEAN_STYLE_VALUE: return createBooleanStyleValue();
			case NotationPackage.STRING_STYLE_VALUE: return createStringStyleValue();
			case NotationPackage.NUMBER_STYLE_VALUE: return createNumberStyleValue();
			case NotationPackage.FONT_STYLE: return createFontStyle();
			case NotationPackage.LINE_STYLE: return createLineStyle();
			case NotationPackage.NOTE: return createNote();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each create method returns a new instance with default field values and no container.
	 */
	public View createView() {
		ViewImpl view = new ViewImpl();
		return view;
	}

	public Node createNode() {
		NodeImpl node = new NodeImpl();
		return node;
	}

	public Edge createEdge() {
		EdgeImpl edge = new EdgeImpl();
		return edge;
	}

	public Location createLocation() {
		LocationImpl location = new LocationImpl();
		return location;
	}

	public Style createStyle() {
		StyleImpl style = new StyleImpl();
		return style;
	}

	public Styles createStyles() {
		StylesImpl styles = new StylesImpl();
		return styles;
	}

	public Diagram createDiagram() {
		DiagramImpl diagram = new DiagramImpl();
		return diagram;
	}

	public LocatedEdge createLocatedEdge() {
		LocatedEdgeImpl locatedEdge = new LocatedEdgeImpl();
		return locatedEdge;
	}

	public Bounds createBounds() {
		BoundsImpl bounds = new BoundsImpl();
		return bounds;
	}

	public BooleanStyleValue createBooleanStyleValue() {
		BooleanStyleValueImpl booleanStyleValue = new BooleanStyleValueImpl();
		return booleanStyleValue;
	}

	public StringStyleValue createStringStyleValue() {
		StringStyleValueImpl stringStyleValue = new StringStyleValueImpl();
		return stringStyleValue;
	}

	public NumberStyleValue createNumberStyleValue() {
		NumberStyleValueImpl numberStyleValue = new NumberStyleValueImpl();
		return numberStyleValue;
	}

	public FontStyle createFontStyle() {
		FontStyleImpl fontStyle = new FontStyleImpl();
		return fontStyle;
	}

	public LineStyle createLineStyle() {
		LineStyleImpl lineStyle = new LineStyleImpl();
		return lineStyle;
	}

	public Note createNote() {
		NoteImpl note = new NoteImpl();
		return note;
	}

	/**
	 * Returns the owning package, cast to NotationPackage.
	 */
	public NotationPackage getNotationPackage() {
		return (NotationPackage)getEPackage();
	}

} //NotationFactoryImpl
