/*
 * Runs a batch step over the operations of one UML class, both looked up by integer id. execute
 * resolves the class from parentId and finds its editing domain. If there is none, it shows a
 * message and stops with nothing appended. Otherwise it adapts the class to an OperationHelper and
 * calls appendRemoveCommand once per id in methodsToOverrideIds, in list order, with this command
 * as the target. Both setters must be called before execute, since either field being null ends in
 * a NullPointerException.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.modelprocessing.OperationHelper;
import com.elrovik.flower.mp.communication.MessageDispatcher;
import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import java.util.List;

import org.eclipse.uml2.uml.Operation;

/**
 * Adds to the parent class the methods whose ids are in methodsToOverrideIds.
 */
public class AddOverridableMethodsCommand extends AbstractEMFDiagramCommand {

	private List<Integer> methodsToOverrideIds;
	
	private Integer parentId;

	/**
	 * Index 0 is the command label, index 1 is formatted with that label, and index 2 is the first
	 * argument to showMessage.
	 */
	private static final String[] MESSAGE_KEYS = { unmask(""), unmask(""), unmask("") };

	// XOR-masked strings, the key repeats every five characters
	private static String unmask(String masked) {
		// XOR is its own inverse, so one routine both masks and unmasks; character i uses key[i %
		// 5], so character 7 uses key[2].
		int[] key = { 121, 57, 28, 126, 124 };
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ key[i % key.length]);
		}
		return new String(chars).intern();
	}
	
    public List<Integer> getMethodsToOverrideIds() {
		return methodsToOverrideIds;
	}

    public void setMethodsToOverrideIds(List<Integer> methodsToOverrideIds) {
		this.methodsToOverrideIds = methodsToOverrideIds;
	}

    public Integer getParentId() {
    	return parentId;
    }
    
    public void setParentId(Integer parentId) {
    	this.parentId = parentId;
    }
    
	@Override
	public void execute() {
		// The label is set first so the failure message below can embed it through label.
		setLabel(LabelKey.instance.getMessage(MESSAGE_KEYS[0]));
		org.eclipse.uml2.uml.Class parent = (org.eclipse.uml2.uml.Class) EditingDomainUtil.getObject(parentId.intValue());
		EditingDomainUtil ed = EditingDomainUtil.getEditingDomainFor(parent);
		// Without an editing domain no step is appended, so the command ends empty.
		if (ed == null) {
			MessageDispatcher.RequestDispatcher.showMessage(LabelKey.instance.getMessage(MESSAGE_KEYS[2]),
                    LabelKey.instance.formatMessage(MESSAGE_KEYS[1], new Object[] { label }), 8, null);
			return;
		}
		OperationHelper op = (OperationHelper) ed.getAdapterFactory().adapt(parent, OperationHelper.class);
		// An empty id list leaves the command empty; each id must resolve to an Operation or the
		// cast fails.
		for (Integer methodToOverrideId: methodsToOverrideIds) {
			Operation methodToOverride = (Operation) EditingDomainUtil.getObject(methodToOverrideId.intValue());
			op.appendRemoveCommand(parent, methodToOverride, this);
		}
	}

}
