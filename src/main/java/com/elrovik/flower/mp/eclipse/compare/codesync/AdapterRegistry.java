/*
 * Chooses the item provider for each object shown in the compare. adapt tests the target against a
 * fixed sequence of diff, feature and UML package types and returns one of six providers held by
 * the shared instance. Any other object goes to the adapter factory of the editing domain
 * registered with CodesyncManager. getLabel asks the chosen provider for an object's text, or
 * first reads a feature's value; formatValue forwards to getLabel.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement2;
import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.emf.compare.diff.ElementDiff;
import com.elrovik.emf.compare.diff.FeatureDiffElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.uml2.uml.Package;

/**
 * The adapter factory of the compare: the item providers of the differences, of the features and of the plain
 * UML packages; the model's adapter factory for the rest. Gives the labels of elements and values too.
 */
public class AdapterRegistry extends AdapterFactoryImpl {

	public static final AdapterRegistry adapterFactory = new AdapterRegistry();

	/**
	 * A second name for the same instance.
	 */
	public static final AdapterRegistry factory = adapterFactory;

	private final Object groupProvider = new DiffNodeItemProvider(this);

	private final Object elementDiffProvider = new DiffItemProvider(this);

	private final Object featureDiffProvider = new FeatureDiffLabelProvider(this);

	private final Object diffElementProvider = new DiffElementLabelProvider(this);

	private final Object featureProvider = new ItemLabelAdapter();

	private final Object packageProvider = new PackageLabelProvider();

	@Override
	public boolean isFactoryForType(Object type) {
		// Accepts every type, so the choice of provider rests on the target alone.
		return true;
	}

	@Override
	public Object adapt(Object target, Object type) {
		// A target that passes several tests gets the provider of the first one it passes.
		if (target instanceof DiffGroup) {
			return groupProvider;
		} else if (target instanceof ElementDiff) {
			return elementDiffProvider;
		} else if (target instanceof FeatureDiffElement) {
			return featureDiffProvider;
		} else if (target instanceof DiffElement2) {
			return diffElementProvider;
		} else if (target instanceof EStructuralFeature) {
			return featureProvider;
		} else if (target instanceof Package && !(target instanceof CodeSyncElement)) {
			return packageProvider;
		}
		// This relies on CodesyncManager holding a registered editing domain, which supplies this
		// factory.
		AdapterFactory modelFactory = CodesyncManager.getInstance().getAdapterFactory();
		return modelFactory.adapt(target, type);
	}

	@Override
	public Adapter adapt(Notifier target, Object type) {
		return (Adapter) adapt((Object) target, type);
	}

	public String getLabel(EObject object) {
		if (object == null) {
			return ""; //$NON-NLS-1$
		}
		IItemLabelProvider provider = (IItemLabelProvider) adapt(object, IItemLabelProvider.class);
		// Without a label provider the object's string form is shown.
		return provider == null ? String.valueOf(object) : provider.getText(object);
	}

	/**
	 * @return the label of the object's value of the feature
	 */
	public String getLabel(EObject object, EStructuralFeature feature) {
		if (object == null) {
			return ""; //$NON-NLS-1$
		}
		Object value = object.eGet(feature);
		// A referenced object is labelled through its own provider, a null value gives the empty
		// string, and any other value gives its string form, so a name of "Foo" shows as Foo.
		return value instanceof EObject ? getLabel((EObject) value) : value == null ? "" : String.valueOf(value); //$NON-NLS-1$
	}

	public String formatValue(EObject object, EStructuralFeature feature) {
		return getLabel(object, feature);
	}

	public String formatValue(EObject object) {
		return getLabel(object);
	}
}
