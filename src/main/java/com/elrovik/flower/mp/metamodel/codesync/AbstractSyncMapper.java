/*
 * Keeps three maps between model elements during a sync: forward, reverse, and one from an
 * element's origin to that element. recordMapping fills them. recordMove decides whether a move is
 * needed and then calls moveElement, which repositions the element in its parent list and rewrites
 * the maps. Both methods branch on the shared SyncState.state value, and moveElement can advance
 * that value after a move.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.HashMap;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public abstract class AbstractSyncMapper<ME extends EObject, AE> extends AbstractCodeSyncer<ME, AE> {
	/**
	 * Positions in the array built by createMaps; every method here reaches the three maps only
	 * through these indexes.
	 */
	protected static final int FORWARD_INDEX = 0;
	protected static final int REVERSE_INDEX = 1;
	protected static final int CONTAINER_INDEX = 2;

	public AbstractSyncMapper(SyncSettings settings) {
		super(settings);
	}

	@Override
	protected DeclarationResult createResult(ME to, AE from) throws CodeSyncException {
		DeclarationResult declResult = new DeclarationResult();
		// The result's value is true only when the target already has an origin.
		declResult.value = ElementUtil.hasOrigin(to);
		return declResult;
	}	

	@Override
	@SuppressWarnings("unchecked")
	protected HashMap<ME, ME>[] createMaps() {
		// Java cannot create a generic array, so a raw HashMap array is built, which is why the
		// unchecked warning is suppressed.
		return new HashMap[] { new HashMap<ME, ME>(), new HashMap<ME, ME>(), new HashMap<ME, ME>() };
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void recordMapping(ME from, ME to, HashMap<ME, ME>[] maps) {
		maps[FORWARD_INDEX].put(from, to);
		maps[REVERSE_INDEX].put(to, from);
		// Forward and reverse entries are written in every case, but the origin map changes only
		// in state 0 with a non-null target that has an origin.
		if (SyncState.state != 0 || to == null) return;
		if (ElementUtil.hasOrigin(to)) ((HashMap) maps[CONTAINER_INDEX]).put(ElementUtil.getOrigin(to), to);
	}

	protected void moveElement(ME oldTo, ME newTo, EList<ME> parent, HashMap<ME, ME>[] maps) {
		int state = SyncState.state;
		ME oldFrom;
		int toIndex = parent.indexOf(oldTo);
		boolean merged;
		if (state == 0) {
			// newTo goes just after oldTo, or onto oldTo's own index when oldTo is last; e.g. with
			// 5 elements, oldTo at 2 puts newTo at 3, oldTo at 4 puts it at 4.
			parent.move(toIndex < parent.size() - 1 ? toIndex + 1 : toIndex, newTo);
			merged = maps[FORWARD_INDEX].containsKey(newTo);
		} else {
			merged = toIndex != 0;
		}
		
		if (merged) {
			// map.put(to, from) of potential merged element
			oldFrom = maps[FORWARD_INDEX].remove(newTo);
			ME merge = maps[REVERSE_INDEX].remove(newTo);
			maps[FORWARD_INDEX].put(merge, oldFrom);
			maps[REVERSE_INDEX].put(oldFrom, merge);			
		}
		maps[FORWARD_INDEX].remove(oldTo);
		oldFrom = maps[REVERSE_INDEX].remove(oldTo);
		// In state 0 the origin entry keyed by oldTo is re-keyed to newTo, and the element's
		// origin is pointed at newTo.
		ME oldToKeyed = maps[CONTAINER_INDEX].remove(oldTo);
		if (state == 0) {
			if (oldToKeyed != null) {
				ElementUtil.setOrigin(oldToKeyed, newTo);
				maps[CONTAINER_INDEX].put(newTo, oldToKeyed);
			}
			maps[FORWARD_INDEX].put(oldFrom, newTo);
			maps[REVERSE_INDEX].put(newTo, oldFrom);
		}
		
		if (CodeSyncException.enabled) SyncState.state = state + 1;
	}
	
	@Override
	protected void recordMove(ME to, ME newTo, EList<ME> parent, HashMap<ME, ME>[] maps) {
		if (SyncState.state != 0) {
			if (ElementUtil.hasOrigin(to)) return;
		}
		else {
			// No move is made when newTo already maps forward to the element, or when newTo's
			// origin is already that element.
			if (to == maps[FORWARD_INDEX].get(newTo)) return;
			EObject oldTo = ElementUtil.getOrigin(newTo);
			if (oldTo == to && ElementUtil.hasOrigin(newTo)) return;
		}
		moveElement(to, newTo, parent, maps);
	}
}
