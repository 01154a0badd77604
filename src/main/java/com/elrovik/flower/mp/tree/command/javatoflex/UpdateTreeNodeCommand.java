/*
 * Client command that carries a tree id and the node of that tree to refresh. Both are set only in
 * the constructor and can only be read afterwards.
 */
package com.elrovik.flower.mp.tree.command.javatoflex;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;
import com.elrovik.flower.mp.tree.TreeNode;

/**
 * Tells the client to refresh the node <code>parentTreeNode</code> of its tree <code>treeId</code>.
 */
public class UpdateTreeNodeCommand extends AbstractJavaToFlexCommand {

	private int treeId;

	private TreeNode parentTreeNode;

	public UpdateTreeNodeCommand(int treeId, TreeNode parentTreeNode) {
		this.treeId = treeId;
		this.parentTreeNode = parentTreeNode;
	}

	public int getTreeId() {
		return treeId;
	}

	public TreeNode getParentTreeNode() {
		return parentTreeNode;
	}
}
