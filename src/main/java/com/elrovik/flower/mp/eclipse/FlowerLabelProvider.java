/*
 * Supplies icons and text for elements in a file selection page. A supported file gets the icon of
 * the definition registered for its extension. Any other element falls back to the workbench's own
 * label provider, which also supplies every label's text.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.WorkbenchLabelProvider;

import com.elrovik.flower.modelprocessing.ExtensionRegistry;
import com.elrovik.flower.modelprocessing.FlowerDefinition;

class FlowerLabelProvider extends LabelProvider {
		WorkbenchLabelProvider workbenchLabelProvider = new WorkbenchLabelProvider();
		final FileSelectionPage owner;
		
		FlowerLabelProvider(FileSelectionPage parent) {
			owner = parent;
		}
		
		@Override
		public Image getImage(Object element) {
			if((element instanceof IFile) 
					&& (ProjectFilesPropertyPage.skipChecks
						|| FileSelectionPage.isSupported(owner, (IFile)element))) {
				// The extension is lower-cased before the lookup, so Model.XMI and model.xmi both
				// use the key xmi.
				String key = ((IFile)element).getFileExtension().toLowerCase();
				
				// The definition for the key is fetched twice, once as the descriptor source and
				// once to read its label. ExtendedImageRegistry then turns the returned descriptor
				// into an Image.
				return ExtendedImageRegistry.getInstance().getImage(EclipseImageProvider.INSTANCE.getImageDescriptor(
							ExtensionRegistry.definitionsByExtension.get(key), 
							((FlowerDefinition) ExtensionRegistry.definitionsByExtension.get(key)).getLabel()));
			}
			
			return workbenchLabelProvider.getImage(element);
		}
		
		@Override
		public String getText(Object element) {
			return workbenchLabelProvider.getText(element);
		}
	}
