/*
 * Carries the six pieces of CommandStateRecorder state between saveState and restoreState. Its
 * fields are private and reachable only through static, package-private accessors that take the
 * snapshot as an argument, so only code in this package can fill or read one. Each setter returns
 * the value it was given.
 */
package com.elrovik.flower.mp.command;

import java.util.Collection;
import java.util.HashMap;

import org.eclipse.emf.common.util.UniqueEList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * A fresh instance has every field null until its setter is called, as saveState does for all six.
 */
public class CommandStateSnapshot {
	private Collection<EObject> objects;
	
	private Collection<EObject> extraObjects;
	
	private HashMap<EObject, String> objectIds;
	
	private HashMap<String, EObject> idObjects;

	private HashMap<EObject, HashMap<EReference, UniqueEList<String>>> featureReferences;

	private EditingDomain domain;

	/**
	 * Stores the caller's collection itself, so later changes to that collection are visible
	 * through the snapshot.
	 */
	static Collection<EObject> setObjects(CommandStateSnapshot snapshot, Collection<EObject> objects) {
		snapshot.objects = objects;
		return objects;
	}

	static Collection<EObject> setExtraObjects(CommandStateSnapshot snapshot, Collection<EObject> extraObjects) {
		snapshot.extraObjects = extraObjects;
		return extraObjects;
	}

	static HashMap<EObject, String> setObjectIds(CommandStateSnapshot snapshot, HashMap<EObject, String> objectIds) {
		snapshot.objectIds = objectIds;
		return objectIds;
	}

	static HashMap<String, EObject> setIdObjects(CommandStateSnapshot snapshot, HashMap<String, EObject> idObjects) {
		snapshot.idObjects = idObjects;
		return idObjects;
	}

	static HashMap<EObject, HashMap<EReference, UniqueEList<String>>> setFeatureReferences(CommandStateSnapshot snapshot,
			HashMap<EObject, HashMap<EReference, UniqueEList<String>>> featureReferences) {
		snapshot.featureReferences = featureReferences;
		return featureReferences;
	}

	static EditingDomain setDomain(CommandStateSnapshot snapshot, EditingDomain domain) {
		snapshot.domain = domain;
		return domain;
	}

	static Collection<EObject> getObjects(CommandStateSnapshot snapshot) {
		return snapshot.objects;
	}

	static Collection<EObject> getExtraObjects(CommandStateSnapshot snapshot) {
		return snapshot.extraObjects;
	}

	static HashMap<EObject, String> getObjectIds(CommandStateSnapshot snapshot) {
		return snapshot.objectIds;
	}

	static HashMap<String, EObject> getIdObjects(CommandStateSnapshot snapshot) {
		return snapshot.idObjects;
	}

	static HashMap<EObject, HashMap<EReference, UniqueEList<String>>> getFeatureReferences(CommandStateSnapshot snapshot) {
		return snapshot.featureReferences;
	}

	static EditingDomain getDomain(CommandStateSnapshot snapshot) {
		return snapshot.domain;
	}
}
