/*
 * Supplies the EMF edit-time behaviour for XML-synchronized classifier elements: labels, images,
 * property sheet entries, tree children, viewer refresh and in-place renaming. EMF's generic
 * createCommand dispatch reaches the overridden create methods, so set, add and remove edits are
 * wrapped in code-sync command types around the UML base command. Deletion is built by
 * CodeSyncUtil instead. Property descriptors and children features are built lazily, once per
 * provider, on top of the UML classifier ones, and neither is built while
 * CodeSyncXMLEditPlugin.debug is set. Every display key comes from the static strings table and is
 * resolved through the plugin returned by getResourceLocator.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml.provider;

import com.elrovik.flower.mp.ied.ContentAssistItem;
import com.elrovik.flower.mp.ied.ContentAssistContext;
import com.elrovik.flower.mp.ied.ContentAssistProvider;
import com.elrovik.flower.mp.ied.InplaceEditException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodel;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAddCommand;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncRemoveCommand;
import com.elrovik.flower.mp.metamodel.codesync.SetFeatureValueCommand;
import com.elrovik.flower.mp.metamodel.codesyncxml.XmlSyncMetamodel;
import com.elrovik.flower.mp.metamodel.codesyncxml.XmlSyncConstants;
import com.elrovik.flower.mp.metamodel.codesyncxml.ElementModel;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.modelprocessing.OrderedComparator;
import com.elrovik.flower.modelprocessing.ComparatorUtil;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.edit.providers.ClassifierItemProvider;

/**
 * Beyond the standard EMF item provider roles, instances also answer content-assist and ordering
 * queries and are created with an adapter factory that the descriptor methods use.
 */
public class CodeSyncXMLClassifierItemProvider extends ClassifierItemProvider implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource, ContentAssistProvider, OrderedComparator {

	@Override
	protected ComposedImage getComposedImage(Object object, Object input) {
		// The object is cast to CodeSyncElement without a check, so any other type throws
		// ClassCastException; CodeSyncUtil builds the composed image and receives this provider as
		// well.
		return CodeSyncUtil.getComposedImage((CodeSyncElement)object, input, this);
	}
	
	@Override
	public List<ContentAssistItem> getContentAssistItems(Element element,
			String prefix, ContentAssistContext contentAssistContext) {
		// No completion proposals are offered: callers always receive null rather than a list,
		// whatever the prefix or context.
		return null;
	}

	@Override
	public String getInplaceEditorText(Element element) {
		// The editor starts from the same text as the tree label, the ElementModel name, so an
		// element that is not an ElementModel fails with ClassCastException.
		return getText(element);
	}

	@Override
	public void setInplaceEditorText(EditingDomain editingDomain, Element element, String newText, Diagram diagram) throws InplaceEditException {
		// Wrapping the single set in a compound command gives the undo stack one labelled entry;
		// the label is looked up in the metamodel messages by key index 8.
		CompoundCommand compoundCommand=new CompoundCommand();
		compoundCommand.setLabel(XmlSyncMetamodel.instance.getMessage(strings[8]));//$NON-NLS-1$
		// SetCommand.create asks the editing domain for the command, and for an element adapted by
		// this provider that request runs through createCommand and createSetCommand below, so the
		// rename is wrapped in SetFeatureValueCommand.
		Command setCommand=SetCommand.create(editingDomain, element, UMLPackage.eINSTANCE.getNamedElement_Name(), newText);	
		compoundCommand.append(setCommand);
		// Executing through the command stack, rather than calling execute directly, makes the
		// rename undoable as one step.
		editingDomain.getCommandStack().execute(compoundCommand);		
	}

	@Override
	public String getText(Object object) {
		// The cast is unchecked, so this provider must only be asked about ElementModel objects;
		// the label is the name exactly as stored.
		return ((ElementModel)object).getName();
	}

	@Override
	protected Command createSetCommand(EditingDomain domain, EObject owner,
			EStructuralFeature feature, Object value, int index) {
		// The UML base command is built first and handed to SetFeatureValueCommand, which receives
		// the same owner, feature and value along with it.
		Command returnCommand=super.createSetCommand(domain, owner, feature, value, index);
		return new SetFeatureValueCommand(domain, owner,
				feature, value, returnCommand);
	}
	
	@Override
	protected Command createAddCommand(EditingDomain domain, EObject owner,
			EStructuralFeature feature, Collection<?> collection, int index) {
		Command returnCommand=super.createAddCommand(domain, owner, feature, collection, index);
		// The unchecked cast to Collection<Object> only changes the static type, and the same
		// collection and index are given both to the base command and to its wrapper.
		return new CodeSyncAddCommand(domain, owner, feature, (Collection<Object>)collection, index, returnCommand);
	}
	
	@Override
	protected Command createRemoveCommand(EditingDomain domain, EObject owner,
			EStructuralFeature feature, Collection<?> collection) {
		Command returnCommand=super.createRemoveCommand(domain, owner, feature, collection);
		// Same pattern as the add case: the inherited remove command is built first and then
		// wrapped together with the same collection.
		return new CodeSyncRemoveCommand(domain, owner, feature, (Collection<Object>)collection, returnCommand);
	}

	@Override
	public Command createCommand(Object object, EditingDomain domain,
			Class<? extends Command> commandClass,
			CommandParameter commandParameter) {		
		// Delete requests skip the inherited UML handling entirely; CodeSyncUtil receives only the
		// domain and the parameter, not the object argument.
		if (commandClass == DeleteCommand.class) {
			return CodeSyncUtil.createDeleteCommand(domain, commandParameter);
		} else {
			// Every other request goes through the standard EMF dispatch, which calls the
			// overridden set, add and remove factory methods above.
			return super.createCommand(object, domain, commandClass, commandParameter);
		}
	}


	public CodeSyncXMLClassifierItemProvider(AdapterFactory adapterFactory) {
		// The factory must be a ComposeableAdapterFactory, because every property descriptor
		// method casts it to reach the root factory.
		super(adapterFactory);
	}

	@Override
	public int compare(Object o1, Object o2) {
		// Sorting is delegated entirely to ComparatorUtil, so this provider adds no ordering rule
		// of its own.
		return ComparatorUtil.compare(o1, o2);
	}

	@Override
	public int getCategory() {
		// A fixed value: every instance reports the same category.
		return 26;
	}

	@Override
	public boolean preserveNaturalOrdering() {
		return false;
	}

	
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built only on the first call, so later calls return the cached descriptors,
		// and nothing is built while the debug flag is set.
		if(itemPropertyDescriptors == null && !CodeSyncXMLEditPlugin.debug) {
			// The super call must come first because it creates the list and fills in the UML
			// classifier descriptors; the add methods below would fail on a null list without it.
			super.getPropertyDescriptors(object);

			// Eleven code-sync descriptors are appended after the inherited ones, in this order,
			// which fixes their order in the returned list.
			addAbstractPropertyDescriptor(object);
			addFinalPropertyDescriptor(object);
			addIdPropertyDescriptor(object);
			addOwnerPropertyDescriptor(object);
			addStaticPropertyDescriptor(object);
			addSealedPropertyDescriptor(object);
			addLeafPropertyDescriptor(object);
			addActivePropertyDescriptor(object);
			addDerivedPropertyDescriptor(object);
			addReadOnlyPropertyDescriptor(object);
			addTypePropertyDescriptor(object);
		}
		// While debug is set nothing is built, so the field's current value is returned, which is
		// null if it was never built.
		return itemPropertyDescriptors;
	}

	/**
	 * Builds a settable, single-line boolean descriptor with unsorted choices, no category and no
	 * filter flags; the name comes from key 10 and the description from pattern key 2 filled with
	 * keys 10 and 0. The other add methods follow the same shape with their own key and
	 * CodeSyncMetamodel feature.
	 */
	protected void addAbstractPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
				(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
								getResourceLocator(),
								getString(strings[10]),
								getString(strings[2], strings[10], strings[0]),
								CodeSyncMetamodel.ABSTRACT, true, false, false,
								ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	protected void addFinalPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
				(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), 
								getResourceLocator(),
								getString(strings[12]),
								getString(strings[2], strings[12], strings[0]),
								CodeSyncMetamodel.FINAL, true, false, false,
								ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * Uses the generic value image instead of the boolean one, as the owner and type descriptors
	 * also do.
	 */
	protected void addIdPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
				(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), 
								getResourceLocator(),
								getString(strings[6]),
								getString(strings[2], strings[6], strings[0]),
								CodeSyncMetamodel.ID, true, false, false,
								ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addOwnerPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
				(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), 
								getResourceLocator(),
								getString(strings[13]),
								getString(strings[2], strings[13], strings[0]),
								CodeSyncMetamodel.OWNER, true, false, false,
								ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addStaticPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
				(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), 
								getResourceLocator(),
								getString(strings[4]),
								getString(strings[2], strings[4], strings[0]),
								CodeSyncMetamodel.STATIC, true, false, false, 
								ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	protected void addSealedPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
				(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), 
								getResourceLocator(),
								getString(strings[9]),
								getString(strings[2], strings[9], strings[0]),
								CodeSyncMetamodel.SEALED, true, false, false,
								ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	protected void addLeafPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
				(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), 
								getResourceLocator(),
								getString(strings[7]),
								getString(strings[2], strings[7], strings[0]),
								CodeSyncMetamodel.LEAF, true, false, false,
								ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	protected void addActivePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
				(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), 
								getResourceLocator(),
								getString(strings[1]),
								getString(strings[2], strings[1], strings[0]),
								CodeSyncMetamodel.ACTIVE, true, false, false,
								ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	protected void addDerivedPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
				(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), 
								getResourceLocator(),
								getString(strings[5]),
								getString(strings[2], strings[5], strings[0]),
								CodeSyncMetamodel.DERIVED, true, false, false,
								ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	protected void addReadOnlyPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
				(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), 
								getResourceLocator(),
								getString(strings[3]),
								getString(strings[2], strings[3], strings[0]),
								CodeSyncMetamodel.READ_ONLY, true, false, false,
								ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * Last descriptor appended, so type comes after every other code-sync property in the list.
	 */
	protected void addTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
				(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), 
								getResourceLocator(),
								getString(strings[14]),
								getString(strings[2], strings[14], strings[0]),
								CodeSyncMetamodel.TYPE, true, false, false,
								ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Same lazy, once-only pattern as the property descriptors, and likewise skipped in debug
		// mode.
		if(childrenFeatures == null && !CodeSyncXMLEditPlugin.debug) {
			// Must run first so the inherited UML children features exist and the list is created
			// before the additions.
			super.getChildrenFeatures(object);
			// The three code-sync features come after the UML ones, in this order, so tree
			// children from them follow the inherited children.
			childrenFeatures.add(CodeSyncMetamodel.CODE_SYNC_CHILDREN);
			childrenFeatures.add(XmlSyncConstants.ELEMENT_CHILDREN);
			childrenFeatures.add(XmlSyncConstants.ELEMENT_CONTENTS);
		}
		return childrenFeatures;
	}
    
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Delegates unchanged; the inherited lookup picks the feature from those returned by
		// getChildrenFeatures.
		return super.getChildFeature(object, child);
	}
 
    
	/**
	 * Key table read by the descriptor, command-label and image lookups; the static initializer
	 * assigns it once.
	 */
	private static final String[] strings;
	// Decodes the string table: each character is XOR-ed with a key repeating every 5 characters.
    static {
    	// One slot for each key index from 0 to 14.
    	String[] decoded = new String[15];
        char[] chars0="".toCharArray();
        // Each character is replaced in place, so every decoded string keeps the length of its
        // literal.
        for (int i=0, j=chars0.length; i < j; i++) {
        	switch (i%5) {
        	            case 0: chars0[i] = (char)(chars0[i]^0xb); break;
        	            case 1: chars0[i] = (char)(chars0[i]^0x1b); break;
        	            case 2: chars0[i] = (char)(chars0[i]^0x33); break;
        	            case 3: chars0[i] = (char)(chars0[i]^0x6c); break;
        	            default: chars0[i] = (char)(chars0[i]^0x9); break;
        	}
        }
        // Interning means equal keys share one String instance.
        decoded[0]=new String(chars0).intern();

        char[] chars1="".toCharArray();
        for (int i=0, j=chars1.length; i < j; i++) {
        	switch (i%5) {
        	            case 0: chars1[i] = (char)(chars1[i]^0xb); break;
        	            case 1: chars1[i] = (char)(chars1[i]^0x1b); break;
        	            case 2: chars1[i] = (char)(chars1[i]^0x33); break;
        	            case 3: chars1[i] = (char)(chars1[i]^0x6c); break;
        	            default: chars1[i] = (char)(chars1[i]^0x9); break;
        	}
        }
        decoded[1]=new String(chars1).intern();

        char[] chars2="".toCharArray();
        for (int i=0, j=chars2.length; i < j; i++) {
        	switch (i%5) {
        	            case 0: chars2[i] = (char)(chars2[i]^0xb); break;
        	            case 1: chars2[i] = (char)(chars2[i]^0x1b); break;
        	            case 2: chars2[i] = (char)(chars2[i]^0x33); break;
        	            case 3: chars2[i] = (char)(chars2[i]^0x6c); break;
        	            default: chars2[i] = (char)(chars2[i]^0x9); break;
        	}
        }
        decoded[2]=new String(chars2).intern();

        char[] chars3="".toCharArray();
        for (int i=0, j=chars3.length; i < j; i++) {
        	switch (i%5) {
        	            case 0: chars3[i] = (char)(chars3[i]^0xb); break;
        	            case 1: chars3[i] = (char)(chars3[i]^0x1b); break;
        	            case 2: chars3[i] = (char)(chars3[i]^0x33); break;
        	            case 3: chars3[i] = (char)(chars3[i]^0x6c); break;
        	            default: chars3[i] = (char)(chars3[i]^0x9); break;
        	}
        }
        decoded[3]=new String(chars3).intern();

        char[] chars4="".toCharArray();
        for (int i=0, j=chars4.length; i < j; i++) {
        	switch (i%5) {
        	            case 0: chars4[i] = (char)(chars4[i]^0xb); break;
        	            case 1: chars4[i] = (char)(chars4[i]^0x1b); break;
        	            case 2: chars4[i] = (char)(chars4[i]^0x33); break;
        	            case 3: chars4[i] = (char)(chars4[i]^0x6c); break;
        	            default: chars4[i] = (char)(chars4[i]^0x9); break;
        	}
        }
        decoded[4]=new String(chars4).intern();

        char[] chars5="".toCharArray();
        for (int i=0, j=chars5.length; i < j; i++) {
        	switch (i%5) {
        	            case 0: chars5[i] = (char)(chars5[i]^0xb); break;
        	            case 1: chars5[i] = (char)(chars5[i]^0x1b); break;
        	            case 2: chars5[i] = (char)(chars5[i]^0x33); break;
        	            case 3: chars5[i] = (char)(chars5[i]^0x6c); break;
        	            default: chars5[i] = (char)(chars5[i]^0x9); break;
        	}
        }
        decoded[5]=new String(chars5).intern();

        char[] chars6="".toCharArray();
        for (int i=0, j=chars6.length; i < j; i++) {
        	switch (i%5) {
        	            case 0: chars6[i] = (char)(chars6[i]^0xb); break;
        	            case 1: chars6[i] = (char)(chars6[i]^0x1b); break;
        	            case 2: chars6[i] = (char)(chars6[i]^0x33); break;
        	            case 3: chars6[i] = (char)(chars6[i]^0x6c); break;
        	            default: chars6[i] = (char)(chars6[i]^0x9); break;
        	}
        }
        decoded[6]=new String(chars6).intern();

        char[] chars7="".toCharArray();
        for (int i=0, j=chars7.length; i < j; i++) {
        	switch (i%5) {
        	            case 0: chars7[i] = (char)(chars7[i]^0xb); break;
        	            case 1: chars7[i] = (char)(chars7[i]^0x1b); break;
        	            case 2: chars7[i] = (char)(chars7[i]^0x33); break;
        	            case 3: chars7[i] = (char)(chars7[i]^0x6c); break;
        	            default: chars7[i] = (char)(chars7[i]^0x9); break;
        	}
        }
        decoded[7]=new String(chars7).intern();

        char[] chars8="".toCharArray();
        for (int i=0, j=chars8.length; i < j; i++) {
        	switch (i%5) {
        	            case 0: chars8[i] = (char)(chars8[i]^0xb); break;
        	            case 1: chars8[i] = (char)(chars8[i]^0x1b); break;
        	            case 2: chars8[i] = (char)(chars8[i]^0x33); break;
        	            case 3: chars8[i] = (char)(chars8[i]^0x6c); break;
        	            default: chars8[i] = (char)(chars8[i]^0x9); break;
        	}
        }
        decoded[8]=new String(chars8).intern();

        char[] chars9="".toCharArray();
        for (int i=0, j=chars9.length; i < j; i++) {
        	switch (i%5) {
        	            case 0: chars9[i] = (char)(chars9[i]^0xb); break;
        	            case 1: chars9[i] = (char)(chars9[i]^0x1b); break;
        	            case 2: chars9[i] = (char)(chars9[i]^0x33); break;
        	            case 3: chars9[i] = (char)(chars9[i]^0x6c); break;
        	            default: chars9[i] = (char)(chars9[i]^0x9); break;
        	}
        }
        decoded[9]=new String(chars9).intern();

        char[] chars10="".toCharArray();
        for (int i=0, j=chars10.length; i < j; i++) {
        	switch (i%5) {
        	            case 0: chars10[i] = (char)(chars10[i]^0xb); break;
        	            case 1: chars10[i] = (char)(chars10[i]^0x1b); break;
        	            case 2: chars10[i] = (char)(chars10[i]^0x33); break;
        	            case 3: chars10[i] = (char)(chars10[i]^0x6c); break;
        	            default: chars10[i] = (char)(chars10[i]^0x9); break;
        	}
        }
        decoded[10]=new String(chars10).intern();

        char[] chars11="".toCharArray();
        for (int i=0, j=chars11.length; i < j; i++) {
        	switch (i%5) {
        	            case 0: chars11[i] = (char)(chars11[i]^0xb); break;
        	            case 1: chars11[i] = (char)(chars11[i]^0x1b); break;
        	            case 2: chars11[i] = (char)(chars11[i]^0x33); break;
        	            case 3: chars11[i] = (char)(chars11[i]^0x6c); break;
        	            default: chars11[i] = (char)(chars11[i]^0x9); break;
        	}
        }
        decoded[11]=new String(chars11).intern();

        char[] chars12="".toCharArray();
        for (int i=0, j=chars12.length; i < j; i++) {
        	switch (i%5) {
        	            case 0: chars12[i] = (char)(chars12[i]^0xb); break;
        	            case 1: chars12[i] = (char)(chars12[i]^0x1b); break;
        	            case 2: chars12[i] = (char)(chars12[i]^0x33); break;
        	            case 3: chars12[i] = (char)(chars12[i]^0x6c); break;
        	            default: chars12[i] = (char)(chars12[i]^0x9); break;
        	}
        }
        decoded[12]=new String(chars12).intern();

        char[] chars13="".toCharArray();
        for (int i=0, j=chars13.length; i < j; i++) {
        	switch (i%5) {
        	            case 0: chars13[i] = (char)(chars13[i]^0xb); break;
        	            case 1: chars13[i] = (char)(chars13[i]^0x1b); break;
        	            case 2: chars13[i] = (char)(chars13[i]^0x33); break;
        	            case 3: chars13[i] = (char)(chars13[i]^0x6c); break;
        	            default: chars13[i] = (char)(chars13[i]^0x9); break;
        	}
        }
        decoded[13]=new String(chars13).intern();

        char[] chars14="".toCharArray();
        for (int i=0, j=chars14.length; i < j; i++) {
        	switch (i%5) {
        	            case 0: chars14[i] = (char)(chars14[i]^0xb); break;
        	            case 1: chars14[i] = (char)(chars14[i]^0x1b); break;
        	            case 2: chars14[i] = (char)(chars14[i]^0x33); break;
        	            case 3: chars14[i] = (char)(chars14[i]^0x6c); break;
        	            default: chars14[i] = (char)(chars14[i]^0x9); break;
        	}
        }
        decoded[14]=new String(chars14).intern();
        // The field is assigned only after all fifteen slots are filled, so it never holds a
        // partly filled array.
        strings = decoded;
    }
	
	
	/**
	 * This returns the image for the adapted class.
	 */
	public Object getImage(Object object) {
		// The base icon is looked up by key index 11 through the plugin locator and then passed
		// through the inherited overlayImage.
		return overlayImage(object, getResourceLocator().getImage(strings[11]));
	}

	@Override
	public void notifyChanged(Notification notification) {
		// This runs before the debug check, so child bookkeeping stays current even when no viewer
		// notification is fired.
		updateChildren(notification);
		// In debug mode the change is forwarded neither to viewers nor to the superclass.
		if(CodeSyncXMLEditPlugin.debug) {
			return;
		}
		// Feature IDs are resolved against ElementModel, so the numbered cases below follow that
		// class's feature numbering.
		switch (notification.getFeatureID(ElementModel.class)) {

		case 37:
		case 38:				
		case 40:		
		case 41:
		case 42:
		case 43:
		case 44:
		case 45:
		case 46:
		case 47:
		case 48:
		case 49:
			// Label-only refresh (content refresh false, label update true): for example, a change
			// to feature 41 redraws the notifier's label without rebuilding its children.
			fireNotifyChanged(new ViewerNotification(notification,
					notification.getNotifier(), false, true));
			return;
		case 39:
		case 50:
		case 52:
			// Content refresh without a label update, for features 39, 50 and 52 only; 51 has no
			// case and falls to the default.
			fireNotifyChanged(new ViewerNotification(notification,
					notification.getNotifier(), true, false));
			return;
		default:
			// Any other feature, including any below 37 or above 52, gets the inherited UML
			// classifier handling.
			super.notifyChanged(notification);
			return;
		}
	}
	
	@Override
	public ResourceLocator getResourceLocator() {
		// Every getString call and image lookup in this provider resolves through this plugin
		// instance.
		return CodeSyncXMLEditPlugin.INSTANCE;
	}
}
