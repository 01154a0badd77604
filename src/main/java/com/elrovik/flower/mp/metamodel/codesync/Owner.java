package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Element;

/**
 * A code sync element ({@link CodeSyncElement} extends it) seen as the owner of its synchronized children: the code sync features
 * of {@link CodeSyncElement} under the names used by the sync commands.
 * flag: synchronized ({@link #isFlag1()}); children flag: children synchronized ({@link #isFlag2()});
 * counterpart: the plain UML copy that stands for the element while it is detached ({@link #getElement1()});
 * source: the source node the element was read from ({@link #getObject1()});
 * recursion stopped: the flags of the children are not changed with its own ({@link #isFlag7()}).
 */
public interface Owner extends Element {

	/**
	 * Every default here casts this to CodeSyncElement, so only a CodeSyncElement may implement
	 * Owner. Any other implementer gets a ClassCastException. isFlag and isSynchronized read the
	 * same flag, and setFlag writes it.
	 */
	default boolean isFlag() {
		return ((CodeSyncElement) this).isFlag1();
	}

	default void setFlag(boolean value) {
		((CodeSyncElement) this).setFlag1(value);
	}

	default boolean isSynchronized() {
		return ((CodeSyncElement) this).isFlag1();
	}

	default boolean isRecursionStopped() {
		return ((CodeSyncElement) this).isFlag7();
	}

	default Element getCounterpart() {
		return ((CodeSyncElement) this).getElement1();
	}

	default Object getSource() {
		return ((CodeSyncElement) this).getObject1();
	}

	/**
	 * Returns a new plain UML copy of this element, with its contents.
	 */
	default Element computeCounterpart() {
		// true asks for the contents as well. The copy is built from this element's own EClass.
		return CodeSyncUtil.getUmlElement(this, eClass(), true);
	}
}
