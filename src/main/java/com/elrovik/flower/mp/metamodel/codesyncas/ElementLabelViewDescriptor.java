/*
 * Keeps a diagram node's label details in step with the model element it references. notifyChanged
 * first passes each notification to the inherited handler. When the changed feature is an
 * annotation source or details, or one of the code sync name, image, outline, dash, text, tooltip,
 * figure or style features, it rebuilds the details. The rebuild asks the editing domain's adapter
 * factory for an item label provider of the referenced element and copies its text and composed
 * images into a new LabelViewDetails set on the node.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.modelprocessing.BundlePathResolver;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.NodeViewAdapter;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage;
import com.elrovik.flower.mp.viewdescriptor.LabelViewDetails;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

@SuppressWarnings("all")
public class ElementLabelViewDescriptor extends NodeViewAdapter {
  /**
   * Refreshes the view details when an annotation or a label related feature changes.
   */
  @Override
  public void notifyChanged(final Notification msg) {
    super.notifyChanged(msg);
    // Features are compared with equals against the package singletons, so any other feature
    // leaves the details unchanged.
    if ((EcorePackage.eINSTANCE.getEAnnotation_Source().equals(msg.getFeature())
      || EcorePackage.eINSTANCE.getEAnnotation_Details().equals(msg.getFeature())
      || CodeSyncPackage.eINSTANCE.getNameFeature().equals(msg.getFeature())
      || CodeSyncPackage.eINSTANCE.getImageFeature().equals(msg.getFeature())
      || CodeSyncPackage.eINSTANCE.getOutlineFeature().equals(msg.getFeature())
      || CodeSyncPackage.eINSTANCE.getDashFeature().equals(msg.getFeature())
      || CodeSyncPackage.eINSTANCE.getLanguageTextFeature().equals(msg.getFeature())
      || CodeSyncPackage.eINSTANCE.getToolTipFeature().equals(msg.getFeature())
      || CodeSyncPackage.eINSTANCE.getBackgroundFigureFeature().equals(msg.getFeature())
      || CodeSyncPackage.eINSTANCE.getLabelStyleFeature().equals(msg.getFeature()))) {
      this.updateViewDetails();
    }
  }
  
  protected void updateViewDetails() {
    ReferencedElement refElement = ((ReferencedElement) this.node.getRefElement());
    EditingDomainUtil editingDomain = EditingDomainUtil.getEditingDomain(this.node);
    // The adapter is cast to ItemProviderAdapter, so an adapter of another kind throws
    // ClassCastException. A null result leaves both label and images null.
    ItemProviderAdapter labelProvider = ((ItemProviderAdapter) editingDomain.getAdapterFactory().adapt(refElement, IItemLabelProvider.class));
    List<Object> labelImages = null;
    if ((labelProvider != null)) {
      // The provider's image must be a ComposedImage, or this cast throws.
      labelImages = ((ComposedImage) labelProvider.getImage(refElement)).getImages();
    }
    String label = null;
    if ((labelProvider != null)) {
      label = labelProvider.getText(refElement);
    }
    // With no label provider the details are built with a null label.
    LabelViewDetails details = new LabelViewDetails(label);
    // Decorator paths are set only when at least one image exists. Otherwise decoratorsList keeps
    // whatever LabelViewDetails starts with.
    if (((labelImages != null) && (!labelImages.isEmpty()))) {
      details.decoratorsList = BundlePathResolver.extractPaths(labelImages);
    }
    // Replacing the node's details is the step that publishes the refreshed label.
    this.node.setViewDetails(details);
  }
}
