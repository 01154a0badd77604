package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;
import com.elrovik.flower.mp.notation.View;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.Element;

/**
 * Describes a kind of view (a view type): how its views are created, their styles, and which view
 * types nest in it. Registered in the {@link ViewDescriptorRegistry} under its view type.
 * @see BaseViewDescriptor
 */
public interface ViewDescriptor {

	/**
	 * The registry key of this descriptor; style view types are looked up against it.
	 */
	String getViewType();

	int getNestingLevel();

	EClass getEClass();

	String getLabel();

	/**
	 * Style property to style descriptor.
	 */
	Map<String, StyleDescriptor> getStyleDescriptors();

	Collection<StyleDescriptor> getStyleDescriptors(String group);

	Collection<String> getStyleGroups();

	boolean hasDirectStyles();

	Set<String> getNestedViewTypes();

	/**
	 * Filled by createParentViewTypesHierarchy of the descriptors that nest this view type.
	 */
	Set<String> getParentViewTypes();

	/**
	 * The adapter that keeps the view in step with its ref element; may be null.
	 */
	ElementStyleAdapter createNotifyAdapter(View view);

	/**
	 * Creates the view for the given context (e.g. a {@link NodeBoundsContext} or an {@link EdgeCreationContext}),
	 * appending the commands it needs to the given one.
	 */
	View createView(Object context, Element refElement, CompoundCommand command);

	AbstractJavaToFlexCommand createStartInplaceEditorCommand(View view);

	/**
	 * Called once the descriptor is registered, e.g. to nest its view type in others.
	 */
	void onRegister();

	/**
	 * Registers this view type as a parent of each of its nested view types.
	 */
	void createParentViewTypesHierarchy();
}
