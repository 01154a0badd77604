/*
 * Maps one EObject to another; mappers is one static map shared by all code, holding a mapper per
 * EClass.
 */
package com.elrovik.flower.modelprocessing;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public interface EObjectMapper {

    EObject map(EObject object);
	
	public final static Map<EClass, EObjectMapper> mappers = new HashMap<EClass, EObjectMapper>();

}
