/*
 * An EMF object class reported as NAMED_SYNC_ELEMENT whose create hook chooses a CodeSyncAsFactory
 * method by classifier id. Ids 35, 42 and 24 each have their own creator, and every other id goes
 * to the inherited create.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.SyncInterfaceImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class ViewDescriptorFactory extends SyncInterfaceImpl implements NamedSyncElement {
  protected ViewDescriptorFactory() {
  }
  
  protected EClass eStaticClass() {
    return CodeSyncAsPackage.Literals.NAMED_SYNC_ELEMENT;
  }
  
  /**
   * Creates the element matching the classifier id of the given class.
   */
  @Override
  protected EObject create(final EClass eClass) {
    {
      int _classifierID = eClass.getClassifierID();
      // Unlike CodeSyncFactory, this switch also handles id 24. The order of cases has no effect
      // because each returns.
      switch (_classifierID) {
        case 35:
        return CodeSyncAsFactory.eINSTANCE.createForClassifier35();
        case 42:
        return CodeSyncAsFactory.eINSTANCE.createForClassifier42();
        case 24:
        return CodeSyncAsFactory.eINSTANCE.createForClassifier24();
        default:
        return super.create(eClass);
      }
      
    }
  }
}
