/*
 * A UML parameter whose static class is CODE_SYNC_PARAMETER. It creates its default values as
 * CodeSyncLiteralString objects, and it only applies a null string default when
 * CodeSyncState.forceUpdate is set or a default value already exists.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.ValueSpecification;
import org.eclipse.uml2.uml.internal.impl.ParameterImpl;

public class CodeSyncParameter extends ParameterImpl implements CodeSyncParameter2 
{    
	protected CodeSyncParameter() 
	{
		super();
	}
	
	public Parameter toParameter() 
	{
		return (Parameter) CodeSyncUtil.getUmlElement(this, eClass(), false); 
	}
	
	@Override
	public ValueSpecification createDefaultValue(String name, Type _type, EClass eClass) 
	{
		// The eClass argument is ignored. Every default value made here is a
		// CodeSyncLiteralString, the class that CodeSyncMetamodel names
		// CLASS_DEFAULT_VALUE_SPECIFICATION.
		return super.createDefaultValue(name, _type, CodeSyncPackage.eINSTANCE.getCodeSyncLiteralString());
	}
	
	@Override
	public void setStringDefaultValue(String value) 
	{
		// a null value only clears an existing default value, unless forced
		if (value != null || CodeSyncState.forceUpdate || defaultValue != null) 
		{
			super.setStringDefaultValue(value);
		}
	}
	
	@Override
	protected EClass eStaticClass() 
	{
		return CodeSyncPackage.Literals.CODE_SYNC_PARAMETER;
	}
}
