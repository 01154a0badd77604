package com.elrovik.flexbridge;

import flex.messaging.io.SerializationContext;
import flex.messaging.io.amf.Amf3Input;
import flex.messaging.io.amf.Amf3Output;
import flex.messaging.validators.ClassDeserializationValidator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * The Java end of a bridge whose client connects later, over its own connection: the objects sent before the
 * connection is attached wait for it. On the wire each object is one line: the object in AMF 3 (BlazeDS),
 * Base64 encoded. Incoming lines are decoded to objects (of the classes the client names) for the listener.
 */
public class BridgeChannel extends BridgeConnection {

	private BridgeConnection connection;

	private BridgeListener channelListener;

	/**
	 * Encoded lines sent before attach, kept in send order.
	 */
	private final List<String> pending = new ArrayList<String>();

	public BridgeChannel() {
		super();
	}

	/**
	 * Binds the client's connection to this channel: its messages come here, and the waiting ones go out.
	 */
	public synchronized void attach(BridgeConnection connection) {
		// Runs under the same lock as send, so no new message can overtake the waiting ones.
		this.connection = connection;
		// The receiver is bound before the waiting lines go out, so replies to them reach the
		// channel.
		connection.setListener(new ChannelReceiver(this));
		for (String line : pending)
			connection.send(line);
		pending.clear();
	}

	public synchronized boolean isAttached() {
		return connection != null;
	}

	@Override
	public void setListener(BridgeListener listener) {
		this.channelListener = listener;
	}

	@Override
	public synchronized void send(Object message) {
		String line = encode(message);
		// Encoding comes first, so a message that fails to encode is neither queued nor sent.
		if (connection == null)
			pending.add(line);
		else
			connection.send(line);
	}

	/**
	 * Hands a line of the client to the listener, as the object it encodes.
	 */
	void receive(String line) {
		// A line that fails to decode throws IllegalArgumentException before the listener sees
		// anything.
		Object message = decode(line);
		if (channelListener != null)
			channelListener.onMessage(message);
	}

	/**
	 * Encodes an object as one line: AMF 3, Base64.
	 */
	public static String encode(Object message) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			Amf3Output output = new Amf3Output(createContext());
			output.setOutputStream(bytes);
			output.writeObject(message);
			// Flushed before the bytes are read, so the output holds the whole object.
			output.flush();
			return Base64.getEncoder().encodeToString(bytes.toByteArray());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Decodes a line made by {@link #encode(Object)}; the classes are looked up by the loader of this bundle.
	 */
	public static Object decode(String line) {
		Thread thread = Thread.currentThread();
		// The context class loader is swapped for the decode and restored in finally, even when
		// decoding throws.
		ClassLoader previous = thread.getContextClassLoader();
		thread.setContextClassLoader(BridgeChannel.class.getClassLoader());
		try {
			SerializationContext context = createContext();
			SerializationContext.setSerializationContext(context);
			Amf3Input input = new Amf3Input(context);
			// Surrounding whitespace such as a line end is trimmed, because the Base64 decoder
			// rejects it.
			input.setInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(line.trim())));
			return input.readObject();
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		} finally {
			thread.setContextClassLoader(previous);
		}
	}

	private static SerializationContext createContext() {
		SerializationContext context = new SerializationContext();
		// Types that cannot be found become generic AS objects instead of failing.
		context.createASObjectForMissingType = true;
		context.instantiateTypes = true;
		ClassDeserializationValidator validator = new ClassDeserializationValidator();
		// Only classes matching these patterns may be instantiated on decode; the validator
		// refuses the rest.
		validator.addAllowClassPattern("com\\.elrovik\\..*");
		validator.addAllowClassPattern("java\\.(lang|util)\\..*");
		validator.addAllowClassPattern("flex\\.messaging\\.io\\..*");
		context.setDeserializationValidator(validator);
		return context;
	}

	/**
	 * Passes the lines of the attached connection to the channel.
	 */
	static class ChannelReceiver implements BridgeListener {
		final BridgeChannel owner;

		ChannelReceiver(BridgeChannel owner) {
			this.owner = owner;
		}

		public void onMessage(Object message) {
			// Lines arrive as objects; String.valueOf turns null into "null" before decoding.
			owner.receive(String.valueOf(message));
		}
	}
}
