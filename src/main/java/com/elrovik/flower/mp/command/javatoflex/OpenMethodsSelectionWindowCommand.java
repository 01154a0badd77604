/*
 * Converts a UML class and a list of candidate operations into an id and OverridableMethodData
 * entries that Flex can read.
 */
package com.elrovik.flower.mp.command.javatoflex;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.uml2.uml.Operation;

/**
 * Tells Flex to open the window for selecting, among the given operations, the methods to override in a class.
 */
public class OpenMethodsSelectionWindowCommand extends AbstractJavaToFlexCommand {

	private long parentId;
	private List<OverridableMethodData> methods;

	public long getParentId() {
		return parentId;
	}
	
	public void setParentId(long parentId) {
		this.parentId = parentId;
	}

	public List<OverridableMethodData> getMethods() {
		return methods;
	}

	public void setMethods(List<OverridableMethodData> methods) {
		this.methods = methods;
	}

	public OpenMethodsSelectionWindowCommand(org.eclipse.uml2.uml.Class parent, List<Operation> methods) {
		super();
		// Only the id of the class is kept, not the class object itself.
		this.parentId = EditingDomainUtil.getId(parent);
		// Each operation is wrapped eagerly and in list order, so every label, icon and owner
		// lookup runs inside this constructor; an empty list gives an empty, non-null methods
		// list.
		this.methods = new ArrayList<OverridableMethodData>();
		for (Operation method : methods) {
			this.methods.add(new OverridableMethodData(method));
		}
	}
	
}
