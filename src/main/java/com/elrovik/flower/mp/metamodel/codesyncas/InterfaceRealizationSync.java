/*
 * Keeps a class's realized interfaces in step with UML InterfaceRealization features by writing
 * each contract's type name into one of two stores. A node-ref holder keeps the names in an
 * attribute of its DOM element; any other holder keeps them in an InterfaceList. The constructor
 * registers this instance on the shared SyncContext. appendContract adds a name and
 * updateAttribute removes one.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil2;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.FeatureSync;
import org.eclipse.uml2.uml.InterfaceRealization;
import org.w3c.dom.Element;
import unnamed.InterfaceList;

public class InterfaceRealizationSync extends FeatureSync<InterfaceRealization, String, ValueHolder<?>> {
	
	private SyncContext context;
	
	protected ElementSync<org.eclipse.uml2.uml.Class> classes;
	
	public InterfaceRealizationSync(SyncContext context) {
		this.context = context;
		// Registers this instance on the shared context so the context can reach it.
		context.realizationSync = this;
	}
	
	@Override
	protected DeclarationResult toResult(InterfaceRealization interfaceRealization, ValueHolder<?> resultHolder, String assoc) throws CodeSyncException {
		DeclarationResult result = new DeclarationResult();
		// The holder is stored on the shared context before createDeclaration runs, so it is in
		// place during that call.
		context.holder = resultHolder;
		result.add(context.createDeclaration(interfaceRealization, assoc));
		return result;
	}
	
	@Override
	protected String appendContract(InterfaceRealization source, ValueHolder<?> semantics) throws CodeSyncException {
		// Returns the name it appends. If the stored value is "A" and the new name is "B", the
		// attribute becomes "A", then attributeStrings[0], then "B".
		String stringRepr = CodeSyncUtil2.toTypeName(source.getContract());
		String storedDoc;
	
		if (semantics.isNodeRef()) {
			Element element = semantics.getNodeRef().getElement();
			storedDoc = element.getAttribute(attributeStrings[1]);
	
			// append to the existing list, if there is one
			if (storedDoc == null || storedDoc.length() == 0)
				element.setAttribute(attributeStrings[1], stringRepr);
			else 
				element.setAttribute(attributeStrings[1], storedDoc + attributeStrings[0] + stringRepr);
		} else {
			((InterfaceList) semantics.findNd().getValue()).addInterface(stringRepr);
		}
		return stringRepr;
	}
	
	@Override
	protected void updateAttribute(InterfaceRealization source, ValueHolder<?> semantics, String attr) {
		if (semantics.isNodeRef()) {
			Element element = semantics.getNodeRef().getElement();
			// The early return keeps node-ref holders off the InterfaceList path below.
			ValueConverter.removeFromAttribute(element, attr, null);
			return;
		}
		((InterfaceList) semantics.findNd().getValue()).removeInterface(attr);
	}
	
	/**
	 * Index 0 is placed between names and index 1 names the element attribute that holds them.
	 */
	private static final String[] attributeStrings = {
		(
			""
		).intern(),
		(
			"" 
		).intern()
	};

}
