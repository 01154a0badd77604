package com.elrovik.flower.mp.eclipse;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.uml2.uml.Element;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;

/**
 * Tests whether the selection has model elements to open in the diagram editor; the test fills {@link #holder}
 * with the files of the selected elements, whose actions {@link ActionMenuContributor} and
 * {@link ShowActionsMenuHandler} show.
 */
public class ActionRegistry extends PropertyTester {

	public static final String propertyName = "hasOpenDiagramActions";

	public static final FileActionRegistry holder = new FileActionRegistry();

	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		// Reset at every test, so the holder has only the files of the last tested selection.
		holder.initialize();
		// A structured selection is tested element by element; any other receiver counts as one
		// element.
		List<?> elements = receiver instanceof IStructuredSelection ? ((IStructuredSelection) receiver).toList()
				: Collections.singletonList(receiver);
		for (Object element : elements) {
			// Only UML elements count. One whose domain has no resource adds no entry.
			if (!(element instanceof Element))
				continue;
			EditingDomainUtil domain = EditingDomainUtil.getEditingDomain((Element) element);
			if (domain != null && domain.getResource() != null)
				FileActionRegistry.getFileEntries(holder).add(new Object[] { domain.getResource(), element });
		}
		return !FileActionRegistry.getFileEntries(holder).isEmpty();
	}
}
