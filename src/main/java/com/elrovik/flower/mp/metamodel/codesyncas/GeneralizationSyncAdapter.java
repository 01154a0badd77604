/*
 * Synchronizes UML generalizations with the names of extended interfaces by filling in the hooks
 * of AbstractCodeSyncer. The constructor registers the adapter as the valueConverter of the shared
 * GeneralizationSync context. The key of a name is the name itself, and the name of a
 * generalization is its general type's name, taken after resolving the generalization where
 * possible. createSyncResult hands each generalization and name to the context's synchronize, with
 * the generalization set on the context for the duration of that call.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.AbstractCodeSyncer;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil2;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;
import com.elrovik.flower.mp.metamodel.codesync.TypeResolver;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.Type;

@SuppressWarnings("all")
public class GeneralizationSyncAdapter extends AbstractCodeSyncer<Generalization, String> {
  /**
   * Shared both ways: the context's valueConverter points back here, and its generalization field
   * is set and cleared by createSyncResult.
   */
  private GeneralizationSync context;
  
  protected SyncDelegate delegate;
  
  /**
   * The synchronizer of the interface whose generalizations are read.
   */
  protected FeatureSyncBase<?> sourceRegistry;
  
  public GeneralizationSyncAdapter(final SyncSettings settings, final GeneralizationSync context) {
    super(settings);
    this.context = context;
    this.context.valueConverter = this;
  }
  
  protected Generalization selectGeneralization(final Collection<Generalization> generalizations, final String valueToSync) {
    // valueToSync is not used. findOrCreate gets the collection, the factory and this package's
    // generalization class, and its result is cast to Generalization.
    return ((Generalization) findOrCreate(generalizations, CodeSyncAsFactory.eINSTANCE, CodeSyncAsPackage.eINSTANCE.getGeneralizationClass()));
  }
  
  protected Object keyOf(final String valueToSync) {
    return valueToSync;
  }
  
  protected Object nameOf(final Generalization generalization) {
    // A null generalization gives a null name before any resolving.
    if ((generalization == null)) {
      return null;
    }
    // If resolving yields an element, the general type goes through TypeResolver in that element's
    // context. Otherwise the unresolved generalization's general is named directly, which needs a
    // non-null general.
    Generalization resolved = ((Generalization) CodeSyncUtil2.resolve(generalization));
    if ((resolved != null)) {
      return TypeResolver.resolve(((EObject) resolved), ((Type) resolved.getGeneral())).getName();
    }
    return generalization.getGeneral().getName();
  }
  
  protected DeclarationResult createSyncResult(final Generalization generalization, final String valueToSync) throws CodeSyncException {
    DeclarationResult result = new DeclarationResult();
    this.context.generalization = generalization;
    result.add(this.context.synchronize(generalization, valueToSync));
    // The field is cleared only on normal return; a CodeSyncException from synchronize leaves it
    // set.
    this.context.generalization = null;
    return result;
  }
  
  protected String setSyncName(final String valueToSync) {
    // No sync name is derived from a value, so the folder key hook always receives null.
    return null;
  }
  
  /**
   * Syncs the generalizations with the names of the extended interfaces.
   */
  protected DeclarationResult selectGeneralization(final Collection<Generalization> generalizations, final List<String> names) throws CodeSyncException {
    // This overload takes the whole name list and runs the inherited synchronize over it. It can
    // throw CodeSyncException, unlike the single-name overload.
    return synchronize(generalizations, names);
  }
  
  // the hooks of AbstractCodeSyncer under the names of this synchronizer
  protected Generalization createPackage(final Collection<Generalization> to, final String from) { return selectGeneralization(to, from); }
  /**
   * Each hook only forwards, so matching and result logic live in keyOf, nameOf, setSyncName and
   * createSyncResult.
   */
  protected Object getFolderName(final String from) { return keyOf(from); }
  protected Object getPackageName(final Generalization to) { return nameOf(to); }
  protected String getFolderKey(final String from) { return setSyncName(from); }
  protected DeclarationResult createResult(final Generalization to, final String from) throws CodeSyncException { return createSyncResult(to, from); }
}
