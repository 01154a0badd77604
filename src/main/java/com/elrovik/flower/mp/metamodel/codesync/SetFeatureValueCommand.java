/*
 * Extends FeatureValueCommand so that setting a feature through an EMF SetCommand also runs a
 * KindUtil command on the same object. The KindUtil is given the SetCommand's value, and any other
 * main command gets nothing extra.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

import com.elrovik.flower.mp.command.FeatureValueCommand;

public class SetFeatureValueCommand extends FeatureValueCommand {

    public SetFeatureValueCommand(EditingDomain domain, EObject object, EStructuralFeature feature,
            Object value, Command mainCommand) {
        super(domain, object, feature, value, mainCommand);
        // When no KindUtil is appended, this behaves exactly like the superclass command.
        if (!(mainCommand instanceof SetCommand)) {
            return;
        }
		SetCommand setCommand = (SetCommand) mainCommand;
        // The cast requires object to be a CodeSyncElement whenever mainCommand is a SetCommand.
        append(
                new KindUtil(
                        domain, (CodeSyncElement) object, feature, setCommand.getValue()
                        )
                );
    }

}
