package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.uml2.uml.Generalization;

import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.SyncRegistry;

import unnamed.SerializableNode;

/**
 * The context in which the types of a package are written: the types that the written code refers to,
 * and the type whose generalizations {@link GeneralizationMapper} writes.
 */
public class SyncPackage {

	/**
	 * The types that the written code refers to.
	 */
	public final SyncRegistry typeRegistry = new SyncRegistry();

	protected GeneralizationMapper generalizationMapper;

	/**
	 * The compilation unit of the type being written.
	 */
	protected SerializableNode contextNode;

	/**
	 * Records the general of a written generalization as a type that the code refers to.
	 */
	public DeclarationResult resolveGeneral(Generalization generalization, String generalName) {
		DeclarationResult result = new DeclarationResult();
		// Registers the general so the written code can refer to its type; the result holds the
		// general's name.
		typeRegistry.register(generalization.getGeneral());
		result.add(generalName);
		return result;
	}
}
