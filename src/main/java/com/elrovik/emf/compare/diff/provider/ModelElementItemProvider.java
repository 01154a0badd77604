package com.elrovik.emf.compare.diff.provider;

import com.elrovik.emf.compare.AdapterFactoryProvider;
import com.elrovik.emf.compare.diff.DiffFeatures;
import com.elrovik.emf.compare.diff.ReferenceDiffElement;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/** This is the item provider adapter for a {@link com.elrovik.emf.compare.diff.ReferenceDiffElement} object. */
public class ModelElementItemProvider extends AbstractComparisonItemProvider implements
      IEditingDomainItemProvider,
      IStructuredItemContentProvider,
      ITreeItemContentProvider,
      IItemLabelProvider,
      IItemPropertySource {

   private static final String [] lookupStrings = initializeLookupStrings();

   /** This constructs an instance from a factory and a notifier. */
   public ModelElementItemProvider(AdapterFactory adapterFactory) {
      super(adapterFactory);
   }

   @Override
   public Object getImage(Object object) {
      return overlayImage(object, getResourceLocator().getImage(lookupStrings[3]));
   }

   @Override
   public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
      if (itemPropertyDescriptors == null) {
         super.getPropertyDescriptors(object);

         addLabelPropertyDescriptor(object);
         addValuePropertyDescriptor(object);
         addTypePropertyDescriptor(object);
      }
      return itemPropertyDescriptors;
   }

   /** This returns the label text for the adapted class. */
   @Override
   public String getText(Object object) {
      ReferenceDiffElement referenceDiff = (ReferenceDiffElement) object;
      String leftDiffOwnerName = AdapterFactoryProvider.textOf(referenceDiff.getLeft());
      String remoteDiffOwnerName = AdapterFactoryProvider.textOf(referenceDiff.getRight());

      return getString(lookupStrings[2], new Object[]{leftDiffOwnerName, remoteDiffOwnerName});
   }

   /**
    * This handles model notifications by calling {@link #updateChildren} to update any cached children and by
    * creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
    */
   @Override
   public void notifyChanged(Notification notification) {
      updateChildren(notification);
      super.notifyChanged(notification);
   }

   /**
    * This adds a property descriptor for the Label feature. <!-- begin-user-doc --> <!-- end-user-doc -->
    */
   protected void addLabelPropertyDescriptor(Object object) {
      itemPropertyDescriptors.add(createItemPropertyDescriptor(
            ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
            getResourceLocator(),
            getString(lookupStrings[1]),
            getString(lookupStrings[0], lookupStrings[1], lookupStrings[2]),
            DiffFeatures.LABEL,
            true,
            false,
            true,
            null,
            null,
            null));
   }

   /**
    * This adds a property descriptor for the Type feature. <!-- begin-user-doc --> <!-- end-user-doc -->
    */
   protected void addTypePropertyDescriptor(Object object) {
      itemPropertyDescriptors.add(createItemPropertyDescriptor(
            ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
            getResourceLocator(),
            getString(lookupStrings[5]),
            getString(lookupStrings[0], lookupStrings[5], lookupStrings[2]),
            DiffFeatures.TYPE,
            true,
            false,
            true,
            null,
            null,
            null));
   }

   /**
    * This adds a property descriptor for the Value feature. <!-- begin-user-doc --> <!-- end-user-doc -->
    */
   protected void addValuePropertyDescriptor(Object object) {
      itemPropertyDescriptors.add(createItemPropertyDescriptor(
            ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
            getResourceLocator(),
            getString(lookupStrings[4]),
            getString(lookupStrings[0], lookupStrings[4], lookupStrings[2]),
            DiffFeatures.VALUE,
            true,
            false,
            true,
            null,
            null,
            null));
   }

   /**
    * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s describing all of the
    * children that can be created under this object. <!-- begin-user-doc --> <!-- end-user-doc -->
    */
   @Override
   protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
      super.collectNewChildDescriptors(newChildDescriptors, object);
   }

   private static String [] initializeLookupStrings() {
      String [] theLookupStrings = new String [] {
            "", //$NON-NLS-1$
            "", //$NON-NLS-1$
            "", //$NON-NLS-1$
            "", //$NON-NLS-1$
            "", //$NON-NLS-1$
            ""}; //$NON-NLS-1$

      return theLookupStrings;
   }
}
