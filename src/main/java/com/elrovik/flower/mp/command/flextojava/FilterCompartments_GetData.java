/*
 * Collects, for a class view, each non-excluded compartment after its first child, with the
 * compartment's visibility and its child elements. All of them are sent in one
 * FilterCompartments_SetData message flushed over the communication channel. The command changes
 * no model data: undo and redo do nothing and it always asks to merge with the previous command.
 * The nested CompartmentEntity and ElementEntity classes carry the transferred data: a
 * compartment's id and visibility, and each element's id, label text and visibility.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.mp.command.MergeableCommand;
import com.elrovik.flower.mp.command.javatoflex.FilterCompartments_SetData;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.LabelViewDetails;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.uml2.uml.Element;

/**
 * Retrieves the data needed for the DVC that sets the "filters" (visibility) of the compartments in a Class.
 */
public class FilterCompartments_GetData extends AbstractEMFDiagramCommand implements MergeableCommand {

	/**
	 * Resolved by EditingDomainUtil.getEObject in execute and must name a View.
	 */
	private int classId;
	
	// strings are stored encoded and decoded when the class is loaded
	private static final String[] strings = { decode(""), decode("") };
	
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 35;
					break;
				case 1:
					key = 66;
					break;
				case 2:
					key = 41;
					break;
				case 3:
					key = 98;
					break;
				default:
					key = 19;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public FilterCompartments_GetData() {
		super();
		setLabel(LabelKey.instance.getLabel(strings[1]));
	}
	
	public int getClassId() {
		return classId;
	}

	public void setClassId(int classId) {
		this.classId = classId;
	}

	@Override
	public void execute() {
		List<CompartmentEntity> compartments = new ArrayList<CompartmentEntity>();
		
		View clazz = (View) EditingDomainUtil.getEObject(classId);
		boolean firstChild = true;
	
		for (Node childNode : clazz.getAllChildren()) {
			if (skipChecks) {
				break;
			}
			// the first child is not processed
			if (firstChild) {
				firstChild = false;
				continue;
			}
			// Excluded children produce no entry at all, so the list holds only compartments that
			// ViewDescriptorUtil does not exclude.
			if (!ViewDescriptorUtil.isExcluded(childNode)) {
				CompartmentEntity compartment = new CompartmentEntity(childNode);
				for (Node compartmentChildNode : ViewDescriptorUtil.getChildNodes(childNode)) {
					// Only children of the index 0 view type are dropped; every other child
					// becomes an element entry even when hidden, carrying its own visibility flag.
					if (!strings[0].equals(compartmentChildNode.getViewType())) {
						compartment.addChildElement(compartmentChildNode);
					}
				}
				compartments.add(compartment);
			}
		}
		
		// With an empty list nothing is sent, for example for a class view whose only child is the
		// skipped first one.
		if (skipChecks || compartments.size() > 0) {
			// a command on the Java side that will set the corresponding dataList on the Flex side
			FilterCompartments_SetData setData = new FilterCompartments_SetData(
					this.classId, 
					compartments);
			
			communicationChannel.addAndFlush(setData);
		}
	}

	/**
	 * There is no model change to reverse.
	 */
	@Override
	public void undo() {
		
	}

	@Override
	public void redo() {
		
	}

	/**
	 * Always true, so this data request is merged with whatever command came before it.
	 */
	public boolean isMergeWithPreviousCommand() {
		return true;
	}

	/**
	 * A compartment of the class (e.g. attributes, operations), with the elements shown in it.
	 */
	public static class CompartmentEntity {

		private long id;
		private boolean visible;
		/**
		 * Starts empty and is filled by addChildElement in the order of the compartment's child
		 * nodes.
		 */
		private List<ElementEntity> elementsList = new ArrayList<ElementEntity>();

		public long getId() {
			return id;
		}

		public void setId(long id) {
			this.id = id;
		}

		public boolean isVisible() {
			return visible;
		}

		public void setVisible(boolean visible) {
			this.visible = visible;
		}

		public List<ElementEntity> getElementsList() {
			return elementsList;
		}

		public void setElementsList(List<ElementEntity> elementsList) {
			this.elementsList = elementsList;
		}

		/**
		 * The id is the object id from EditingDomainUtil, and visibility is taken from the view as
		 * it is at construction time.
		 */
		public CompartmentEntity(View compartment) {
			id = EditingDomainUtil.getObjectId(compartment);
			visible = ViewDescriptorUtil.isVisible(compartment);
		}

		public void addChildElement(View view) {
			elementsList.add(new ElementEntity(view));
		}
	}

	public static class ElementEntity {
		
		private long id;
		private String text;
		private boolean visible;
		
		public long getId() {
			return id;
		}
		
		public void setId(long id) {
			this.id = id;
		}
		
		public String getText() {
			return text;
		}
		
		public void setText(String text) {
			this.text = text;
		}
		
		public boolean isVisible() {
			return visible;
		}
		
		public void setVisible(boolean visible) {
			this.visible = visible;
		}
		
		/**
		 * Leaves every field at its default: id 0, text null, visible false.
		 */
		public ElementEntity(Element element) {}
		
		public ElementEntity(View view) {
			id = EditingDomainUtil.getObjectId(view); // for views, the views' ids are sent
			// The view's details must be a LabelViewDetails, or the cast throws
			// ClassCastException.
			LabelViewDetails details = (LabelViewDetails) view.getViewDetails();
			text = details.label;
			visible = ViewDescriptorUtil.isVisible(view);
		}
	}
}
