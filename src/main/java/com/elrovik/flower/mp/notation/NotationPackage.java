package com.elrovik.flower.mp.notation;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class.</li>
 * </ul>
 * Views extend UML2's <code>NamedElement</code> (a Diagram also its <code>PackageableElement</code>),
 * so their feature IDs follow the UML2 3.1 ones of those classes.
 * <!-- end-user-doc -->
 * @see com.elrovik.flower.mp.notation.NotationFactory
 */
public interface NotationPackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "notation";

	/**
	 * The package namespace URI.
	 */
	String eNS_URI = "http://www.elrovik.com/flower/mp/notation";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "notation";

	/**
	 * The singleton instance of the package.
	 */
	NotationPackage eINSTANCE = com.elrovik.flower.mp.notation.impl.NotationPackageImpl.init();


	/**
	 * The meta object id for the '<em>NestingLevelProvider</em>' class.
	 */
	int NESTING_LEVEL_PROVIDER = 0;

	/**
	 * It has no features of its own.
	 */
	int NESTING_LEVEL_PROVIDER_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '<em>View</em>' class.
	 */
	int VIEW = 1;

	/**
	 * View numbers its own features from 10. IDs 0 to 9 belong to the features it inherits from
	 * UML2's NamedElement.
	 */
	int VIEW__VIEW_TYPE = 10;

	int VIEW__REF_ELEMENT = 11;

	int VIEW__VIEW_DETAILS = 12;

	int VIEW__VIEW_DETAILS_STR = 13;

	int VIEW__PERSISTENT_CHILDREN = 14;

	int VIEW__TRANSIENT_CHILDREN = 15;

	int VIEW__ALL_CHILDREN = 16;

	int VIEW__IS_TRANSIENT_CHILD = 17;

	int VIEW__WAS_TRANSIENT_CHILD = 18;

	int VIEW__SOURCE_EDGES = 19;

	int VIEW__TARGET_EDGES = 20;

	int VIEW__STYLES = 21;

	int VIEW__STYLES_CONTAINER = 22;

	/**
	 * 23 is 10 inherited plus 13 own features, 10 to 22. Node, Edge, Diagram and Note number their
	 * features from 23, so adding a View feature shifts all of their IDs.
	 */
	int VIEW_FEATURE_COUNT = 23;

	/**
	 * The meta object id for the '<em>Node</em>' class.
	 */
	int NODE = 2;

	/**
	 * The first Node feature comes after the 23 View ones.
	 */
	int NODE__LAYOUT_CONSTRAINT = 23;

	int NODE_FEATURE_COUNT = 24;

	/**
	 * The meta object id for the '<em>LayoutConstraint</em>' class.
	 */
	int LAYOUT_CONSTRAINT = 3;

	int LAYOUT_CONSTRAINT_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '<em>Edge</em>' class.
	 */
	int EDGE = 4;

	/**
	 * Edge also follows View, so its own features take IDs 23 to 25.
	 */
	int EDGE__TARGET = 23;

	int EDGE__BENDPOINTS = 24;

	int EDGE__SOURCE = 25;

	int EDGE_FEATURE_COUNT = 26;

	/**
	 * The meta object id for the '<em>Location</em>' class.
	 */
	int LOCATION = 5;

	/**
	 * Location numbers its features from 0, as do Style, Styles and the style value classes.
	 */
	int LOCATION__X = 0;

	int LOCATION__Y = 1;

	int LOCATION_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '<em>Style</em>' class.
	 */
	int STYLE = 6;

	int STYLE__VIEW_TYPE = 0;

	int STYLE__NAME = 1;

	int STYLE__VALUE = 2;

	int STYLE_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '<em>Styles</em>' class.
	 */
	int STYLES = 7;

	int STYLES__ITEMS = 0;

	int STYLES_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '<em>Diagram</em>' class.
	 */
	int DIAGRAM = 8;

	/**
	 * Diagram's IDs from 23 are the two PackageableElement features. Its own features start at 25.
	 */
	int DIAGRAM__OWNING_TEMPLATE_PARAMETER = 23;

	int DIAGRAM__TEMPLATE_PARAMETER = 24;

	int DIAGRAM__PERSISTENT_EDGES = 25;

	int DIAGRAM__DEFAULT_STYLES_VIEW = 26;

	int DIAGRAM__RESOURCE_URI = 27;

	int DIAGRAM__NEW_ELEMENTS_PACKAGE = 28;

	int DIAGRAM__SHOW_NEW_ELEMENTS_DIALOG = 29;

	int DIAGRAM_FEATURE_COUNT = 30;

	/**
	 * The meta object id for the '<em>LocatedEdge</em>' class.
	 */
	int LOCATED_EDGE = 9;

	/**
	 * LocatedEdge's feature follows Edge's 26 features.
	 */
	int LOCATED_EDGE__LOCATION_CONSTRAINT = 26;

	int LOCATED_EDGE_FEATURE_COUNT = 27;

	/**
	 * The meta object id for the '<em>Bounds</em>' class.
	 */
	int BOUNDS = 10;

	/**
	 * Bounds numbers its features from 2, after two inherited IDs. Its count of 4 includes them.
	 */
	int BOUNDS__HEIGHT = 2;

	int BOUNDS__WIDTH = 3;

	int BOUNDS_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '<em>StyleValue</em>' class.
	 */
	int STYLE_VALUE = 11;

	int STYLE_VALUE_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '<em>BooleanStyleValue</em>' class.
	 */
	int BOOLEAN_STYLE_VALUE = 12;

	int BOOLEAN_STYLE_VALUE__VALUE = 0;

	int BOOLEAN_STYLE_VALUE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '<em>StringStyleValue</em>' class.
	 */
	int STRING_STYLE_VALUE = 13;

	int STRING_STYLE_VALUE__VALUE = 0;

	int STRING_STYLE_VALUE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '<em>NumberStyleValue</em>' class.
	 */
	int NUMBER_STYLE_VALUE = 14;

	int NUMBER_STYLE_VALUE__VALUE = 0;

	int NUMBER_STYLE_VALUE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '<em>FontStyle</em>' class.
	 */
	int FONT_STYLE = 15;

	/**
	 * FontStyle numbers its features from 3, after three inherited IDs, as LineStyle does.
	 */
	int FONT_STYLE__FONT_COLOR = 3;

	int FONT_STYLE__FONT_NAME = 4;

	int FONT_STYLE__FONT_HEIGHT = 5;

	int FONT_STYLE__BOLD = 6;

	int FONT_STYLE__ITALIC = 7;

	int FONT_STYLE__UNDERLINE = 8;

	int FONT_STYLE_FEATURE_COUNT = 9;

	/**
	 * The meta object id for the '<em>LineStyle</em>' class.
	 */
	int LINE_STYLE = 16;

	int LINE_STYLE__LINE_COLOR = 3;

	int LINE_STYLE__LINE_WIDTH = 4;

	int LINE_STYLE_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '<em>Note</em>' class.
	 */
	int NOTE = 17;

	/**
	 * Note's text follows the 24 features counted for Node.
	 */
	int NOTE__TEXT = 24;

	int NOTE_FEATURE_COUNT = 25;

	EClass getNestingLevelProvider();

	EClass getView();

	EAttribute getView_ViewType();

	EReference getView_RefElement();

	EAttribute getView_ViewDetails();

	EAttribute getView_ViewDetailsStr();

	EReference getView_PersistentChildren();

	EReference getView_TransientChildren();

	EReference getView_AllChildren();

	EAttribute getView_IsTransientChild();

	EAttribute getView_WasTransientChild();

	EReference getView_SourceEdges();

	EReference getView_TargetEdges();

	EReference getView_Styles();

	EReference getView_StylesContainer();

	EClass getNode();

	EReference getNode_LayoutConstraint();

	EClass getLayoutConstraint();

	EClass getEdge();

	EReference getEdge_Target();

	EReference getEdge_Bendpoints();

	EReference getEdge_Source();

	EClass getLocation();

	EAttribute getLocation_X();

	EAttribute getLocation_Y();

	EClass getStyle();

	EAttribute getStyle_ViewType();

	EAttribute getStyle_Name();

	EReference getStyle_Value();

	EClass getStyles();

	EReference getStyles_Items();

	EClass getDiagram();

	EReference getDiagram_PersistentEdges();

	EReference getDiagram_DefaultStylesView();

	EAttribute getDiagram_ResourceURI();

	EReference getDiagram_NewElementsPackage();

	EAttribute getDiagram_ShowNewElementsDialog();

	EClass getLocatedEdge();

	EReference getLocatedEdge_LocationConstraint();

	EClass getBounds();

	EAttribute getBounds_Height();

	EAttribute getBounds_Width();

	EClass getStyleValue();

	EClass getBooleanStyleValue();

	EAttribute getBooleanStyleValue_Value();

	EClass getStringStyleValue();

	EAttribute getStringStyleValue_Value();

	EClass getNumberStyleValue();

	EAttribute getNumberStyleValue_Value();

	EClass getFontStyle();

	EAttribute getFontStyle_FontColor();

	EAttribute getFontStyle_FontName();

	EAttribute getFontStyle_FontHeight();

	EAttribute getFontStyle_Bold();

	EAttribute getFontStyle_Italic();

	EAttribute getFontStyle_Underline();

	EClass getLineStyle();

	EAttribute getLineStyle_LineColor();

	EAttribute getLineStyle_LineWidth();

	EClass getNote();

	EAttribute getNote_Text();

	NotationFactory getNotationFactory();

	/**
	 * Defines literals for the meta objects that represent each class and each feature of each class.
	 */
	interface Literals {
		/**
		 * Each literal reads eINSTANCE, so the first use of Literals initializes the package.
		 */
		EClass NESTING_LEVEL_PROVIDER = eINSTANCE.getNestingLevelProvider();
		EClass VIEW = eINSTANCE.getView();
		EAttribute VIEW__VIEW_TYPE = eINSTANCE.getView_ViewType();
		EReference VIEW__REF_ELEMENT = eINSTANCE.getView_RefElement();
		EAttribute VIEW__VIEW_DETAILS = eINSTANCE.getView_ViewDetails();
		EAttribute VIEW__VIEW_DETAILS_STR = eINSTANCE.getView_ViewDetailsStr();
		EReference VIEW__PERSISTENT_CHILDREN = eINSTANCE.getView_PersistentChildren();
		EReference VIEW__TRANSIENT_CHILDREN = eINSTANCE.getView_TransientChildren();
		EReference VIEW__ALL_CHILDREN = eINSTANCE.getView_AllChildren();
		EAttribute VIEW__IS_TRANSIENT_CHILD = eINSTANCE.getView_IsTransientChild();
		EAttribute VIEW__WAS_TRANSIENT_CHILD = eINSTANCE.getView_WasTransientChild();
		EReference VIEW__SOURCE_EDGES = eINSTANCE.getView_SourceEdges();
		EReference VIEW__TARGET_EDGES = eINSTANCE.getView_TargetEdges();
		EReference VIEW__STYLES = eINSTANCE.getView_Styles();
		EReference VIEW__STYLES_CONTAINER = eINSTANCE.getView_StylesContainer();
		EClass NODE = eINSTANCE.getNode();
		EReference NODE__LAYOUT_CONSTRAINT = eINSTANCE.getNode_LayoutConstraint();
		EClass LAYOUT_CONSTRAINT = eINSTANCE.getLayoutConstraint();
		EClass EDGE = eINSTANCE.getEdge();
		EReference EDGE__TARGET = eINSTANCE.getEdge_Target();
		EReference EDGE__BENDPOINTS = eINSTANCE.getEdge_Bendpoints();
		EReference EDGE__SOURCE = eINSTANCE.getEdge_Source();
		EClass LOCATION = eINSTANCE.getLocation();
		EAttribute LOCATION__X = eINSTANCE.getLocation_X();
		EAttribute LOCATION__Y = eINSTANCE.getLocation_Y();
		EClass STYLE = eINSTANCE.getStyle();
		EAttribute STYLE__VIEW_TYPE = eINSTANCE.getStyle_ViewType();
		EAttribute STYLE__NAME = eINSTANCE.getStyle_Name();
		EReference STYLE__VALUE = eINSTANCE.getStyle_Value();
		EClass STYLES = eINSTANCE.getStyles();
		EReference STYLES__ITEMS = eINSTANCE.getStyles_Items();
		EClass DIAGRAM = eINSTANCE.getDiagram();
		EReference DIAGRAM__PERSISTENT_EDGES = eINSTANCE.getDiagram_PersistentEdges();
		EReference DIAGRAM__DEFAULT_STYLES_VIEW = eINSTANCE.getDiagram_DefaultStylesView();
		EAttribute DIAGRAM__RESOURCE_URI = eINSTANCE.getDiagram_ResourceURI();
		EReference DIAGRAM__NEW_ELEMENTS_PACKAGE = eINSTANCE.getDiagram_NewElementsPackage();
		EAttribute DIAGRAM__SHOW_NEW_ELEMENTS_DIALOG = eINSTANCE.getDiagram_ShowNewElementsDialog();
		EClass LOCATED_EDGE = eINSTANCE.getLocatedEdge();
		EReference LOCATED_EDGE__LOCATION_CONSTRAINT = eINSTANCE.getLocatedEdge_LocationConstraint();
		EClass BOUNDS = eINSTANCE.getBounds();
		EAttribute BOUNDS__HEIGHT = eINSTANCE.getBounds_Height();
		EAttribute BOUNDS__WIDTH = eINSTANCE.getBounds_Width();
		EClass STYLE_VALUE = eINSTANCE.getStyleValue();
		EClass BOOLEAN_STYLE_VALUE = eINSTANCE.getBooleanStyleValue();
		EAttribute BOOLEAN_STYLE_VALUE__VALUE = eINSTANCE.getBooleanStyleValue_Value();
		EClass STRING_STYLE_VALUE = eINSTANCE.getStringStyleValue();
		EAttribute STRING_STYLE_VALUE__VALUE = eINSTANCE.getStringStyleValue_Value();
		EClass NUMBER_STYLE_VALUE = eINSTANCE.getNumberStyleValue();
		EAttribute NUMBER_STYLE_VALUE__VALUE = eINSTANCE.getNumberStyleValue_Value();
		EClass FONT_STYLE = eINSTANCE.getFontStyle();
		EAttribute FONT_STYLE__FONT_COLOR = eINSTANCE.getFontStyle_FontColor();
		EAttribute FONT_STYLE__FONT_NAME = eINSTANCE.getFontStyle_FontName();
		EAttribute FONT_STYLE__FONT_HEIGHT = eINSTANCE.getFontStyle_FontHeight();
		EAttribute FONT_STYLE__BOLD = eINSTANCE.getFontStyle_Bold();
		EAttribute FONT_STYLE__ITALIC = eINSTANCE.getFontStyle_Italic();
		EAttribute FONT_STYLE__UNDERLINE = eINSTANCE.getFontStyle_Underline();
		EClass LINE_STYLE = eINSTANCE.getLineStyle();
		EAttribute LINE_STYLE__LINE_COLOR = eINSTANCE.getLineStyle_LineColor();
		EAttribute LINE_STYLE__LINE_WIDTH = eINSTANCE.getLineStyle_LineWidth();
		EClass NOTE = eINSTANCE.getNote();
		EAttribute NOTE__TEXT = eINSTANCE.getNote_Text();
	}

} //NotationPackage
