package com.elrovik.flower.mp.tree;

/**
 * A node of a tree shown by the client (e.g. the packages of a dialog), sent in the tree commands.
 */
public class TreeNode {
}
