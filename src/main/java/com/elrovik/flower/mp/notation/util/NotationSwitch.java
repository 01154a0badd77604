package com.elrovik.flower.mp.notation.util;

import com.elrovik.flower.modelprocessing.CommandCounter;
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

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.PackageableElement;
import org.eclipse.uml2.uml.ParameterableElement;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * @see com.elrovik.flower.mp.notation.NotationPackage
 */
public class NotationSwitch<T> {
	/**
	 * The cached model package
	 */
	protected static NotationPackage modelPackage;
	/**
	 * When set, only the first matching case is tried and no fallback cases are used.
	 */
	public static boolean inSwitch;

	/**
	 * Creates an instance of the switch.
	 */
	public NotationSwitch() {
		// The package is cached only while inSwitch is clear and nothing is cached yet. If the
		// first instance is built while inSwitch is set, modelPackage stays null until a later
		// instance is built with the flag clear, and the check in doSwitch(EClass, EObject)
		// compares against null until then.
		if (!inSwitch && modelPackage == null) modelPackage = NotationPackage.eINSTANCE;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	public T doSwitch(EObject theEObject) {
		// A null theEObject throws a NullPointerException here, before any case method runs.
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * While {@link #inSwitch} is set, the super type list itself is returned.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	@SuppressWarnings("unchecked")
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		// inSwitch is static, so this branch depends on state shared by every instance and every
		// thread. A change made during one switch affects all later calls of any NotationSwitch
		// subclass.
		if(!inSwitch) {
			// This is an identity check against the cached package. Only classes declared directly
			// in that package go to the classifier-ID switch; subclasses from other packages fall
			// through to the supertype walk.
			if (theEClass.eContainer() == modelPackage) {
				return doSwitch(theEClass.getClassifierID(), theEObject);
			}
			else {
				// For a class from another package, only the first supertype is followed, one
				// level per recursion, until a class of this package or a class with no supertypes
				// is reached. Case methods for second and later supertypes are never tried on this
				// path.
				List<EClass> eSuperTypes = theEClass.getESuperTypes();
				// With no supertypes, the object goes straight to defaultCase; no caseXXX method
				// of this package is tried.
				T result =
					eSuperTypes.isEmpty() ?
						defaultCase(theEObject) :
						doSwitch(eSuperTypes.get(0), theEObject);
				// After a supertype walk that ends with CommandCounter.count nonzero, the shared
				// flag is set. The result is still returned normally, but every later call takes
				// the inSwitch branches until the flag is cleared again.
				if (CommandCounter.count != 0) {
					inSwitch = true;
				}
				return result;
			}
		}
		else {
			// While the flag is set, no case method runs on this path. The caller receives the
			// class's direct supertype list in place of a T.
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			// With a nonzero count the flag flips back to clear, so calls through this method
			// alternate: a list is returned once, then a normal switch follows. With a zero count
			// the flag stays set, and every call keeps returning supertype lists.
			if (CommandCounter.count != 0){
				inSwitch = !inSwitch;
			}
			// The cast is unchecked and erased at runtime. A ClassCastException appears only where
			// the caller uses the value as its real T, not here.
			return (T) eSuperTypes;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		// This reads the same shared flag as doSwitch(EClass, EObject). When a subclass calls this
		// method directly, the flag alone decides between the full fallback chain and the single
		// own-class case.
		if(!inSwitch){
			
	// Each case first tries the object's own class, then its supertypes from most to least
	// specific, then defaultCase; the first non-null result wins. For example, a Note is offered
	// to caseNote, caseNode, caseView, caseNamedElement, caseNestingLevelProvider, caseElement and
	// caseEModelElement, in that order. Reordering these calls changes which override handles an
	// object that several overrides match.
	switch (classifierID) {
			case 0: {
				NestingLevelProvider nestingLevelProvider = (NestingLevelProvider)theEObject;
				T result = caseNestingLevelProvider(nestingLevelProvider);
				// NestingLevelProvider has no supertype case here, so a null from its own case
				// goes straight to defaultCase.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				View view = (View)theEObject;
				T result = caseView(view);
				// NamedElement is tried before NestingLevelProvider, so an override of
				// caseNamedElement takes priority for every View subtype.
				if (result == null) result = caseNamedElement(view);
				if (result == null) result = caseNestingLevelProvider(view);
				if (result == null) result = caseElement(view);
				if (result == null) result = caseEModelElement(view);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				Node node = (Node)theEObject;
				T result = caseNode(node);
				if (result == null) result = caseView(node);
				if (result == null) result = caseNamedElement(node);
				if (result == null) result = caseNestingLevelProvider(node);
				if (result == null) result = caseElement(node);
				if (result == null) result = caseEModelElement(node);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				LayoutConstraint layoutConstraint = (LayoutConstraint)theEObject;
				T result = caseLayoutConstraint(layoutConstraint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				Edge edge = (Edge)theEObject;
				T result = caseEdge(edge);
				if (result == null) result = caseView(edge);
				if (result == null) result = caseNamedElement(edge);
				if (result == null) result = caseNestingLevelProvider(edge);
				if (result == null) result = caseElement(edge);
				if (result == null) result = caseEModelElement(edge);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				Location location = (Location)theEObject;
				T result = caseLocation(location);
				// Location falls back only to LayoutConstraint. These layout types never reach the
				// NestingLevelProvider or Element cases.
				if (result == null) result = caseLayoutConstraint(location);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				Style style = (Style)theEObject;
				T result = caseStyle(style);
				if (result == null) result = caseNestingLevelProvider(style);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				Styles styles = (Styles)theEObject;
				T result = caseStyles(styles);
				if (result == null) result = caseNestingLevelProvider(styles);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				Diagram diagram = (Diagram)theEObject;
				T result = caseDiagram(diagram);
				if (result == null) result = caseView(diagram);
				// Diagram is the only type that also offers PackageableElement and
				// ParameterableElement. PackageableElement comes before NamedElement, and
				// ParameterableElement before Element.
				if (result == null) result = casePackageableElement(diagram);
				if (result == null) result = caseNamedElement(diagram);
				if (result == null) result = caseNestingLevelProvider(diagram);
				if (result == null) result = caseParameterableElement(diagram);
				if (result == null) result = caseElement(diagram);
				if (result == null) result = caseEModelElement(diagram);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				LocatedEdge locatedEdge = (LocatedEdge)theEObject;
				T result = caseLocatedEdge(locatedEdge);
				// LocatedEdge falls back through Edge first, so an override of caseEdge also
				// handles located edges unless caseLocatedEdge returns non-null.
				if (result == null) result = caseEdge(locatedEdge);
				if (result == null) result = caseView(locatedEdge);
				if (result == null) result = caseNamedElement(locatedEdge);
				if (result == null) result = caseNestingLevelProvider(locatedEdge);
				if (result == null) result = caseElement(locatedEdge);
				if (result == null) result = caseEModelElement(locatedEdge);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				Bounds bounds = (Bounds)theEObject;
				T result = caseBounds(bounds);
				// Bounds is tried as a Location before a LayoutConstraint. An override of
				// caseLocation therefore also answers for Bounds.
				if (result == null) result = caseLocation(bounds);
				if (result == null) result = caseLayoutConstraint(bounds);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				StyleValue styleValue = (StyleValue)theEObject;
				T result = caseStyleValue(styleValue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				BooleanStyleValue booleanStyleValue = (BooleanStyleValue)theEObject;
				T result = caseBooleanStyleValue(booleanStyleValue);
				if (result == null) result = caseStyleValue(booleanStyleValue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				StringStyleValue stringStyleValue = (StringStyleValue)theEObject;
				T result = caseStringStyleValue(stringStyleValue);
				if (result == null) result = caseStyleValue(stringStyleValue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				NumberStyleValue numberStyleValue = (NumberStyleValue)theEObject;
				T result = caseNumberStyleValue(numberStyleValue);
				if (result == null) result = caseStyleValue(numberStyleValue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15: {
				FontStyle fontStyle = (FontStyle)theEObject;
				T result = caseFontStyle(fontStyle);
				if (result == null) result = caseStyle(fontStyle);
				if (result == null) result = caseNestingLevelProvider(fontStyle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 16: {
				LineStyle lineStyle = (LineStyle)theEObject;
				T result = caseLineStyle(lineStyle);
				if (result == null) result = caseStyle(lineStyle);
				if (result == null) result = caseNestingLevelProvider(lineStyle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 17: {
				Note note = (Note)theEObject;
				T result = caseNote(note);
				if (result == null) result = caseNode(note);
				if (result == null) result = caseView(note);
				if (result == null) result = caseNamedElement(note);
				if (result == null) result = caseNestingLevelProvider(note);
				if (result == null) result = caseElement(note);
				if (result == null) result = caseEModelElement(note);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Classifier IDs outside 0 to 17 get only defaultCase, with no cast attempted.
			default: return defaultCase(theEObject);
		}
		}else{
			// only the case of the object's own class is tried
			switch (classifierID) {
			// Each cast assumes the ID matches the object's class. A mismatched pair throws
			// ClassCastException here, as it does in the first switch.
			case 0: return caseNestingLevelProvider((NestingLevelProvider)theEObject);
			case 1: return caseView((View)theEObject);
			case 2: return caseNode((Node)theEObject);
			case 3: return caseLayoutConstraint((LayoutConstraint)theEObject);
			case 4: return caseEdge((Edge)theEObject);
			case 5: return caseLocation((Location)theEObject);
			case 6: return caseStyle((Style)theEObject);
			case 7: return caseStyles((Styles)theEObject);
			case 8: return caseDiagram((Diagram)theEObject);
			case 9: return caseLocatedEdge((LocatedEdge)theEObject);
			case 10: return caseBounds((Bounds)theEObject);
			case 11: return caseStyleValue((StyleValue)theEObject);
			case 12: return caseBooleanStyleValue((BooleanStyleValue)theEObject);
			case 13: return caseStringStyleValue((StringStyleValue)theEObject);
			case 14: return caseNumberStyleValue((NumberStyleValue)theEObject);
			case 15: return caseFontStyle((FontStyle)theEObject);
			case 16: return caseLineStyle((LineStyle)theEObject);
			case 17: return caseNote((Note)theEObject);
			default: return defaultCase(theEObject);
			}
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Nesting Level Provider</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Nesting Level Provider</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseNestingLevelProvider(NestingLevelProvider object) {
		// A null return means the object was not handled as this type, and the switch moves on to
		// the next supertype case. An override that returns null for everything behaves like the
		// default.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>View</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>View</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseView(View object) {
		// Every View, Node, Edge, LocatedEdge, Diagram and Note reaches this case, unless a more
		// specific case returns non-null first.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Node</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Node</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseNode(Node object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Layout Constraint</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Layout Constraint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseLayoutConstraint(LayoutConstraint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Edge</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Edge</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseEdge(Edge object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Location</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Location</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseLocation(Location object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Style</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Style</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseStyle(Style object) {
		// Font and line styles fall back here before NestingLevelProvider.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Styles</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Styles</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseStyles(Styles object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Diagram</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Diagram</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDiagram(Diagram object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Located Edge</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Located Edge</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseLocatedEdge(LocatedEdge object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Bounds</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Bounds</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseBounds(Bounds object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Style Value</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Style Value</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseStyleValue(StyleValue object) {
		// Boolean, string and number style values fall back here, and then directly to
		// defaultCase.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Boolean Style Value</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Boolean Style Value</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseBooleanStyleValue(BooleanStyleValue object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>String Style Value</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>String Style Value</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseStringStyleValue(StringStyleValue object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Number Style Value</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Number Style Value</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseNumberStyleValue(NumberStyleValue object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Font Style</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Font Style</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFontStyle(FontStyle object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Line Style</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Line Style</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseLineStyle(LineStyle object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Note</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Note</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseNote(Note object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EModel Element</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EModel Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseEModelElement(EModelElement object) {
		// This is the last typed fallback for view types. It runs only after caseElement has
		// returned null.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Element</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseElement(Element object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Named Element</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Named Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseNamedElement(NamedElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Parameterable Element</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Parameterable Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseParameterableElement(ParameterableElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Packageable Element</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Packageable Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePackageableElement(PackageableElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T defaultCase(EObject object) {
		// This is the final fallback of the full chain, so a null here becomes the result of the
		// whole switch. With the default implementations, every doSwitch call returns null, unless
		// the inSwitch path returns a supertype list.
		return null;
	}

} //NotationSwitch
