/*
 * Runs a contributed action, found by id in FlowerContributionRepository, on the objects whose ids
 * were selected. The action's selection mode decides how those ids become objects: mode 1 swaps
 * each view for its model element, and mode 2 passes every object as it is. When the static
 * runActionListener is set, the action also gets a map to fill in, and the listener receives this
 * command and that map after the run. The action holds a reference to this command only for the
 * length of the run.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.InvokeActionHandler;
import com.elrovik.flower.mp.contributions.FlowerAction2;
import com.elrovik.flower.mp.contributions.FlowerContributionRepository;
import com.elrovik.flower.mp.notation.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.uml2.uml.Element;

public class InvokeActionCommand2 extends AbstractSimpleDiagramCommand implements FlexToJavaCommand {

    protected String flowerActionId;

    protected List<Integer> selectedIds;

    /**
     * Static, so one listener is shared by every instance; while it is non-null, each execution
     * passes a fresh return map and then notifies it.
     */
    public static InvokeActionHandler runActionListener;

    public String getFlowerActionId() {
        return flowerActionId;
    }

    public void setFlowerActionId(String flowerActionId) {
        this.flowerActionId = flowerActionId;
    }

    public List<Integer> getSelectedIds() {
        return selectedIds;
    }

    public void setSelectedIds(List<Integer> selectedIds) {
        this.selectedIds = selectedIds;
    }

    /**
     * Resolves the ids in order. For example, in mode 1 a selection of a View with element E
     * followed by a plain object O gives [E, O], and a View without an element stays in the list
     * as the View. A mode other than 1 or 2 matches no case, so it gives an empty list.
     */
    public List<Object> getSelectedObjects(int mode) {
        List<Object> result = new ArrayList<Object>();
        for (Integer id : selectedIds) {
            Object object = EditingDomainUtil.getObjectById(id);
            switch (mode) {
                case 1: {
                    // views are replaced by their model elements, when they have one
                    if (object instanceof View) {
                        Element el = ((View) object).getRefElement();
                        result.add(el != null ? el : object);
                    } else {
                        result.add(object);
                    }
                    break;
                }
                case 2: {
                    result.add(object);
                    break;
                }
            }
        }
        return result;
    }

    public void executeCommand() {
        FlowerAction2 action = (FlowerAction2) FlowerContributionRepository.INSTANCE.getContributionIdToContributionMap().get(flowerActionId);
        action.setInvokeActionCommand(this);
        try {
            if (runActionListener != null) {
                // A new map is created for each run. The listener is invoked only if run returns
                // normally, because an exception skips that line.
                HashMap<Object, Object> returnedObjects = new HashMap<Object, Object>();
                action.run(getSelectedObjects(action.getSelectionMode()), returnedObjects);
                runActionListener.invoke(this, returnedObjects);
            } else {
                action.run(getSelectedObjects(action.getSelectionMode()));
            }
        } finally {
            action.setInvokeActionCommand(null);
        }
    }
}
