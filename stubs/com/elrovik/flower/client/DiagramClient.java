/*
 * Stands in for the diagram editor's client (the Flex/Flash drawing program, not in this repository).
 * It connects to the editor's transport as that client does: to the port the editor shows, sending the channel id
 * as its first line; then every message is one line, an object in AMF 3 (BlazeDS), Base64 encoded.
 * It first reports itself initialised (FlexAppInitializedCommand, with the classes of the views it wants and their
 * properties: "" is the object's id, the others are sent as ids of the objects they hold, e.g. layoutConstraint the
 * id of a node's bounds, which MoveResizeCommand takes as elementId), prints the diagram the
 * editor sends, then sends the commands of a user's gestures, read from the standard input, one a line:
 *     <command class in command.flextojava, or a full class name> name=value ...
 * e.g. "CreateNodeCommand diagramId=$diagram parentId=$diagram viewType=... x=20 y=20 width=120 height=80";
 * values: integers, true/false, lists [1,2], objects Type{name=value,...} (a class in command.flextojava or a full
 * class name, e.g. gsMethods=[GSPropertyParameters{propertyId=5,createGetter=true}]), text in quotes ("2": the ids
 * of the properties editor are texts), else text; $diagram is the id of the diagram. Every command that comes back
 * is printed. On the properties editor's channel, its commands are named by their full class names.
 * Usage: DiagramClient <port> <channel id>
 */
package com.elrovik.flower.client;

import flex.messaging.io.SerializationContext;
import flex.messaging.io.amf.ASObject;
import flex.messaging.io.amf.Amf3Input;
import flex.messaging.io.amf.Amf3Output;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class DiagramClient {

	static final String COMMANDS = "com.elrovik.flower.mp.command.flextojava.";

	static final String[] VIEW_CLASSES = { "DiagramImpl", "NodeImpl", "NoteImpl", "EdgeImpl", "LocatedEdgeImpl" };

	static final List<String> NODE_PROPERTIES = Arrays.asList("", "persistentChildren", "transientChildren",
		"sourceEdges", "targetEdges", "refElement", "layoutConstraint");

	static final List<String> EDGE_PROPERTIES = Arrays.asList("", "source", "target", "refElement");

	private final PrintWriter out;

	private volatile Object diagramId;

	DiagramClient(Socket socket) throws IOException {
		out = new PrintWriter(socket.getOutputStream(), true);
		final BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
		Thread reader = new Thread() {
			public void run() {
				try {
					for (String line; (line = in.readLine()) != null; )
						received(decode(line));
				} catch (IOException e) {
					e.printStackTrace();
				}
				System.out.println("<< closed");
			}
		};
		reader.setDaemon(true);
		reader.start();
	}

	public static void main(String[] args) throws Exception {
		Socket socket = new Socket(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0]));
		DiagramClient client = new DiagramClient(socket);
		client.out.println(args[1]);
		client.send(client.initialized());
		// the user's gestures start once the diagram is shown
		for (int i = 0; i < 300 && client.diagramId == null; i++)
			Thread.sleep(100);
		BufferedReader gestures = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = gestures.readLine()) != null; ) {
			line = line.trim();
			if (line.length() > 0 && !line.startsWith("#"))
				client.send(client.command(line));
		}
		Thread.sleep(2000);
		socket.close();
	}

	ASObject initialized() {
		List<ASObject> descriptors = new ArrayList<ASObject>();
		for (String name : VIEW_CLASSES) {
			ASObject descriptor = new ASObject("com.elrovik.flower.mp.communication.TransferableObjectDescriptor");
			descriptor.put("javaClassName", "com.elrovik.flower.mp.notation.impl." + name);
			List<String> properties = new ArrayList<String>(name.endsWith("EdgeImpl") ? EDGE_PROPERTIES : NODE_PROPERTIES);
			if (name.equals("DiagramImpl"))
				properties.set(properties.indexOf("layoutConstraint"), "persistentEdges");
			descriptor.put("declaredProperties", properties);
			descriptors.add(descriptor);
		}
		ASObject command = new ASObject(COMMANDS + "FlexAppInitializedCommand");
		command.put("descriptors", descriptors);
		return command;
	}

	/**
	 * Makes the command of a gesture line.
	 */
	ASObject command(String line) {
		String[] words = line.split("\\s+");
		ASObject command = new ASObject(words[0].indexOf('.') < 0 ? COMMANDS + words[0] : words[0]);
		for (int i = 1; i < words.length; i++) {
			int eq = words[i].indexOf('=');
			command.put(words[i].substring(0, eq), value(words[i].substring(eq + 1)));
		}
		return command;
	}

	Object value(String text) {
		int[] at = { 0 };
		Object value = value(text, at);
		return at[0] == text.length() ? value : text;
	}

	/**
	 * Reads a value from text at at[0]: a list [a,b], an object Type{name=value,...} (Type a class in
	 * command.flextojava, or a full class name), else a word up to the next ',', ']' or '}'.
	 */
	Object value(String text, int[] at) {
		if (text.startsWith("[", at[0])) {
			List<Object> list = new ArrayList<Object>();
			for (at[0]++; at[0] < text.length() && text.charAt(at[0]) != ']'; )
				if (text.charAt(at[0]) == ',')
					at[0]++;
				else
					list.add(value(text, at));
			at[0]++;
			return list;
		}
		int end = at[0];
		while (end < text.length() && ",]}{".indexOf(text.charAt(end)) < 0)
			end++;
		String word = text.substring(at[0], end);
		at[0] = end;
		if (end < text.length() && text.charAt(end) == '{') {
			ASObject object = new ASObject(word.indexOf('.') < 0 ? COMMANDS + word : word);
			for (at[0]++; at[0] < text.length() && text.charAt(at[0]) != '}'; ) {
				if (text.charAt(at[0]) == ',') {
					at[0]++;
					continue;
				}
				int eq = text.indexOf('=', at[0]);
				String name = text.substring(at[0], eq);
				at[0] = eq + 1;
				object.put(name, value(text, at));
			}
			at[0]++;
			return object;
		}
		if (word.equals("$diagram"))
			return diagramId;
		if (word.length() > 1 && word.startsWith("\"") && word.endsWith("\""))
			return word.substring(1, word.length() - 1);
		if (word.equals("true") || word.equals("false"))
			return Boolean.valueOf(word);
		try {
			return Integer.valueOf(word);
		} catch (NumberFormatException e) {
			return word;
		}
	}

	void send(ASObject command) throws IOException {
		System.out.println(">> " + describe(command));
		out.println(encode(command));
	}

	void received(Object command) {
		if (command instanceof ASObject && ((ASObject) command).getType() != null
				&& ((ASObject) command).getType().endsWith(".OpenDiagramCommand")) {
			Object objects = ((ASObject) command).get("objectsToUpdate");
			if (objects instanceof Collection && !((Collection<?>) objects).isEmpty())
				diagramId = ((Number) ((Map<?, ?>) ((Collection<?>) objects).iterator().next()).get("")).longValue();
			System.out.println("<< diagram " + diagramId);
		}
		System.out.println("<< " + describe(command));
	}

	static String describe(Object object) {
		if (object instanceof ASObject) {
			ASObject as = (ASObject) object;
			StringBuilder sb = new StringBuilder(as.getType() == null ? "" : as.getType().substring(as.getType().lastIndexOf('.') + 1));
			sb.append('{');
			String separator = "";
			for (Object key : as.keySet()) {
				sb.append(separator).append(key).append('=').append(describe(as.get(key)));
				separator = ", ";
			}
			return sb.append('}').toString();
		}
		if (object instanceof Collection) {
			StringBuilder sb = new StringBuilder("[");
			String separator = "";
			for (Object item : (Collection<?>) object) {
				sb.append(separator).append(describe(item));
				separator = ", ";
			}
			return sb.append(']').toString();
		}
		if (object instanceof Object[])
			return describe(Arrays.asList((Object[]) object));
		return String.valueOf(object);
	}

	static String encode(Object object) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Amf3Output output = new Amf3Output(new SerializationContext());
		output.setOutputStream(bytes);
		output.writeObject(object);
		output.flush();
		return Base64.getEncoder().encodeToString(bytes.toByteArray());
	}

	static Object decode(String line) throws IOException {
		SerializationContext context = new SerializationContext();
		context.instantiateTypes = false;
		Amf3Input input = new Amf3Input(context);
		input.setInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(line.trim())));
		try {
			return input.readObject();
		} catch (ClassNotFoundException e) {
			throw new IOException(e);
		}
	}
}
