package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

/**
 * A {@link ViewDescriptorSyncAdapter} under the name its code sync users give it.
 */
public class ViewDescriptorToggleListener extends ViewDescriptorSyncAdapter {
}
