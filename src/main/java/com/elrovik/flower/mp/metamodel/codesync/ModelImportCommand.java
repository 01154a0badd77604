package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.command.AbortExecutionException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Package;

/**
 * Merges elements of the model into their matches among the code sync elements read from the sources
 * of the given sync packages: the subclasses choose the packages to process and find the match of each
 * type; the merge copies onto the match the feature values of the element.
 * A subclass aborts the whole command by throwing an {@link AbortExecutionException}: what was merged is undone.
 */
public abstract class ModelImportCommand extends AbstractSyncCommand {

	protected Package rootPackage;

	/**
	 * The key of the model's descriptor in {@link ClassProfileModelLoader#getModelDescriptors()}.
	 */
	protected String descriptorKey;

	/**
	 * The sources that the code sync elements of the sync packages were read from.
	 */
	protected Set<Object> sources = new HashSet<Object>();

	protected List<NamedElement> processedElements = new ArrayList<NamedElement>();

	protected boolean showMessage;

	private AbortExecutionException abort;

	public ModelImportCommand(List<NestedSyncPackage> packageList, boolean showMessage) {
		super(packageList, showMessage);
		this.showMessage = showMessage;
		// targetRoot and domain must already be set by the super constructor. The descriptor key
		// is the URI of the model resource as a string.
		rootPackage = targetRoot;
		descriptorKey = domain.getModelResource().getURI().toString();
	}

	protected abstract List<Package> getPackagesToProcess();

	protected abstract NamedElement findMatch(NamedElement element);

	protected abstract void processElement(NamedElement element);

	@Override
	protected List<Package> getRootPackages() {
		return getPackagesToProcess();
	}

	@Override
	protected NamedElement getCounterpart(NamedElement namedElement) {
		return findMatch(namedElement);
	}

	@Override
	protected void synchronizeElement(NamedElement elementFromModel) {
		// After the first abort the remaining elements are skipped.
		if (abort != null) {
			return;
		}
		try {
			processElement(elementFromModel);
		} catch (AbortExecutionException e) {
			// The abort is held back so that the traversal of super.execute can end normally;
			// execute rethrows it.
			abort = e;
		}
	}

	protected void mergeElements(NamedElement element, NamedElement match, ReferenceSettings options) {
		applySettings(element, match, options);
	}

	protected ReferenceSettings getMergeOptions(NamedElement element, boolean umlOnly, boolean changedOnly) {
		return collectSettings(element, umlOnly, changedOnly);
	}

	@Override
	public void execute() {
		// Sources are gathered before loading and processing so that processElement can see them.
		// The set is never cleared, so a second execute adds to it.
		for (NestedSyncPackage syncPackage : syncPackages) {
			for (Iterator<EObject> it = syncPackage.eAllContents(); it.hasNext();) {
				EObject object = it.next();
				if (object instanceof CodeSyncElement && ((CodeSyncElement) object).getSource() != null) {
					sources.add(((CodeSyncElement) object).getSource());
				}
			}
		}
		// The model is loaded before any element is processed.
		ClassProfileModelLoader.load(descriptorKey, rootPackage);
		super.execute();
		if (abort != null) {
			// What was merged before the abort is undone, then the same exception is thrown.
			undo();
			throw abort;
		}
	}

	/**
	 * @return the qualified names of the merged elements, one a line, then the errors met (empty for none)
	 */
	public String getResultMessage() {
		StringBuilder result = new StringBuilder();
		for (NamedElement element : processedElements) {
			// The line separator goes only between entries, so there is no trailing newline.
			result.append(result.length() > 0 ? "\n" : "").append(element.getQualifiedName()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// The errors come after the names, on a line of their own.
		if (getErrorCause().length() > 0) {
			result.append(result.length() > 0 ? "\n" : "").append(getErrorCause()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return result.toString();
	}
}
