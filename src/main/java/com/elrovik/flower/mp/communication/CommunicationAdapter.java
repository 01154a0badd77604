package com.elrovik.flower.mp.communication;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.command.javatoflex.TransferObjectsCommand;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EventObject;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Adapter on a diagram shown by diagram editors: it holds their channels to the clients, and follows the changes
 * of the diagram's views (their children, edges, bounds, styles). When the command stack of the diagram's editing
 * domain reports a change (execute, undo, redo), the changed views are queued to every channel as one
 * {@link TransferObjectsCommand} (deeper views first), with the ids of the views that left the diagram.
 * <p/>
 * Style changes are also told to the adapters of this adapter, as {@link StyleViewNotification}s.
 */
public class CommunicationAdapter extends EContentAdapter implements CommandStackListener {

	private List<CommunicationChannel> communicationChannels = new ArrayList<CommunicationChannel>();

	private EList<Adapter> adapters = new BasicEList<Adapter>();

	/**
	 * Views changed since the last command stack event, in insertion order and without duplicates.
	 */
	private Set<EObject> changedObjects = new LinkedHashSet<EObject>();

	/**
	 * Views removed since the last event, with the views nested in them.
	 */
	private Set<EObject> removedObjects = new LinkedHashSet<EObject>();

	private EditingDomain editingDomain;

	/**
	 * Returns the adapter of <code>diagram</code>, created and attached on first request.
	 */
	public static CommunicationAdapter getAdapter(Diagram diagram) {
		CommunicationAdapter adapter = find(diagram);
		if (adapter == null) {
			adapter = new CommunicationAdapter();
			// Attaching the adapter to the diagram calls setTarget, which registers the command
			// stack listener.
			diagram.eAdapters().add(adapter);
		}
		return adapter;
	}

	/**
	 * Returns the adapter of the diagram that holds <code>view</code>, <code>null</code> if none (the diagram
	 * is not open in an editor).
	 */
	public static CommunicationAdapter forView(View view) {
		// Climbs the containers up to the diagram. A view outside any diagram gives null.
		EObject object = view;
		while (object != null && !(object instanceof Diagram))
			object = object.eContainer();
		return object == null ? null : find((Diagram) object);
	}

	private static CommunicationAdapter find(Diagram diagram) {
		for (Adapter adapter : diagram.eAdapters())
			if (adapter instanceof CommunicationAdapter)
				return (CommunicationAdapter) adapter;
		return null;
	}

	public List<CommunicationChannel> getCommunicationChannels() {
		return communicationChannels;
	}

	/**
	 * The adapters told of style changes.
	 */
	public EList<Adapter> eAdapters() {
		return adapters;
	}

	@Override
	public void setTarget(Notifier target) {
		super.setTarget(target);
		// setTarget also runs for each content object. Only the diagram registers the listener,
		// and only once.
		if (target instanceof Diagram && editingDomain == null) {
			editingDomain = EditingDomainUtil.getEditingDomain((Diagram) target);
			if (editingDomain != null)
				editingDomain.getCommandStack().addCommandStackListener(this);
		}
	}

	@Override
	public void unsetTarget(Notifier target) {
		super.unsetTarget(target);
		if (target instanceof Diagram && editingDomain != null) {
			editingDomain.getCommandStack().removeCommandStackListener(this);
			editingDomain = null;
		}
	}

	@Override
	public void notifyChanged(Notification notification) {
		// super keeps the adapter attached to added contents and detaches it from removed ones.
		super.notifyChanged(notification);
		if (notification.isTouch() || !(notification.getNotifier() instanceof EObject))
			return;
		// A change of an object that is not a view counts as a change of its nearest containing
		// view. With no such view, the change is ignored.
		View view = viewOf((EObject) notification.getNotifier());
		if (view == null)
			return;
		changedObjects.add(view);
		Object feature = notification.getFeature();
		// Only containment changes bring whole trees. An added view is marked changed with all its
		// nested views; a removed view is marked removed with them.
		if (feature instanceof EReference && ((EReference) feature).isContainment()) {
			for (Object added : valuesOf(notification, true))
				if (added instanceof View)
					addTree((View) added, changedObjects);
			for (Object removed : valuesOf(notification, false))
				if (removed instanceof View)
					addTree((View) removed, removedObjects);
		}
		if (notification.getNotifier() instanceof Style) {
			StyleViewNotification styleNotification = new StyleViewNotification((Style) notification.getNotifier(), view);
			// A copy, so an adapter may remove itself while it is told.
			for (Adapter adapter : new ArrayList<Adapter>(adapters))
				adapter.notifyChanged(styleNotification);
		}
	}

	/**
	 * Queues the changes collected since the last call to every channel.
	 */
	public void commandStackChanged(EventObject event) {
		// A view both removed and changed that is again in a resource and a container was moved.
		// It is sent as changed, not removed.
		for (Iterator<EObject> it = removedObjects.iterator(); it.hasNext(); ) {
			EObject object = it.next();
			if (changedObjects.contains(object) && object.eResource() != null && object.eContainer() != null)
				it.remove();
		}
		// A view still removed is never sent as updated.
		changedObjects.removeAll(removedObjects);
		for (Iterator<EObject> it = changedObjects.iterator(); it.hasNext(); ) {
			EObject object = it.next();
			// Views out of a resource, or detached (the diagram excepted), are dropped.
			if (object.eResource() == null || object.eContainer() == null && !(object instanceof Diagram))
				it.remove();
		}
		if (changedObjects.isEmpty() && removedObjects.isEmpty())
			return;
		List<EObject> updated = new ArrayList<EObject>(changedObjects);
		Collections.sort(updated, new NestingLevelComparator(this));
		List<EObject> removed = new ArrayList<EObject>(removedObjects);
		// Both sets are emptied before the channels are told. Every channel gets its own command
		// over the same two lists.
		changedObjects.clear();
		removedObjects.clear();
		for (CommunicationChannel channel : communicationChannels)
			channel.addCommand(new TransferObjectsCommand(updated, removed));
	}

	private static View viewOf(EObject object) {
		while (object != null && !(object instanceof View))
			object = object.eContainer();
		return (View) object;
	}

	/**
	 * Adds the view and every view nested at any depth.
	 */
	private static void addTree(View view, Set<EObject> objects) {
		objects.add(view);
		for (Iterator<EObject> it = view.eAllContents(); it.hasNext(); ) {
			EObject child = it.next();
			if (child instanceof View)
				objects.add(child);
		}
	}

	/**
	 * ADD_MANY and REMOVE_MANY give the list. ADD and REMOVE give one value. SET counts as both an
	 * add and a removal, and UNSET as a removal. Other event types, and null values, give an empty
	 * list.
	 */
	private static List<?> valuesOf(Notification notification, boolean added) {
		int type = notification.getEventType();
		Object value = added ? notification.getNewValue() : notification.getOldValue();
		if (added ? type == Notification.ADD_MANY : type == Notification.REMOVE_MANY)
			return value instanceof List ? (List<?>) value : Collections.emptyList();
		if (added ? (type == Notification.ADD || type == Notification.SET) : (type == Notification.REMOVE || type == Notification.SET || type == Notification.UNSET))
			return value == null ? Collections.emptyList() : Collections.singletonList(value);
		return Collections.emptyList();
	}
}
