/*
 * Builds and registers the Ecore metadata for the notation model: one EClass per notation type,
 * with its attributes, references, supertypes and multiplicities. Callers go through init, which
 * reuses a package already in the global registry or makes a new one, runs createPackageContents
 * and then initializePackageContents, freezes the result and stores it in
 * EPackage.Registry.INSTANCE under eNS_URI. createPackageContents makes the bare EClasses and
 * features in a fixed order, and every feature getter reads a feature back by its position in that
 * order, so the two must change together. initializePackageContents then sets supertypes, types,
 * bounds, opposites and flags, reaching features through those getters, which is why creation has
 * to come first.
 */
package com.elrovik.flower.mp.notation.impl;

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
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Note;
import com.elrovik.flower.mp.notation.NumberStyleValue;
import com.elrovik.flower.mp.notation.StringStyleValue;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.StyleValue;
import com.elrovik.flower.mp.notation.Styles;
import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>, written by hand in the style of the EMF generated ones.
 * View extends UML2's NamedElement and Diagram also its PackageableElement, so their EClasses are built
 * on the UML2 3.1 EClasses and the feature IDs go on from theirs.
 * <!-- end-user-doc -->
 */
public class NotationPackageImpl extends EPackageImpl implements NotationPackage {
	/**
	 * Each EClass field stays null until createPackageContents fills it; the getters below return
	 * these fields unchecked, so a class getter called earlier yields null and a feature getter
	 * throws NullPointerException.
	 */
	private EClass nestingLevelProviderEClass = null;

	private EClass viewEClass = null;

	private EClass nodeEClass = null;

	private EClass layoutConstraintEClass = null;

	private EClass edgeEClass = null;

	private EClass locationEClass = null;

	private EClass styleEClass = null;

	private EClass stylesEClass = null;

	private EClass diagramEClass = null;

	private EClass locatedEdgeEClass = null;

	private EClass boundsEClass = null;

	private EClass styleValueEClass = null;

	private EClass booleanStyleValueEClass = null;

	private EClass stringStyleValueEClass = null;

	private EClass numberStyleValueEClass = null;

	private EClass fontStyleEClass = null;

	private EClass lineStyleEClass = null;

	private EClass noteEClass = null;

	/**
	 * Private, so only init makes instances; it hands the namespace URI and the factory singleton
	 * to EPackageImpl, and getEFactoryInstance later returns that factory, which is what lets
	 * getNotationFactory cast it.
	 */
	private NotationPackageImpl() {
		super(eNS_URI, NotationFactory.eINSTANCE);
	}

	/**
	 * Static, so the guard covers the whole class rather than one instance: once set, init never
	 * builds a second package and looks the first one up in the registry instead.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * The package is registered under {@link NotationPackage#eNS_URI} in {@link EPackage.Registry#INSTANCE},
	 * so that diagrams saved with a model load back.
	 */
	public static NotationPackage init() {
		// Later calls skip all building and return whatever the registry holds for eNS_URI, which
		// after a completed init is the package stored at the end of the first call.
		if (isInited) return (NotationPackage)EPackage.Registry.INSTANCE.getEPackage(NotationPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredNotationPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		// The registry may hold a package descriptor rather than a built package for this URI;
		// only an existing NotationPackageImpl is reused, and anything else leads to a fresh
		// instance, which the final put then puts in its place.
		NotationPackageImpl theNotationPackage = registeredNotationPackage instanceof NotationPackageImpl ? (NotationPackageImpl)registeredNotationPackage : new NotationPackageImpl();

		// Set before the contents are built, so a call to init that re-enters while they are being
		// built takes the early return instead of starting a second build.
		isInited = true;

		// Initialize simple dependencies
		UMLPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theNotationPackage.createPackageContents();

		// Initialize created meta-data
		theNotationPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theNotationPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(NotationPackage.eNS_URI, theNotationPackage);
		// The package handed back is frozen and registered; touching UMLPackage.eINSTANCE before
		// the build makes the UML metadata ready before initializePackageContents uses its
		// EClasses as supertypes and reference types.
		return theNotationPackage;
	}

	public EClass getNestingLevelProvider() {
		return nestingLevelProviderEClass;
	}

	public EClass getView() {
		return viewEClass;
	}

	/**
	 * Features are fetched by position in the class's own feature list, in the order
	 * createPackageContents appended them, for example viewType at 0 and stylesContainer at 12;
	 * inherited NamedElement features are not in this list, so the indexes do not shift with the
	 * supertypes.
	 */
	public EAttribute getView_ViewType() {
		return (EAttribute)viewEClass.getEStructuralFeatures().get(0);
	}

	public EReference getView_RefElement() {
		// Index 1 must hold an EReference; if the creation order put an attribute here, this cast
		// would throw ClassCastException.
		return (EReference)viewEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getView_ViewDetails() {
		return (EAttribute)viewEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getView_ViewDetailsStr() {
		return (EAttribute)viewEClass.getEStructuralFeatures().get(3);
	}

	public EReference getView_PersistentChildren() {
		return (EReference)viewEClass.getEStructuralFeatures().get(4);
	}

	public EReference getView_TransientChildren() {
		return (EReference)viewEClass.getEStructuralFeatures().get(5);
	}

	public EReference getView_AllChildren() {
		return (EReference)viewEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getView_IsTransientChild() {
		return (EAttribute)viewEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getView_WasTransientChild() {
		return (EAttribute)viewEClass.getEStructuralFeatures().get(8);
	}

	public EReference getView_SourceEdges() {
		return (EReference)viewEClass.getEStructuralFeatures().get(9);
	}

	public EReference getView_TargetEdges() {
		return (EReference)viewEClass.getEStructuralFeatures().get(10);
	}

	public EReference getView_Styles() {
		return (EReference)viewEClass.getEStructuralFeatures().get(11);
	}

	public EReference getView_StylesContainer() {
		return (EReference)viewEClass.getEStructuralFeatures().get(12);
	}

	public EClass getNode() {
		return nodeEClass;
	}

	/**
	 * Node's own list holds only layoutConstraint, so it sits at index 0 even though Node inherits
	 * all of View's features.
	 */
	public EReference getNode_LayoutConstraint() {
		return (EReference)nodeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLayoutConstraint() {
		return layoutConstraintEClass;
	}

	public EClass getEdge() {
		return edgeEClass;
	}

	/**
	 * Edge appends target, bendpoints and source in that order, so source is at 2, not 1.
	 */
	public EReference getEdge_Target() {
		return (EReference)edgeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getEdge_Bendpoints() {
		return (EReference)edgeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getEdge_Source() {
		return (EReference)edgeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLocation() {
		return locationEClass;
	}

	public EAttribute getLocation_X() {
		return (EAttribute)locationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLocation_Y() {
		return (EAttribute)locationEClass.getEStructuralFeatures().get(1);
	}

	public EClass getStyle() {
		return styleEClass;
	}

	/**
	 * Style declares its own viewType at index 0; it is a separate feature from View's viewType,
	 * since Style does not extend View.
	 */
	public EAttribute getStyle_ViewType() {
		return (EAttribute)styleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getStyle_Name() {
		return (EAttribute)styleEClass.getEStructuralFeatures().get(1);
	}

	public EReference getStyle_Value() {
		return (EReference)styleEClass.getEStructuralFeatures().get(2);
	}

	public EClass getStyles() {
		return stylesEClass;
	}

	public EReference getStyles_Items() {
		return (EReference)stylesEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDiagram() {
		return diagramEClass;
	}

	/**
	 * Diagram's own list starts at persistentEdges; the features it inherits from View and
	 * PackageableElement are not counted here.
	 */
	public EReference getDiagram_PersistentEdges() {
		return (EReference)diagramEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDiagram_DefaultStylesView() {
		return (EReference)diagramEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDiagram_ResourceURI() {
		return (EAttribute)diagramEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDiagram_NewElementsPackage() {
		return (EReference)diagramEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDiagram_ShowNewElementsDialog() {
		return (EAttribute)diagramEClass.getEStructuralFeatures().get(4);
	}

	public EClass getLocatedEdge() {
		return locatedEdgeEClass;
	}

	public EReference getLocatedEdge_LocationConstraint() {
		return (EReference)locatedEdgeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getBounds() {
		return boundsEClass;
	}

	/**
	 * Height is created before width, so height is at 0 and width at 1, the reverse of how the two
	 * are often written.
	 */
	public EAttribute getBounds_Height() {
		return (EAttribute)boundsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getBounds_Width() {
		return (EAttribute)boundsEClass.getEStructuralFeatures().get(1);
	}

	public EClass getStyleValue() {
		return styleValueEClass;
	}

	public EClass getBooleanStyleValue() {
		return booleanStyleValueEClass;
	}

	/**
	 * Each of the three value subclasses declares one feature named value at index 0 of its own
	 * list, while StyleValue itself declares none.
	 */
	public EAttribute getBooleanStyleValue_Value() {
		return (EAttribute)booleanStyleValueEClass.getEStructuralFeatures().get(0);
	}

	public EClass getStringStyleValue() {
		return stringStyleValueEClass;
	}

	public EAttribute getStringStyleValue_Value() {
		return (EAttribute)stringStyleValueEClass.getEStructuralFeatures().get(0);
	}

	public EClass getNumberStyleValue() {
		return numberStyleValueEClass;
	}

	public EAttribute getNumberStyleValue_Value() {
		return (EAttribute)numberStyleValueEClass.getEStructuralFeatures().get(0);
	}

	public EClass getFontStyle() {
		return fontStyleEClass;
	}

	public EAttribute getFontStyle_FontColor() {
		return (EAttribute)fontStyleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getFontStyle_FontName() {
		return (EAttribute)fontStyleEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getFontStyle_FontHeight() {
		return (EAttribute)fontStyleEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getFontStyle_Bold() {
		return (EAttribute)fontStyleEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getFontStyle_Italic() {
		return (EAttribute)fontStyleEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getFontStyle_Underline() {
		return (EAttribute)fontStyleEClass.getEStructuralFeatures().get(5);
	}

	public EClass getLineStyle() {
		return lineStyleEClass;
	}

	public EAttribute getLineStyle_LineColor() {
		return (EAttribute)lineStyleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLineStyle_LineWidth() {
		return (EAttribute)lineStyleEClass.getEStructuralFeatures().get(1);
	}

	public EClass getNote() {
		return noteEClass;
	}

	public EAttribute getNote_Text() {
		return (EAttribute)noteEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * The cast holds because the constructor passed NotationFactory.eINSTANCE as this package's
	 * factory.
	 */
	public NotationFactory getNotationFactory() {
		return (NotationFactory)getEFactoryInstance();
	}

	/**
	 * Per-instance flag, set before any EClass is made, so a second call leaves the objects
	 * already built in place instead of making duplicates.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		nestingLevelProviderEClass = createEClass(NESTING_LEVEL_PROVIDER);

		// createEClass adds a new EClass with the given ID to this package's classifiers, and
		// createEAttribute and createEReference append to the owner's feature list; that append
		// order is the index each getter above uses, so inserting or moving a line here means
		// changing the matching getter as well.
		viewEClass = createEClass(VIEW);
		createEAttribute(viewEClass, VIEW__VIEW_TYPE);
		createEReference(viewEClass, VIEW__REF_ELEMENT);
		createEAttribute(viewEClass, VIEW__VIEW_DETAILS);
		createEAttribute(viewEClass, VIEW__VIEW_DETAILS_STR);
		createEReference(viewEClass, VIEW__PERSISTENT_CHILDREN);
		createEReference(viewEClass, VIEW__TRANSIENT_CHILDREN);
		createEReference(viewEClass, VIEW__ALL_CHILDREN);
		createEAttribute(viewEClass, VIEW__IS_TRANSIENT_CHILD);
		createEAttribute(viewEClass, VIEW__WAS_TRANSIENT_CHILD);
		createEReference(viewEClass, VIEW__SOURCE_EDGES);
		createEReference(viewEClass, VIEW__TARGET_EDGES);
		createEReference(viewEClass, VIEW__STYLES);
		createEReference(viewEClass, VIEW__STYLES_CONTAINER);

		// Only Node's own reference is created here; its View features come from the supertype
		// added in initializePackageContents.
		nodeEClass = createEClass(NODE);
		createEReference(nodeEClass, NODE__LAYOUT_CONSTRAINT);

		layoutConstraintEClass = createEClass(LAYOUT_CONSTRAINT);

		edgeEClass = createEClass(EDGE);
		createEReference(edgeEClass, EDGE__TARGET);
		createEReference(edgeEClass, EDGE__BENDPOINTS);
		createEReference(edgeEClass, EDGE__SOURCE);

		locationEClass = createEClass(LOCATION);
		createEAttribute(locationEClass, LOCATION__X);
		createEAttribute(locationEClass, LOCATION__Y);

		styleEClass = createEClass(STYLE);
		createEAttribute(styleEClass, STYLE__VIEW_TYPE);
		createEAttribute(styleEClass, STYLE__NAME);
		createEReference(styleEClass, STYLE__VALUE);

		stylesEClass = createEClass(STYLES);
		createEReference(stylesEClass, STYLES__ITEMS);

		// Diagram's five features are appended in the order its getters expect, persistentEdges at
		// 0 through showNewElementsDialog at 4.
		diagramEClass = createEClass(DIAGRAM);
		createEReference(diagramEClass, DIAGRAM__PERSISTENT_EDGES);
		createEReference(diagramEClass, DIAGRAM__DEFAULT_STYLES_VIEW);
		createEAttribute(diagramEClass, DIAGRAM__RESOURCE_URI);
		createEReference(diagramEClass, DIAGRAM__NEW_ELEMENTS_PACKAGE);
		createEAttribute(diagramEClass, DIAGRAM__SHOW_NEW_ELEMENTS_DIALOG);

		locatedEdgeEClass = createEClass(LOCATED_EDGE);
		createEReference(locatedEdgeEClass, LOCATED_EDGE__LOCATION_CONSTRAINT);

		boundsEClass = createEClass(BOUNDS);
		createEAttribute(boundsEClass, BOUNDS__HEIGHT);
		createEAttribute(boundsEClass, BOUNDS__WIDTH);

		// StyleValue gets no features; it serves only as the common supertype of the boolean,
		// string and number value classes.
		styleValueEClass = createEClass(STYLE_VALUE);

		booleanStyleValueEClass = createEClass(BOOLEAN_STYLE_VALUE);
		createEAttribute(booleanStyleValueEClass, BOOLEAN_STYLE_VALUE__VALUE);

		stringStyleValueEClass = createEClass(STRING_STYLE_VALUE);
		createEAttribute(stringStyleValueEClass, STRING_STYLE_VALUE__VALUE);

		numberStyleValueEClass = createEClass(NUMBER_STYLE_VALUE);
		createEAttribute(numberStyleValueEClass, NUMBER_STYLE_VALUE__VALUE);

		fontStyleEClass = createEClass(FONT_STYLE);
		createEAttribute(fontStyleEClass, FONT_STYLE__FONT_COLOR);
		createEAttribute(fontStyleEClass, FONT_STYLE__FONT_NAME);
		createEAttribute(fontStyleEClass, FONT_STYLE__FONT_HEIGHT);
		createEAttribute(fontStyleEClass, FONT_STYLE__BOLD);
		createEAttribute(fontStyleEClass, FONT_STYLE__ITALIC);
		createEAttribute(fontStyleEClass, FONT_STYLE__UNDERLINE);

		lineStyleEClass = createEClass(LINE_STYLE);
		createEAttribute(lineStyleEClass, LINE_STYLE__LINE_COLOR);
		createEAttribute(lineStyleEClass, LINE_STYLE__LINE_WIDTH);

		// Note is created last with its single text attribute, which its getter reads at index 0.
		noteEClass = createEClass(NOTE);
		createEAttribute(noteEClass, NOTE__TEXT);

	}

	/**
	 * Kept apart from isCreated because init calls both methods in turn and each needs its own
	 * once-only guard.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		UMLPackage theUMLPackage = UMLPackage.eINSTANCE;
		// EcorePackage supplies the data types used below (EString, EInt, EBoolean, EDouble,
		// EJavaObject and EObject).
		EcorePackage theEcorePackage = EcorePackage.eINSTANCE;

		// Add supertypes to classes
		viewEClass.getESuperTypes().add(theUMLPackage.getNamedElement());
		// Supertype order matters: NamedElement was added first, so in View's full feature list
		// its inherited features come before those of NestingLevelProvider and before View's own.
		viewEClass.getESuperTypes().add(this.getNestingLevelProvider());
		// Node, Edge and Diagram extend View, and Note further down extends Node, so each of them
		// inherits View's thirteen features along with those of NamedElement.
		nodeEClass.getESuperTypes().add(this.getView());
		edgeEClass.getESuperTypes().add(this.getView());
		locationEClass.getESuperTypes().add(this.getLayoutConstraint());
		styleEClass.getESuperTypes().add(this.getNestingLevelProvider());
		stylesEClass.getESuperTypes().add(this.getNestingLevelProvider());
		diagramEClass.getESuperTypes().add(this.getView());
		// With PackageableElement as a second supertype, Diagram instances conform to UML features
		// typed PackageableElement.
		diagramEClass.getESuperTypes().add(theUMLPackage.getPackageableElement());
		locatedEdgeEClass.getESuperTypes().add(this.getEdge());
		// Bounds extends Location, so a Bounds carries x and y along with height and width and
		// fits wherever a LayoutConstraint is expected, such as Node.layoutConstraint.
		boundsEClass.getESuperTypes().add(this.getLocation());
		booleanStyleValueEClass.getESuperTypes().add(this.getStyleValue());
		stringStyleValueEClass.getESuperTypes().add(this.getStyleValue());
		numberStyleValueEClass.getESuperTypes().add(this.getStyleValue());
		fontStyleEClass.getESuperTypes().add(this.getStyle());
		lineStyleEClass.getESuperTypes().add(this.getStyle());
		noteEClass.getESuperTypes().add(this.getNode());

		// Initialize classes and features; add operations and parameters
		initEClass(nestingLevelProviderEClass, NestingLevelProvider.class, "NestingLevelProvider", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// initEAttribute takes the type, name, default literal, lower bound, upper bound and
		// owning class, then the flags transient, volatile, changeable, unsettable, id, unique,
		// derived and ordered; initEReference adds the opposite after the type, puts containment
		// and resolve-proxies after changeable, and has no id flag.
		initEClass(viewEClass, View.class, "View", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getView_ViewType(), theEcorePackage.getEString(), "viewType", null, 0, 1, View.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// refElement points at a UML Element without owning it; resolve-proxies lets it target an
		// element in another resource, resolved on access.
		initEReference(getView_RefElement(), theUMLPackage.getElement(), null, "refElement", null, 0, 1, View.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// viewDetails can hold any Java object and is transient, so it lives only in memory and is
		// not saved with the diagram.
		initEAttribute(getView_ViewDetails(), theEcorePackage.getEJavaObject(), "viewDetails", null, 0, 1, View.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// viewDetailsStr is marked transient, volatile, derived and not changeable, so it is never
		// saved and cannot be set through reflective eSet.
		initEAttribute(getView_ViewDetailsStr(), theEcorePackage.getEString(), "viewDetailsStr", null, 0, 1, View.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// An upper bound of -1 means unbounded; persistentChildren is a saved containment list of
		// nodes, while transientChildren below is also owned by the view but transient, so its
		// nodes are left out when saving.
		initEReference(getView_PersistentChildren(), this.getNode(), null, "persistentChildren", null, 0, -1, View.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getView_TransientChildren(), this.getNode(), null, "transientChildren", null, 0, -1, View.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// allChildren is derived, volatile and read-only, and not a containment, so it never owns
		// the nodes it lists and cannot be changed reflectively.
		initEReference(getView_AllChildren(), this.getNode(), null, "allChildren", null, 0, -1, View.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// isTransientChild and wasTransientChild are saved booleans with no default literal, so
		// they start at false, the default of EBoolean.
		initEAttribute(getView_IsTransientChild(), theEcorePackage.getEBoolean(), "isTransientChild", null, 0, 1, View.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getView_WasTransientChild(), theEcorePackage.getEBoolean(), "wasTransientChild", null, 0, 1, View.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// sourceEdges and targetEdges are the transient halves of two opposite pairs whose other
		// ends are Edge.source and Edge.target, so only the Edge side is saved; getEdge_Source
		// already resolves here because its feature exists since createPackageContents, even
		// though Edge is initialized further down.
		initEReference(getView_SourceEdges(), this.getEdge(), this.getEdge_Source(), "sourceEdges", null, 0, -1, View.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getView_TargetEdges(), this.getEdge(), this.getEdge_Target(), "targetEdges", null, 0, -1, View.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// styles is a saved containment list of Style, and stylesContainer below holds at most one
		// contained Styles object.
		initEReference(getView_Styles(), this.getStyle(), null, "styles", null, 0, -1, View.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getView_StylesContainer(), this.getStyles(), null, "stylesContainer", null, 0, 1, View.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(nodeEClass, Node.class, "Node", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// layoutConstraint is typed by the abstract LayoutConstraint, so a node holds a Location
		// or a Bounds here.
		initEReference(getNode_LayoutConstraint(), this.getLayoutConstraint(), null, "layoutConstraint", null, 0, 1, Node.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// LayoutConstraint, and StyleValue further down, are abstract, and NestingLevelProvider
		// above is both abstract and an interface, so the metadata allows instances only of their
		// subclasses.
		initEClass(layoutConstraintEClass, LayoutConstraint.class, "LayoutConstraint", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(edgeEClass, Edge.class, "Edge", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// target and source are single-valued and not containments; each names the matching View
		// list as its opposite, which declares each pair as one two-way link in the metadata.
		initEReference(getEdge_Target(), this.getView(), this.getView_TargetEdges(), "target", null, 0, 1, Edge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// bendpoints is a saved, ordered containment list of Location, so the edge owns its bend
		// points and keeps their order.
		initEReference(getEdge_Bendpoints(), this.getLocation(), null, "bendpoints", null, 0, -1, Edge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEdge_Source(), this.getView(), this.getView_SourceEdges(), "source", null, 0, 1, Edge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(locationEClass, Location.class, "Location", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLocation_X(), theEcorePackage.getEInt(), "x", null, 0, 1, Location.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLocation_Y(), theEcorePackage.getEInt(), "y", null, 0, 1, Location.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(styleEClass, Style.class, "Style", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStyle_ViewType(), theEcorePackage.getEString(), "viewType", null, 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStyle_Name(), theEcorePackage.getEString(), "name", null, 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// value is typed as plain EObject, so any model object may be contained here, not only a
		// StyleValue.
		initEReference(getStyle_Value(), theEcorePackage.getEObject(), null, "value", null, 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(stylesEClass, Styles.class, "Styles", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getStyles_Items(), this.getStyle(), null, "items", null, 0, -1, Styles.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(diagramEClass, Diagram.class, "Diagram", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Edges are contained by the Diagram through persistentEdges, not by the views at their
		// ends, which only reach them through transient lists.
		initEReference(getDiagram_PersistentEdges(), this.getEdge(), null, "persistentEdges", null, 0, -1, Diagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// defaultStylesView is a single contained View owned by the diagram.
		initEReference(getDiagram_DefaultStylesView(), this.getView(), null, "defaultStylesView", null, 0, 1, Diagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagram_ResourceURI(), theEcorePackage.getEString(), "resourceURI", null, 0, 1, Diagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// newElementsPackage references a UML Package without containing it and resolves proxies
		// like refElement.
		initEReference(getDiagram_NewElementsPackage(), theUMLPackage.getPackage(), null, "newElementsPackage", null, 0, 1, Diagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// showNewElementsDialog is the only feature in this package with a lower bound of 1 and a
		// default literal; the literal "false" gives its initial value.
		initEAttribute(getDiagram_ShowNewElementsDialog(), theEcorePackage.getEBoolean(), "showNewElementsDialog", "false", 1, 1, Diagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(locatedEdgeEClass, LocatedEdge.class, "LocatedEdge", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLocatedEdge_LocationConstraint(), this.getLocation(), null, "locationConstraint", null, 0, 1, LocatedEdge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(boundsEClass, Bounds.class, "Bounds", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBounds_Height(), theEcorePackage.getEInt(), "height", null, 0, 1, Bounds.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBounds_Width(), theEcorePackage.getEInt(), "width", null, 0, 1, Bounds.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(styleValueEClass, StyleValue.class, "StyleValue", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(booleanStyleValueEClass, BooleanStyleValue.class, "BooleanStyleValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBooleanStyleValue_Value(), theEcorePackage.getEBoolean(), "value", null, 0, 1, BooleanStyleValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(stringStyleValueEClass, StringStyleValue.class, "StringStyleValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStringStyleValue_Value(), theEcorePackage.getEString(), "value", null, 0, 1, StringStyleValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(numberStyleValueEClass, NumberStyleValue.class, "NumberStyleValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// value is an EDouble, matching the double field kept by NumberStyleValueImpl.
		initEAttribute(getNumberStyleValue_Value(), theEcorePackage.getEDouble(), "value", null, 0, 1, NumberStyleValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(fontStyleEClass, FontStyle.class, "FontStyle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFontStyle_FontColor(), theEcorePackage.getEInt(), "fontColor", null, 0, 1, FontStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFontStyle_FontName(), theEcorePackage.getEString(), "fontName", null, 0, 1, FontStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFontStyle_FontHeight(), theEcorePackage.getEInt(), "fontHeight", null, 0, 1, FontStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFontStyle_Bold(), theEcorePackage.getEBoolean(), "bold", null, 0, 1, FontStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFontStyle_Italic(), theEcorePackage.getEBoolean(), "italic", null, 0, 1, FontStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFontStyle_Underline(), theEcorePackage.getEBoolean(), "underline", null, 0, 1, FontStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(lineStyleEClass, LineStyle.class, "LineStyle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLineStyle_LineColor(), theEcorePackage.getEInt(), "lineColor", null, 0, 1, LineStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineStyle_LineWidth(), theEcorePackage.getEInt(), "lineWidth", null, 0, 1, LineStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(noteEClass, Note.class, "Note", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// After the last class the package is given a resource under eNS_URI, so references to
		// these EClasses can be resolved through that URI.
		initEAttribute(getNote_Text(), theEcorePackage.getEString(), "text", null, 0, 1, Note.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //NotationPackageImpl
