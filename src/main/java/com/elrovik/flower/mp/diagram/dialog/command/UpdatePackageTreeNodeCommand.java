/*
 * A tree node update message that also carries whether the client should expand the node; the
 * constructor passes the tree id and the parent node to the base class and stores the flag.
 */
package com.elrovik.flower.mp.diagram.dialog.command;

import com.elrovik.flower.mp.tree.TreeNode;
import com.elrovik.flower.mp.tree.command.javatoflex.UpdateTreeNodeCommand;

public class UpdatePackageTreeNodeCommand extends UpdateTreeNodeCommand {

	private boolean expandNode;

	public boolean isExpandNode() {
		return expandNode;
	}

	public void setExpandNode(boolean expandNode) {
		this.expandNode = expandNode;
	}

	public UpdatePackageTreeNodeCommand(int treeId, TreeNode parentTreeNode, boolean expandNode,
			boolean changed_log_enabled) {
		super(treeId, parentTreeNode);
		this.expandNode = expandNode;
	}

}
