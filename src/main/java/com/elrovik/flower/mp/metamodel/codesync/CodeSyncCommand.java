/*
 * Synchronizes a list of NestedSyncPackage roots into a target model and reports any errors to the
 * user. execute counts the root packages of the same class already under the model's root package,
 * and runs the superclass synchronization only when that count differs from the list size. It then
 * marks every root as synchronized and runs a CollectionCommand on it. Per element,
 * synchronizeElement looks up a counterpart, collects the reference settings and returns early
 * when there are none. Otherwise findOrCreateElement builds any missing package path and element
 * under targetRoot, and applySettings copies the settings onto the counterpart.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.PackageableElement;
import org.eclipse.uml2.uml.Type;

import com.elrovik.flower.modelprocessing.EditingDomainUtil2;
import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.mp.command.CollectionCommand;
import com.elrovik.flower.mp.communication.MessageDispatcher;

/**
 * Command which synchronizes the list of {@link com.elrovik.flower.mp.metamodel.codesync.NestedSyncPackage}
 * root packages given to the constructor.
 */
public class CodeSyncCommand extends AbstractSyncCommand {

    public CodeSyncCommand(List<NestedSyncPackage> packageList, boolean bidirectional) {
        super(packageList, bidirectional);
        label = strings[0];
    }

    @Override
	public void execute() {
		// count the root packages of the same kind that already exist in the base package
		Package basePackage = EditingDomainUtil2.getRootPackage(domain.getModelResource());
		// Only the class of the first entry matters, so all roots are assumed to share one class;
		// an empty list makes get(0) fail before anything runs.
		Object prototype = syncPackages.get(0);
		int addedCount = 0;
		for (PackageableElement eachPackage : basePackage.getPackagedElements()) {
			// Exact class equality, not instanceof, so a subclass of the prototype's class is not
			// counted.
			if (eachPackage instanceof NestedSyncPackage && eachPackage.getClass().equals(prototype.getClass()))
				addedCount++;
		}

		// Only counts are compared, not identity: with 2 roots and 2 same-class packages already
		// present, the result is true and super.execute is skipped.
		boolean allRootsPresent = addedCount == syncPackages.size();

    	if(!allRootsPresent) {
    		super.execute();
    	}

		for (NestedSyncPackage nsp : syncPackages) {
			SyncCommand.setState(nsp, SyncCommand.STATE_SYNCHRONIZED);
			new CollectionCommand(domain, Collections.singleton(nsp)).run();
		}
		if (allRootsPresent) {
			// targetRoot is marked and collected only on the path where the superclass
			// synchronization did not run.
			SyncCommand.setState(targetRoot, SyncCommand.STATE_SYNCHRONIZED);
			new CollectionCommand(domain, Collections.singleton(targetRoot)).run();
		}

    	if( hasErrors ) {
    		String cause = getErrorCause();
            String causeSplitted;
            // An empty cause gets the message from strings[1], and a non-empty one is formatted
            // into strings[5].
            if( cause.length() == 0 ) {
                causeSplitted = CodeSyncLiteralType.INSTANCE.getString(strings[1]);
            }
            else {
                causeSplitted = CodeSyncLiteralType.INSTANCE.getFormattedString(strings[5], new Object[] { cause });
            }
			String cause2 = causeSplitted;
			String title = LabelKey.instance.getString(strings[4]);
			MessageDispatcher.instance.showError(title, cause2, null);

			MessageDispatcher.instance.showSimpleMessage(strings[2], strings[3], null);
    	}
	}

    @Override
    protected List<Package> getRootPackages() {
        List<Package> rootPackages = new ArrayList<Package>();
        // Returns a new list, so callers can change it without changing syncPackages, though the
        // packages themselves are shared.
        rootPackages.addAll(syncPackages);
        return rootPackages;
    }

    @Override
    protected NamedElement getCounterpart(NamedElement namedElement) {
        NamedElement previousCounterpart = CodeSyncUtil.findPreviousCounterpart(namedElement);
        // The counterpart is located from the previously recorded counterpart, restricted to the
        // element's metaclass, within targetRoot.
        return CodeSyncUtil2.findCounterpart(previousCounterpart, namedElement.eClass(), targetRoot);
    }

    private NamedElement findOrCreateElement(NamedElement newElement) {
        EObject parent = targetRoot;

        List<Package> packagesInPath = CodeSyncUtil2.getPackagesInPath(newElement);
		// The loop descends from targetRoot one name at a time, so after reversal the list must
		// start at the package just below targetRoot.
		Collections.reverse(packagesInPath);
        for (Package newPackage : packagesInPath) {
            EObject parentsChild = ((Package) parent).getNestedPackage(newPackage.getName());
            if (parentsChild == null) {
                // not present in the counterpart package, so add a new one
				parentsChild = (Package) newPackage.eClass().getEPackage().getEFactoryInstance().create(newPackage.eClass());

                ((Package) parentsChild).setName(newPackage.getName());
                appendAndExecute(new AddCommand(domain, parent, ((Package) parent).eContainingFeature(), Collections.singleton(parentsChild)));
                // mark the newly created package
				SyncCommand.setState(parentsChild, SyncCommand.STATE_ADDED);
            }
            // The next lookup then happens one level deeper, whether the package was found or
            // created.
            parent = parentsChild;
        }

        // The cast requires the element's metaclass to produce a Type, otherwise a
        // ClassCastException is thrown.
        Type counterpart = (Type) newElement.eClass().getEPackage().getEFactoryInstance().create(newElement.eClass());
        counterpart.setName(newElement.getName());
        appendAndExecute(new AddCommand(domain, parent, ((Package) parent).eContainingFeature(), Collections.singleton(counterpart)));
        // mark the newly created element
        SyncCommand.setState(counterpart, SyncCommand.STATE_ADDED);
        return counterpart;
    }

    @Override
    protected void synchronizeElement(NamedElement elementFromModel) {
        NamedElement counterpart = getCounterpart(elementFromModel);
        // true only when a counterpart exists and its Java class differs from the source's; a
        // missing counterpart gives false.
        boolean bidirectional = counterpart != null && !counterpart.getClass().equals(elementFromModel.getClass());
        ReferenceSettings settings = collectSettings(elementFromModel, bidirectional, true);
        // With no settings nothing is created, so counterparts appear only when there is something
        // to apply.
        if(settings.getSettings().size() == 0) {
            return;
        }
        if (counterpart == null) {
            counterpart = findOrCreateElement(elementFromModel);
        }
        applySettings(elementFromModel, counterpart, settings);
    }

    /**
     * A six-entry table filled once by the static block: index 0 becomes the label, 1 and 5 are
     * CodeSyncLiteralType keys, 4 is a LabelKey key, and 2 and 3 go straight to showSimpleMessage.
     */
    private static final String[] strings;
    static {
        final String[] decoded = new String[6];
        char[] ch = "".toCharArray();
        for (int i = 0, len = ch.length; i < len; i++) {
            ch[i] ^= "^RV9\u001d".charAt(i%5);
        }
        decoded[0] = new String(ch).intern();
        ch = "".toCharArray();
        for (int i = 0, len = ch.length; i < len; i++) {
            ch[i] ^= "^RV9\u001d".charAt(i%5);
        }
        decoded[1] = new String(ch).intern();
        ch = "".toCharArray();
        for (int i = 0, len = ch.length; i < len; i++) {
            ch[i] ^= "^RV9\u001d".charAt(i%5);
        }
        decoded[2] = new String(ch).intern();
        ch = "".toCharArray();
        for (int i = 0, len = ch.length; i < len; i++) {
            ch[i] ^= "^RV9\u001d".charAt(i%5);
        }
        decoded[3] = new String(ch).intern();
        ch = "".toCharArray();
        for (int i = 0, len = ch.length; i < len; i++) {
            ch[i] ^= "^RV9\u001d".charAt(i%5);
        }
        decoded[4] = new String(ch).intern();
        ch = "".toCharArray();
        for (int i = 0, len = ch.length; i < len; i++) {
            ch[i] ^= "^RV9\u001d".charAt(i%5);
        }
        decoded[5] = new String(ch).intern();
        strings = decoded;
    }

	/**
	 * @return the cause of the errors met by the synchronization; empty when there was none
	 */
	public String getResultMessage() {
		return getErrorCause();
	}
}
