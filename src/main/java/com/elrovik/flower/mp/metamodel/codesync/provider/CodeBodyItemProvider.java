/*
 * Supplies the EMF editing-framework label, image, property and command behaviour for code-sync
 * comment objects. Labels and images come from resources looked up through
 * CodeSyncEditPlugin.instance, using keys unmasked once in the static initializer. A comment's
 * label joins its resource text with its cropped body. Every set command the superclass builds is
 * wrapped in a CommentIdCommand before it is returned.
 */
package com.elrovik.flower.mp.metamodel.codesync.provider;

import com.elrovik.flower.mp.metamodel.classmetamodel.provider.CommentProvider;
import com.elrovik.flower.mp.metamodel.codesync.CommentIdCommand;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncComment;

import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

public class CodeBodyItemProvider
	extends CommentProvider
	implements
		IEditingDomainItemProvider, 
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
		// resource keys, each char XOR-masked with a five-value cycle
		static private final String[] strings;static {String[] _ss = new String[2]; {char[] cs = "".toCharArray(); for (int j = 0, length1 = cs.length; length1 > j; j++) { char[] _cs = cs; int _j = j; char _c = _cs[_j];
			int c;
			// The mask depends only on the character's position: for example index 7 gives 7 % 5 =
			// 2, so that character is XORed with 93.
			switch(j%5){
				case 0: {
					c = 20; break;
				}
				case 1: {
					c = 85; break;
				}
				case 2: {
					c = 93; break;
				}
				case 3: {
					c = 118; break;
				}
				default: {
					c = 41; break;
				}
			}
		// The masked characters are replaced in place, and the result is interned before it is
		// stored. The block for index 1 repeats the same cycle.
		_cs[_j] = (char)(_c ^ c);}_ss[0] = new String(cs).intern();}; {char[] cs = "".toCharArray(); for (int j = 0, length1 = cs.length; length1 > j; j++) { char[] _cs = cs; int _j = j; char _c = _cs[_j];
			int c;
			switch(j%5){
				case 0: {
					c = 20; break;
				}
				case 1: {
					c = 85; break;
				}
				case 2: {
					c = 93; break;
				}
				case 3: {
					c = 118; break;
				}
				default: {
					c = 41; break;
				}
			}
		_cs[_j] = (char)(_c ^ c);}_ss[1] = new String(cs).intern();};strings = _ss;}

	/**
	 * This constructs an instance from a factory.
	 */
	public CodeBodyItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built once by the superclass into the inherited field, and later calls
		// return that cached list unchanged.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	@Override
	public Object getImage(Object object) {
		// The superclass's overlayImage applies its overlays to the base image found under
		// strings[1].
		return overlayImage(object, getResourceLocator().getImage(strings[1]));
	}

		@Override
		public String getText(Object object) {
			// A null or zero-length cropped body gives just the resource text; otherwise one space
			// and the cropped body follow it.
			String body=crop(((CodeSyncComment)object).getBody());
			return body == null || body.length()==0 ?
				getString(strings[0]):
				getString(strings[0])+" "+body;
		}


	@Override
	public void notifyChanged(Notification notification) {
		// Children are updated from the notification before the superclass handles it.
		updateChildren(notification);

		super.notifyChanged(notification);
	}


	public ResourceLocator getResourceLocator() {
		return CodeSyncEditPlugin.instance;
	}

	@Override
	protected Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value) {
		// The superclass's set command is built first and handed to CommentIdCommand together with
		// the same domain, owner, feature and value.
		Command command=super.createSetCommand(domain, owner, feature, value);
		return new CommentIdCommand(domain, owner, feature, value, command);
	}
}
