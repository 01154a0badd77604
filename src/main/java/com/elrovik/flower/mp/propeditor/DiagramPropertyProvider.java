/*
 * Supplies the property-editor rows for a diagram and handles reads and edits of them. The
 * constructor adapts the diagram through its editing domain's adapter factory, and listener
 * registration is passed through to that item-provider adapter, so change notifications come from
 * it. getPropertyDescriptors always offers the show-new-elements-dialog flag, and adds the
 * new-elements package only when a CommunicationAdapter is attached to the diagram.
 * setPropertyValue does not write the model; it sends a package-selection dialog command over the
 * diagram's communication channel.
 */
package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.ItemList;
import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.modelprocessing.TreeUtil;
import com.elrovik.flower.mp.communication.CommunicationAdapter;
import com.elrovik.flower.mp.communication.CommunicationChannel;
import com.elrovik.flower.mp.communication.MessageDispatcher;
import com.elrovik.flower.mp.command.javatoflex.ShowSelectPackageDialogCommand;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

public class DiagramPropertyProvider implements IChangeNotifier, PropertyDescriptorProvider, PropertyValueAccessor {
	/**
	 * Item provider for the diagram, found once in the constructor; addListener, fireNotifyChanged
	 * and removeListener all delegate to it.
	 */
	private ItemProviderAdapter adapter;

	/**
	 * Texts used as message keys, descriptor ids and exception prefixes, filled once by the static
	 * block before any instance exists.
	 */
	private static final String[] STRINGS;

	static {
		String[] strings = new String[9];
		strings[0] = decode("");
		strings[1] = decode("");
		strings[2] = decode("");
		strings[3] = decode("");
		strings[4] = decode("");
		strings[5] = decode("");
		strings[6] = decode("");
		strings[7] = decode("");
		strings[8] = decode("");
		STRINGS = strings;
	}

	// Reverses the XOR encoding of the string literals above
	private static String decode(String encoded) {
		// Each character is XORed with a key picked by its position modulo 5, so the key cycle
		// repeats every five characters and applying it twice restores the input. The result is
		// interned, so equal results share one instance.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 82;
					break;
				case 1:
					key = 125;
					break;
				case 2:
					key = 25;
					break;
				case 3:
					key = 86;
					break;
				default:
					key = 39;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public DiagramPropertyProvider(final Diagram diagram) {
		EditingDomainUtil editingDomain = EditingDomainUtil.getEditingDomain(diagram);
		// The cast requires the adapter factory to return an ItemProviderAdapter for a diagram;
		// any other adapter type throws ClassCastException here.
		this.adapter = (ItemProviderAdapter)editingDomain.getAdapterFactory().adapt(diagram, IEditingDomainItemProvider.class);
	}

	@Override
	public Collection<FlowerPropertyDescriptor> getPropertyDescriptors(EObject object) {
		Collection<FlowerPropertyDescriptor> descriptors = new ArrayList<FlowerPropertyDescriptor>();
		// The flag row is always present and carries the diagram's current value.
		descriptors.add(new FlowerPropertyDescriptor(
			LabelKey.instance.getMessage(STRINGS[8]), 
			((Diagram)object).isShowNewElementsDialog(), 
			STRINGS[7], 
			NotationPackage.eINSTANCE.getDiagram_ShowNewElementsDialog()));
		// The package row appears only when a CommunicationAdapter is among the diagram's
		// adapters.
		CommunicationAdapter collaborationAdapter = findCommunicationAdapter((View)object);
		if (collaborationAdapter != null) {
			// The label uses the diagram's own new-elements package, or its container cast to a
			// UML Package when none is set, the same fallback as resolveNewElementsPackage.
			descriptors.add(new FlowerPropertyDescriptor(
				LabelKey.instance.getMessage(STRINGS[6]), 
				ItemList.getLabel(((Diagram)object).getNewElementsPackage() != null ? ((Diagram)object).getNewElementsPackage() : (org.eclipse.uml2.uml.Package)object.eContainer()), 
				STRINGS[5], 
				NotationPackage.eINSTANCE.getDiagram_NewElementsPackage(), true));
		}
		return descriptors;
	}

	@Override
	public Object getPropertyValue(EObject object, FlowerPropertyDescriptor descriptor) {
		Diagram diagram = (Diagram)object;
		EStructuralFeature feature = descriptor.getFeature();
		// Only feature ID 28 is handled; every other feature falls through to the exception below.
		switch (feature.getFeatureID()) {
			case 28: {
				// The package's label is returned, not the package object, matching the value
				// shown in the row.
				org.eclipse.uml2.uml.Package selectedPackage = resolveNewElementsPackage(diagram);
				return ItemList.getLabel(selectedPackage);
			}
			
		}
		throw new IllegalStateException(STRINGS[2] + feature);
	}

	@Override
	public void setPropertyValue(EObject object, FlowerPropertyDescriptor descriptor) {
		EStructuralFeature feature = descriptor.getFeature();
		// A descriptor with no feature is rejected here, before the switch would dereference it.
		if (feature == null) {
			throw new IllegalStateException(STRINGS[0]);
		}
		switch (feature.getFeatureID()) {
			case 28: {
				// Any value other than the expected trigger text is ignored without effect.
				if (!STRINGS[3].equals(descriptor.getValue())) {
					return;
				}
				
				CommunicationChannel channel = TreeUtil.INSTANCE.resolveCommunication(object);
				// Without a channel the user gets a message instead and no command is sent.
				if (channel == null) {
					MessageDispatcher.instance.showSimpleMessage(LabelKey.instance.getMessage(STRINGS[1]), STRINGS[4], null);
					return;
				}
				// The command is queued and flushed at once; the diagram itself is left unchanged
				// here.
				channel.addAndFlush(new ShowSelectPackageDialogCommand((Diagram)object));
				return;
			}
				
		}
		throw new IllegalStateException(STRINGS[2] + feature);
	}

	@Override
	public void addListener(INotifyChangedListener listener) {
		adapter.addListener(listener);
	}

	@Override
	public void fireNotifyChanged(Notification notification) {
		adapter.fireNotifyChanged(notification);
	}

	@Override
	public void removeListener(INotifyChangedListener listener) {
		adapter.removeListener(listener);
	}
	
	private CommunicationAdapter findCommunicationAdapter(View view) {
		// Returns the first CommunicationAdapter among the view's adapters, or null if there is
		// none; the loop variable hides the adapter field.
		for (Adapter adapter : view.eAdapters()) {
			if (adapter instanceof CommunicationAdapter) {
				return (CommunicationAdapter)adapter;
			}
		}
		return null;
	}
	
	private org.eclipse.uml2.uml.Package resolveNewElementsPackage(Diagram diagram) {
		// When no package is set, the diagram's container is used; the cast expects that container
		// to be a Package.
		org.eclipse.uml2.uml.Package p = diagram.getNewElementsPackage();
		if (p == null) {
			p = (org.eclipse.uml2.uml.Package)diagram.eContainer();
		}
		return p;
	}

}
