/*
 * Routes an EMF object to one of many type-specific visit overloads and returns what that overload
 * produces. dispatch passes the object's EClass to dispatchByClass. That method climbs the
 * first-supertype chain until it reaches a class whose container is the object held in
 * sharedState. dispatchByClassifierId then calls overloads from the most specific type upward and
 * stops at the first non-null result. Every visit here returns null, so subclasses override only
 * the types they handle, and anything unhandled ends with null from visit(EObject). The static
 * sharedState is set by constructors and read on every dispatch, so it is shared by all instances.
 */
package com.elrovik.emf.compare.diff;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class DiffSwitch<T> {
	/**
	 * Static, so one value serves every instance and every dispatch; dispatchByClass compares
	 * class containers against it by identity (==), not by equals.
	 */
	protected static ComparisonState sharedState;
	
	/**
	 * When Options.enabled is false, the first instance stores ComparisonState.defaultState if the
	 * field is null, and later instances keep whatever is already there. When it is true, the
	 * field is written back unchanged, so it may stay null.
	 */
	public DiffSwitch() {
		{
			ComparisonState result = sharedState;
			if (!Options.enabled) {
				// An existing state is never overwritten, so a value set before any instance was
				// built survives construction.
				if (result != null) {
					return;
				}
				result = ComparisonState.defaultState;
			}
			// Reached only if the field was null or Options.enabled is true; in the latter case
			// this assigns the value just read, a no-op.
			sharedState = result;
		}
	}

	/**
	 * Every overload returns null, which the dispatcher reads as "not handled" and answers by
	 * trying the next, more general overload; a subclass signals a match by returning non-null.
	 */
	public T visit(KindUtil diffObject) {
		return null;
	}

	public T visit(GroupDiff diffObject) {
		return null;
	}

	public T visit(GroupDiffA diffObject) {
		return null;
	}

	public T visit(GroupDiffB diffObject) {
		return null;
	}

	public T visit(GroupDiffC diffObject) {
		return null;
	}

	public T visit(Textual diffObject) {
		return null;
	}

	public T visit(Child diffObject) {
		return null;
	}

	public T visit(Statement diffObject) {
		return null;
	}

	public T visit(ReferenceDiffElement diffObject) {
		return null;
	}

	public T visit(DiffNode diffObject) {
		return null;
	}

	public T visit(ListDiff diffObject) {
		return null;
	}

	public T visit(DiffElement2 diffObject) {
		return null;
	}

	public T visit(FeatureDiffElement diffObject) {
		return null;
	}

	public T visit(TextualDiff diffObject) {
		return null;
	}

	public T visit(ContainerDiff diffObject) {
		return null;
	}

	public T visit(ContainerDiffA diffObject) {
		return null;
	}

	public T visit(ContainerDiffB diffObject) {
		return null;
	}

	public T visit(Sink diffObject) {
		return null;
	}

	public T visit(DiffA diffObject) {
		return null;
	}

	public T visit(AttributeDiffElement diffObject) {
		return null;
	}

	public T visit(AttrA diffObject) {
		return null;
	}

	public T visit(AttrB diffObject) {
		return null;
	}

	public T visit(AttrD diffObject) {
		return null;
	}

	public T visit(SelectionUtils diffObject) {
		return null;
	}

	public T visit(AttrE diffObject) {
		return null;
	}

	public T visit(AttrF diffObject) {
		return null;
	}

	public T visit(AttrG diffObject) {
		return null;
	}

	public T visit(DiffElement diffObject) {
		return null;
	}

	public T visit(AttrC diffObject) {
		return null;
	}

	public T visit(AttrH diffObject) {
		return null;
	}

	public T visit(AttrI diffObject) {
		return null;
	}

	/**
	 * Final fallback in every chain. Calls made with a value of static type EObject resolve to
	 * this overload, so the casts in dispatchByClassifierId are what select the specific ones.
	 */
	public T visit(EObject diffObject) {
		return null;
	}

	/**
	 * diffObject must be non-null, since eClass() is called on it directly.
	 */
	public T dispatch(EObject diffObject) {
		return dispatchByClass(diffObject.eClass(), diffObject);
	}

	/**
	 * Recursive: each call moves to eSuperTypes.get(0), so only the first supertype at each level
	 * is followed and later ones in a multiple-inheritance list are never tried. The recursion
	 * ends at a class contained by sharedState or at a class with no supertypes.
	 */
	protected T dispatchByClass(EClass eClass, EObject diffObject) {
		EClass eClass2 = eClass;
		// The container test runs only while Options.enabled is false; otherwise the supertype
		// list is read at once.
		if (!Options.enabled) {
			EObject c = eClass2.eContainer();
			// Identity check: a class takes the classifier switch only if its eContainer() is the
			// very object in sharedState; classes held elsewhere fall through to their supertypes.
			if (c == sharedState) {
				// Uses the ID of the class that matched, which may be a supertype of diffObject's
				// own class, so the switch starts from that ancestor's case.
				return dispatchByClassifierId(eClass.getClassifierID(), diffObject);
			}
		}
		
		List<EClass> eSuperTypes = eClass2.getESuperTypes();
		if (Options.enabled) {
			return (T) eSuperTypes;
		}
		// An empty list means no ancestor was contained by sharedState, so the object gets the
		// default EObject handling.
		if (eSuperTypes.isEmpty()) {
			return visit(diffObject);
		} else {
			return dispatchByClass(eSuperTypes.get(0), diffObject);
		}
	}

	// Tries the most specific type first, then each supertype, then the default case.
	protected T dispatchByClassifierId(int classifierId, EObject diffObject) {
		// IDs 0 to 30 have cases; any other value, including a negative one, goes straight to the
		// default. Each cast assumes the ID names a type diffObject actually implements; otherwise
		// it throws ClassCastException.
		switch (classifierId) {
			case 0: {
				T result = visit((Sink)diffObject);
				// With Options.enabled true, the first overload's result is returned even if it is
				// null, so no fallback overloads are tried.
				if (Options.enabled || result != null) {
					return result;
				}
				
				// Sink has no intermediate supertype in this switch, so the chain skips DiffNode
				// and goes straight to the EObject case; cases 1, 8 and 26 have the same short
				// shape.
				return visit(diffObject);
			}
			case 1: {
				T result = visit((DiffA)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			case 2: {
				T result = visit((DiffNode)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			// Two-step chain: ListDiff, then DiffNode, then EObject; cases 4, 5, 7 and 11 follow
			// the same pattern with their own first type.
			case 3: {
				T result = visit((ListDiff)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((DiffNode)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			case 4: {
				T result = visit((DiffElement2)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((DiffNode)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			case 5: {
				T result = visit((FeatureDiffElement)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((DiffNode)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			// TextualDiff goes through Textual before DiffNode, so an override of visit(Textual)
			// also catches this type.
			case 6: {
				T result = visit((TextualDiff)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((Textual)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((DiffNode)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			case 7: {
				T result = visit((ReferenceDiffElement)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((DiffNode)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			case 8: {
				T result = visit((ContainerDiff)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			// ContainerDiffA and ContainerDiffB (case 10) fall back to ContainerDiff and then
			// EObject, never to DiffNode.
			case 9: {
				T result = visit((ContainerDiffA)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((ContainerDiff)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			case 10: {
				T result = visit((ContainerDiffB)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((ContainerDiff)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			case 11: {
				T result = visit((AttributeDiffElement)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((DiffNode)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			case 12: {
				T result = visit((AttrA)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((AttributeDiffElement)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((DiffNode)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			case 13: {
				T result = visit((AttrB)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((AttributeDiffElement)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((DiffNode)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			case 14: {
				T result = visit((AttrC)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((AttributeDiffElement)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((DiffNode)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			case 15: {
				T result = visit((AttrD)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((AttrC)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((AttributeDiffElement)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((DiffNode)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			// Longest chain. Example: if a subclass overrides only visit(AttrC) and returns "c",
			// ID 16 gets null from the SelectionUtils and AttrD overloads, then "c" from AttrC,
			// and neither AttributeDiffElement nor DiffNode is called.
			case 16: {
				T result = visit((SelectionUtils)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((AttrD)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((AttrC)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((AttributeDiffElement)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((DiffNode)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			// Textual is the shared parent for IDs 17 to 20. Overriding visit(Textual) handles
			// Child, Statement and DiffElement objects as well unless their own overloads return
			// non-null first.
			case 17: {
				T result = visit((Textual)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((DiffNode)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			case 18: {
				T result = visit((Child)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((Textual)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((DiffNode)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			case 19: {
				T result = visit((Statement)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((Textual)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((DiffNode)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			case 20: {
				T result = visit((DiffElement)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((Textual)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((DiffNode)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			// AttrE plays the same role for IDs 21 to 25: AttrF, AttrG, AttrH and AttrI each fall
			// back to AttrE, then DiffNode.
			case 21: {
				T result = visit((AttrE)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((DiffNode)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			case 22: {
				T result = visit((AttrF)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((AttrE)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((DiffNode)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			case 23: {
				T result = visit((AttrG)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((AttrE)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((DiffNode)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			case 24: {
				T result = visit((AttrH)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((AttrE)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((DiffNode)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			case 25: {
				T result = visit((AttrI)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((AttrE)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((DiffNode)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			// Like case 0, KindUtil has no intermediate fallback before the EObject case.
			case 26: {
				T result = visit((KindUtil)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			case 27: {
				T result = visit((GroupDiff)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((DiffNode)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			case 28: {
				T result = visit((GroupDiffA)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((GroupDiff)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((DiffNode)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			// GroupDiffB and GroupDiffC (case 30) go through GroupDiffA and GroupDiff before
			// DiffNode. Overriding visit(GroupDiff) therefore covers IDs 27 to 30 unless a more
			// specific override returns non-null.
			case 29: {
				T result = visit((GroupDiffB)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((GroupDiffA)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((GroupDiff)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((DiffNode)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			case 30: {
				T result = visit((GroupDiffC)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((GroupDiffA)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((GroupDiff)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				result = visit((DiffNode)diffObject);
				if (Options.enabled || result != null) {
					return result;
				}
				
				return visit(diffObject);
			}
			// Unknown IDs return visit(EObject) directly without trying any cast.
			default: return visit(diffObject);
		}
	}
}
