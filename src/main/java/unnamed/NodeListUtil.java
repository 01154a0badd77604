/*
 * Treats a node's ANNOTATIONS child as a list of ANNOTATION entries and supports listing, lookup
 * by name, appending, replacing and removing them. Reads walk the list with a ChildCursor and pass
 * each entry through wrapChild, which checks its type before making a NodeHandle; entries match
 * when that handle's name equals the given text. The list node is created on demand only by
 * addEmptyChild and appendChildren; if it is absent, the cursor-based methods throw
 * IllegalArgumentException from the ChildCursor constructor.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.GrammarParser;

public class NodeListUtil {

    public static List childrenOf(TreeNode2 node) {
        ChildCursor cursor = newCursor(node);
        List list = new LinkedList();
        while (cursor.hasNext()) {
            list.add(wrapChild(cursor.next()));
        }
        // Each call builds a fresh local list, so the read-only result is a snapshot that later
        // tree edits do not change.
        return Collections.unmodifiableList(list);
    }

    public static Context findByText(TreeNode2 node, String text) {
        ChildCursor cursor = newCursor(node);
        while (cursor.hasNext()) {
            NodeHandle ref = wrapChild(cursor.next());
            // Only the first entry whose name matches is returned; null means no match.
            if (ref.getName().equals(text))
                return ref;
        }
        return null;
    }

    public static List findAllByText(TreeNode2 node, String text) {
        ChildCursor cursor = newCursor(node);
        List list = new LinkedList();
        while (cursor.hasNext()) {
            NodeHandle ref = wrapChild(cursor.next());
            if (ref.getName().equals(text)) {
                list.add(ref);
            }
        }
        return Collections.unmodifiableList(list);
    }

    public static Context addNamedChild(TreeNode2 node, String name) {
        TreeNode2 child = Checks.nameNode(name);
        // The node must already hold a list child; addEmptyChild creates one.
        NodeListUtil.unwrapChildList(node).appendChild(child);
        return NodeListUtil.wrapChild(child);
    }

    // Adds an empty child list unless the node already has one.
    public static void addEmptyChild(TreeNode2 node) {
        // Returning early makes repeated calls add at most one list child.
        if (unwrapChildList(node) != null)
            return;
        node.appendChild(TreeFactory.createOfType(GrammarParser.ANNOTATIONS));
    }

    public static void removeChildren(TreeNode2 node) {
        TreeNode2 childList = unwrapChildList(node);
        if (childList != null) {
            // The whole list node is deleted, not just its entries, so appending afterwards needs
            // a new list first.
            node.deleteChild(node.indexOfChild(childList));
        }
    }

    public static void appendChildren(TreeNode2 node, List<Context> children) {
        TreeNode2 childList = unwrapChildList(node);
        if (childList == null) {
            addEmptyChild(node);
            // Fetching again after addEmptyChild picks up the list node just appended.
            childList = unwrapChildList(node);
        }
        for (Context ref : children) {
            // Each element must be a NodeHandle, and its raw node is appended without wrapChild's
            // type check.
            childList.appendChild(((NodeHandle) ref).node);
        }
    }

    private static ChildCursor newCursor(TreeNode2 node) {
        return new ChildCursor(unwrapChildList(node));
    }

    private static TreeNode2 unwrapChildList(TreeNode2 node) {
        // Callers treat a null result as a node that has no list yet.
        return TreeFactory.findChild(node, GrammarParser.ANNOTATIONS);
    }

    public static NodeHandle wrapChild(TreeNode2 node) {
        TreeFactory.checkType(GrammarParser.ANNOTATION, node.getType());
        return new NodeHandle(node);
    }

    public static void removeByText(TreeNode2 node, String text) {
        ChildCursor cursor = newCursor(node);
        while (cursor.hasNext()) {
            NodeHandle ref = wrapChild(cursor.next());
            if (ref.getName().equals(text)) {
                // remove steps the cursor back, but the immediate return means only the first
                // matching entry is removed.
                cursor.remove();
                return;
            }
        }
    }

    public static void replaceChild(TreeNode2 node, NodeHandle oldChild,
            NodeHandle newChild) {
        TreeNode2 childList = unwrapChildList(node);
        TreeNode2 rawChild = null;
        if (oldChild != null)
            rawChild = oldChild.getNode();
        try {
            childList.replaceChild(rawChild, newChild.getNode());
        } catch (Exception e) {
            // Any failure from replaceChild is rethrown unchecked, with the new child added to the
            // message.
            throw new RuntimeException(errorMessage + newChild, e);
        }
    }

    private static final String errorMessage = "".intern();

}
