/*
 * Adapts UML Lifeline elements for the Flower editors: it supplies tree labels and children,
 * in-place renaming, documentation and relation lookups through shared utilities, a single name
 * property descriptor, and a replacement delete command. Renames and deletes both go through the
 * EMF editing domain, so they land on its command stack and can be undone. Several methods read
 * the static PackageItemProvider2.depth and take their full path only when it is zero. Content
 * assist and getRelatedElements return null, so callers must cope with a null list.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import com.elrovik.flower.modelprocessing.RelationProvider;
import com.elrovik.flower.modelprocessing.ElementSelection;
import com.elrovik.flower.mp.ied.ContentAssistContext;
import com.elrovik.flower.mp.ied.ContentAssistItem;
import com.elrovik.flower.mp.ied.ContentAssistProvider;
import com.elrovik.flower.modelprocessing.DocumentationAccess;
import com.elrovik.flower.mp.command.ViewCommandParameter;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelUtil;
import com.elrovik.flower.mp.metamodel.classmetamodel.MessageBundle;
import com.elrovik.flower.mp.metamodel.classmetamodel.command.LifelineMessagesCommand;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.propeditor.PropertyDescriptorProvider;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;
import com.elrovik.flower.modelprocessing.RelationshipFilter;
import com.elrovik.flower.modelprocessing.OrderedComparator;
import com.elrovik.flower.modelprocessing.DocumentationUtil;
import com.elrovik.flower.modelprocessing.ComparatorUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.edit.providers.LifelineItemProvider;

public class LifelineCustomItemProvider extends LifelineItemProvider implements ContentAssistProvider, OrderedComparator, DocumentationAccess, RelationProvider, PropertyDescriptorProvider {
	/**
	 * Bundle key for the rename command's label, built once by the static block below and read by
	 * setInplaceEditorText.
	 */
	private static final String COMMAND_LABEL_KEY;

	static {
		// Each character is XORed with one of five fixed values chosen by its index modulo 5, so
		// the pattern repeats every five characters; the result is interned so equal keys share
		// one instance.
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 36;
					break;
				case 1:
					key = 63;
					break;
				case 2:
					key = 25;
					break;
				case 3:
					key = 60;
					break;
				default:
					key = 34;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		COMMAND_LABEL_KEY = new String(chars).intern();
	}

	/**
	 * Only forwards the adapter factory to the generated UML2 provider, which uses it to reach
	 * providers of related objects.
	 */
	public LifelineCustomItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/*************************************************************************************************************************
	 * Content assist
	 ************************************************************************************************************************/
	@Override
	public List<ContentAssistItem> getContentAssistItems(Element context, String feature, ContentAssistContext caContext) {
		// No suggestions are offered for lifelines; callers receive null, not an empty list.
		return null;
	}

	/*************************************************************************************************************************
	 * Text & in place editing
	 ************************************************************************************************************************/
	@Override
    public String getText(Object object) {
		Object named = ((Lifeline)object).getRepresents();
		// When depth is zero, named is replaced by the lifeline itself, so the returned text is
		// the lifeline's own name, not that of the represented element.
		if (PackageItemProvider2.depth == 0) {
			if (named != null && ((Lifeline)object).getRepresents().getType() != null) {
				// the represented element's type name is looked up, but not used
				((Lifeline)object).getRepresents().getType().getName();
			}
			named = object;
		}
		return ((Lifeline)named).getName();
    }

	public String getInplaceEditorText(Element mmElement) {
		// The editor opens on the lifeline's label, while setInplaceEditorText writes the edited
		// text into the name feature.
		return ((Lifeline)mmElement).getLabel();
	}

	public void setInplaceEditorText(EditingDomain editingDomain, Element mmElement, String newText, Diagram diagramElement) 
				throws com.elrovik.flower.mp.ied.InplaceEditException {
		// The new text is set on NamedElement.name through an EMF SetCommand, labelled from the
		// message bundle and run on the domain's command stack so the rename can be undone.
		Command command = SetCommand.create(editingDomain, mmElement, UMLPackage.eINSTANCE.getNamedElement_Name(), newText);
		((SetCommand)command).setLabel(MessageBundle.Messages.getString(COMMAND_LABEL_KEY));
		editingDomain.getCommandStack().execute(command);
	}
	
	/*************************************************************************************************************************
	 * Filter
	 ************************************************************************************************************************/
	@Override
	public int compare(Object object1, Object object2) {
		// Sibling ordering is delegated to the shared ComparatorUtil.
		return ComparatorUtil.compare(object1, object2);
	}

	@Override
	public int getCategory() {
		// Fixed category reported through OrderedComparator; the message provider in this package
		// reports 30.
		return 10;
	}

	@Override
	public boolean preserveNaturalOrdering() {
		return false;
	}

	/*************************************************************************************************************************
	 * Documentation
	 ************************************************************************************************************************/
	@Override
	public String getDocumentation(Element mmElement) {
		// Reading and writing documentation are both delegated to DocumentationUtil, so this class
		// holds no documentation logic of its own.
		return DocumentationUtil.getDocumentation(mmElement);
	}

	@Override
	public void setDocumentation(Element mmPackage, String documentation, CompoundCommand compoundCommand) {
		// Changes are appended to the caller's compound command rather than executed here, and the
		// UML Comment EClass is passed along; getChildren below hides Comment children from the
		// tree.
		DocumentationUtil.setDocumentation(mmPackage, documentation, compoundCommand, UMLPackage.eINSTANCE.getComment());
	}

	/*************************************************************************************************************************
	 * Relations in properties
	 ************************************************************************************************************************/
	@Override
	public List<Element> getRelatedElements(Element mmElement) {
		// Returns null; relations for lifelines are offered through getRelationsAndElements
		// instead.
		return null;
	}

	@Override
	public List<ElementSelection> getRelationsAndElements(Element mmElement) {
		// The cast gives the null argument the RelationshipFilter type, which picks the matching
		// ClassMetamodelUtil overload.
		return ClassMetamodelUtil.getRelationsAndElements(mmElement, (RelationshipFilter) null);		
	}

	/*************************************************************************************************************************
	 * Properties property sheet
	 ************************************************************************************************************************/
	@Override
	public Collection<FlowerPropertyDescriptor> getPropertyDescriptors(EObject mmElement) {
		// A fresh list is built on each call; subclasses can add descriptors by overriding
		// addPropertyDescriptors.
		List<FlowerPropertyDescriptor> props = new ArrayList<FlowerPropertyDescriptor>();
		addPropertyDescriptors(props, mmElement);
		return props;
	}

	protected void addPropertyDescriptors(Collection<FlowerPropertyDescriptor> props, EObject cmElement) {
		// Lifelines expose only their name in the property sheet.
		UmlPropertyDescriptors.addNameDescriptor(props, cmElement);
	}

	/*************************************************************************************************************************
	 * Modifiers
	 ************************************************************************************************************************/
	@Override
	public Collection<?> getChildren(Object object) {
		// depth is read once, before the loop, so every step of the loop uses the same value.
		int depth = PackageItemProvider2.depth;
		Collection<?> children = super.getChildren(object);

		// Copying into a new ArrayList lets the iterator remove entries without changing the
		// collection returned by the superclass.
		children = new ArrayList(children);
		// With depth zero every Comment is dropped, so children [Comment, X, Comment] become [X];
		// with any other depth the loop stops after the first element, so only a leading Comment
		// is removed.
		for (Iterator<?> lit = children.iterator(); lit.hasNext();) {
			Object o = lit.next();
			if (o instanceof Comment) {
				lit.remove();
			}
			if (depth != 0) {
				break;
			}
		}

		return children;
	}

	/*************************************************************************************************************************
	 * Delete
	 ************************************************************************************************************************/
	@Override
	public Command createCommand(Object owner, EditingDomain domain, Class<? extends Command> commandClass, CommandParameter parameter) {
		// Delete requests get a LifelineMessagesCommand instead of EMF's default DeleteCommand; a
		// ViewCommandParameter is passed whole, and any other parameter passes only its collection
		// of objects.
		if (commandClass == DeleteCommand.class) {
			if (parameter instanceof ViewCommandParameter) {
				return new LifelineMessagesCommand(domain, ((ViewCommandParameter)parameter));
			} else {
				return new LifelineMessagesCommand(domain, parameter.getCollection());
			}
		}

		// Every other command class keeps the generated UML2 behaviour.
		return super.createCommand(owner, domain, commandClass, parameter);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// Strings and images are looked up through ClassMetamodelEditPlugin rather than the UML2
		// edit plugin.
		return ClassMetamodelEditPlugin.instance;
	}
}
