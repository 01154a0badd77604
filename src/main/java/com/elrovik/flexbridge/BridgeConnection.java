package com.elrovik.flexbridge;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;

/**
 * A connection that carries text messages both ways, one a line, over a socket: the lines are read on the
 * connection's own thread (started with {@link #start()}) and handed to {@link #handleMessage(String)}, which
 * gives them to the listener. Subclasses without a socket carry the messages otherwise and override
 * {@link #send(Object)}. A connection bound to a {@link BridgeChannel} keeps it in {@link #channel}.
 */
public class BridgeConnection extends Thread {

	protected BridgeChannel channel;

	private BridgeListener listener;

	private Socket socket;

	private PrintWriter writer;

	protected BridgeConnection() {
	}

	public BridgeConnection(Socket socket) {
		this.socket = socket;
		try {
			// Auto-flush sends each println at once, one message per line, in UTF-8 like the
			// reader.
			writer = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), "UTF-8"), true);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public void setListener(BridgeListener listener) {
		this.listener = listener;
	}

	/**
	 * Synchronized so lines sent from several threads do not interleave.
	 */
	public synchronized void send(Object message) {
		writer.println(String.valueOf(message));
	}

	/**
	 * Handles a line that came in.
	 */
	protected void handleMessage(String input) {
		if (listener != null)
			listener.onMessage(input);
	}

	public void run() {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			// readLine gives null at the end of the stream, which ends the loop and closes the
			// socket.
			for (String line; (line = reader.readLine()) != null; ) {
				try {
					handleMessage(line);
				} catch (RuntimeException e) {
					// a message that fails leaves the connection open for the next ones
					e.printStackTrace();
				}
			}
		} catch (IOException e) {
			// the connection is closed
		} finally {
			try {
				// The socket is closed on every way out of the loop.
				socket.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}
}
