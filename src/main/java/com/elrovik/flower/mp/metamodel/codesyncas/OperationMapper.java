/*
 * Converts between a UML Operation and a ConfigItem. getStructuralFeatures adds operation-specific
 * features to the inherited list, toModelValue turns item data into model values by feature ID,
 * applyToOperation writes them onto the operation, and convertValue reads the operation's type
 * back as a name. Type names resolve against the scope of syncContext's context together with the
 * inherited modelElement. CodeSyncFlags.bypass short-circuits several of these steps.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncFactory2;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil2;
import com.elrovik.flower.mp.metamodel.codesync.ResolutionScope;
import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;

import unnamed.ConfigItem;
import unnamed.Declaration2;

public class OperationMapper extends NamedElementMapper<Operation, ConfigItem> {
	
	private static final String NULL_ITEM_MESSAGE = decode("");
	
	protected OperationSynchronizer syncContext;
	protected Operation currentOperation;
	
	
	public OperationMapper(SyncSettings settings, AnnotationSynchronizer previous) {

		super(settings, previous);
		
	}
	
	
	// String constants are stored XOR-encoded with a rolling five-value key.
	private static String decode(String encoded) {
		
		char[] chars = encoded.toCharArray();
		
		for (int i = 0; i < chars.length; i++) {
			
			int key;
			switch (i % 5) {
				case 0:
					key = 108;
					break;
				case 1:
					key = 92;
					break;
				case 2:
					key = 44;
					break;
				case 3:
					key = 56;
					break;
				default:
					key = 107;
			}
			chars[i] ^= key;
			
		}
		
		return new String(chars).intern();
		
	}
	
	
	@Override
	protected Collection<EStructuralFeature> getStructuralFeatures() {
		
		// The three features are added to whatever collection the superclass returns, so that
		// collection must accept additions.
		Collection<EStructuralFeature> result = super.getStructuralFeatures();
		
		result.add(UMLPackage.eINSTANCE.getOperation_Type());
		result.add(UMLPackage.eINSTANCE.getBehavioralFeature_OwnedParameter());
		result.add(CodeSyncAsPackage.eINSTANCE.getOperationModifier());
		
		return result;
		
	}
	
	
	@Override
	@SuppressWarnings("unchecked")
	protected Object toModelValue(EStructuralFeature feature, ConfigItem item) {
		
		if (item == null) throw new IllegalArgumentException(NULL_ITEM_MESSAGE);
		
		Object result = null;
		// The scope is read before the bypass check, so syncContext must be set even when bypass
		// returns early.
		ResolutionScope context = this.syncContext.context.scope;
		
		if (CodeSyncFlags.bypass) return feature;
		
		switch (feature.getFeatureID()) {
		
			case 17:
				result = item.getVisibility();
				break;
			case 21:
				// Each declaration becomes a new parameter in item order: its label is resolved to
				// a type, its key becomes the name, and a default is set only when one is present;
				// two declarations give two parameters in the same order.
				List<Parameter> parameters = new ArrayList<Parameter>();
				for (Iterator<Declaration2> iter = item.getParameters().iterator(); iter.hasNext();) {
					Declaration2 declaration = iter.next();
					Type type = CodeSyncUtil2.resolveType(declaration.getLabel(),
							new KindedTypeProvider(0), context, modelElement);
					Parameter parameter = CodeSyncFactory2.INSTANCE.createCodeSyncParameter();
					parameter.setName(declaration.getKey());
					parameter.setType(type);
					if (declaration.getDefaultValue() != null) {
						parameter.setDefault(declaration.getDefaultValue());
					}
					parameters.add(parameter);
				}
				result = parameters;
				break;
			case 43:
				// The item's context name is resolved as a type with the same kind of provider
				// used for parameters.
				result = CodeSyncUtil2.resolveType(item.getContextName(),
						new KindedTypeProvider(0), context, modelElement);
				break;
			case 61:
				result = item.isOverride();
				break;
			case 4:
				result = ValueConverter.convertName(item);
				break;
			default:
				result = super.toModelValue(feature, item);
		
		}
		
		return result;	
		
	}
	
	
	@Override
	@SuppressWarnings("unchecked")
	protected void applyToOperation(EStructuralFeature feature, Operation operation,
			Object value) {
		
		switch (feature.getFeatureID()) {
		
			// The parameter list goes to setParameters; the unchecked cast only verifies that
			// value is a List.
			case 21:
				CodeSyncUtil2.setParameters(operation, (List<Parameter>)value, feature);
				break;
			default:
				super.applyToOperation(feature, operation, value);
				// Under bypass the value also goes to setParameters after the inherited handling,
				// so it must then be a List or null for the cast to pass.
				if (CodeSyncFlags.bypass) {
					CodeSyncUtil2.setParameters(operation, (List<Parameter>)value, feature);
				}
			
		}
		
	}
	
	
	@Override
	protected Object convertValue(EStructuralFeature feature, Operation operation) {
		
		Object result = null;
		
		// Under bypass the Operation type feature is returned instead of a converted value.
		if (CodeSyncFlags.bypass) return UMLPackage.eINSTANCE.getOperation_Type();
	
		if (UMLPackage.eINSTANCE.getOperation_Type().equals(feature)) {
			
			result = CodeSyncUtil2.getTypeName(operation, operation.getType());
			
		} else {
			
			result = super.convertValue(feature, operation);
			
		}
		
		return result;
		
	}

}
