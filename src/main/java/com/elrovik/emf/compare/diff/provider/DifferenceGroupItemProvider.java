package com.elrovik.emf.compare.diff.provider;

import com.elrovik.emf.compare.diff.AttributeDiffElement;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * This is the item provider adapter for a {@link com.elrovik.emf.compare.diff.AttributeDiffElement} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 */
public class DifferenceGroupItemProvider extends AbstractComparisonItemProvider implements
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
   public DifferenceGroupItemProvider(AdapterFactory adapterFactory) {
      super(adapterFactory);
   }

   /**
    * This returns the image for the adapted element. <!-- begin-user-doc --> <!-- end-user-doc -->
    */
   @Override
   public Object getImage(Object object) {
      return overlayImage(object, getResourceLocator().getImage(lookupStrings[0]));
   }

   @Override
   public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
      if (itemPropertyDescriptors == null) {
         super.getPropertyDescriptors(object);
      }
      return itemPropertyDescriptors;
   }

   /**
    * This returns the label text for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc
    * -->
    */
   @Override
   public String getText(Object object) {
      AttributeDiffElement element = (AttributeDiffElement) object;
      return getString(lookupStrings[1]) + " " + element.getValue(); //$NON-NLS-1$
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

   public static boolean guardEnabled = false;

   private static String [] initializeLookupStrings() {
      String [] theLookupStrings = new String [] {
            "", //$NON-NLS-1$
            ""}; //$NON-NLS-1$

      return theLookupStrings;
   }
}
