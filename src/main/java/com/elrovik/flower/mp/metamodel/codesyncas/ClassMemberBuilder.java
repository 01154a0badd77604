/*
 * Fills one UML feature from one source member declaration. An Entry becomes a property with a
 * name and a type reference. Any other declaration is taken as a ConfigItem method and becomes an
 * operation with name, visibility, parameters and return type. Type names are not resolved here;
 * each is handed to the settings scope together with its element.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.uml2.uml.Feature;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.ParameterDirectionKind;
import org.eclipse.uml2.uml.Property;

import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

import unnamed.ConfigItem;
import unnamed.Declaration;
import unnamed.Declaration2;
import unnamed.Entry;

/**
 * Reads a member of a type of the sources: a field into an attribute, a method into an operation
 * (name, visibility, type and parameters).
 */
public class ClassMemberBuilder {

	protected SyncSettings settings;

	public ClassMemberBuilder(SyncSettings settings) {
		this.settings = settings;
	}

	public void build(Feature feature, Declaration declaration) {
		if (declaration instanceof Entry) {
			Entry field = (Entry) declaration;
			feature.setName(field.getValue());
			settings.getScope().refer((Property) feature, field.getLabel());
			return;
		}
		// Anything that is not an Entry must be a ConfigItem, and the feature must be an
		// Operation, or these casts throw ClassCastException.
		ConfigItem method = (ConfigItem) declaration;
		Operation operation = (Operation) feature;
		operation.setName(method.getKey());
		operation.setVisibility(CodeSyncAsUtil.toVisibilityKind(method.getVisibility()));
		List<String> names = new ArrayList<String>();
		for (Object parameter : method.getParameters()) {
			names.add(((Declaration2) parameter).getKey());
		}
		List<String> modelNames = new ArrayList<String>();
		for (Parameter parameter : operation.getOwnedParameters()) {
			if (parameter.getDirection() != ParameterDirectionKind.RETURN_LITERAL) {
				modelNames.add(parameter.getName());
			}
		}
		// Parameters are rebuilt only when the ordered name lists differ, e.g. source (x, y)
		// against model (y, x). Clearing also drops the return parameter, which the return
		// handling below recreates when the type is not void.
		if (!names.equals(modelNames)) {
			operation.getOwnedParameters().clear();
			for (Object parameter : method.getParameters()) {
				settings.getScope().refer(operation.createOwnedParameter(((Declaration2) parameter).getKey(), null), ((Declaration2) parameter).getLabel());
			}
		}
		String type = method.getLabel();
		Parameter result = operation.getReturnResult();
		// A missing, empty or "void" return type removes any return parameter. Any other label
		// keeps the return parameter, or creates one with direction RETURN_LITERAL, and refers it
		// to that type name.
		if (type == null || type.length() == 0 || type.equals("void")) { //$NON-NLS-1$
			if (result != null) {
				operation.getOwnedParameters().remove(result);
			}
		} else {
			if (result == null) {
				result = operation.createOwnedParameter(null, null);
				result.setDirection(ParameterDirectionKind.RETURN_LITERAL);
			}
			settings.getScope().refer(result, type);
		}
	}
}
