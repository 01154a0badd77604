/*
 * Holds, in one process-wide singleton, the working state of a command: a domain, two object
 * lists, object-to-id and id-to-object maps, and per-object reference-to-id lists. saveState packs
 * the current references into a CommandStateSnapshot, and restoreState puts them back. A caller
 * can save, call reset to get fresh empty containers, work, and then restore the earlier state.
 * Snapshots share the same container objects rather than copies, so changes made after saveState
 * without a reset also show up in the snapshot.
 */
package com.elrovik.flower.mp.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.eclipse.emf.common.util.UniqueEList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.domain.EditingDomain;

public class CommandStateRecorder {
	
	/**
	 * Created eagerly at class load; the private constructor makes this the only instance.
	 */
	private static final CommandStateRecorder instance = new CommandStateRecorder();
	
	private EditingDomain domain;
	
	private Collection<EObject> objects = new ArrayList<EObject>();
	
	private Collection<EObject> extraObjects = new ArrayList<EObject>();
	
	private HashMap<EObject, String> objectIds = new HashMap<EObject, String>();
	
	private HashMap<String, EObject> idObjects = new HashMap<String, EObject>();

	/**
	 * For each object, maps each of its references to a duplicate-free list of id strings.
	 */
	private HashMap<EObject, HashMap<EReference, UniqueEList<String>>> featureReferences = new HashMap<EObject, HashMap<EReference, UniqueEList<String>>>();
	
	public EditingDomain getDomain() {
		return domain;
	}

	public void setDomain(EditingDomain domain) {
		this.domain = domain;
	}

	public Collection<EObject> getObjects() {
		return objects;
	}

	public void setObjects(Collection<EObject> objects) {
		this.objects = objects;
	}
	
	public Collection<EObject> getExtraObjects() {
		return extraObjects;
	}

	public void setExtraObjects(Collection<EObject> extraObjects) {
		this.extraObjects = extraObjects;
	}

	public HashMap<EObject, String> getObjectIds() {
		return objectIds;
	}

	public void setObjectIds(HashMap<EObject, String> ids) {
		this.objectIds = ids;
	}

	public HashMap<EObject, HashMap<EReference, UniqueEList<String>>> getFeatureReferences() {
		return featureReferences;
	}

	public void setFeatureReferences(
			HashMap<EObject, HashMap<EReference, UniqueEList<String>>> featureReferences) {
		this.featureReferences = featureReferences;
	}

	public static CommandStateRecorder getInstance() {
		return instance;
	}

	private CommandStateRecorder() {
		// singleton
	}

	public boolean isObjectsEmpty() {
		return objects.isEmpty();
	}

	/**
	 * Replaces every container with a new empty one instead of clearing it, so a snapshot taken
	 * earlier keeps its contents; the domain goes back to null.
	 */
	public void reset() {
		objects = new ArrayList<EObject>();
		extraObjects = new ArrayList<EObject>();
		objectIds = new HashMap<EObject, String>();
		idObjects = new HashMap<String, EObject>();
		featureReferences = new HashMap<EObject, HashMap<EReference,UniqueEList<String>>>();
		
		domain = null;
	}

	public HashMap<String, EObject> getIdObjects() {
		return idObjects;
	}

	public void setIdObjects(HashMap<String, EObject> idObjects) {
		this.idObjects = idObjects;
	}

	/**
	 * Stores the live references, not copies; follow with reset if later work must not alter the
	 * saved state.
	 */
	public CommandStateSnapshot saveState() {
		CommandStateSnapshot snapshot = new CommandStateSnapshot();
		CommandStateSnapshot.setObjects(snapshot, objects);
		CommandStateSnapshot.setExtraObjects(snapshot, extraObjects);
		CommandStateSnapshot.setObjectIds(snapshot, objectIds);
		CommandStateSnapshot.setIdObjects(snapshot, idObjects);
		CommandStateSnapshot.setFeatureReferences(snapshot, featureReferences);
		CommandStateSnapshot.setDomain(snapshot, domain);
		return snapshot;
	}
	
	public void restoreState(CommandStateSnapshot snapshot) {
		objects = CommandStateSnapshot.getObjects(snapshot);
		extraObjects = CommandStateSnapshot.getExtraObjects(snapshot);
		objectIds = CommandStateSnapshot.getObjectIds(snapshot);
		idObjects = CommandStateSnapshot.getIdObjects(snapshot);
		featureReferences = CommandStateSnapshot.getFeatureReferences(snapshot);
		domain = CommandStateSnapshot.getDomain(snapshot);
	}
}
