/*
 * Gives each code sync model class its item provider through the createXxxAdapter overrides, and
 * lets the EMF edit tooling adapt elements to the five provider interfaces listed in the
 * constructor. It can sit inside a ComposedAdapterFactory: the parent then serves as the root
 * factory and receives every change notification after this factory's own listeners. adapt(Object,
 * type) checks that the adapter found really implements a requested interface, and returns null
 * otherwise.
 */
package com.elrovik.flower.mp.metamodel.codesync.provider;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAdapterFactory;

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
 * The item provider adapter factory of the code sync model (see CodeSyncMetamodel2): each code sync element
 * gets the item provider of its kind.
 */
public class CodeSyncItemProviderAdapterFactory extends CodeSyncAdapterFactory implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {

	/**
	 * Null while the factory stands alone; getRootAdapterFactory then returns this factory itself.
	 */
	protected ComposedAdapterFactory parentAdapterFactory;

	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	/**
	 * Filled once in the constructor; isFactoryForType accepts these interfaces as well as
	 * whatever the superclass accepts, such as the model's package or its objects.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	public CodeSyncItemProviderAdapterFactory() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	/**
	 * Each override picks the item provider for one model class; a class with no override here
	 * keeps the create method inherited from the superclass.
	 */
	@Override
	public Adapter createCodeSyncPackage2Adapter() {
		return new CodeSyncItemProvider3(this);
	}

	@Override
	public Adapter createCodeSyncLiteralString2Adapter() {
		return new NamedCodeSyncItemProvider(this);
	}

	@Override
	public Adapter createMapEntryAdapter() {
		return new MapEntryItemProvider(this);
	}

	@Override
	public Adapter createCodeSyncValueEntryAdapter() {
		return new CodeSyncItemProvider5(this);
	}

	@Override
	public Adapter createCodeSyncCommentAdapter() {
		return new CodeBodyItemProvider(this);
	}

	@Override
	public Adapter createSyncGeneralizationAdapter() {
		return new GeneralizationItemProvider(this);
	}

	@Override
	public Adapter createSyncInterfaceAdapter() {
		return new CodeSyncItemProvider(this);
	}

	@Override
	public Adapter createCodeSyncInterfaceRealizationAdapter() {
		return new CodeSyncItemProvider2(this);
	}

	@Override
	public Adapter createCodeSyncClassAdapter() {
		return new CodeSyncItemProvider4(this);
	}

	@Override
	public Adapter createCodeSyncParameter2Adapter() {
		return new OperationItemProvider(this);
	}

	/**
	 * Recurses up the chain of parents, so nested composed factories resolve to the outermost one.
	 */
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
		// Passes this factory, not the requested interface, as the type, so each notifier gets one
		// adapter from this factory whatever interface was asked for.
		return super.adapt(notifier, this);
	}

	@Override
	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			// A type that is not a Class, for example a package key, is returned unchecked; for a
			// Class the adapter must be an instance of it, and a null adapter fails isInstance, so
			// both cases fall through to null.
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
		// Own listeners hear the change first; forwarding to the parent then lets listeners on the
		// composed factory see it too.
		changeNotifier.fireNotifyChanged(notification);
		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	public void dispose() {
	}
}
