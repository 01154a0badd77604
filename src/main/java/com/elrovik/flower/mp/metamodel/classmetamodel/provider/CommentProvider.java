/*
 * Forwards each change to a UML comment's feature 4 to the element that owns the comment, as a
 * notification with event type 20 sent from the comment. After that, the inherited comment item
 * provider handles the original notification as usual.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.edit.providers.CommentItemProvider;

public class CommentProvider extends CommentItemProvider {

	public CommentProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public void notifyChanged(Notification notification) {
		try {
			// Only this feature triggers the extra event; every other notification goes straight
			// to the inherited handling.
			if (notification.getFeatureID(Comment.class) == 4) {
				Comment comment = (Comment)notification.getNotifier();
				EObject parent = comment.eContainer();
				if (parent != null && parent instanceof Element) {
					// let the owning element know that one of its comments changed
					Notification notificationToSend = new ENotificationImpl((InternalEObject)comment, 20, null, null, null);
					comment.eContainer().eNotify(notificationToSend);
				}
			}
			super.notifyChanged(notification);
		} catch (RuntimeException e) {
			throw e;
		}
	}
}
