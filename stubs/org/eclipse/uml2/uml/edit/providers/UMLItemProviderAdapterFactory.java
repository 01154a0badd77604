// Stands in for org.eclipse.uml2.uml.edit.providers.UMLItemProviderAdapterFactory of UML2 Edit (not served): makes
// an item provider for each UML object (UML2's UMLAdapterFactory switch picks the most specific metaclass that has
// one, ElementItemProvider serving the rest), composes into a ComposedAdapterFactory and passes the item providers'
// notifications on to its listeners and its parent.
package org.eclipse.uml2.uml.edit.providers;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.ChangeNotifier;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.Disposable;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ReflectiveItemProvider;
import org.eclipse.uml2.uml.util.UMLAdapterFactory;

/**
 * Answers for the five item provider interfaces listed in the constructor, as well as for any type
 * the UMLAdapterFactory base accepts, and hands out adapters through the base class's switch.
 * Adapter-based adapt returns null when the adapter does not implement the asked class.
 * createAdapter registers each disposable item provider, so that dispose() disposes every provider
 * made so far. getRootAdapterFactory climbs parents to the outermost composed factory.
 */
public class UMLItemProviderAdapterFactory extends UMLAdapterFactory implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {

	protected ComposedAdapterFactory parentAdapterFactory;

	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	protected Disposable disposable = new Disposable();

	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	public UMLItemProviderAdapterFactory() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	public boolean isFactoryForType(Object type) {
		return supportedTypes.contains(type) || super.isFactoryForType(type);
	}

	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			if (!(type instanceof Class<?>) || ((Class<?>) type).isInstance(adapter)) {
				return adapter;
			}
		}
		return null;
	}

	/**
	 * The item providers are adapters for this factory: an object keeps one item provider of it, whatever the
	 * interface asked for.
	 */
	public Adapter adapt(Notifier notifier, Object type) {
		return super.adapt(notifier, this);
	}

	public Adapter createAdapter(Notifier target) {
		Adapter adapter = super.createAdapter(target);
		if (adapter instanceof IDisposable) {
			disposable.add(adapter);
		}
		return adapter;
	}

	/**
	 * The item provider of a stereotype application (an instance of a profile's dynamic class).
	 */
	protected Adapter createStereotypeApplicationAdapter() {
		return new ReflectiveItemProvider(this);
	}

	public Adapter createElementAdapter() {
		// A new item provider is made for every element, unlike UML2 Edit, whose factory makes one
		// item provider per metaclass on first use and shares it among all elements of that
		// metaclass; the same holds for each create method below.
		return new ElementItemProvider(this);
	}

	public Adapter createCommentAdapter() {
		return new CommentItemProvider(this);
	}

	public Adapter createPackageAdapter() {
		return new PackageItemProvider(this);
	}

	public Adapter createPropertyAdapter() {
		return new PropertyItemProvider(this);
	}

	public Adapter createOperationAdapter() {
		return new OperationItemProvider(this);
	}

	public Adapter createParameterAdapter() {
		return new ParameterItemProvider(this);
	}

	public Adapter createActivityAdapter() {
		return new ActivityItemProvider(this);
	}

	public Adapter createInitialNodeAdapter() {
		return new InitialNodeItemProvider(this);
	}

	public Adapter createActivityFinalNodeAdapter() {
		return new ActivityFinalNodeItemProvider(this);
	}

	public Adapter createDecisionNodeAdapter() {
		return new DecisionNodeItemProvider(this);
	}

	public Adapter createOpaqueActionAdapter() {
		return new OpaqueActionItemProvider(this);
	}

	public Adapter createInteractionAdapter() {
		return new InteractionItemProvider(this);
	}

	public Adapter createLifelineAdapter() {
		return new LifelineItemProvider(this);
	}

	public Adapter createMessageAdapter() {
		return new MessageItemProvider(this);
	}

	public Adapter createMessageOccurrenceSpecificationAdapter() {
		return new MessageOccurrenceSpecificationItemProvider(this);
	}

	public ComposeableAdapterFactory getRootAdapterFactory() {
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}

	public void addListener(INotifyChangedListener listener) {
		changeNotifier.addListener(listener);
	}

	public void removeListener(INotifyChangedListener listener) {
		changeNotifier.removeListener(listener);
	}

	public void fireNotifyChanged(Notification notification) {
		changeNotifier.fireNotifyChanged(notification);
		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	public void dispose() {
		disposable.dispose();
	}
}
