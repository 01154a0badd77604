/*
 * Sets a diagram's new-elements package to the package chosen by id, using the shared set-property
 * flow of UpdateDiagramPropertyCommand. If the chosen package is the diagram's own container, it
 * is stored as null, which matches the fallback RequestDiagramPropertiesCommand uses. An id of 0
 * clears the property. A callback with a null value follows a successful execute.
 */
package com.elrovik.flower.mp.diagram.dialog.command;

import com.elrovik.flower.mp.command.javatoflex.InvokeFlexCallbackCommand;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Package;

public class UpdateDiagramNewElementsPackagePropertyCommand extends UpdateDiagramPropertyCommand {
	
	private Integer packageId;
	private long callbackId;
	
	private final static String noPackageCallbackValue = decode("");
	
	// Strings are stored XOR-encoded
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 4;
				break;
			case 1:
				key = 31;
				break;
			case 2:
				key = 23;
				break;
			case 3:
				key = 38;
				break;
			default:
				key = 107;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public Integer getPackageId() {
		return packageId;
	}
	public void setPackageId(Integer packageId) {
		this.packageId = packageId;
	}
			
	public long getCallbackId() {
		return callbackId;
	}
	public void setCallbackId(long callbackId) {
		this.callbackId = callbackId;
	}
	
	@Override
	public void execute() {
		super.execute();
		InvokeFlexCallbackCommand icc = new InvokeFlexCallbackCommand(callbackId, null);  
		communicationChannel.addAndFlush(icc);
	}

	@Override
	protected Object getNewValue() {
		// Id 0 means no package: the client is told at once, while prepare is running, and the
		// property is set to null.
		if (packageId == 0) {
			InvokeFlexCallbackCommand icc = new InvokeFlexCallbackCommand(callbackId, noPackageCallbackValue);  
			communicationChannel.addAndFlush(icc);
			return null;
		}
		
		Package newValue = (Package) EditingDomainUtil.getObjectById(packageId);
		// Choosing the container is stored as null, so the container stays the default that
		// RequestDiagramPropertiesCommand reports.
		if (newValue == diagram.eContainer()) {
			newValue = null;
		}
		return newValue;
	}
	
	@Override
	protected EStructuralFeature getFeature() {
		return NotationPackage.eINSTANCE.getDiagram_NewElementsPackage();
	}
	
}
