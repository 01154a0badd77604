package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.PackageableElement;
import org.eclipse.uml2.uml.ParameterableElement;
import org.eclipse.uml2.uml.RedefinableElement;
import org.eclipse.uml2.uml.TemplateableElement;
import org.eclipse.uml2.uml.Type;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #resolve(EObject) resolve} to do a <code>switch</code> for the EClass's classifier ids in a top to bottom way.
 */
public class ClassifierSwitch<T> {
	/**
	 * The cached model package
	 */
	protected static CodeSyncXmlPackage rootPackage;
	
	public ClassifierSwitch() {
		{
			CodeSyncXmlPackage theModelPackage = rootPackage;
			if (ClassifierSwitch.alternate) {
				rootPackage = theModelPackage;
				return;
			}
		}
		{
			CodeSyncXmlPackage theModelPackage = rootPackage;
			if (theModelPackage == null) {
				theModelPackage = CodeSyncXmlPackage.instance;
				rootPackage = theModelPackage;
			}
		}
	}
	/**
	 * Calls {@link #resolveClass(EClass, EObject) resolveClass} for the EObject's eClass.
	 * @param eObject the EObject.
	 * @return the result of resolving the eClass.
	 * @see #resolveByClassifierId(int, EObject)
	 */
	public T resolve(EObject eObject) {		
		return resolveClass(eObject.eClass(), eObject);
	}

	/**
	 * If the eClass belongs to the cached package, calls {@link #resolveByClassifierId(int, EObject) resolveByClassifierId} with its classifier id;
	 * otherwise resolves its first super type, or calls {@link #fallback(EObject) fallback} when it has none.
	 * When {@link #alternate alternate} is set, the list of super types is returned instead.
	 * The flag is toggled on each call while the context depth is not 0.
	 * @param eClass the eClass.
	 * @param eObject the first argument to forward to the resolver call.
	 * @return the result of calling the most specific resolver.
	 */
	@SuppressWarnings("unchecked")
	protected T resolveClass(EClass eClass, EObject eObject) {		
		boolean alternate = ClassifierSwitch.alternate;
		if (!alternate && eClass.eContainer() == rootPackage) {
			return resolveByClassifierId(eClass.getClassifierID(), eObject);
		}
		List<EClass> eSuperTypes = eClass.getESuperTypes();
		Object result = eSuperTypes;
		if (!alternate) {
			result = eSuperTypes.isEmpty() ? fallback(eObject) : resolveClass(eSuperTypes.get(0), eObject);
		}
		
		if(CodeSyncXmlContext.depth == 0) {
			return (T) result;
		}
		ClassifierSwitch.alternate = !alternate;
		return (T) result;
	}

		
	public static boolean alternate;

	/**
	 * Calls the <code>forXXX</code> for each super-type in top down order until a non-<code>null</code> result is returned from <code>forXXX</code>.
	 * If no super-type result is non-<code>null</code>, calls {@link #fallback(EObject) fallback}.
	 * When {@link #alternate alternate} is set, only the result for the class itself is returned.
	 * @param classifierID the classifier id of the eClass whose eSuperTypes should be resolved.
	 * @param eObject the first argument to forward to the resolver calls.
	 * @return the result of calling the most specific resolver or the {@link #fallback(EObject) fallback}.
	 */
	protected T resolveByClassifierId(int classifierID, EObject eObject)
	{
		boolean alternate = ClassifierSwitch.alternate;
		T result = null;
		switch (classifierID)
		{
			case CodeSyncXmlPackage.ELEMENT:
			{
				ElementModel theElement = (ElementModel)eObject;
				result = this.forElementModel(theElement);
				if (!alternate) {
					if (result == null) result = this.forClassifier(theElement);
					if (result == null) result = this.forSyncElement(theElement);
					if (result == null) result = this.forNamespace(theElement);
					if (result == null) result = this.forRedefinableElement(theElement);
					if (result == null) result = this.forType(theElement);
					if (result == null) result = this.forTemplateableElement(theElement);
					if (result == null) result = this.forPackageableElement(theElement);
					if (result == null) result = this.forNamedElement(theElement);
					if (result == null) result = this.forParameterableElement(theElement);
					if (result == null) result = this.forElement(theElement);
					if (result == null) result = this.forModelElement(theElement);
					if (result == null) result = this.fallback(eObject);
				}
				break;
			}
			case CodeSyncXmlPackage.ATTRIBUTE:
			{
				AttributeModel theElement = (AttributeModel)eObject;
				result = this.forAttributeModel(theElement);
				if (!alternate) {
					if (result == null) result = this.forNamedElement(theElement);
					if (result == null) result = this.forSyncElement(theElement);
					if (result == null) result = this.forElement(theElement);
					if (result == null) result = this.forModelElement(theElement);
					if (result == null) result = this.fallback(eObject);
				}
				break;
			}
			default:
				result = fallback(eObject);
				break;
		}
		return result;
	}

	/** 
 * 
 * @param theElementModel the target of the switch.
 * @return the result of interpreting the object as an instance of 'Element Model'.
 * This implementation returns null
 * @see #resolveByClassifierId(int, EObject)
 */
	public T forElementModel(ElementModel theElementModel)
	{
		return null;
	}

	/** 
 * 
 * @param theAttributeModel the target of the switch.
 * @return the result of interpreting the object as an instance of 'Attribute Model'.
 * This implementation returns null
 * @see #resolveByClassifierId(int, EObject)
 */
	public T forAttributeModel(AttributeModel theAttributeModel)
	{
		return null;
	}

	/** 
 * Returns the result of interpreting the object as an instance of 'Model Element'.
 * This implementation returns null
 * @param theModelElement the target of the switch.
 * @return the result of interpreting the object as an instance of 'Model Element'.
 * @see #resolveByClassifierId(int, EObject)
 */
	public T forModelElement(EModelElement theModelElement)
	{
		return null;
	}

	/** 
 * 
 * @param theElement the target of the switch.
 * @return the result of interpreting the object as an instance of 'Element'.
 * This implementation returns null
 * @see #resolveByClassifierId(int, EObject)
 */
	public T forElement(Element theElement)
	{
		return null;
	}

	/** 
 * 
 * @param theNamedElement the target of the switch.
 * @return the result of interpreting the object as an instance of 'Named Element'.
 * This implementation returns null
 * @see #resolveByClassifierId(int, EObject)
 */
	public T forNamedElement(NamedElement theNamedElement)
	{
		return null;
	}

	/** 
 * 
 * @param theNamespace the target of the switch.
 * @return the result of interpreting the object as an instance of 'Namespace'.
 * This implementation returns null
 * @see #resolveByClassifierId(int, EObject)
 */
	public T forNamespace(Namespace theNamespace)
	{
		return null;
	}

	/** 
 * 
 * @param theRedefinableElement the target of the switch.
 * @return the result of interpreting the object as an instance of 'Redefinable Element'.
 * This implementation returns null
 * @see #resolveByClassifierId(int, EObject)
 */
	public T forRedefinableElement(RedefinableElement theRedefinableElement)
	{
		return null;
	}

	/** 
 * 
 * @param theParameterableElement the target of the switch.
 * @return the result of interpreting the object as an instance of 'Parameterable Element'.
 * This implementation returns null
 * @see #resolveByClassifierId(int, EObject)
 */
	public T forParameterableElement(ParameterableElement theParameterableElement)
	{
		return null;
	}

	/** 
 * 
 * @param thePackageableElement the target of the switch.
 * @return the result of interpreting the object as an instance of 'Packageable Element'.
 * This implementation returns null
 * @see #resolveByClassifierId(int, EObject)
 */
	public T forPackageableElement(PackageableElement thePackageableElement)
	{
		return null;
	}

	/** 
 * 
 * @param theType the target of the switch.
 * @return the result of interpreting the object as an instance of 'Type'.
 * This implementation returns null
 * @see #resolveByClassifierId(int, EObject)
 */
	public T forType(Type theType)
	{
		return null;
	}

	/** 
 * 
 * @param theTemplateableElement the target of the switch.
 * @return the result of interpreting the object as an instance of 'Templateable Element'.
 * This implementation returns null
 * @see #resolveByClassifierId(int, EObject)
 */
	public T forTemplateableElement(TemplateableElement theTemplateableElement)
	{
		return null;
	}

	/** 
 * 
 * @param theClassifier the target of the switch.
 * @return the result of interpreting the object as an instance of 'Classifier'.
 * This implementation returns null
 * @see #resolveByClassifierId(int, EObject)
 */
	public T forClassifier(Classifier theClassifier)
	{
		return null;
	}

	/** 
 * 
 * @param theSyncElement the target of the switch.
 * @return the result of interpreting the object as an instance of 'Sync Element'.
 * This implementation returns null
 * @see #resolveByClassifierId(int, EObject)
 */
	public T forSyncElement(CodeSyncElement theSyncElement)
	{
		return null;
	}

	/** 
 * 
 * @param object the target of the switch.
 * @return the result of interpreting the object when no other resolver applies.
 * This implementation returns null
 * @see #resolveByClassifierId(int, EObject)
 */
	public T fallback(EObject object)
	{
		return null;
	}
}
