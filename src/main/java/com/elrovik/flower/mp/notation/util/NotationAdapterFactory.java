package com.elrovik.flower.mp.notation.util;

import com.elrovik.flower.mp.notation.BooleanStyleValue;
import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.FontStyle;
import com.elrovik.flower.mp.notation.LayoutConstraint;
import com.elrovik.flower.mp.notation.LineStyle;
import com.elrovik.flower.mp.notation.LocatedEdge;
import com.elrovik.flower.mp.notation.Location;
import com.elrovik.flower.mp.notation.NestingLevelProvider;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Note;
import com.elrovik.flower.mp.notation.NumberStyleValue;
import com.elrovik.flower.mp.notation.StringStyleValue;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.StyleValue;
import com.elrovik.flower.mp.notation.Styles;
import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.PackageableElement;
import org.eclipse.uml2.uml.ParameterableElement;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.elrovik.flower.mp.notation.NotationPackage
 */
public class NotationAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 */
	protected static NotationPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 */
	public NotationAdapterFactory() {
		// The package is cached in a static field shared by every factory instance; only the first
		// construction reads NotationPackage.eINSTANCE.
		if (modelPackage == null) {
			modelPackage = NotationPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * @return whether this factory is applicable for the type of the object.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		// The package object itself counts as a supported type, so a request to adapt with the
		// package as the type is accepted.
		if (object == modelPackage) {
			return true;
		}
		// Only objects whose EClass is defined directly in the notation package match. Instances
		// of plain Ecore or UML classes return false here, even though the switch below has cases
		// for those types.
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected NotationSwitch<Adapter> modelSwitch =
		new NotationSwitch<Adapter>() {
			@Override
			public Adapter caseNestingLevelProvider(NestingLevelProvider object) {
				return createNestingLevelProviderAdapter();
			}
			@Override
			public Adapter caseView(View object) {
				return createViewAdapter();
			}
			@Override
			public Adapter caseNode(Node object) {
				return createNodeAdapter();
			}
			@Override
			public Adapter caseLayoutConstraint(LayoutConstraint object) {
				return createLayoutConstraintAdapter();
			}
			@Override
			public Adapter caseEdge(Edge object) {
				return createEdgeAdapter();
			}
			@Override
			public Adapter caseLocation(Location object) {
				return createLocationAdapter();
			}
			@Override
			public Adapter caseStyle(Style object) {
				return createStyleAdapter();
			}
			@Override
			public Adapter caseStyles(Styles object) {
				return createStylesAdapter();
			}
			@Override
			public Adapter caseDiagram(Diagram object) {
				return createDiagramAdapter();
			}
			@Override
			public Adapter caseLocatedEdge(LocatedEdge object) {
				return createLocatedEdgeAdapter();
			}
			@Override
			public Adapter caseBounds(Bounds object) {
				return createBoundsAdapter();
			}
			@Override
			public Adapter caseStyleValue(StyleValue object) {
				return createStyleValueAdapter();
			}
			@Override
			public Adapter caseBooleanStyleValue(BooleanStyleValue object) {
				return createBooleanStyleValueAdapter();
			}
			@Override
			public Adapter caseStringStyleValue(StringStyleValue object) {
				return createStringStyleValueAdapter();
			}
			@Override
			public Adapter caseNumberStyleValue(NumberStyleValue object) {
				return createNumberStyleValueAdapter();
			}
			@Override
			public Adapter caseFontStyle(FontStyle object) {
				return createFontStyleAdapter();
			}
			@Override
			public Adapter caseLineStyle(LineStyle object) {
				return createLineStyleAdapter();
			}
			@Override
			public Adapter caseNote(Note object) {
				return createNoteAdapter();
			}
			// These four cases are for supertypes from Ecore and UML. A notation class that
			// extends them reaches these cases when its own, more specific cases return null.
			@Override
			public Adapter caseEModelElement(EModelElement object) {
				return createEModelElementAdapter();
			}
			@Override
			public Adapter caseElement(Element object) {
				return createElementAdapter();
			}
			@Override
			public Adapter caseNamedElement(NamedElement object) {
				return createNamedElementAdapter();
			}
			@Override
			public Adapter caseParameterableElement(ParameterableElement object) {
				return createParameterableElementAdapter();
			}
			@Override
			public Adapter casePackageableElement(PackageableElement object) {
				return createPackageableElementAdapter();
			}
			// Reached when no case above yields a non-null adapter. Since every create method here
			// returns null, createAdapter returns null unless a subclass overrides at least one of
			// them.
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		// The target must be an EObject. Any other Notifier, such as a Resource or a ResourceSet,
		// throws ClassCastException here, even though the base factory accepts Notifier.
		return modelSwitch.doSwitch((EObject)target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link NestingLevelProvider <em>NestingLevelProvider</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createNestingLevelProviderAdapter() {
		// A null result means "no adapter for this type". A subclass overrides only the create
		// methods it needs; the rest keep returning null and let the switch move on to the
		// supertype cases.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link View <em>View</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createViewAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Node <em>Node</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createNodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link LayoutConstraint <em>LayoutConstraint</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createLayoutConstraintAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Edge <em>Edge</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createEdgeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Location <em>Location</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createLocationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Style <em>Style</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createStyleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Styles <em>Styles</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createStylesAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Diagram <em>Diagram</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createDiagramAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link LocatedEdge <em>LocatedEdge</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createLocatedEdgeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Bounds <em>Bounds</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createBoundsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link StyleValue <em>StyleValue</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createStyleValueAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link BooleanStyleValue <em>BooleanStyleValue</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createBooleanStyleValueAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link StringStyleValue <em>StringStyleValue</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createStringStyleValueAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link NumberStyleValue <em>NumberStyleValue</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createNumberStyleValueAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link FontStyle <em>FontStyle</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createFontStyleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link LineStyle <em>LineStyle</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createLineStyleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Note <em>Note</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createNoteAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link EModelElement <em>EModelElement</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createEModelElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Element <em>Element</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link NamedElement <em>NamedElement</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createNamedElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link ParameterableElement <em>ParameterableElement</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createParameterableElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link PackageableElement <em>PackageableElement</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createPackageableElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //NotationAdapterFactory
