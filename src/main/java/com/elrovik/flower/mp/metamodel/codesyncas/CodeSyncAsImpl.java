/*
 * Concrete CodeSyncAsNamed whose behaviour all comes from SyncGeneralizationImpl; it only reports
 * CODE_SYNC_AS_NAMED as its static EClass.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.ecore.EClass;

import com.elrovik.flower.mp.metamodel.codesync.SyncGeneralizationImpl;

public class CodeSyncAsImpl extends SyncGeneralizationImpl implements CodeSyncAsNamed {
   protected CodeSyncAsImpl() {
   }

   @Override
   protected EClass eStaticClass() {
      return CodeSyncAsPackage.Literals.CODE_SYNC_AS_NAMED;
   }
}
