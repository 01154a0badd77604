package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.uml2.uml.InterfaceRealization;

import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;

import unnamed.SerializableNode;

/**
 * Writes what the name of an interface realization leaves out (its annotations) into the type that
 * {@link InterfaceRealizationSync} writes it in.
 *
 * @param <T> the declaration whose annotations it writes
 */
public class SyncContext<T> extends AnnotationSync<T> {

	protected InterfaceRealizationSync realizationSync;

	/**
	 * The type being written.
	 */
	protected ValueHolder<?> holder;

	public DeclarationResult createDeclaration(InterfaceRealization realization, String contract) {
		DeclarationResult result = new DeclarationResult();
		// With no holder, or no node found, the result carries no annotations.
		SerializableNode node = holder == null ? null : holder.findSerializableNode();
		if (node != null) {
			result.setAnnotations(syncAnnotations(realization.getEAnnotations(), node.getSerializedContext()));
		}
		return result;
	}
}
