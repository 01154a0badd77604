package com.elrovik.flower.mp.metamodel.codesyncas;

/**
 * The owner of the AS code sync view descriptors ({@link ReferenceDescriptor}, {@link NestedClassDescriptor},
 * {@link NestedReferenceDescriptor}); {@link PrefixedFormatter} reads its mode.
 */
class DescriptorSet {

	/**
	 * Static and shared by all users; it is 0 until set.
	 */
	static int mode;
}
