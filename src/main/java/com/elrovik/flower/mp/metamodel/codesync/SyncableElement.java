package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Element;

public interface SyncableElement extends CodeSyncElement {

	boolean isReady();

	void setReady(boolean flag);

	Element getElement();

	void setElement(Element umlRep);

	int getIndex();

	void setIndex(int index);

}
