package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.BasicSyncElementImpl;

import org.eclipse.emf.ecore.EClass;

public class DescriptorClassFactory extends BasicSyncElementImpl implements CodeSyncAsElement {
  protected DescriptorClassFactory() {
  }
  
  protected EClass eStaticClass() {
    return MetamodelTypes.DESCRIPTOR_CLASS_FACTORY;
  }
}
