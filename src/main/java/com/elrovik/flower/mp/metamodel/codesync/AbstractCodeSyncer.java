package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Element;

/**
 * Reads a list of elements of the sources (<code>AE</code>) into the list of model elements
 * (<code>ME</code>) that stand for them: matches both by key, creates the model elements that are
 * missing, syncs each pair and removes the linked model elements whose source is gone. Subclasses may
 * record which model element now stands for which (maps) and keep the model in the order of the sources.
 */
public abstract class AbstractCodeSyncer<ME, AE> {

	protected SyncSettings settings;

	public AbstractCodeSyncer(SyncSettings settings) {
		this.settings = settings;
	}

	@SuppressWarnings("unchecked")
	public DeclarationResult synchronize(Collection<ME> to, Collection<? extends AE> from) throws CodeSyncException {
		// Insertion-ordered, so the leftovers are removed in the order of to. A later element with
		// the same key replaces an earlier one here, and the earlier one is then neither matched
		// nor removed.
		Map<Object, ME> linked = new LinkedHashMap<Object, ME>();
		for (ME element : to) {
			Object key = getPackageName(element);
			if (key != null) {
				linked.put(key, element);
			}
		}
		DeclarationResult result = new DeclarationResult();
		HashMap<ME, ME>[] maps = createMaps();
		ME previous = null;
		for (AE artifact : from) {
			// Read before isObsolete takes the entry off the map.
			ME linkedElement = linked.get(getFolderName(artifact));
			ME element = linkedElement;
			// Example: linked keys A and B, sources A and C. A is taken off the map and reused, C
			// gets a new element, and B is removed after the loop.
			if (isObsolete(artifact, linked)) {
				element = createPackage(to, artifact);
			}
			// linkedElement is null when element was just created.
			recordMapping(linkedElement, element, maps);
			// Order is kept only when to is an EList, and only from the second source element on.
			if (previous != null && to instanceof EList) {
				recordMove(previous, element, (EList<ME>) to, maps);
			}
			previous = element;
			result.add(createResult(element, artifact));
			String key = getFolderKey(artifact);
			// Skipped when getFolderKey gives null, which is the default; only UML elements are
			// linked.
			if (key != null && element instanceof Element) {
				ElementUtil.link((Element) element, key);
			}
		}
		// What is left in linked has no source anymore. Elements with a null key never enter
		// linked, so they are never removed.
		for (ME element : new ArrayList<ME>(linked.values())) {
			to.remove(element);
		}
		return result;
	}

	/**
	 * Creates the model element for an element of the sources that has none.
	 */
	protected abstract ME createPackage(Collection<ME> to, AE from);

	/**
	 * The key of an element of the sources.
	 */
	protected abstract Object getFolderName(AE from) throws CodeSyncException;

	/**
	 * The key of a model element; <code>null</code> keeps it out of the matching (not linked).
	 */
	protected abstract Object getPackageName(ME to) throws CodeSyncException;

	/**
	 * Syncs a model element with its element of the sources.
	 */
	protected abstract DeclarationResult createResult(ME to, AE from) throws CodeSyncException;

	/**
	 * The name that a model element keeps of its element of the sources after the sync, or
	 * <code>null</code> when it is matched by its own name.
	 */
	protected String getFolderKey(AE from) {
		return null;
	}

	/**
	 * Whether the element of the sources needs a new model element; when it has a linked one, that one is
	 * taken off the map of the model elements left without source.
	 */
	protected boolean isObsolete(AE from, Map<Object, ME> to) throws CodeSyncException {
		return to.remove(getFolderName(from)) == null;
	}

	/**
	 * The maps that {@link #recordMapping} and {@link #recordMove} keep during one sync; none by default.
	 */
	protected HashMap<ME, ME>[] createMaps() {
		// With null, recordMapping and recordMove receive null maps.
		return null;
	}

	/**
	 * Records that <code>to</code> stands now for the source that <code>from</code> (the model element
	 * linked to it before, or <code>null</code>) stood for.
	 */
	protected void recordMapping(ME from, ME to, HashMap<ME, ME>[] maps) {
	}

	/**
	 * Called for each model element <code>newTo</code> after the first, with the element <code>to</code> of
	 * the source before it, to keep <code>parent</code> in the order of the sources; nothing by default.
	 */
	protected void recordMove(ME to, ME newTo, EList<ME> parent, HashMap<ME, ME>[] maps) {
	}

	/**
	 * The first element of <code>elements</code> that <code>matcher</code> accepts; when there is none, a new
	 * element of the type of <code>feature</code> (the feature that holds the elements), added to
	 * <code>elements</code>.
	 */
	@SuppressWarnings("unchecked")
	protected EObject findMatching(Collection<? extends EObject> elements, Predicate<Object> matcher, EStructuralFeature feature) {
		for (EObject element : elements) {
			if (matcher.test(element)) {
				return element;
			}
		}
		// The feature's type must be an EClass; the new element comes from the factory of that
		// class's package.
		EClass eClass = (EClass) feature.getEType();
		return createElement((Collection<EObject>) elements, eClass.getEPackage().getEFactoryInstance(), eClass);
	}

	/**
	 * The first element of <code>elements</code> of the given class, or a new one added to them.
	 */
	@SuppressWarnings("unchecked")
	protected EObject findOrCreate(Collection<? extends EObject> elements, EFactory factory, EClass eClass) {
		for (EObject element : elements) {
			// Exact class only: an instance of a subclass does not match.
			if (element.eClass() == eClass) {
				return element;
			}
		}
		return createElement((Collection<EObject>) elements, factory, eClass);
	}

	/**
	 * Creates a model element of the given class, adds it to <code>container</code> and links it.
	 */
	@SuppressWarnings("unchecked")
	protected <T extends EObject> T createElement(Collection<? super T> container, EFactory factory, EClass eClass) {
		T element = (T) factory.create(eClass);
		container.add(element);
		if (element instanceof Element) {
			// Linked with a null key.
			ElementUtil.link((Element) element, null);
		}
		return element;
	}
}
