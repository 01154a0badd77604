/*
 * Supplies the EMF.Edit presentation of a notation Diagram: its tree text and image, its
 * property-sheet descriptors, viewer refreshes on model notifications, and set commands for the
 * two template parameter features. It also serves in-place editing and content assist. Renaming
 * runs through an undoable command, and lookup of assist items, relations and qualified names is
 * handed to EditingDomainUtil2. The descriptor and child-feature lists are built on first request
 * and cached in inherited fields, with the superclass entries first. Resource keys for property
 * names, descriptions and the rename label come from STRINGS, which is filled once when the class
 * loads.
 */
package com.elrovik.flower.mp.notation.provider;

import com.elrovik.flower.modelprocessing.RelationProvider;
import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.modelprocessing.ElementSelection;
import com.elrovik.flower.mp.ied.ContentAssistItem;
import com.elrovik.flower.mp.ied.InplaceEditException;
import com.elrovik.flower.mp.ied.ContentAssistContext;
import com.elrovik.flower.mp.ied.ContentAssistProvider;
import com.elrovik.flower.modelprocessing.UmlElementFactory;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.modelprocessing.RelationshipFilter;
import com.elrovik.flower.modelprocessing.EditingDomainUtil2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.common.edit.command.SubsetSupersetSetCommand;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;

public class DiagramItemProvider extends ViewItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource, ContentAssistProvider, RelationProvider, UmlElementFactory {
	/**
	 * Resource keys picked by index below. Entry 1 is the description template for every
	 * descriptor, and entries 0 and 4 are the second substitution it receives.
	 */
	private static final String[] STRINGS;

	static {
		// Built in a static block so decoding runs once per class load; the position of each entry
		// fixes the index the descriptor methods and the rename command use.
		STRINGS = new String[] {
				decode(""),
				decode(""),
				decode(""),
				decode(""),
				decode(""),
				decode(""),
				decode(""),
				decode(""),
				decode(""),
				decode(""),
				decode("") };
	}

	// Decodes a string XOR-ed with a repeating five-value key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key depends on the character's position modulo 5 and cycles 119, 12, 43, 50, 66;
			// for example, index 7 gives 7 % 5 = 2 and is XOR-ed with 43. Because XOR is its own
			// inverse, the same routine maps a string both ways.
			switch (i % 5) {
			case 0:
				key = 119;
				break;
			case 1:
				key = 12;
				break;
			case 2:
				key = 43;
				break;
			case 3:
				key = 50;
				break;
			default:
				key = 66;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning hands back the canonical instance, so equal keys share one String object.
		return new String(chars).intern();
	}
	
	public DiagramItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Filled only on the first call: super populates childrenFeatures, then persistent edges
		// are appended. Later calls return the cached collection without adding the feature again.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(NotationPackage.Literals.DIAGRAM__PERSISTENT_EDGES);
		}
		return childrenFeatures;
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Lazily built like the child features; the order of the add calls is the order the
		// properties are listed, after the inherited ones.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addOwningTemplateParameterPropertyDescriptor(object);
			addTemplateParameterPropertyDescriptor(object);
			addDefaultStylesViewPropertyDescriptor(object);
			addResourceUriPropertyDescriptor(object);			
			addNewElementsPackagePropertyDescriptor(object);
			addShowNewElementsDialogPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addOwningTemplateParameterPropertyDescriptor(Object object) {
		// Settable, single-line, with sorted choices and no image or category, plus the one filter
		// flag STRINGS[8]. The description fills template STRINGS[1] with this property's key and
		// STRINGS[4].
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString(STRINGS[7]),
				getString(STRINGS[1], STRINGS[7], STRINGS[4]),
				UMLPackage.Literals.PARAMETERABLE_ELEMENT__OWNING_TEMPLATE_PARAMETER, true, false, true, null, null,
				new String[] { STRINGS[8] }));
	}

	protected void addTemplateParameterPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString(STRINGS[3]),
				getString(STRINGS[1], STRINGS[3], STRINGS[4]),
				UMLPackage.Literals.PARAMETERABLE_ELEMENT__TEMPLATE_PARAMETER, true, false, true, null, null, null));
	}

	protected void addDefaultStylesViewPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(), getString(STRINGS[10]),
						getString(STRINGS[1], STRINGS[10], STRINGS[0]),
						NotationPackage.Literals.DIAGRAM__DEFAULT_STYLES_VIEW, true, false, true, null, null, null));
	}

	protected void addResourceUriPropertyDescriptor(Object object) {
		// Unlike most of its siblings it does not sort choices, and it shows the generic value
		// image.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString(STRINGS[6]),
				getString(STRINGS[1], STRINGS[6], STRINGS[0]),
				NotationPackage.Literals.DIAGRAM__RESOURCE_URI, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}
	
	protected void addNewElementsPackagePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString(STRINGS[5]),
				getString(STRINGS[1], STRINGS[5], STRINGS[0]),
				NotationPackage.Literals.DIAGRAM__NEW_ELEMENTS_PACKAGE, true, false, true, null, null, null));
	}
	
	protected void addShowNewElementsDialogPropertyDescriptor(Object object) {
		// Shown with the boolean image and unsorted choices; its description uses the same
		// template as the other diagram properties.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString(STRINGS[2]),
				getString(STRINGS[1], STRINGS[2], STRINGS[0]),
				NotationPackage.Literals.DIAGRAM__SHOW_NEW_ELEMENTS_DIALOG, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				null, null));
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	@Override
	public Object getImage(Object object) {
		// The cast throws ClassCastException for anything that is not a Diagram.
		Diagram d = (Diagram) object;

		// The view type string is the image key, so each view type needs a matching image in the
		// resource locator; overlayImage then adds the provider's usual overlay.
		return overlayImage(object, getResourceLocator().getImage(d.getViewType()));
	}

	@Override
	public String getText(Object object) {
		Diagram d = (Diagram) object;
		// The label is the raw name, so a diagram with no name yields null text.
		return d.getName();
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Child providers are updated before any viewer notification is fired for this change.
		updateChildren(notification);

		switch (notification.getFeatureID(Diagram.class)) {
		// ViewerNotification's flags are (contentRefresh, labelUpdate): features 27, 28 and 29
		// request a label update only, and 25 a content refresh only; each case returns without
		// reaching super.
		case 27:
		case 29:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		case 28:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		case 25:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		// Here the content refresh targets the referenced element of the added or removed View,
		// not the diagram, so viewers showing that element update. Other event types on this
		// feature are consumed without any notification and without calling super.
		case 14:
			if (notification.getEventType() == Notification.ADD) {
				fireNotifyChanged(new ViewerNotification(notification, ((View)notification.getNewValue()).getRefElement(), true, false));
			}
			if (notification.getEventType() == Notification.REMOVE) {
				fireNotifyChanged(new ViewerNotification(notification, ((View)notification.getOldValue()).getRefElement(), true, false));
			}
			return;
		}
		// Every feature not matched above is handled by ViewItemProvider.
		super.notifyChanged(notification);
	}

	@Override
	protected Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value) {
		// Owning template parameter is a subset of template parameter: setting it also sets the
		// superset, and setting template parameter updates the subset through the subset array,
		// keeping both features consistent.
		if (feature == UMLPackage.Literals.PARAMETERABLE_ELEMENT__OWNING_TEMPLATE_PARAMETER) {
			return new SubsetSupersetSetCommand(domain, owner, feature, new EStructuralFeature[] { UMLPackage.Literals.PARAMETERABLE_ELEMENT__TEMPLATE_PARAMETER },
					null, value);
		} else if (feature == UMLPackage.Literals.PARAMETERABLE_ELEMENT__TEMPLATE_PARAMETER) {
			return new SubsetSupersetSetCommand(domain, owner, feature, null, new EStructuralFeature[] { UMLPackage.Literals.PARAMETERABLE_ELEMENT__OWNING_TEMPLATE_PARAMETER },
					value);
		} else {
			return super.createSetCommand(domain, owner, feature, value);
		}
	}
	
	@Override
	public List<ContentAssistItem> getContentAssistItems(Element refElement, String textInEditor, ContentAssistContext context) {
		// Passes this provider so the utility can call back into it while building the items.
		return EditingDomainUtil2.getContentAssistItems(refElement, textInEditor, this, context);
	}

	@Override
	public String getInplaceEditorText(Element refElement) {
		return ((Diagram)refElement).getLabel();
	}

	@Override
	public void setInplaceEditorText(EditingDomain domain, Element refElement, String inplaceText, Diagram diagram) throws InplaceEditException {
		// One set wrapped in a CompoundCommand gives the command a label from LabelKey. Executing
		// it on the domain's command stack makes the rename undoable.
		CompoundCommand cc = new CompoundCommand();
		cc.setLabel(LabelKey.instance.getMessage(STRINGS[9]));
		cc.append(SetCommand.create(domain, refElement, UMLPackage.eINSTANCE.getNamedElement_Name(), inplaceText));

		domain.getCommandStack().execute(cc);
	}
	
	public Collection<?> getChildren(Object object) {
		// Returns a new empty list on every call, so tree viewers show the diagram with no
		// children.
		return new ArrayList();
	}

	@Override
	public List<ElementSelection> getRelationsAndElements(Element refElement) {
		return EditingDomainUtil2.getRelationsAndElements(refElement, (RelationshipFilter) null /* no filter */);
	}

	@Override
	public List<Element> getRelatedElements(Element refElement) {
		return null;
	}

	@Override
	public Type createClass(String name) {
		return null;
	}

	@Override
	public org.eclipse.uml2.uml.Package createPackage(String name) {
		return null;
	}

	@Override
	public String getFullyQualifiedName(Element diagram) {
		// Qualified-name building is handed to EditingDomainUtil2 for the given element.
		return EditingDomainUtil2.getFullyQualifiedName(diagram);
	}

	@Override
	public org.eclipse.uml2.uml.Package getRootForNewTypeCreation(Element diagram) {
		return null;
	}
}
