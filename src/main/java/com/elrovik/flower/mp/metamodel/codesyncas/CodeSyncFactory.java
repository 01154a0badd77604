/*
 * An EMF object class reported as CODE_SYNC_AS_TYPED whose create hook picks a factory method by
 * classifier id. Ids 35 and 42 each map to their own CodeSyncAsFactory creator, and every other id
 * falls through to the inherited create.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.AssociationDataTypeImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class CodeSyncFactory extends AssociationDataTypeImpl implements CodeSyncAsTyped {
  protected CodeSyncFactory() {
  }
  
  /**
   * EMF reflection uses this literal as the classifier of every instance.
   */
  protected EClass eStaticClass() {
    return CodeSyncAsPackage.Literals.CODE_SYNC_AS_TYPED;
  }
  
  /**
   * Creates the element matching the classifier id of the given class.
   */
  @Override
  protected EObject create(final EClass eClass) {
    {
      int _classifierID = eClass.getClassifierID();
      // The id comes from the requested EClass, so classes from other packages that share an id
      // take the same branch.
      switch (_classifierID) {
        case 35:
        return CodeSyncAsFactory.eINSTANCE.createForClassifier35();
        case 42:
        return CodeSyncAsFactory.eINSTANCE.createForClassifier42();
        default:
        return super.create(eClass);
      }
      
    }
  }
}
