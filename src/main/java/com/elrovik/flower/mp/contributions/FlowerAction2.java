package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.mp.command.flextojava.InvokeActionCommand2;

import com.elrovik.flower.modelprocessing.FlowerDescriptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * An action contributed to the menus of the diagram editor (invoked by the client through
 * {@link InvokeActionCommand2}) and of the navigator.
 * <p/>
 * A subclass implements one of the two <code>run</code> methods; each calls the other by default.
 */
public abstract class FlowerAction2 extends FlowerContribution {

	/**
	 * How the selection is handed to <code>run</code>: 1 the elements of the selected views, 2 the objects
	 * as selected (see {@link InvokeActionCommand2#getSelectedObjects(int)}).
	 */
	protected int actionType = 1;

	/**
	 * The name of what the action works on, for its messages.
	 */
	protected String displayName;

	/**
	 * The icon of the action in the menus; a lower priority puts it higher.
	 */
	protected String iconPath;

	protected int priority;

	/**
	 * Whether the action shows in the menus of the diagram editor (else only in the navigator).
	 */
	private boolean showOnDiagram = true;

	private InvokeActionCommand2 invokeActionCommand;

	/**
	 * Texts of the action for its menus and messages.
	 */
	protected String name;
	protected String title;
	protected String category;
	protected String description;
	protected String commandId;
	protected int position;

	/**
	 * The classes of the objects that the action shows for (any object when empty): with the strict type check the
	 * class of an object's EClass must be one of them, else the object must be an instance of one.
	 */
	private List<Class<?>> classesVisibility = new ArrayList<Class<?>>();

	/**
	 * In strict mode, only the exact instance class of the object's EClass counts, and an object
	 * that is not an EObject never matches.
	 */
	private boolean strictTypeIdCheck;

	/**
	 * When false, the action hides for more than one selected object.
	 */
	private boolean multipleSelectionVisibility = true;

	/**
	 * The metamodels whose elements the action works on.
	 */
	private List<FlowerDescriptor> supportMetamodels = new ArrayList<FlowerDescriptor>();

	public List<Class<?>> getClassesVisibility() {
		return classesVisibility;
	}

	public void setStrictTypeIdCheck(boolean strictTypeIdCheck) {
		this.strictTypeIdCheck = strictTypeIdCheck;
	}

	public void setMultipleSelectionVisibility(boolean multipleSelectionVisibility) {
		this.multipleSelectionVisibility = multipleSelectionVisibility;
	}

	public List<FlowerDescriptor> getSupportMetamodels() {
		return supportMetamodels;
	}

	public void setShowOnDiagram(boolean showOnDiagram) {
		this.showOnDiagram = showOnDiagram;
	}

	public int getSelectionMode() {
		return actionType;
	}

	/**
	 * A selection of more than one is refused first when multiple selection is off. With no
	 * classes, any selection shows, the empty one too. Otherwise every object must match a class,
	 * and the selection must not be empty.
	 */
	public boolean isVisible(List<?> selection) {
		if (!multipleSelectionVisibility && selection.size() > 1)
			return false;
		if (classesVisibility.isEmpty())
			return true;
		for (Object object : selection) {
			boolean found = false;
			for (Class<?> type : classesVisibility) {
				// Strict: an object of a subtype does not match a class given for its supertype.
				if (strictTypeIdCheck ? object instanceof EObject && ((EObject) object).eClass().getInstanceClass() == type : type.isInstance(object)) {
					found = true;
					break;
				}
			}
			if (!found)
				return false;
		}
		return !selection.isEmpty();
	}

	public boolean isEnabled(List<?> selection) {
		return true;
	}

	public boolean isShowCheck() {
		return false;
	}

	public boolean isChecked(List<?> selection) {
		return false;
	}

	public boolean hasKeyBinding() {
		return false;
	}

	/**
	 * The same label for every selection unless a subclass overrides this.
	 */
	public String getDynamicLabel(List<?> selection) {
		return label;
	}

	/**
	 * A subclass must override one of the two run methods. With neither, they call each other
	 * until the stack overflows.
	 */
	public void run(List<?> selection) {
		// A new empty parameter map for each call.
		run(selection, new HashMap<Object, Object>());
	}

	/**
	 * Runs with parameters from the caller; an action may put results in <code>parameters</code>.
	 */
	public void run(List<?> selection, HashMap<Object, Object> parameters) {
		run(selection);
	}

	/**
	 * The client command that invokes this action, while it runs (else <code>null</code>).
	 */
	public InvokeActionCommand2 getInvokeActionCommand() {
		return invokeActionCommand;
	}

	public void setInvokeActionCommand(InvokeActionCommand2 invokeActionCommand) {
		this.invokeActionCommand = invokeActionCommand;
	}
}
