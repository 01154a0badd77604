package com.elrovik.flower.mp.metamodel.codesync;

public interface ElementMapper<ME, AE> 
{
	/**
	 * @param element the model element to map
	 * @param astElement the ast element mapped with {@code element}
	 * 
	 * @return the {@link DeclarationResult} matching.
	 * 
	 * @throws CodeSyncException when the mapping is no possible
	 */
	DeclarationResult map(ME element, AE astElement) throws CodeSyncException;	
}
