/*
 * Checks that commands cross a socket between a client and FlowerBridgeServer. The server opens a
 * connection handle, and a plain socket connects to the port given by getDebugHandle and sends the
 * handle id as its first line. Each message then takes one line: the client's
 * FlexAppInitializedCommand, encoded by BridgeChannel.encode, arrives decoded at the handle's
 * listener. The server's answer to an OpenDiagramCommand comes back as Base64 text of AMF3, which
 * the test decodes into ASObject maps and checks for the diagram's id.
 */
package com.elrovik.flower.mp.eclipse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrovik.flexbridge.BridgeChannel;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.command.flextojava.FlexAppInitializedCommand;
import com.elrovik.flower.mp.command.javatoflex.OpenDiagramCommand;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.NotationFactory;

import flex.messaging.io.SerializationContext;
import flex.messaging.io.amf.ASObject;
import flex.messaging.io.amf.Amf3Input;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class BridgeTransportTest {

	@Test
	public void clientCommandsAndAnswersCrossTheSocketInAmf() throws Exception {
		FlowerBridgeServer server = new FlowerBridgeServer(0);
		ChannelHandle handle = (ChannelHandle) server.openConnection();
		final BlockingQueue<Object> received = new LinkedBlockingQueue<Object>();
		// A blocking queue lets the test wait, up to ten seconds below, for the message the
		// listener hands over.
		handle.setListener(message -> received.add(message));

		Socket socket = new Socket(InetAddress.getLoopbackAddress(), server.getDebugHandle());
		PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
		BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
		// The first line sent names the handle that this socket should be joined to.
		out.println(handle.getHandleId());

		// The descriptor names the Java class of a diagram and lists the one property the diagram
		// carries back; the end of the test reads that property under the same key.
		ASObject descriptor = new ASObject("com.elrovik.flower.mp.communication.TransferableObjectDescriptor");
		descriptor.put("javaClassName", "com.elrovik.flower.mp.notation.impl.DiagramImpl");
		descriptor.put("declaredProperties", Arrays.asList(""));
		ASObject initialized = new ASObject("com.elrovik.flower.mp.command.flextojava.FlexAppInitializedCommand");
		initialized.put("descriptors", Arrays.asList(descriptor));
		out.println(BridgeChannel.encode(initialized));
		FlexAppInitializedCommand command = (FlexAppInitializedCommand) received.poll(10, TimeUnit.SECONDS);
		// The test runs the received command itself, before the diagram is sent.
		command.executeCommand();

		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		handle.send(new OpenDiagramCommand(Collections.singletonList(diagram)));
		SerializationContext context = new SerializationContext();
		// With instantiateTypes off, decoded AMF objects stay ASObject maps carrying their type
		// name instead of becoming Java classes.
		context.instantiateTypes = false;
		Amf3Input input = new Amf3Input(context);
		// The answer is one line of Base64 that is decoded to the AMF3 bytes read below.
		input.setInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(in.readLine())));
		ASObject answer = (ASObject) input.readObject();
		assertTrue(answer.getType().endsWith("OpenDiagramCommand"));
		ASObject sentDiagram = (ASObject) ((List<?>) answer.get("objectsToUpdate")).get(0);
		// The property is read through Number and compared as a long with the diagram's id.
		assertEquals(EditingDomainUtil.getId(diagram), ((Number) sentDiagram.get("")).longValue());
		socket.close();
	}
}
