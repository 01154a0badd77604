package com.elrovik.flower.mp.metamodel.codesyncas;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import unnamed.ChildItem;
import unnamed.SerializableNode;

/**
 * Holds a value that may be a serializable node or a node reference.
 */
public class ValueHolder<T> {
	private T value;

	public ValueHolder(T value) {
		this.value = value;
	}

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
	}

	public boolean isSerializableNode() {
		return value instanceof SerializableNode;
	}

	public boolean isNodeRef() {
		return value instanceof XmlSyncNode;
	}

	public XmlSyncNode getNodeRef() {
		return (XmlSyncNode) value;
	}

	public SerializableNode getSerializableNode() {
		return (SerializableNode) value;
	}

	/**
	 * Returns the held node, or for a node reference the node of its first child.
	 */
	public SerializableNode findSerializableNode() {
		return value instanceof SerializableNode ?
				getSerializableNode() : value instanceof XmlSyncNode ?
						getNodeRef().getChildren().size() > 0 ?
								getNodeRef().getChildren().get(0).getSerializableNode() : null : null;
	}

	public Node getNode() {
		return value instanceof XmlSyncNode ?
				getNodeRef().getChildren().size() > 0 ?
						getNodeRef().getChildren().get(0).getNode() : null : null;
	}

    public Document getDocument() {
        return value instanceof XmlSyncNode ?
                getNodeRef().getDocument() : null;
    }

    /** The holder of the XML element, for a value written into XML. */
    public ElementHolder getElementHolder() {
        return value instanceof XmlSyncNode ? getNodeRef() : null;
    }

    /** The type declaration of the compilation unit, held. */
    public ValueHolder<ChildItem> findNd() {
        SerializableNode node = findSerializableNode();
        return new ValueHolder<ChildItem>(node == null ? null : node.getSerializedContext());
    }
}
