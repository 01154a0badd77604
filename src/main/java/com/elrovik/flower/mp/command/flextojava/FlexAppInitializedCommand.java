/*
 * For each descriptor sent by the client, registers a DescriptorBeanProxy with the Flex
 * PropertyProxyRegistry under the Java class the descriptor names, so objects of that class are
 * serialized through their descriptor.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mp.communication.DescriptorBeanProxy;
import com.elrovik.flower.mp.communication.TransferableObjectDescriptor;

import flex.messaging.io.PropertyProxy;
import flex.messaging.io.PropertyProxyRegistry;

import java.util.List;

public class FlexAppInitializedCommand extends AbstractSimpleCommand {
	
	private List<TransferableObjectDescriptor> descriptors;

	public List<TransferableObjectDescriptor> getDescriptors() {
		return descriptors;
	}

	public void setDescriptors(List<TransferableObjectDescriptor> descriptors) {
		this.descriptors = descriptors;
	}
	
	public void executeCommand() {
		// descriptors must be set before this runs; a null list throws NullPointerException.
		for (TransferableObjectDescriptor descriptor : descriptors) {
			try {
				Class clazz = Class.forName(descriptor.getJavaClassName());
				PropertyProxyRegistry registry = PropertyProxyRegistry.getRegistry();
				PropertyProxy proxy = new DescriptorBeanProxy(descriptor);
				registry.register(clazz, proxy);
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			if (AbstractEMFDiagramCommand.skipChecks) {
				break;
			}
		}

	}

}
