/*
 * A paste action whose command pastes a single EObject through PasteEObjectCommand in the
 * inherited editing domain.
 */
package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.mp.command.PasteEObjectCommand;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.action.PasteAction;

class FlowerPasteAction extends PasteAction {
  final PasteContribution owner;

  FlowerPasteAction(PasteContribution owner) {
    this.owner = owner;
  }

  @Override
  public Command createCommand(Collection<?> objects) {
    // Exactly one object gives a paste command. Zero or several give EMF's unexecutable command,
    // which leaves the action disabled. The single element is cast to EObject, so other types
    // fail.
    return objects.size() == 1 ? new PasteEObjectCommand(domain, (EObject) objects.toArray()[0], null, 0) : UnexecutableCommand.INSTANCE;
  }
}
