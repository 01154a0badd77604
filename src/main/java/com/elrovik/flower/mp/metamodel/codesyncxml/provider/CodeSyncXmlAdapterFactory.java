/*
 * Adapts XML element models to the EMF.Edit item provider interfaces listed in the constructor.
 * All element models share one item provider, created on first request. The factory can sit inside
 * a composed factory: the root factory is the outermost parent, and each change notification goes
 * first to this factory's own listeners and then up to the parent. Disposing the factory disposes
 * the shared provider.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml.provider;

import com.elrovik.flower.mp.metamodel.codesyncxml.AdapterProvider;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.ChangeNotifier;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * The item provider adapter factory of the XML code sync model (see CodeSyncXmlContext): the elements of an
 * XML file get a {@link CodeSyncXMLClassifierItemProvider}.
 */
public class CodeSyncXmlAdapterFactory extends AdapterProvider implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {

	protected ComposedAdapterFactory parentAdapterFactory;

	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	protected CodeSyncXMLClassifierItemProvider elementModelItemProvider;

	public CodeSyncXmlAdapterFactory() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	@Override
	public Adapter createElementModelAdapter() {
		// The provider is created on first use and then reused, so every element model gets the
		// same instance.
		if (elementModelItemProvider == null) {
			elementModelItemProvider = new CodeSyncXMLClassifierItemProvider(this);
		}
		return elementModelItemProvider;
	}

	public ComposeableAdapterFactory getRootAdapterFactory() {
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}

	@Override
	public boolean isFactoryForType(Object type) {
		return supportedTypes.contains(type) || super.isFactoryForType(type);
	}

	@Override
	public Adapter adapt(Notifier notifier, Object type) {
		// The requested type is replaced by this factory before delegating, so the same call is
		// made whatever interface is asked for.
		return super.adapt(notifier, this);
	}

	@Override
	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			// An adapter is returned only if it implements the requested interface. A type key
			// that is not a Class skips this check, and an unsupported type yields null.
			if (!(type instanceof Class<?>) || ((Class<?>) type).isInstance(adapter)) {
				return adapter;
			}
		}
		return null;
	}

	public void addListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.addListener(notifyChangedListener);
	}

	public void removeListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.removeListener(notifyChangedListener);
	}

	public void fireNotifyChanged(Notification notification) {
		changeNotifier.fireNotifyChanged(notification);
		// Forwarding the notification to the parent lets listeners of the composed factory see
		// changes from this one as well.
		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	public void dispose() {
		// The provider exists only after some element model has been adapted, which is why it is
		// checked for null.
		if (elementModelItemProvider != null) {
			elementModelItemProvider.dispose();
		}
	}
}
