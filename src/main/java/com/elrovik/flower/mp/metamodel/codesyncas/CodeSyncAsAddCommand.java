/*
 * Construction goes through SyncFlags with the domain, owner, feature, value and follow-on
 * command, then adds this package's SYNC_FLAG value to the inherited flags.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.SyncFlags;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;

import unnamed.BaseTree;

public class CodeSyncAsAddCommand extends SyncFlags {
   public static boolean switchFlag;

   public CodeSyncAsAddCommand(EditingDomain domain, EObject object, EStructuralFeature feature, Object value, Command nextCommand) {
      super(domain, object, feature, value, nextCommand);
      // switchFlag is sampled before the flag is added; each construction while it is true inverts
      // BaseTree.flag once.
      boolean toggle = CodeSyncAsAddCommand.switchFlag;
      flags.add(CodeSyncAsPackage.SYNC_FLAG.getValue());
      if (toggle) {
         BaseTree.flag = !BaseTree.flag;
      }
   }
}
