/*
 * Describes one diagram view type: its type name, model class, label, icon, nesting level, style
 * descriptors keyed by style property, and the sets of nested and parent view types. The
 * constructor calls the createStyleDescriptors and createNestedViewTypes hooks, which subclasses
 * override to fill these collections. After that, createParentViewTypesHierarchy uses the registry
 * to add this type to the parent set of every nested type, so the nested descriptors must already
 * be registered. Style descriptors are sorted into groups by their group string, where the empty
 * string means the descriptor is in no group.
 */
package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;
import com.elrovik.flower.mp.command.javatoflex.StartInplaceEditorCommand;
import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.Element;

public class BaseViewDescriptor implements ViewDescriptor {
	protected String viewType;
	protected EClass eClass;
	protected String label;
	protected String icon;
	protected String category;
	/**
	 * Sizes used by createBounds when a width or height of 0 is passed.
	 */
	protected int defaultWidth = 100;
	protected int defaultHeight = 100;

	private int nestingLevel = 0;
	/**
	 * Keyed by style property, so adding a descriptor with an existing property replaces the
	 * earlier one; as a HashMap its iteration order is not insertion order.
	 */
	private HashMap<String, StyleDescriptor> styleDescriptors = new HashMap<String, StyleDescriptor>();
	/**
	 * Filled by createNestedViewTypes; parentViewTypes is instead filled by other descriptors
	 * calling createParentViewTypesHierarchy.
	 */
	private Set<String> nestedViewTypes = new HashSet<String>();
	private Set<String> parentViewTypes = new HashSet<String>();

	private boolean isEdgeViewDescriptor;
	private boolean hasDocumentation;


	public BaseViewDescriptor(String viewType, int nestingLevel) {
		super();
		this.viewType = viewType;

		this.nestingLevel = nestingLevel;
		// These hooks run before a subclass's field initializers and before the longer
		// constructors assign eClass, label, icon and the edge flag, so overrides cannot rely on
		// those values.
		createStyleDescriptors();
		createNestedViewTypes();
	}

	public BaseViewDescriptor(String viewType, EClass eClass, int nestingLevel) {
		this(viewType, nestingLevel);
		this.eClass = eClass;
	}

	public BaseViewDescriptor(String viewType, int nestingLevel, String label, String icon, boolean isEdgeViewDescriptor) {
		this(viewType, nestingLevel);
		this.label = label;
		this.icon = icon;
		this.isEdgeViewDescriptor = isEdgeViewDescriptor;
	}
	
	public BaseViewDescriptor(String viewType, EClass eClass, int nestingLevel, String label, String icon, boolean isEdgeViewDescriptor) {
		this(viewType, nestingLevel, label, icon, isEdgeViewDescriptor);
		this.eClass = eClass;
	}

	public int getNestingLevel() {
		return nestingLevel;
	}

	public String getViewType() {
		return viewType;
	}

	public EClass getEClass() {
		return eClass;
	}

	/**
	 * Returns the field itself, so changes made by callers alter this descriptor's styles.
	 */
	public Map<String, StyleDescriptor> getStyleDescriptors() {
		return styleDescriptors;
	}

	public Set<String> getNestedViewTypes() {
		return nestedViewTypes;
	}
	
	public void setNestingLevel(int nestingLevel) {
		this.nestingLevel = nestingLevel;
	}

	public Set<String> getParentViewTypes() {
		return parentViewTypes;
	}

	/**
	 * Returns null in this class; callers get an adapter, view or element only from subclasses
	 * that override these factory methods.
	 */
	public ElementStyleAdapter createNotifyAdapter(View view) {
		return null;
	}
	
	public View createView(Object modelElement, Element refElement, CompoundCommand listOfCommands) {
		return null;
	}

	public Element createModelElement() {
		return null;
	}

	public String getIcon() {
		return icon;
	}

	public String getLabel() {
		return label;
	}
	
	public boolean getIsEdgeViewDescriptor() {
		return isEdgeViewDescriptor;
	}
	
	public void setIsEdgeViewDescriptor(boolean isEdgeViewDescriptor) {
		this.isEdgeViewDescriptor = isEdgeViewDescriptor;
	}

	public String getCategory() {
		return category;
	}

	public boolean getHasDocumentation() {
		return hasDocumentation;
	}
	
	public void setHasDocumentation(boolean hasDocumentation) {
		this.hasDocumentation = hasDocumentation;
	}

	public final void addStyleDescriptor(StyleDescriptor styleDescriptor) {
		// Stamps this descriptor's view type on the default style before storing it, so every
		// default style in the map carries the owning view type.
		styleDescriptor.getDefaultStyle().setViewType(viewType);
		styleDescriptors.put(styleDescriptor.getStyleProperty(), styleDescriptor);
	}
	
	public void addStyleDescriptors(List<StyleDescriptor> styleDescriptors) {
		for (StyleDescriptor styleDescriptor : styleDescriptors) {
			addStyleDescriptor(styleDescriptor);
		}
	}

	/**
	 * @param width Use 0 for using {@link #defaultWidth}
	 * @param height Use 0 for using {@link #defaultHeight}
	 */
	protected Bounds createBounds(int x, int y, int width, int height, Object refElement) {
		Bounds bounds = NotationFactory.eINSTANCE.createBounds();
		bounds.setX(x); bounds.setY(y);
		// A 0 falls back to the default, e.g. createBounds(10, 20, 0, 50, ref) yields bounds 100
		// wide and 50 high at (10, 20).
		bounds.setWidth(width == 0 ? defaultWidth : width); 
		bounds.setHeight(height == 0 ? defaultHeight : height);
		return bounds;
	}

	public void createStyleDescriptors() {}

	public void createNestedViewTypes() {}

	public void onRegister() {}

	/**
	 * Registers this view type as a parent of each of its nested view types.
	 */
	public void createParentViewTypesHierarchy() {
		for (String nestedViewType : nestedViewTypes) {
			// The registry must return a descriptor for every nested type here, otherwise the
			// chained call fails.
			ViewDescriptorRegistry.getInstance().getDescriptor(nestedViewType).getParentViewTypes().add(getViewType());
		}
	}

	/**
	 * Non-edge views are edited in place directly; edge views are edited through their first child,
	 * if the inline edit style allows it.
	 */
	public AbstractJavaToFlexCommand createStartInplaceEditorCommand(View view) {
		if (isEdgeViewDescriptor) {
			// An edge view with no persistent children has nothing to edit, so the result is null.
			if (view.getPersistentChildren().size() <= 0) {
				return null;
			}
			// Looks up the inline-edit style under valuesKey for the view's own type; its wrapped
			// value is unboxed as a Boolean below.
			Style defaultInlineEditStyleDescriptor = view.getCachedInheritingStyleForValues(valuesKey, view.getViewType());
			View firstChild = (View) view.getPersistentChildren().get(0);

			// When the style is false, control falls through to the final null.
			if ((Boolean) defaultInlineEditStyleDescriptor.getWrappedValue()) {
				return new StartInplaceEditorCommand(firstChild);
			}
		} else {
			return new StartInplaceEditorCommand(view);
		}

		return null;
	}

	/**
	 * Returns true if and only if we have at least one StyleDescriptor which is not in a group.
	 */
	public boolean hasDirectStyles() {
		boolean result = false;
		for (StyleDescriptor sd : getStyleDescriptors().values()) {
			// Each iteration overwrites result, so the loop stops at the first ungrouped
			// descriptor; an empty map gives false.
			result = !sd.belongsToAGroup();
			if (result) { return result; }
		}
		return result;
	}
	
	/**
	 * @return all the {@link StyleDescriptor}s that do not belong to any group
	 */
	public Collection<StyleDescriptor> getDirectStyles() {
		return getStyleDescriptors("");
	}

	/**
	 * @return the collection of {@link StyleDescriptor} for the given <em>group</em> 
	 */
	public Collection<StyleDescriptor> getStyleDescriptors(String group) {
		List<StyleDescriptor> result = new ArrayList<StyleDescriptor>();
		for (StyleDescriptor sd : getStyleDescriptors().values()) {
			// Uses group.equals, so a null group argument throws, and descriptors whose group() is
			// null never match.
			if (group.equals(sd.group())) {
				result.add(sd);
			}
		}
		return result;
	}

	/**
	 * Returns an ordered collection of the non-blank style groups, in the iteration order of the StyleDescriptors.
	 */
	public Collection<String> getStyleGroups() {
		// LinkedHashSet drops repeated group names and keeps first-seen order, which follows the
		// HashMap's iteration order.
		Collection<String> result = new LinkedHashSet<String>();
		for (StyleDescriptor sd : getStyleDescriptors().values()) {
			if (!"".equals(sd.group())) {
				result.add(sd.group());
			}
		}
		return result;
	}
	
	/**
	 * Public mutable static that NodeIndexComparator reads when no reference list is given.
	 */
	public static int flowFlag;
	private static final String valuesKey;
	static {
		// Builds the key by XORing each character of a literal with a key character chosen by
		// index modulo 5, e.g. index 7 gives 7 % 5 = 2 and selects '/', then interns the result.
		char[] chars = "".toCharArray();
		for (int i = 0, length = chars.length; i < length; i++) {
			chars[i] ^= (i % 5 == 0 ? '0' : i % 5 == 1 ? '=' : i % 5 == 2 ? '/' : i % 5 == 3 ? 'w' : 'B');
		}
		valuesKey = new String(chars).intern();
	}
}
