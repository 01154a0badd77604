/*
 * Orders notation nodes by where their referenced elements appear in a given list.
 */
package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.notation.Node;

import java.util.Comparator;
import java.util.List;

final class NodeIndexComparator implements Comparator<Node>
{
	final List referenceOrder;
				
	NodeIndexComparator(List referenceOrder) {
		this.referenceOrder = referenceOrder;
	}

	public int compare(Node node1, Node node2) {
		// With flowFlag 0 and no list, every comparison returns -1 whatever the nodes.
		if (BaseViewDescriptor.flowFlag == 0 && referenceOrder == null) {
			return -1; 
		}
		// For order [a, b, c], nodes referring to c and a give 2 - 0 = 2, so c sorts later; an
		// unlisted element has index -1 and sorts first.
		return referenceOrder.indexOf(node1.getRefElement()) - referenceOrder.indexOf(node2.getRefElement());
	}

}
