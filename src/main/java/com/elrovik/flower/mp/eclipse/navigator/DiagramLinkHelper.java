/*
 * Links a navigator selection to the diagram editors that show it. It maps each diagram to the
 * views in it that stand for the selected model element, or to the diagram itself when a diagram
 * is selected. It then looks for an editor holding one of those diagrams: first the active editor,
 * then any open editor whose id matches. The first editor found shows that diagram and gets the
 * views' ids as a selection command. When no editor matches, the active diagram editor gets an
 * empty selection command. Two public flags let callers suppress the next link attempt.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.ElementNode;
import com.elrovik.flower.mp.eclipse.command.javatoflex.ModifySelectionOnDiagramCommand;
import com.elrovik.flower.mp.eclipse.part.DiagramEditorInput;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.navigator.ILinkHelper;
import org.eclipse.uml2.common.util.UML2Util;
import org.eclipse.uml2.uml.Element;

public class DiagramLinkHelper implements ILinkHelper {

	// when positive, the next call of activateEditor only resets it and does nothing else
	public static int savedState;
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.navigator.ILinkHelper#findSelection(org.eclipse.ui.IEditorInput)
	 */
	public IStructuredSelection findSelection(IEditorInput anInput) {
		return StructuredSelection.EMPTY;
	}

	@SuppressWarnings("unchecked")
	/* (non-Javadoc)
	 * @see org.eclipse.ui.navigator.ILinkHelper#activateEditor(org.eclipse.ui.IWorkbenchPage, org.eclipse.jface.viewers.IStructuredSelection)
	 */
	public void activateEditor(IWorkbenchPage aPage, IStructuredSelection aSelection) {
		// The linkEnabled flag is checked before savedState. So when both are set, this call only
		// re-enables linking, and savedState still suppresses the following call.
		if (!this.linkEnabled) {
			this.linkEnabled = true;
			return;
		}
		if (savedState > 0) {
			savedState = 0;
			return;
		}
		
		if (aSelection == null || aSelection.isEmpty())
			return;

		// an association diagram -> list of views
		HashMap<Diagram, List<View>> diagramToViews = new HashMap<Diagram, List<View>>(); 
		// check if selected element is a diagram
		Object selElement = aSelection.getFirstElement();
		// A selected diagram maps to itself. selectViewsInEditor drops Diagram views, so this case
		// opens the diagram with an empty selection.
		if (selElement instanceof Diagram) {
			List<View> l = new ArrayList<View>();
			l.add((Diagram)selElement);
			diagramToViews.put((Diagram)selElement, l);
		} else if (selElement instanceof Element || selElement instanceof ElementNode) {
			// otherwise look for the views of the selected model element
			List<View> views = null;
			// An ElementNode whose target is null leaves views null. The map then stays empty and
			// control falls through to the empty selection in the active editor.
			if (selElement instanceof Element)
				views = findViewsFor((Element) selElement);
			else if (((ElementNode) selElement).getSelection().getTarget() != null)
				views = findViewsFor(((ElementNode) selElement).getSelection().getTarget());
			if (views != null && views.size() > 0) {
				// group the views based on the diagrams containing them
				for (View view : views) {
					Diagram diagram = getOwningDiagram(view);
					// Views with no Diagram anywhere up their owner chain cannot be shown, so they
					// are skipped.
					if (diagram == null)
						continue;
	
					List<View> list = diagramToViews.get(diagram);
					if (list == null)
						list = new ArrayList<View>();
	
					list.add(view);
					diagramToViews.put(diagram, list);
				}
			}
		} else
			return;

		// find if a corresponding editor is on the active page for one of the
		// diagrams containing the selected view
		IEditorPart activeEditor;
		if (diagramToViews.size() > 0) {
			activeEditor = aPage.getActiveEditor();
			// try the active editor first
			if (activeEditor instanceof FlowerDiagramEditor) {
				// The cast assumes every FlowerDiagramEditor is opened with a DiagramEditorInput.
				Diagram mappedDiagram = findMappedDiagram(diagramToViews, (DiagramEditorInput) activeEditor.getEditorInput());
				if (mappedDiagram != null) {
					selectViewsInEditor(mappedDiagram, diagramToViews.get(mappedDiagram), activeEditor);
					return;
				}
			}

			// if we have reached this point it means the active editor does not show the selected views
			IEditorReference editors[] = aPage.getEditorReferences();
			try {
				for (IEditorReference editor : editors) {
					// Only editors whose id equals editorId are inspected. getEditorInput can
					// throw a checked exception, which the catch below rethrows unchecked.
					if (editorId.equals(editor.getId())) {
						Diagram mappedDiagram = findMappedDiagram(diagramToViews, (DiagramEditorInput) editor.getEditorInput());
						if (mappedDiagram != null) {
							// getEditor(true) restores the editor if it is not yet instantiated.
							// The editor is brought to top before its diagram is shown and its
							// selection changed.
							aPage.bringToTop(editor.getEditor(true));
							selectViewsInEditor(mappedDiagram, diagramToViews.get(mappedDiagram), editor.getEditor(true));
							return;
						}
					}
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		// if we have reached this point, no editor showing the views was found so we
		// will perform a simple selection in the active editor
		activeEditor = aPage.getActiveEditor();
		// Fallback: with nothing mapped, the active diagram editor gets the same no-id selection
		// command used when only diagrams were given.
		if (!(activeEditor instanceof FlowerDiagramEditor))
			return;

		((FlowerDiagramEditor) activeEditor).getCommandDispatcher().dispatch(
			new ModifySelectionOnDiagramCommand(null, true));
	}

	/**
	 * The editor's selected diagram wins. Otherwise the first of the editor's diagrams, in array
	 * order, that has views in the map is chosen. Example: with diagrams [A, B], B selected and
	 * both mapped, the result is B. With B not mapped, it is A. With neither mapped, it is null.
	 */
	protected Diagram findMappedDiagram(HashMap<Diagram, List<View>> diagramToViews, DiagramEditorInput dei) {
		Diagram selectedDiagram = dei.getSelectedDiagram();
		if (selectedDiagram != null && diagramToViews.get(selectedDiagram) != null)
			return selectedDiagram;
			
		Diagram[] diagrams = dei.getDiagrams();
		
		for (Diagram diagram : diagrams) {
			if (diagramToViews.get(diagram) != null) {
				return diagram;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	protected List<View> findViewsFor(Element uml) {
		// The element's EClass chooses a view descriptor from the diagram context's configuration.
		// A null return here, unlike an empty list, means the element kind has no views at all;
		// both leave the map empty.
		ViewDescriptor desc = EditingDomainUtil.getDiagramContext(uml).getConfiguration().getViewDescriptors().get(uml.eClass());
		if (desc == null)
			return null;
		String viewType = desc.getViewType();

		Collection<EStructuralFeature.Setting> usages = UML2Util.getInverseReferences(uml);
		List<View> views = new ArrayList<View>();
		for (EStructuralFeature.Setting usage : usages) {
			EObject usageObject = usage.getEObject();
			// Among the objects that reference the element, only Nodes and Edges whose view type
			// equals the descriptor's are kept.
			if (usageObject instanceof Node || usageObject instanceof Edge) {
				View usageView = (View) usageObject;
				if (viewType.equals(usageView.getViewType()))
					views.add((View) usageObject);
			}
		}
		return views;
	}

	public static Diagram getOwningDiagram(View view) {
		// The walk starts from the view's owner, never the view itself. So a nested Diagram yields
		// its enclosing diagram, and a top-level chain ending without a Diagram yields null.
		EObject container = (EObject) view;
		while (container != null) {
			container = ((Element)container).getOwner();
			if (container instanceof Diagram) {
				return (Diagram) container;
			}
		}
		return null;
	}

	protected void selectViewsInEditor(Diagram mappedDiagram, List<View> views, IEditorPart editor) {
		// Diagram views carry no id. If only diagrams are passed, the editor shows mappedDiagram
		// and gets an empty selection.
		List<Long> ids = new ArrayList<Long>();
		for (View view : views)
			if (!(view instanceof Diagram))
				ids.add(EditingDomainUtil.getViewId(view));

		((FlowerDiagramEditor) editor).showDiagram(mappedDiagram);
		// only diagrams were given
		if (ids.size() == 0) {
			((FlowerDiagramEditor) editor).getCommandDispatcher().dispatch(
				new ModifySelectionOnDiagramCommand(null, true));
			return;
		}
		
		((FlowerDiagramEditor) editor).getCommandDispatcher().dispatch(
			new ModifySelectionOnDiagramCommand(ids));
	}
   
  /**
   * When false, the next activateEditor call sets it back to true and does nothing else. It is a
   * one-shot suppression.
   */
  public boolean linkEnabled = true;
   
  private static final String editorId;
   
  static {
    // editorId is computed once at class load by XOR-ing each character of a literal with a key
    // that cycles every five positions. It is only compared against open editors' ids.
    char[] c;
		int b = (c = "".toCharArray()).length;
		for (int i = 0, len = b; i < len; i++) {
       char[] cl;
       int n = (cl = c)[i];
       n = (((i % 5) == 0)?'7':((i % 5) == 1)?'\u001a':((i % 5) == 2)?'H':((i % 5) == 3)?'-':'\n')^n;
			 cl[i] = (char)n;
			 cl = null;
     }
		String result = new String(c).intern();
		editorId = result;
  }

}
