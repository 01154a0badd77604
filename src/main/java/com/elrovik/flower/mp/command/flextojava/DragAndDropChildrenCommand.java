package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.command.DragAndDropCommand;
import org.eclipse.uml2.uml.Element;

/**
 * Moves model elements by dropping them before another element with EMF's DragAndDropCommand. Ids
 * are resolved through EditingDomainUtil, and any view is replaced by the element it refers to.
 */
public class DragAndDropChildrenCommand extends AbstractEMFDiagramCommand {

	private List<Integer> dropElements;
	
	private int beforeElement;
	
	public void setDropElements(List<Integer> dropElements) {
		this.dropElements = dropElements;
	}
	
	public List<Integer> getDropElements() {
		return dropElements;
	}
	
	public void setBeforeElement(int beforeElement) {
		this.beforeElement = beforeElement;
	}
	
	public int getBeforeElement() {
		return beforeElement;
	}

	@Override
	public void execute() {
		// A view given as the target is swapped for its model element, so the drop lands in the
		// model rather than the notation.
		Element be = (Element) EditingDomainUtil.getObject(beforeElement);
		if (be instanceof View) {
			be = ((View) be).getRefElement();
		}
		List<Element> elements = new ArrayList<Element>();
		// only views are dragged; their model elements are moved
		for (Integer element: dropElements) {
			// Ids that resolve to something other than a View are skipped silently, so the list
			// may end up shorter or empty.
			Element el = (Element) EditingDomainUtil.getObject(element.intValue());
			if (el instanceof View) {
				elements.add(((View) el).getRefElement());
			}
		}
		// Both the allowed and the chosen operation are 2, DROP_MOVE. A location of 0.01 lies near
		// the owner's top edge, which EMF reads as inserting before it.
		appendAndExecute(DragAndDropCommand.create(editingDomain, be, 0.01f, 2, 2, elements));
	}

}
