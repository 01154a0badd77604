/*
 * Writes a model attribute or operation back into its source declaration, changing each part only
 * when the model value differs. A null model type leaves the source type as it is. Parameter lists
 * are compared by name and order, and rewritten as a whole on any difference.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.ParameterDirectionKind;
import org.eclipse.uml2.uml.Property;

import unnamed.ConfigItem;
import unnamed.Declaration2;
import unnamed.Entry;

/**
 * Writes an attribute into its field, an operation into its method: only what differs, so that the rest of
 * the source keeps its form.
 */
public class ClassMemberSynchronizer {

	public void synchronize(Property attribute, Entry field) {
		if (!attribute.getName().equals(field.getValue())) {
			field.setValue(attribute.getName());
		}
		String type = CodeSyncAsUtil.getTypeName(attribute);
		// The field's type is read from its label but written through setTypeName.
		if (type != null && !type.equals(field.getLabel())) {
			field.setTypeName(type);
		}
	}

	public void synchronize(Operation operation, ConfigItem method) {
		if (!operation.getName().equals(method.getKey())) {
			method.setKey(operation.getName());
		}
		if (CodeSyncAsUtil.toVisibilityKind(method.getVisibility()) != operation.getVisibility()) {
			method.setVisibility(CodeSyncAsUtil.toVisibility(operation.getVisibility()));
		}
		String type = operation.getType() == null ? null : operation.getType().getName();
		if (type != null && !type.equals(method.getLabel())) {
			method.setLabel(type);
		}
		List<String> names = new ArrayList<String>();
		for (Object parameter : method.getParameters()) {
			names.add(((Declaration2) parameter).getKey());
		}
		// Any difference in count, order or name, e.g. source (a, b) against model (a), removes
		// every source parameter by name and then appends all model parameters. A change of
		// parameter type alone keeps the names equal and is not written.
		if (!names.equals(getParameterNames(operation))) {
			for (String name : names) {
				method.removeEntry(name);
			}
			addParameters(operation, method);
		}
	}

	protected List<String> getParameterNames(Operation operation) {
		List<String> names = new ArrayList<String>();
		for (Parameter parameter : operation.getOwnedParameters()) {
			if (parameter.getDirection() != ParameterDirectionKind.RETURN_LITERAL) {
				names.add(parameter.getName());
			}
		}
		return names;
	}

	/**
	 * Appends each non-return parameter of the operation, in owned order, with its type name. It
	 * is used both here and for methods newly added by ClassMembersSynchronizer.
	 */
	public void addParameters(Operation operation, ConfigItem method) {
		for (Parameter parameter : operation.getOwnedParameters()) {
			if (parameter.getDirection() != ParameterDirectionKind.RETURN_LITERAL) {
				method.addParameter(parameter.getName(), CodeSyncAsUtil.getTypeName(parameter));
			}
		}
	}
}
