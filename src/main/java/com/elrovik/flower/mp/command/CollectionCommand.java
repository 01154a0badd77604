package com.elrovik.flower.mp.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EStructuralFeature.Setting;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;

/**
 * Deletes a collection of objects in an editing domain: the references that other objects hold to the objects
 * (and to their contents) are removed, then the objects are removed from their containers. Every change runs as
 * an appended command, so undo and redo take the whole at once.
 * <p/>
 * The item providers answer delete requests (<code>DeleteCommand.class</code>) with this command or a subclass;
 * a <code>value</code> of <code>Boolean.TRUE</code> only detaches: the references go, the objects stay.
 */
public class CollectionCommand extends CompoundCommand {

	protected EditingDomain domain;

	/**
	 * Holds the same domain as domain; both are set together.
	 */
	protected EditingDomain editingDomain;

	protected Collection<?> collection;

	/**
	 * The objects affected by the delete request that created this command (may be <code>null</code>).
	 */
	protected Collection<EObject> target;

	protected Object value;

	/**
	 * The objects (with their contents) that this command removes; references among them are kept.
	 */
	private Set<EObject> deleted;

	public CollectionCommand(EditingDomain domain, Collection<?> collection) {
		this.domain = domain;
		this.editingDomain = domain;
		this.collection = collection;
	}

	public CollectionCommand(EditingDomain domain, ViewCommandParameter parameter) {
		this(domain, parameter.getCollection());
		this.target = parameter.getAffectedObjects();
		this.value = parameter.getValue();
	}

	/**
	 * Creates the delete command that the item provider of the first object gives for <code>collection</code>.
	 */
	public static Command create(EditingDomain domain, Collection<?> collection, Object value) {
		CollectionCommand command = new CollectionCommand(domain, collection);
		command.value = value;
		// The temporary command only carries the value. The result is the item provider's command,
		// or a new CollectionCommand.
		return command.createCommand(null, collection);
	}

	/**
	 * Creates the delete command for <code>objects</code>, through the item provider of the first one.
	 */
	protected Command createCommand(Collection<EObject> target, Collection<?> objects) {
		ViewCommandParameter parameter = new ViewCommandParameter(objects, target, value);
		Command command = null;
		// With no objects, or a domain without an adapter factory, this falls back to a plain
		// CollectionCommand.
		if (!objects.isEmpty() && domain instanceof AdapterFactoryEditingDomain) {
			Object first = objects.iterator().next();
			Object provider = ((AdapterFactoryEditingDomain) domain).getAdapterFactory().adapt(first, IEditingDomainItemProvider.class);
			// The item provider of the first object decides for the whole collection.
			if (provider instanceof IEditingDomainItemProvider)
				command = ((IEditingDomainItemProvider) provider).createCommand(first, domain, org.eclipse.emf.edit.command.DeleteCommand.class, parameter);
		}
		// An unexecutable answer also falls back, so the delete still goes ahead through this
		// class.
		if (command == null || command instanceof UnexecutableCommand)
			command = new CollectionCommand(domain, parameter);
		return command;
	}

	/**
	 * Executes this command on the command stack of its domain.
	 */
	public void run() {
		domain.getCommandStack().execute(this);
	}

	@Override
	public boolean canExecute() {
		// A null or empty collection cannot run. The check does not depend on commands having been
		// appended beforehand.
		return collection != null && !collection.isEmpty();
	}

	@Override
	public void execute() {
		// This set is filled before any change, so references among the deleted objects are
		// recognised as internal while removal goes on.
		deleted = new HashSet<EObject>();
		for (Object object : collection) {
			if (object instanceof EObject) {
				deleted.add((EObject) object);
				for (Iterator<EObject> it = ((EObject) object).eAllContents(); it.hasNext(); )
					deleted.add(it.next());
			}
		}
		// The loop walks a copy, so changes to the collection during processing do not disturb it.
		for (Object object : new ArrayList<Object>(collection))
			processOwner(true, object);
		applyToNestedPackages(true);
	}

	/**
	 * Deletes <code>newOwner</code>; subclasses add the objects that go with it.
	 */
	protected void processOwner(boolean firstRun, Object newOwner) {
		apply(firstRun, newOwner);
	}

	/**
	 * Removes the references to <code>affectedObject</code> and its contents, then (unless only detaching) removes
	 * it from its container. When <code>on</code>, the changes run as appended commands.
	 */
	protected void apply(boolean on, Object affectedObject) {
		if (!(affectedObject instanceof EObject))
			return;
		EObject object = (EObject) affectedObject;
		// References are removed first, while the object and its contents are still in their
		// resource and their users can be found.
		processElement(object, on);
		for (Iterator<EObject> it = object.eAllContents(); it.hasNext(); )
			processElement(it.next(), on);
		// When only detaching, or when the object has no container, the object stays where it is.
		if (Boolean.TRUE.equals(value) || object.eContainer() == null)
			return;
		Command remove = RemoveCommand.create(domain, object.eContainer(), object.eContainmentFeature(), object);
		// Only the appended path can be undone. Otherwise the object is removed directly.
		if (on)
			appendAndExecute(remove);
		else
			EcoreUtil.remove(object);
	}

	/**
	 * Hook for the packages nested in the deleted ones; their contents are already handled by {@link #apply}.
	 */
	protected void applyToNestedPackages(boolean creating) {
	}

	/**
	 * Removes the references that objects outside this command (when only detaching, any objects) hold to
	 * <code>child</code>: by appended commands when <code>unset</code>, else directly.
	 */
	protected void processElement(EObject child, boolean unset) {
		Collection<Setting> usages = usagesOf(child);
		for (Setting setting : usages) {
			EObject referrer = setting.getEObject();
			EStructuralFeature feature = setting.getEStructuralFeature();
			// References held by objects that are deleted too are kept, since both leave together.
			// When only detaching, those references go as well.
			if ((deleted != null && deleted.contains(referrer) && !Boolean.TRUE.equals(value)) || isFiltered(referrer, feature))
				continue;
			// Direct changes are not recorded for undo.
			if (!unset) {
				if (feature.isMany())
					((Collection<?>) referrer.eGet(feature)).remove(child);
				else
					referrer.eUnset(feature);
			} else if (feature.isMany()) {
				appendAndExecute(RemoveCommand.create(domain, referrer, feature, child));
			} else {
				// Single references are unset rather than set to null, so the feature returns to
				// its default.
				appendAndExecute(SetCommand.create(domain, referrer, feature, SetCommand.UNSET_VALUE));
			}
		}
	}

	/**
	 * Whether the reference <code>eStructuralFeature</code> of <code>eObject</code> is left as it is.
	 */
	protected boolean isFiltered(EObject eObject, EStructuralFeature eStructuralFeature) {
		// Read-only, derived and containment features are left alone; contained objects go with
		// their container instead.
		return !eStructuralFeature.isChangeable() || eStructuralFeature.isDerived()
			|| (eStructuralFeature instanceof EReference && ((EReference) eStructuralFeature).isContainment());
	}

	private Collection<Setting> usagesOf(EObject object) {
		Collection<Setting> usages;
		// Users are searched in the object's resource set, else in the domain's set, else only
		// within the object's own root tree.
		if (object.eResource() != null && object.eResource().getResourceSet() != null)
			usages = EcoreUtil.UsageCrossReferencer.find(object, object.eResource().getResourceSet());
		else if (domain != null && domain.getResourceSet() != null)
			usages = EcoreUtil.UsageCrossReferencer.find(object, domain.getResourceSet());
		else {
			Map<EObject, Collection<Setting>> found = EcoreUtil.UsageCrossReferencer.findAll(
				java.util.Collections.singleton(object), EcoreUtil.getRootContainer(object));
			// findAll has no entry for an object that nothing uses.
			usages = found.containsKey(object) ? found.get(object) : new ArrayList<Setting>();
		}
		// The result is copied so that removals made while walking it do not change the list being
		// walked.
		return new ArrayList<Setting>(usages);
	}
}
