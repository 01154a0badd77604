/*
 * Writes a classifier's owned attributes and operations into the fields and methods of its source
 * type. Each model member is looked up by its source name, synchronized through
 * ClassMemberSynchronizer when found, and added to the type when not. After writing, each member
 * is passed to ElementUtil.link with its current model name. Attributes are written only for a
 * Class whose type is an IConfigContext; operations are written for any Class or Interface.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.List;

import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Property;

import com.elrovik.flower.mp.metamodel.codesync.ElementUtil;

import unnamed.Block;
import unnamed.ChildItem;
import unnamed.ConfigItem;
import unnamed.Entry;
import unnamed.IConfigContext;

/**
 * Writes the attributes and operations of a type into the fields and methods of its source: a member is
 * found under the name the sources last knew it by, and added when it has none.
 */
public class ClassMembersSynchronizer {

	private ClassMemberSynchronizer memberSynchronizer;

	public ClassMembersSynchronizer(ClassMemberSynchronizer memberSynchronizer) {
		this.memberSynchronizer = memberSynchronizer;
	}

	public void synchronize(Classifier classifier, ChildItem type) {
		if (classifier instanceof Class && type instanceof IConfigContext) {
			for (Property attribute : ((Class) classifier).getOwnedAttributes()) {
				// Attributes without a name are skipped entirely: they are neither added nor
				// linked.
				if (attribute.getName() != null) {
					Entry field = findField(((Block) type).getEntries(), sourceName(attribute));
					if (field == null) {
						((IConfigContext) type).addAttribute(attribute.getName(), CodeSyncAsUtil.toVisibility(attribute.getVisibility()),
								CodeSyncAsUtil.getTypeName(attribute));
					} else {
						memberSynchronizer.synchronize(attribute, field);
					}
					ElementUtil.link(attribute, attribute.getName());
				}
			}
		}
		// Any classifier that is not a Class must be an Interface, or this cast throws
		// ClassCastException.
		List<Operation> operations = classifier instanceof Class ? ((Class) classifier).getOwnedOperations() : ((Interface) classifier).getOwnedOperations();
		for (Operation operation : operations) {
			ConfigItem method = type.findByName(sourceName(operation));
			if (method == null) {
				// A new method gets "void" when the operation has no type. Its parameters are
				// appended right after, because addOperation is given none.
				method = type.addOperation(operation.getName(), CodeSyncAsUtil.toVisibility(operation.getVisibility()),
						operation.getType() == null ? "void" : operation.getType().getName()); //$NON-NLS-1$
				memberSynchronizer.addParameters(operation, method);
			} else {
				memberSynchronizer.synchronize(operation, method);
			}
			ElementUtil.link(operation, operation.getName());
		}
	}

	/**
	 * Falls back to the model name when there is no source name, e.g. a new attribute "count" is
	 * looked up as "count".
	 */
	private String sourceName(org.eclipse.uml2.uml.NamedElement element) {
		String name = ElementUtil.getSourceName(element);
		return name != null ? name : element.getName();
	}

	/**
	 * Returns the first entry whose value equals the name, or null when none does.
	 */
	private Entry findField(List<?> fields, String name) {
		for (Object field : fields) {
			if (((Entry) field).getValue().equals(name)) {
				return (Entry) field;
			}
		}
		return null;
	}
}
