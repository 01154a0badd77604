package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.EditingDomainUtil2;

/**
 * Synchronizes the types of the given sync packages with their counterparts under the root package
 * of the model (<code>targetRoot</code>): the subclasses find or create the counterpart of each type
 * and copy onto it the feature values collected from the type.
 */
public abstract class AbstractSyncCommand extends CompoundCommand {

	protected List<NestedSyncPackage> syncPackages;

	protected boolean bidirectional;

	protected EditingDomainUtil domain;

	protected Package targetRoot;

	protected boolean hasErrors;

	private StringBuilder errorCause = new StringBuilder();

	public AbstractSyncCommand(List<NestedSyncPackage> packageList, boolean bidirectional) {
		this.syncPackages = packageList;
		this.bidirectional = bidirectional;
		// The list must hold at least one package, or this throws before prepare() can refuse it.
		// The editing domain comes from the first package and must be an EditingDomainUtil, or the
		// cast fails.
		domain = (EditingDomainUtil) AdapterFactoryEditingDomain.getEditingDomainFor(packageList.get(0));
		targetRoot = EditingDomainUtil2.getRootPackage(domain.getModelResource());
	}

	protected abstract List<Package> getRootPackages();

	protected abstract NamedElement getCounterpart(NamedElement namedElement);

	protected abstract void synchronizeElement(NamedElement elementFromModel);

	@Override
	protected boolean prepare() {
		// With no packages, canExecute() is false and execute() never runs.
		return syncPackages != null && !syncPackages.isEmpty();
	}

	/**
	 * Synchronizes every type of the root packages; an element that fails is recorded as an error.
	 */
	@Override
	public void execute() {
		for (Package root : getRootPackages()) {
			// eAllContents() also walks nested contents, so types nested in other types or in
			// subpackages are synchronized as well.
			for (Iterator<EObject> it = root.eAllContents(); it.hasNext();) {
				EObject object = it.next();
				// A UML Type is always a NamedElement, so the cast below holds for everything that
				// passes this check.
				if (!(object instanceof Type)) {
					continue;
				}
				try {
					synchronizeElement((NamedElement) object);
				} catch (RuntimeException e) {
					hasErrors = true;
					if (e.getMessage() != null) {
						errorCause.append(errorCause.length() > 0 ? "\n" : "").append(e.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
			}
		}
	}

	protected String getErrorCause() {
		return errorCause.toString();
	}

	/**
	 * Collects the values of the element's changeable, set features that are not containments;
	 * only those of the UML metaclasses when <code>umlOnly</code>, and none when <code>changedOnly</code>
	 * and the element is a synchronized code sync element without changes.
	 */
	protected ReferenceSettings collectSettings(NamedElement element, boolean umlOnly, boolean changedOnly) {
		ReferenceSettings settings = new ReferenceSettings(null);
		if (element instanceof CodeSyncElement) {
			CodeSyncElement csElement = (CodeSyncElement) element;
			settings.setDirty(csElement.isDirty() || csElement.isModified());
			// The dirty flag is recorded even when no settings are collected. Only an element that
			// is synchronized, not dirty and not modified is skipped.
			if (changedOnly && csElement.isSynchronized() && !settings.getDirty()) {
				return settings;
			}
		}
		for (EStructuralFeature feature : element.eClass().getEAllStructuralFeatures()) {
			// Containment and container references are skipped because setting them on the
			// counterpart would move the children rather than copy them. Derived and transient
			// values are not copied either.
			if (!feature.isChangeable() || feature.isDerived() || feature.isTransient() || !element.eIsSet(feature)
					|| feature instanceof EReference && (((EReference) feature).isContainment() || ((EReference) feature).isContainer())
					|| umlOnly && feature.getEContainingClass().getEPackage() != UMLPackage.eINSTANCE) {
				continue;
			}
			// The Setting stays bound to the element, so the value is read at apply time, not now.
			settings.getSettings().add(((InternalEObject) element).eSetting(feature));
		}
		return settings;
	}

	/**
	 * Sets the collected values on the counterpart, for the features its class has.
	 */
	protected void applySettings(NamedElement from, NamedElement to, ReferenceSettings settings) {
		for (EStructuralFeature.Setting setting : settings.getSettings()) {
			EStructuralFeature feature = setting.getEStructuralFeature();
			// The counterpart may be of another class, so features it lacks are skipped rather
			// than passed to eGet.
			if (!to.eClass().getEAllStructuralFeatures().contains(feature)) {
				continue;
			}
			// false keeps proxies unresolved, so a reference is copied as it stands.
			Object value = setting.get(false);
			// Only a different value produces a command, so an unchanged counterpart adds nothing
			// to undo. A null value counts as a change only when the counterpart's value is not
			// null.
			if (value == null ? to.eGet(feature) != null : !value.equals(to.eGet(feature))) {
				// Each set runs at once and joins this compound command, so undo reverts them all.
				appendAndExecute(SetCommand.create(domain, to, feature, value));
			}
		}
	}
}
