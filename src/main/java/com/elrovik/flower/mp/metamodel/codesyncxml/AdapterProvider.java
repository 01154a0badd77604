package com.elrovik.flower.mp.metamodel.codesyncxml;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the XML code sync model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * @see com.elrovik.flower.mp.metamodel.codesyncxml.CodeSyncXmlPackage
 */
public class AdapterProvider extends AdapterFactoryImpl {

	/**
	 * The cached model package.
	 */
	protected static CodeSyncXmlPackage modelPackage;

	public AdapterProvider() {
		// Cached in a static on the first construction; every instance shares it.
		if (modelPackage == null) {
			modelPackage = CodeSyncXmlPackage.instance;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object:
	 * the model's package, or an instance object of the model.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		// Applies to the model package itself and to objects whose EClass belongs to it; anything
		// else is refused.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected ClassifierSwitch<Adapter> modelSwitch = new AdapterSwitch(this);

	/**
	 * Creates an adapter for the <code>target</code>.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		// Expects the target to be an EObject; any other notifier fails the cast.
		return modelSwitch.resolve((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '<em>Type</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createTypeAdapter() {
		// Each create method here gives null; a subclass overrides only those it needs.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Element</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>NamedElement</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createNamedElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Namespace</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createNamespaceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>RedefinableElement</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createRedefinableElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>ParameterableElement</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createParameterableElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>PackageableElement</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createPackageableElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>EModelElement</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createEModelElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>TemplateableElement</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createTemplateableElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Classifier</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createClassifierAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>ElementModel</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createElementModelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>AttributeModel</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createAttributeModelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>CodeSyncElement</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createCodeSyncElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * This default implementation returns null.
	 */
	public Adapter createEObjectAdapter() {
		// The case for an object that matches no class of the model.
		return null;
	}
}
