package com.elrovik.flower.mp.metamodel.codesyncas;

import org.w3c.dom.Node;

import unnamed.SerializableNode;

/**
 * A child of an {@link XmlSyncNode}: the ActionScript unit parsed from a node of the XML document,
 * with that node.
 */
public class DeclarationItem {

	private Node node;

	private SerializableNode serializableNode;

	/**
	 * Keeps both references as given; it does not check that the unit came from that node.
	 */
	public DeclarationItem(Node node, SerializableNode serializableNode) {
		this.node = node;
		this.serializableNode = serializableNode;
	}

	public Node getNode() {
		return node;
	}

	public SerializableNode getSerializableNode() {
		return serializableNode;
	}
}
