// Stands in for org.eclipse.uml2.common.edit.command.SubsetSupersetSetCommand of UML2 Common Edit (not served): sets a
// feature and keeps the features it subsets and those subsetting it consistent. The subsets holding another value are
// cleared first, then the feature is set, then the supersets get the same (non-null) value.
package org.eclipse.uml2.common.edit.command;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class SubsetSupersetSetCommand extends CompoundCommand {

	public SubsetSupersetSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature,
			EStructuralFeature[] supersetFeatures, EStructuralFeature[] subsetFeatures, Object value) {
		super(LAST_COMMAND_ALL);
		if (subsetFeatures != null) {
			for (EStructuralFeature subsetFeature : subsetFeatures) {
				Object subsetValue = owner.eGet(subsetFeature);
				if (subsetValue != null && subsetValue != value) {
					append(new SetCommand(domain, owner, subsetFeature, null));
				}
			}
		}
		append(new SetCommand(domain, owner, feature, value));
		if (supersetFeatures != null && value != null) {
			for (EStructuralFeature supersetFeature : supersetFeatures) {
				append(new SetCommand(domain, owner, supersetFeature, value));
			}
		}
	}
}
