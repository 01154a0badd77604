// Stands in for org.eclipse.uml2.uml.edit.providers.ElementItemProvider of UML2 Edit (not served): the item provider
// of UML elements, on EMF Edit's ItemProviderAdapter. It works from the UML2 metamodel: the properties are the
// metaclass's non-containment features, the children its stored containment features, the image the metaclass's icon
// (composed, so that subclasses may add overlays through getComposedImage), and the stereotype applications' features
// are offered as extra property descriptors. This class serves every UML metaclass without a provider of its own;
// the subclasses stand for one metaclass each (getMetaclass).
package org.eclipse.uml2.uml.edit.providers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptorDecorator;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.edit.UMLEditPlugin;

public class ElementItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public ElementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * The UML metaclass whose features this provider shows: here the object's own.
	 */
	protected EClass getMetaclass(Object object) {
		return ((EObject) object).eClass();
	}

	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			for (EStructuralFeature feature : getMetaclass(object).getEAllStructuralFeatures()) {
				if (!(feature instanceof EReference && ((EReference) feature).isContainment())) {
					String name = getFeatureText(feature);
					itemPropertyDescriptors.add(createItemPropertyDescriptor(getRootAdapterFactory(), getResourceLocator(), name,
							name, feature, feature.isChangeable(), false, true, null, null, null));
				}
			}
		}
		return itemPropertyDescriptors;
	}

	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			for (EReference reference : getMetaclass(object).getEAllContainments()) {
				if (!reference.isDerived()) {
					childrenFeatures.add(reference);
				}
			}
		}
		return childrenFeatures;
	}

	/**
	 * The type, followed by the name for named elements.
	 */
	public String getText(Object object) {
		// Applied stereotypes' keywords are left out; UML2 Edit puts them before the type.
		String name = object instanceof NamedElement ? ((NamedElement) object).getName() : null;
		return name == null || name.length() == 0 ? getTypeText(object) : getTypeText(object) + " " + name;
	}

	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/" + ((EObject) object).eClass().getName()));
	}

	protected Object overlayImage(Object object, Object image) {
		return super.overlayImage(object, getComposedImage(object, image));
	}

	/**
	 * The image with the overlays of the object; subclasses add their own.
	 */
	protected ComposedImage getComposedImage(Object object, Object image) {
		return new ComposedImage(Collections.singletonList(image));
	}

	/**
	 * Updates the children and refreshes the viewers on a feature change: the content when a containment changed,
	 * else the label.
	 */
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		Object feature = notification.getFeature();
		if (feature instanceof EStructuralFeature && !notification.isTouch()) {
			boolean content = feature instanceof EReference && ((EReference) feature).isContainment();
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), content, !content));
		}
		super.notifyChanged(notification);
	}

	public ResourceLocator getResourceLocator() {
		return UMLEditPlugin.INSTANCE;
	}

	/**
	 * Descriptors for the features of the stereotypes applied to the element, reading and writing the applications.
	 */
	public List<IItemPropertyDescriptor> getStereotypeApplicationPropertyDescriptors(Object object) {
		List<IItemPropertyDescriptor> descriptors = new ArrayList<IItemPropertyDescriptor>();
		for (EObject application : ((Element) object).getStereotypeApplications()) {
			for (EStructuralFeature feature : application.eClass().getEAllStructuralFeatures()) {
				if (!feature.getName().startsWith("base_")) {
					descriptors.add(new ItemPropertyDescriptorDecorator(application, new ItemPropertyDescriptor(getRootAdapterFactory(),
							feature.getName(), feature.getName(), feature, feature.isChangeable(), null, application.eClass().getName(), null)));
				}
			}
		}
		return descriptors;
	}

	public IItemPropertyDescriptor getStereotypeApplicationPropertyDescriptor(Object object, Object propertyId) {
		for (IItemPropertyDescriptor descriptor : getStereotypeApplicationPropertyDescriptors(object)) {
			if (propertyId.equals(descriptor.getId(object))) {
				return descriptor;
			}
		}
		return null;
	}
}
