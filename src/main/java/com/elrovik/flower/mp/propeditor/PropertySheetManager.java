/*
 * Connects model objects to the properties editor through their property providers. refresh finds
 * a provider for an object and, if that provider supplies children, for each child, then asks the
 * editor for one sheet per object. refreshSheet sends a sheet's descriptors, maps each one to its
 * object and feature in featureMap, and attaches listener to the provider. propertyChanged maps an
 * edited descriptor back to a model write, and refreshAll detaches the listener and empties both
 * maps.
 */
package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.propeditor.command.javatoflex.InitializeCategoryCommand;
import com.elrovik.flower.mp.propeditor.command.javatoflex.StandardPropertiesSheetInitializeCommand;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;
import com.elrovik.flower.mp.propeditor.entities.PropertiesCategoryDescriptor;
import com.elrovik.flower.mp.propeditor.entities.PropertiesSheetDescriptor;

import java.util.Collection;
import java.util.HashMap;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;

public class PropertySheetManager extends AbstractEditorHandler {
	/**
	 * Adapter provider to EObjects.
	 */
	private HashMap<EObject, PropertyDescriptorProvider> adapterMap = new HashMap<EObject, PropertyDescriptorProvider>();
	
	/**
	 * Maps each property descriptor to its {source,EStructuralFeature} pair.
	 */
	private BiMap<FlowerPropertyDescriptor, Pair<EObject, EStructuralFeature>> featureMap = new BiMap<FlowerPropertyDescriptor, Pair<EObject,EStructuralFeature>>();
	private INotifyChangedListener listener = new PropertyNotificationListener(this, this);

	
	public PropertySheetManager(EditorContext editorContext) {
		super(editorContext);
	}

	@Override
	public void refresh(EObject object) {
		// A null object, or one without a provider, gets no sheet.
		PropertyDescriptorProvider provider = findAdapter(object);
		if (object == null || provider == null) {
			return;
		}

		adapterMap.put(object, provider);
		
		createSheet(object);
		// A child without a provider is skipped, and its siblings still get sheets.
		if (provider instanceof ObjectChildrenProvider) {
			for (EObject child: ((ObjectChildrenProvider) provider).getChildren(object)) {
				PropertyDescriptorProvider childProvider = findAdapter(child);
				if (childProvider != null) {
					adapterMap.put(child, childProvider);
					createSheet(child);
				}
			}
		}
	}
	
	protected void createSheet(EObject object) {
		PropertiesSheetDescriptor sheetDescriptor = new PropertiesSheetDescriptor(ResourceLookup.instance.getMessage(strings[0]), strings[1]);
		editor.addPropertiesSheet(object, sheetDescriptor, this);
	}
	
	@Override
	public void refreshSheet(PropertiesSheetDescriptor sheetDescriptor) {
		// strings[3] is both the id and the name of the one category each sheet gets.
		PropertiesCategoryDescriptor categoryDescriptor = new PropertiesCategoryDescriptor(strings[3], strings[3]);
		
		// Queued ahead of the InitializeCategoryCommand, which is the one sent with addAndFlush.
		editor.channel.addCommand(new StandardPropertiesSheetInitializeCommand(sheetDescriptor.getId(), categoryDescriptor));
		
		// Reverse lookup of the sheet's object, which refresh must already have put in adapterMap;
		// otherwise adapterMap.get returns null and the next call throws NullPointerException.
		EObject object = editor.sheetMap.getByValue(sheetDescriptor).getFirst();
		@SuppressWarnings("unchecked")
		Collection<FlowerPropertyDescriptor> descriptors = adapterMap.get(object).getPropertyDescriptors(object);
		
		for (FlowerPropertyDescriptor descriptor: descriptors) {
			EStructuralFeature feature = descriptor.getFeature();
			// Lets propertyChanged and getDescriptor map between descriptors and model features.
			featureMap.put(descriptor, new Pair<EObject, EStructuralFeature>(object, feature));
			editor.register(descriptor);
		}
		
		InitializeCategoryCommand icc = new InitializeCategoryCommand(sheetDescriptor.getId(), categoryDescriptor.getId());
		
		icc.setFlowerPropertyDescriptors(descriptors);
		
		editor.channel.addAndFlush(icc);
		
		// The provider must implement IChangeNotifier, or the cast throws ClassCastException.
		PropertyDescriptorProvider provider = adapterMap.get(object);
		((IChangeNotifier) provider).addListener(listener);
	}

	@Override
	protected void refreshAll() {
		// Listeners are removed before the maps are cleared, because adapterMap is the only record
		// of which providers, children included, have one.
		for (PropertyDescriptorProvider provider: adapterMap.values()) { 
			((IChangeNotifier) provider).removeListener(listener);
		}
		adapterMap.clear();
		featureMap.clear();
	}
	
	@Override
	public void propertyChanged(String propertyId, Object newValue, Object info) {
		// For a descriptor that refreshSheet never recorded, pair is null and getFirst throws.
		FlowerPropertyDescriptor descriptor = (FlowerPropertyDescriptor) editor.descriptorsById.get(propertyId);
		Pair<EObject, EStructuralFeature> pair = featureMap.get(descriptor);
		EObject object = pair.getFirst();

		EStructuralFeature feature;
		// The new value is set on the descriptor first because setPropertyValue receives only the
		// object and the descriptor; the provider must implement PropertyValueAccessor.
		if (descriptor.isUpdateThroughProvider()) {
			PropertyValueAccessor accessor = (PropertyValueAccessor) adapterMap.get(object);
			descriptor.setValue(newValue);
			accessor.setPropertyValue(object, descriptor);
			return;
		} else
			feature = pair.getSecond();
		
		// Otherwise the write is a SetCommand run on the editing domain's command stack, so it can
		// be undone there; only an AbstractCommand gets the label built from strings[2] and the
		// feature name.
		EditingDomain ed = EditingDomainUtil.getEditingDomain(object);
		Command command = SetCommand.create(ed, object, feature, newValue);
		if (command instanceof AbstractCommand) 
			((AbstractCommand) command).setLabel(ResourceLookup.instance.getFormattedMessage(strings[2], new Object[] {feature.getName()}));
		
		ed.getCommandStack().execute(command);
	}
	
	/**
	 * Finds a {@link PropertyDescriptorProvider} for the given object.
	 * @param object
	 * @return the found {@link PropertyDescriptorProvider} or null if no such adapter exists
	 */
	private PropertyDescriptorProvider findAdapter(EObject object) {
		// Without an editing domain holder there is no provider, even for a Diagram; a Diagram
		// gets a new DiagramPropertyProvider on each call instead of an adapter from the factory.
		EditingDomainUtil editingDomainHolder = EditingDomainUtil.getInstance(object);
		if (editingDomainHolder == null)
			return null;
		if (object instanceof Diagram) 
			return new DiagramPropertyProvider((Diagram) object);
		
		AdapterFactory factory = editingDomainHolder.getAdapterFactory();
		return (PropertyDescriptorProvider) factory.adapt(object, PropertyDescriptorProvider.class);
	}
	
	/**
	 * @param arg a pair of source and EStructuralFeature
	 * @return the associated descriptor
	 */
	public FlowerPropertyDescriptor getDescriptor(Pair<EObject, EStructuralFeature> arg) {
		return featureMap.getByValue(arg);
	}

	/**
	 * Hands out the live maps, not copies.
	 */
	static BiMap getFeatureMap(PropertySheetManager manager) {
		return manager.featureMap;
	}

	static HashMap getAdapterMap(PropertySheetManager manager) {
		return manager.adapterMap;
	}

	private static final String[] strings = new String[]{"".intern(),"".intern(),"".intern(),"".intern(),};
}
