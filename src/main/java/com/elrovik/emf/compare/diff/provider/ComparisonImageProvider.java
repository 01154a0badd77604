package com.elrovik.emf.compare.diff.provider;

import com.elrovik.emf.compare.AdapterFactoryProvider;
import com.elrovik.emf.compare.diff.DiffElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * This is the item provider adapter for a {@link com.elrovik.emf.compare.diff.DiffElement} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 */
public class ComparisonImageProvider extends AbstractDiffItemProvider implements
      IEditingDomainItemProvider,
      IStructuredItemContentProvider,
      ITreeItemContentProvider,
      IItemLabelProvider,
      IItemPropertySource {

   private static final String [] lookupStrings = initializeLookupStrings();

   /**
    * This constructs an instance from a factory and a notifier. <!-- begin-user-doc --> <!--
    * end-user-doc -->
    */
   public ComparisonImageProvider(AdapterFactory adapterFactory) {
      super(adapterFactory);
   }

   /**
    * This returns the image associated with the diff element.
    */
   @Override
   public Object getImage(Object object) {
      DiffElement element = (DiffElement) object;
      Object featureImage = AdapterFactoryProvider.imageOf(element.getFeature());

      Object statusOverlay = element.isConflicting() ? getResourceLocator().getImage(lookupStrings[1])
            : getResourceLocator().getImage(lookupStrings[0]);

      if (featureImage != null) {
         List<Object> images = new ArrayList<Object>(2);
         images.add(featureImage);
         images.add(statusOverlay);

         return new ComposedImage(images);
      } else {
         return getResourceLocator().getImage(lookupStrings[0]);
      }
   }

   @Override
   public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
      if (itemPropertyDescriptors == null) {
         super.getPropertyDescriptors(object);

      }
      return itemPropertyDescriptors;
   }

   /**
    * This returns the label text for the adapted diff element.
    */
   @Override
   public String getText(Object object) {
      DiffElement element = (DiffElement) object;

      String featureTextRepresentation = AdapterFactoryProvider.textOf(element.getFeature());
      String diffOwnerName = AdapterFactoryProvider.textOf(element.getLeft());

      Object leftValue = element.getLeft().eGet(element.getFeature());
      Object remoteValue = element.getRight().eGet(element.getFeature());

      if (element.isConflicting()) {
         return getString(lookupStrings[4], new Object[]{
               featureTextRepresentation, diffOwnerName, leftValue, remoteValue});
      }

      if (element.isRemoteOnly()) {
         return getString(lookupStrings[2], new Object[]{
               featureTextRepresentation, remoteValue, leftValue});
      }

      return getString(lookupStrings[3], new Object[]{
            featureTextRepresentation, diffOwnerName, remoteValue, leftValue});
   }

   /**
    * This handles model notifications by calling {@link #updateChildren} to update any cached
    * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    */
   @Override
   public void notifyChanged(Notification notification) {
      updateChildren(notification);
      super.notifyChanged(notification);
   }

   /**
    * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
    * describing all of the children that can be created under this object. <!--
    * begin-user-doc --> <!-- end-user-doc -->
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
            ""};

      return theLookupStrings;
   }
}
