/*
 * Runs a model-processing action on the model elements referenced by a list of selected views,
 * looking the action up by id in the definition held by the diagram's editing domain. setDiagramId
 * resolves the editing domain and keeps it only when it is an EditingDomainUtil. setViewsIds
 * converts the ids into views and their referenced elements as soon as it is called.
 * executeCommand returns without doing anything when no usable domain was kept, so setDiagramId
 * must come first, along with setFlowerActionId and setViewsIds.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.FlowerAction;
import com.elrovik.flower.mp.notation.View;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;

public class InvokeActionCommand extends AbstractSimpleDiagramCommand implements FlexToJavaCommand {

    private String flowerActionId;
    private EditingDomain editingDomain;

    private List<Integer> viewsIds;
    private List<View> views;
    private List refElements;

    @Override
    public void setDiagramId(long diagramId) {
        super.setDiagramId(diagramId);
        editingDomain = EditingDomainUtil.getEditingDomain(diagram);

        // executeCommand casts the domain to EditingDomainUtil to reach the flower definition, so
        // any other domain type is dropped to null, which turns execution into a no-op.
        if (!(editingDomain instanceof EditingDomainUtil)) {
            editingDomain = null;
        }
    }

    public String getFlowerActionId() {
        return flowerActionId;
    }

    public void setFlowerActionId(String flowerActionId) {
        this.flowerActionId = flowerActionId;
    }

    public List<Integer> getViewsIds() {
        return viewsIds;
    }

    public void setViewsIds(List<Integer> viewsIds) {
        this.viewsIds = viewsIds;

        // A null list leaves views and refElements as they were before this call.
        if (viewsIds == null) {
            return;
        }

        // convert the view ids to views and elements
        refElements = new ArrayList();
        views = new ArrayList<View>();

        // Both lists are filled in selection order, so index i of views and of refElements comes
        // from the same id.
        for (Integer viewId : viewsIds) {
            View view = (View) EditingDomainUtil.getObjectById(viewId);
            views.add(view);
            refElements.add(view.getRefElement());
        }
    }

    public List<View> getViews() {
        return views;
    }

    public void executeCommand() {
        if (editingDomain == null) {
            return;
        }

        FlowerAction action = (FlowerAction) ((EditingDomainUtil) editingDomain).getFlowerDefinition().getActionsById().get(flowerActionId);
        
        // The action holds this command only while it runs; the finally block clears it even when
        // run throws.
        action.setInvokeActionCommand(this);
        try {
            action.run(refElements);
        } finally {
            action.setInvokeActionCommand(null);
        }            
    }
}
