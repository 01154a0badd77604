package com.elrovik.flower.mp.metamodel.codesync;

/**
 * Contract to link two elements (declaration and actual implementation).
 * @param <ME> Model element
 * @param <AE> Actual implementation element
 */
public interface ElementMapper2<ME, AE> {
	
	public DeclarationResult map(ME me, AE ae) throws CodeSyncException;
}
