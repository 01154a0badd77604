/*
 * Supplies editing behaviour for code-sync parameter objects and carries their changes over to the
 * UML Operation that owns them. Labels and images work as in the other code-sync providers: each
 * label is the plain parameter name. Set commands are wrapped in SyncFlags, and delete commands
 * are replaced by ReferenceSyncCommand. During synchronization, elementChanged reports duplicate
 * and unique parameter names of an operation as diagnostics. For a removed parameter it records
 * the owning operation in the CopyContext and calls featureChanged with a null change.
 * featureChanged passes name and type changes to the operation's ModelChangeListener and to the
 * context's forward map.
 */
package com.elrovik.flower.mp.metamodel.codesync.provider;

import com.elrovik.flower.mp.metamodel.codesync.ReferenceSyncCommand;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncLiteralType;
import com.elrovik.flower.mp.metamodel.codesync.SyncFlags;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncParameter2;
import com.elrovik.flower.modelprocessing.FlowerDiagnostic;
import com.elrovik.flower.modelprocessing.ModelChangeListener;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.CopyContext;
import com.elrovik.flower.modelprocessing.EditingDomainUtil2;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelUtil;
import com.elrovik.flower.mp.metamodel.classmetamodel.provider.ParameterProvider;
import com.elrovik.flower.mp.command.ViewCommandParameter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.change.FeatureChange;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.UMLPackage;

public class OperationItemProvider
	extends ParameterProvider
	implements
		IEditingDomainItemProvider, 
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
		// resource keys, each char XOR-masked with a five-value cycle
		static private final String[] strings;static {String[] _ss = new String[3]; {char[] cs = "".toCharArray(); for (int j = 0, length1 = cs.length; length1 > j; j++) { char[] _cs = cs; int _j = j; char _c = _cs[_j];
			int c;
			// Each character's mask is chosen by its position modulo 5: for example index 3 is
			// XORed with 40.
			switch(j%5){
				case 0: {
					c = 69; break;
				}
				case 1: {
					c = 101; break;
				}
				case 2: {
					c = 94; break;
				}
				case 3: {
					c = 40; break;
				}
				default: {
					c = 59; break;
				}
			}
		_cs[_j] = (char)(_c ^ c);}_ss[0] = new String(cs).intern();}; {char[] cs = "".toCharArray(); for (int j = 0, length1 = cs.length; length1 > j; j++) { char[] _cs = cs; int _j = j; char _c = _cs[_j];
			int c;
			switch(j%5){
				case 0: {
					c = 69; break;
				}
				case 1: {
					c = 101; break;
				}
				case 2: {
					c = 94; break;
				}
				case 3: {
					c = 40; break;
				}
				default: {
					c = 59; break;
				}
			}
		_cs[_j] = (char)(_c ^ c);}_ss[1] = new String(cs).intern();}; {char[] cs = "".toCharArray(); for (int j = 0, length1 = cs.length; length1 > j; j++) { char[] _cs = cs; int _j = j; char _c = _cs[_j];
			int c;
			switch(j%5){
				case 0: {
					c = 69; break;
				}
				case 1: {
					c = 101; break;
				}
				case 2: {
					c = 94; break;
				}
				case 3: {
					c = 40; break;
				}
				default: {
					c = 59; break;
				}
			}
		// strings[0] is the image key, strings[1] is the message key for duplicate names, and
		// strings[2] is the prefix for the diagnostic on a first occurrence.
		_cs[_j] = (char)(_c ^ c);}_ss[2] = new String(cs).intern();};strings = _ss;}

	/**
	 * This constructs an instance from a factory.
	 */
	public OperationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are computed once by the superclass and then cached in the inherited field.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage(strings[0]));
	}

		@Override
		public String getText(Object object) {
			// A null name yields an empty label; no resource text is added.
			String label = ((CodeSyncParameter2)object).getName();
			return label == null ?
				"" :
				label;
		}


	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		super.notifyChanged(notification);
	}


	public ResourceLocator getResourceLocator() {
		return CodeSyncEditPlugin.instance;
	}

	@Override 
	protected Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value) {
		Command command=super.createSetCommand(domain, owner, feature, value);
		// SyncFlags receives the superclass's set command along with the original arguments.
		return new SyncFlags(domain, owner, feature, value, command);
	}

	@Override
	public Command createCommand(Object object, EditingDomain domain, Class<? extends Command> commandClass, CommandParameter commandParameter) {
		// Only deletion is intercepted. A ViewCommandParameter is passed whole, while any other
		// parameter passes only its collection; every other command class goes to the superclass.
		if (commandClass==DeleteCommand.class) {
			if (commandParameter instanceof ViewCommandParameter) {
				return new ReferenceSyncCommand(domain, (ViewCommandParameter) commandParameter);
			} else {
				return new ReferenceSyncCommand(domain, commandParameter.getCollection());
			}
		}
		return super.createCommand(object, domain, commandClass, commandParameter);
	}

	@Override
	public void featureChanged(CopyContext copyContext, EObject originalCodeSyncObject, FeatureChange change) {
		Operation original=null;
		// only name and type changes are propagated to the owning operation
		if (change!=null && !UMLPackage.eINSTANCE.getNamedElement_Name().equals(change.getFeature()) &&
							!UMLPackage.eINSTANCE.getTypedElement_Type().equals(change.getFeature())) {
			return;
		}
		// The owner is taken from the container first. If that is not an Operation, the
		// CopyContext entry is used instead, which elementChanged records before it calls this
		// method.
		if (originalCodeSyncObject.eContainer() instanceof Operation) {
			original=(Operation) originalCodeSyncObject.eContainer();
		}
		if (original==null) {
			original=(Operation) copyContext.get(originalCodeSyncObject);
		}
		EditingDomainUtil editingDomainUtil=EditingDomainUtil.forElement(original);
		// If no editing domain util is found, nothing is forwarded, not even to the forward map.
		if (editingDomainUtil==null) {
			return;
		}
		ModelChangeListener modelChangeListener=(ModelChangeListener) editingDomainUtil.getAdapterFactory().adapt(original, ModelChangeListener.class);
		if (modelChangeListener!=null) {
			// The mapping is stored before the listener runs, so the listener can resolve the
			// code-sync object to its operation.
			copyContext.put(originalCodeSyncObject, original);
			modelChangeListener.featureChanged(copyContext, original, change);
		}
		// The forward map is notified whether or not a ModelChangeListener adapter exists.
		copyContext.getForwardMap().featureChanged(original, this, originalCodeSyncObject);
	}

	@Override
	public void elementChanged(CopyContext copyContext, Element original, Set<EObject> newChildren, Set<EObject> removedChildren) {
		// The map keeps the first parameter seen for each name, which is later used to flag that
		// first parameter once.
		Map<String,Parameter> map=new HashMap<String,Parameter>();
		FlowerDiagnostic diagnostics = (FlowerDiagnostic) copyContext.getDiagnostics();
		String resourceId=EditingDomainUtil2.getResourceId(original);
		for (Parameter p : ((Operation)original).getOwnedParameters()) {
			String name = p.getName();
			// Unnamed parameters get no diagnostic at all.
			if (name != null) {
				Parameter firstParam = map.get(p.getName());
				if (firstParam != null) {
					// For a repeated name the repeat is always flagged, and the first one only if
					// it has no 4/6 diagnostic yet. For example, names x, y, x, x give one
					// duplicate diagnostic on each later x, and just one on the first x.
					diagnostics.add(
							ClassMetamodelUtil.createDiagnostic(resourceId, CodeSyncLiteralType.INSTANCE.getMessage
							(strings[1], new Object[]{p.getName()}),
							6,
							4, p));
					if (!diagnostics.hasDiagnostic(firstParam, 4, 6)) {
						diagnostics.add(
								ClassMetamodelUtil.createDiagnostic(resourceId, CodeSyncLiteralType.INSTANCE.getMessage
								(strings[1], new Object[]{firstParam.getName()}),
								6,
								4, firstParam));
					}
				} else {
					map.put(p.getName(), p);
					// The first parameter with each name gets a diagnostic with value 0 and a
					// message made from the strings[2] prefix plus the name.
					diagnostics.add(
						ClassMetamodelUtil.createDiagnostic(resourceId, strings[2] + p.getName(),
						6,
						0, p));
				}
			}
		}
		// Only one removed child is handled, the first one the set's iterator returns, and it is
		// assumed to be a Parameter.
		if (!removedChildren.isEmpty()) {
			Parameter p=(Parameter) removedChildren.iterator().next();
			// The removed parameter is mapped to the operation because its container may no longer
			// be that Operation, and featureChanged falls back to this entry.
			copyContext.put(p, original);
			featureChanged(copyContext, p, null);
		}
	}

}
