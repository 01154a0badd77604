package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import com.elrovik.flower.modelprocessing.CopyContext;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.ItemList;
import com.elrovik.flower.modelprocessing.ModelChangeListener;
import com.elrovik.flower.modelprocessing.OperationHelper;
import com.elrovik.flower.modelprocessing.PropertyHandler;
import com.elrovik.flower.mp.command.flextojava.GSMethodParameters;
import com.elrovik.flower.mp.command.flextojava.GSPropertyParameters;
import com.elrovik.flower.mp.command.javatoflex.GSPropertyData;
import com.elrovik.flower.mp.command.javatoflex.GSMethodData;
import com.elrovik.flower.mp.ied.ContentAssistContext;
import com.elrovik.flower.mp.ied.ContentAssistItem;
import com.elrovik.flower.mp.ied.ContentAssistProvider;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.metamodel.classmetamodel.command.OperationRenameCommand;
import com.elrovik.flower.mp.propeditor.PropertyDescriptorProvider;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.change.FeatureChange;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.ParameterDirectionKind;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;
import org.eclipse.uml2.uml.edit.providers.ClassifierItemProvider;

/**
 * Item provider of the classes and interfaces of the class metamodel: renaming a class renames its
 * constructors too ({@link OperationRenameCommand}); the code sync classes extend it. A class is named in place
 * (diagram and navigator) through its {@link ContentAssistProvider} face.
 */
public class ClassMetamodelItemProvider extends ClassifierItemProvider implements ModelChangeListener, PropertyHandler, OperationHelper, ContentAssistProvider, PropertyDescriptorProvider {

	public ClassMetamodelItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * The metaclass of the object served, class or interface: its features (attributes, operations, nested
	 * classifiers) are the children.
	 */
	@Override
	protected EClass getMetaclass(Object object) {
		// Anything that is not an Interface is served as a Class.
		return object instanceof Interface ? UMLPackage.Literals.INTERFACE : UMLPackage.Literals.CLASS;
	}

	@Override
	public String getText(Object object) {
		// Casts to Classifier; this adapter factory gives the provider to classes and interfaces
		// only.
		return ((org.eclipse.uml2.uml.Classifier) object).getName();
	}

	public String getInplaceEditorText(Element element) {
		return getText(element);
	}

	public void setInplaceEditorText(EditingDomain editingDomain, Element element, String newText, Diagram diagram) {
		// SetCommand.create asks the item provider for the command, so the rename goes through
		// createSetCommand below and renames the constructors too.
		editingDomain.getCommandStack().execute(SetCommand.create(editingDomain, element, UMLPackage.Literals.NAMED_ELEMENT__NAME, newText));
	}

	public List<ContentAssistItem> getContentAssistItems(Element element, String text, ContentAssistContext context) {
		return ItemList.getContentAssistItems(element, text, this, context);
	}

	public Collection<FlowerPropertyDescriptor> getPropertyDescriptors(EObject object) {
		Collection<FlowerPropertyDescriptor> descriptors = new ArrayList<FlowerPropertyDescriptor>();
		// Only the name is offered in the property editor.
		UmlPropertyDescriptors.addNameDescriptor(descriptors, object);
		return descriptors;
	}

	@Override
	protected Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value) {
		// The plain set command is wrapped, not replaced, and this is done for every feature, not
		// only the name.
		return new OperationRenameCommand(domain, owner, feature, value, super.createSetCommand(domain, owner, feature, value));
	}

	/**
	 * The data of a property offered to the getters/setters generation.
	 */
	public GSPropertyData createPropertyData(Property property) {
		GSPropertyData data = new GSPropertyData();
		data.setId(EditingDomainUtil.getId(property));
		data.setLabel(property.getName());
		data.setGsMethods(new ArrayList<GSMethodData>());
		return data;
	}

	/**
	 * Appends the commands that add to the class of the property the getter and the setter asked for (a read-only
	 * property gets a setter only if the parameters allow it); the specific getters and setters are not made here.
	 */
	public void appendPropertyCommands(Property property, GSPropertyParameters propertyParameters, GSMethodParameters methodParameters, CompoundCommand command) {
		// A null name counts as empty, giving the bare names "get" and "set".
		String name = property.getName() == null ? "" : property.getName();
		// Only the first letter is raised: "count" gives getCount and setCount.
		name = name.length() == 0 ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
		if (propertyParameters.isCreateGetter()) {
			appendOperationCommand(property, "get" + name, null, methodParameters, command);
		}
		if (propertyParameters.isCreateSetter() && (!property.isReadOnly() || methodParameters.isAddSetterToFinalProperty())) {
			// The setter's parameter keeps the property name unchanged.
			appendOperationCommand(property, "set" + name, property.getName(), methodParameters, command);
		}
	}

	/**
	 * Appends and runs the adding of an operation with one parameter of the property's type: the return parameter when
	 * <code>parameterName</code> is null.
	 */
	protected void appendOperationCommand(Property property, String name, String parameterName, GSMethodParameters methodParameters, CompoundCommand command) {
		Operation operation = UMLFactory.eINSTANCE.createOperation();
		operation.setName(name);
		// The int from the parameters is looked up as a VisibilityKind value.
		operation.setVisibility(VisibilityKind.get(methodParameters.getVisibilityType()));
		operation.setIsLeaf(methodParameters.isCreateAsFinal());
		// For a getter the parameter has a null name and becomes the return parameter below.
		Parameter parameter = operation.createOwnedParameter(parameterName, property.getType());
		if (parameterName == null) {
			parameter.setDirection(ParameterDirectionKind.RETURN_LITERAL);
		}
		// Added to the owner of the property: the owned operations of an interface, otherwise
		// those of a class. appendAndExecute runs the add at once.
		command.appendAndExecute(AddCommand.create(EditingDomainUtil.getEditingDomain(property), property.getOwner(), property.getOwner() instanceof org.eclipse.uml2.uml.Interface ? UMLPackage.Literals.INTERFACE__OWNED_OPERATION : UMLPackage.Literals.CLASS__OWNED_OPERATION, operation));
	}

	/**
	 * The inherited operations that the class may override (neither final nor static).
	 */
	public List<Operation> getOperations(org.eclipse.uml2.uml.Class clazz) {
		List<Operation> result = new ArrayList<Operation>();
		for (NamedElement member : clazz.getInheritedMembers()) {
			// Leaf is the UML form of final; static operations are left out as well.
			if (member instanceof Operation && !((Operation) member).isLeaf() && !((Operation) member).isStatic()) {
				result.add((Operation) member);
			}
		}
		return result;
	}

	public boolean canDelete(Operation operation) {
		return true;
	}

	public boolean canMoveTo(Operation operation, org.eclipse.uml2.uml.Class container) {
		// Moving to the operation's own owner is refused; any other class is accepted.
		return container != operation.getOwner();
	}

	/**
	 * Appends and runs the adding to <code>parent</code> of a non abstract copy of <code>startOperation</code> that
	 * redefines it: the override asked for by {@link com.elrovik.flower.mp.command.flextojava.AddOverridableMethodsCommand},
	 * its only caller.
	 */
	public void appendRemoveCommand(org.eclipse.uml2.uml.Class parent, Operation startOperation, CompoundCommand cc) {
		// The copy takes the contents of the original, parameters included, and is contained only
		// once the add command runs.
		Operation operation = EcoreUtil.copy(startOperation);
		operation.setIsAbstract(false);
		// The copy redefines the inherited operation, which stays in its own class.
		operation.getRedefinedOperations().add(startOperation);
		cc.appendAndExecute(AddCommand.create(EditingDomainUtil.getEditingDomain(parent), parent, UMLPackage.Literals.CLASS__OWNED_OPERATION, operation));
	}

	public void featureChanged(CopyContext copyContext, EObject eObject, FeatureChange featureChange) {
		// Chains to processFeatureChange, then to handleFeatureChange, so subclasses can hook in
		// at either level.
		processFeatureChange(copyContext, eObject, featureChange);
	}

	/**
	 * Hook for a changed feature (<code>featureChange</code> null: the whole element) of a copied class.
	 */
	public void processFeatureChange(CopyContext copyContext, EObject eObject, FeatureChange featureChange) {
		handleFeatureChange(copyContext, eObject, featureChange);
	}

	/**
	 * Does nothing here.
	 */
	public void handleFeatureChange(CopyContext copyContext, EObject eObject, FeatureChange featureChange) {
	}

	public void elementChanged(CopyContext copyContext, Element element, Set<EObject> added, Set<EObject> removed) {
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return ClassMetamodelEditPlugin.instance;
	}
}
