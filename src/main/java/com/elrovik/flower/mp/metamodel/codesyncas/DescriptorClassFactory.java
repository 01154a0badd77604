/*
 * Reuses the interface realization implementation but reports CODE_SYNC_AS_ELEMENT as its static
 * class, adding no state or behaviour of its own.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncInterfaceRealizationImpl;

import org.eclipse.emf.ecore.EClass;

public class DescriptorClassFactory extends CodeSyncInterfaceRealizationImpl implements CodeSyncAsElement {
  protected DescriptorClassFactory() {
  }
  
  protected EClass eStaticClass() {
    return CodeSyncAsPackage.Literals.CODE_SYNC_AS_ELEMENT;
  }
}
