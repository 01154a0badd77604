/*
 * Maps a UML Generalization to the name of its general classifier and writes that name into the
 * super-type list of the serialized node. The constructor links the mapper and its SyncPackage
 * owner both ways, and buildResult hands resolution to that owner.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.SerializedFeatureMapper;

import org.eclipse.uml2.uml.Generalization;

import unnamed.SerializableNode;
import unnamed.SuperTypeHolder;

public class GeneralizationMapper extends SerializedFeatureMapper<Generalization, String, SerializableNode>{
	
	protected InterfaceSync resolver;
	private SyncPackage owner;
	
	
	public GeneralizationMapper(SyncPackage owner) {

		this.owner = owner;
		this.owner.generalizationMapper = this;
		
	}
	
	
	protected String getGeneralName(Generalization modelValue,
			SerializableNode contextNode) {
		
		// Besides returning the name, this call appends it as a super type on the node's
		// serialized context, so each call adds one entry; setGeneralName replaces the entry
		// instead of appending.
		String result = modelValue.getGeneral().getName();
		
		((SuperTypeHolder)contextNode.getSerializedContext()).addSuperType(result);
		
		return result;
		
	}
	
	
	protected DeclarationResult buildResult(Generalization modelValue,
			SerializableNode contextNode, String serialized) throws CodeSyncException {
		
		DeclarationResult result = new DeclarationResult();
		
		// The node is stored on the shared owner before resolveGeneral runs and stays set after
		// this method returns.
		this.owner.contextNode = contextNode;
		result.add(owner.resolveGeneral(modelValue, serialized));
		
		return result;
				
	}
	
	
	protected void setGeneralName(Generalization modelValue, SerializableNode context, String value) {
		
		((SuperTypeHolder)context.getSerializedContext()).setSuperType(value);
		
	}

}
