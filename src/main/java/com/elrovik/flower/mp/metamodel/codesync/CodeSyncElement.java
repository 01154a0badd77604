package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Map;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.Element;

/**
 * An extension of {@link Element} with additional properties used in code sync.
 * 
 *
 */
public interface CodeSyncElement extends Owner 
{

	boolean isFlag1();
	void setFlag1(boolean value);
	boolean isFlag2();
	void setFlag2(boolean value);
	Element getElement1();
	void setElement1(Element value);
	/**
	 * Returns the element associated with the given class.
	 */
	Element getElement2(EClass astElementClass);
	Element getElement3();
	Object getObject1();
	void setObject1(Object value);
	Object getObject2();
	void setObject2(Object value);
	boolean isFlag3();
	void setFlag3(boolean value);
	boolean isFlag4();
	void setFlag4(boolean value);
	
	boolean isFlag5();
	void setFlag5(boolean value);	
	
	boolean isFlag6();
	void setFlag6(boolean value);
	
	boolean isFlag7();
	void setFlag7(boolean value);	
	boolean isFlag8();
	void setFlag8(boolean value);
	
	String getText();
	
	void setText(String value);	
	
	EMap<String, CodeSyncEntry> getEntries();
	
	Map.Entry getEntry();

	// the code sync features under the names used by the sync commands and actions
	default boolean isChildrenSynchronized() { return isFlag2(); }
	default boolean isDirty() { return isFlag3(); }
	default void setDirty(boolean value) { setFlag3(value); }
	default boolean isModified() { return isFlag4(); }
	// the features changed since the last sync, with their values (the entries, by feature name)
	default EMap<String, CodeSyncEntry> getModifiedFeatures() { return getEntries(); }
	default boolean isIgnored() { return isFlag5(); }
	default boolean isFlagged() { return isFlag1(); }
	default Object getChange() { return getObject2(); }
	// the plain UML element that stood for this one (Owner#getCounterpart)
	default Element getPreviousElement() { return getElement1(); }
	// the top of a code-sync tree: not held by another code-sync element
	default boolean isRoot() { return !(eContainer() instanceof CodeSyncElement); }
}
