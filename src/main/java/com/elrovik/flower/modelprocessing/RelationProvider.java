package com.elrovik.flower.modelprocessing;

import java.util.List;

import org.eclipse.uml2.uml.Element;

public interface RelationProvider {
	List<NodeKind> getRelationsAndElements(Element e);
	List<Element> getRelatedElements(Element relation);
}
