/*
 * Matches EMF annotations in the model with Context items read from source by comparing a key
 * computed from each side, and adds an AnnotationMapper's output to the base mapper's result.
 * findAnnotation hands the base findMatching the old annotations, a matcher built from
 * Matchers.DEFAULT plus key equality, and the annotation feature. createResult builds the base
 * result and then appends what the helper returns for the same annotation and item. The four
 * one-line hook methods at the end forward the base class's callbacks to the key and label methods
 * here.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.Collection;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.uml2.uml.Element;

import com.elrovik.flower.mp.metamodel.codesync.AbstractSyncMapper;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAnnotation;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil2;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.ElementUtil;
import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

import unnamed.Context;

public class AnnotationSynchronizer extends AbstractSyncMapper<EAnnotation, Context> {

	private AnnotationMapper helper;

	public AnnotationSynchronizer(SyncSettings settings, AnnotationMapper helper) {
		super(settings);
		this.helper = helper;
	}

	protected EAnnotation findAnnotation(Collection<EAnnotation> oldAnnotations, Context c) {
		return (EAnnotation) findMatching(oldAnnotations, Matchers.DEFAULT.and(annotation -> keyOf(c).equals(keyOfAnnotation((EAnnotation) annotation))), MetamodelSuperPackage.INSTANCE.getAnnotationFeature());
	}

	protected Object keyOf(Context c) {
		return ValueConverter.toKey(c);
	}

	protected Object keyOfAnnotation(EAnnotation annotation) {
		// Only CodeSyncAnnotation instances get a key, so any other annotation yields null and can
		// never satisfy the equality test in findAnnotation.
		if (!(annotation instanceof CodeSyncAnnotation)) return null;
		// prefer the original element when one is known
		Element original = ElementUtil.getOriginal(annotation);
		return original != null ? CodeSyncUtil2.getAnnotationKey((EAnnotation) original) : CodeSyncUtil2.getAnnotationKey(annotation);
	}

	@Override
	protected DeclarationResult createResult(EAnnotation newAnnotation, Context node) throws CodeSyncException {
		DeclarationResult result = super.createResult(newAnnotation, node);
		// The cast assumes that every annotation reaching createResult is a CodeSyncAnnotation;
		// any other type throws ClassCastException here.
		result.add(helper.synchronize((CodeSyncAnnotation) newAnnotation, node));
		return result;
	}

	protected String labelOf(Context c) {
		return null;
	}

	// the hooks of AbstractCodeSyncer under the names of this synchronizer
	protected EAnnotation createPackage(Collection<EAnnotation> to, Context from) { return findAnnotation(to, from); }
	protected Object getFolderName(Context from) { return keyOf(from); }
	protected Object getPackageName(EAnnotation to) { return keyOfAnnotation(to); }
	protected String getFolderKey(Context from) { return labelOf(from); }
}
