package com.elrovik.flower.mp.metamodel.classmetamodel;

import com.elrovik.flower.modelprocessing.CommandCounter;

/**
 * The messages of the class metamodel (labels of commands, menus and property
 * descriptors, in-place editing errors), read from <code>messages.properties</code>
 * beside this class; a missing key gives the key itself.
 */
public class MessageBundle extends CommandCounter {

	/**
	 * The base name of the bundle, messages.properties in this package.
	 */
	public static final MessageBundle INSTANCE = new MessageBundle("com.elrovik.flower.mp.metamodel.classmetamodel.messages");

	/**
	 * The same object as INSTANCE, not a second bundle.
	 */
	public static final MessageBundle Messages = INSTANCE;

	public MessageBundle(String bundleName) {
		super(bundleName);
	}
}
