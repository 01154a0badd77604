/*
 * Supplies EMF edit item providers for the AS code-sync model. The create…Adapter overrides pick a
 * provider for each node kind. The adapt methods return nothing when the provider lacks the
 * interface that was asked for. The supported types are the standard edit provider interfaces plus
 * ContentAssistProvider, and isFactoryForType also accepts whatever the base factory accepts. A
 * parent set through setParentAdapterFactory becomes the route to the root factory and receives
 * every notification this factory fires.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.provider;

import com.elrovik.flower.mp.ied.ContentAssistProvider;
import com.elrovik.flower.mp.metamodel.codesyncas.AdapterFactory;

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
 * The item provider adapter factory of the ActionScript code sync model (see CodeSyncAsMetamodel): each AS element
 * gets the item provider of its kind; the others get those of the code sync model they extend. An element is named
 * in place through its {@link ContentAssistProvider} face.
 */
public class CodeSyncAsItemProviderAdapterFactory extends AdapterFactory implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {

	/**
	 * Null until set; while it is null, this factory is its own root and notifications stay local.
	 */
	protected ComposedAdapterFactory parentAdapterFactory;

	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	/**
	 * Filled in the constructor; together with the superclass's answer, it decides which types
	 * adapt will serve.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	public CodeSyncAsItemProviderAdapterFactory() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
		supportedTypes.add(ContentAssistProvider.class);
	}

	@Override
	public Adapter createPackageNodeAdapter() {
		// Package nodes get a named item provider; every provider here is constructed with this
		// factory.
		return new CodeSyncAsNamedItemProvider(this);
	}

	@Override
	public Adapter createClassNodeAdapter() {
		return new CodeSyncAsItemProvider(this);
	}

	@Override
	public Adapter createInterfaceNodeAdapter() {
		return new CodeSyncASElementProvider(this);
	}

	@Override
	public Adapter createDataTypeNodeAdapter() {
		return new CodeSyncItemProvider(this);
	}

	@Override
	public Adapter createGeneralizationNodeAdapter() {
		return new CodeSyncASItemProvider(this);
	}

	public ComposeableAdapterFactory getRootAdapterFactory() {
		// Delegates up the chain, so a nested factory reports the outermost factory that has no
		// parent.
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
		// a provider without the asked face (e.g. content assist) leaves the element to the other factories
		Adapter adapter = super.adapt(notifier, this);
		// The base adapt is asked with this factory as the type, so it finds or creates the
		// provider whatever face was requested. A requested Class that the adapter does not
		// implement, including a null adapter, yields null. A type that is not a Class is returned
		// unchecked.
		if (!(type instanceof Class<?>) || ((Class<?>) type).isInstance(adapter)) {
			return adapter;
		}
		return null;
	}

	@Override
	public Object adapt(Object object, Object type) {
		// Types this factory does not support get null without any adapter being looked up or
		// created.
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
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
		// Local listeners hear the notification first, then the parent's, so listeners on the
		// composed factory also see changes coming from this one.
		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	public void dispose() {
	}
}
