/*
 * Creates a chain of nested UML packages from a separated path string, reusing any leading
 * packages that already exist, and reports the result to the client through a callback.
 * executeCommand resolves the parent package and the editing domain, then runs this compound
 * command on the model command stack. The stack's prepare step walks down the existing packages,
 * builds the missing ones detached from the model, and queues one add of the top new package.
 * After execution the callback carries the id of the deepest package of the path, and a failed
 * prepare sends a callback with 0 instead.
 */
package com.elrovik.flower.mp.diagram.dialog.command;

import com.elrovik.flower.mp.command.flextojava.FlexToJavaCommand;
import com.elrovik.flower.mp.command.javatoflex.InvokeFlexCallbackCommand;
import com.elrovik.flower.mp.communication.CommunicationChannel;
import com.elrovik.flower.mp.diagram.dialog.EClassProvider;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import java.util.Collections;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.PackageableElement;

public class CreatePackageHierarchyCommand extends CompoundCommand implements FlexToJavaCommand {
	
	/**
	 * Id of the package under which the path starts; it is resolved in executeCommand.
	 */
	private Integer parentId;
	private String packageName;
	private long callbackId;
	
	protected CommunicationChannel communicationChannel;
	protected EditingDomainUtil elementManager;
	
	/**
	 * Starts as the package for parentId and is moved down by navigateToPackage to the deepest
	 * existing package that matches the path.
	 */
	protected Package parentPackage;
	/**
	 * After prepare, the deepest package of the path, whether newly created or already present;
	 * execute reports its id.
	 */
	protected Package newPackage;
	
	public void setCommunicationChannel(CommunicationChannel communicationChannel) {
		this.communicationChannel = communicationChannel;
	}
	
	public Integer getParentId() {
		return parentId;
	}
	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}
	
	public String getPackageName() {
		return packageName;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
	public long getCallbackId() {
		return callbackId;
	}
	public void setCallbackId(long callbackId) {
		this.callbackId = callbackId;
	}
	
	public void executeCommand() {
		// This must run before the stack calls prepare, which reads parentPackage and
		// elementManager.
		this.parentPackage = (Package)EditingDomainUtil.getObjectById(parentId);
		elementManager = EditingDomainUtil.getEditingDomainFor(parentPackage);
		elementManager.getModelCommandStack().execute(this);
	}

	/**
	 * Count of path segments already matched by existing packages; prepare resets it to zero and
	 * navigateToPackage advances it.
	 */
	private int depth;
	
	// Descends into the existing packages that match the path, as deep as possible
	private void navigateToPackage(String[] path) {
		// Stops once every segment is matched; without this check path[depth] would go past the
		// end of the array.
		if (depth == path.length) {
			return;
		}
		for (Object packageElement : this.parentPackage.getPackagedElements()) {
			// Only the first child with a matching name is followed, and a non-package element
			// with that name is skipped. If no child matches, the loop ends with depth and
			// parentPackage left at the last match.
			if (packageElement instanceof Package && path[depth].equals(((PackageableElement) packageElement).getName())) {
				this.parentPackage = (Package) packageElement;
				depth++;
				navigateToPackage(path);
				return;
			}
		}
	}
	
	private final static String separator = decode("");
	
	// Strings are stored XOR-encoded
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		// Each char is XORed with one of five keys chosen by its index mod 5, so index 7 uses key
		// 34, and the result is interned.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 100;
				break;
			case 1:
				key = 72;
				break;
			case 2:
				key = 34;
				break;
			case 3:
				key = 122;
				break;
			default:
				key = 97;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	@Override
	protected boolean prepare() {
		// For example, with the path "a", "b", "c" where a and b already exist under the parent,
		// navigation leaves parentPackage at b and depth at 2, so only c is created.
		String[] packagePath = packageName.split(separator);
		depth = 0;
		navigateToPackage(packagePath);
		
		boolean result;
		if(depth < packagePath.length) {
			EClass eClass;
			// The item provider may supply the EClass for new packages; otherwise the parent's own
			// class is reused, so the new packages have the same type as the parent.
			IEditingDomainItemProvider adapter = (IEditingDomainItemProvider) elementManager.getAdapterFactory().adapt(parentPackage, IEditingDomainItemProvider.class);
			if(adapter instanceof EClassProvider) {
				eClass = ((EClassProvider) adapter).getEClass();
			} else {
				eClass = parentPackage.eClass();
			}
			// The top new package and its descendants are built detached, so only one add command
			// enters the model and undoing it removes the whole chain at once.
			newPackage = (Package) EcoreUtil.create(eClass);
			newPackage.setName(packagePath[depth]);
			Package lastPackage = newPackage;
			for(int i = depth + 1; i < packagePath.length; i++) {
				lastPackage = (Package) lastPackage.createPackagedElement(packagePath[i], eClass);
			}
			// The owner is parentPackage, and the feature is the one that holds parentPackage in
			// its own container.
			Command c = AddCommand.create(elementManager, parentPackage, parentPackage.eContainingFeature(), Collections.singleton(newPackage));
			commandList.add(c);
			// From here on, newPackage points at the deepest new package rather than the one being
			// added, because the callback needs the end of the path.
			newPackage = lastPackage;
			
			// CompoundCommand.prepare checks that the queued add can execute.
			result = super.prepare();
		} else {
			// The whole path already exists, so nothing is added and the existing package is
			// reported.
			newPackage = parentPackage;
			result = true;
		}
		
		// On failure the client still gets a callback, with 0, and the command stack then does not
		// execute this command.
		if (!result) {
			InvokeFlexCallbackCommand cmd = new InvokeFlexCallbackCommand(callbackId, 0);
			communicationChannel.addAndFlush(cmd);
		}
		return result;
	}
	
	@Override
	public void execute() {
		super.execute();
		// The id is narrowed to int for the callback.
		long packageElementId = EditingDomainUtil.getObjectId(newPackage);
		InvokeFlexCallbackCommand icc = new InvokeFlexCallbackCommand(callbackId, (int)packageElementId);  
		communicationChannel.addAndFlush(icc);
	}
}
