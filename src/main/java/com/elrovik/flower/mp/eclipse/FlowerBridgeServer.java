package com.elrovik.flower.mp.eclipse;

import com.elrovik.flexbridge.BridgeChannel;
import com.elrovik.flexbridge.BridgeConnection;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves the clients of the diagram editors on a local socket. An editor opens a connection (a
 * {@link ChannelHandle} with a new id) and gives its client the port and the id; the client connects and sends
 * the id as its first line, which binds its socket to the waiting handle (see {@link FlowerSocketConnection}).
 * <p/>
 * The port is the system property <code>flower.bridge.port</code> (0, the default, takes a free one).
 */
public class FlowerBridgeServer implements Runnable {

	/**
	 * Handle ids mapped to their channels; the map is synchronized because the connection threads
	 * use it.
	 */
	final Map<Integer, BridgeChannel> handlers = java.util.Collections.synchronizedMap(new HashMap<Integer, BridgeChannel>());

	private final int requestedPort;

	private ServerSocket serverSocket;

	/**
	 * Guarded by this object's monitor; the first handle gets id 1.
	 */
	private int lastHandleId;

	public FlowerBridgeServer(int port) {
		this.requestedPort = port;
	}

	/**
	 * Opens a handle that waits for its client; the server starts listening on first use.
	 */
	public synchronized BridgeConnection openConnection() {
		start();
		ChannelHandle handle = new ChannelHandle();
		handle.handleId = ++lastHandleId;
		handlers.put(handle.handleId, handle);
		return handle;
	}

	/**
	 * The port that the clients connect to.
	 */
	public synchronized int getDebugHandle() {
		start();
		return serverSocket.getLocalPort();
	}

	private void start() {
		if (serverSocket != null)
			return;
		try {
			// Backlog of 50, bound to loopback only, so only local clients can connect. Port 0
			// takes a free port. On failure the field stays null, so the next call tries to bind
			// again.
			serverSocket = new ServerSocket(requestedPort, 50, InetAddress.getLoopbackAddress());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		Thread thread = new Thread(this, getClass().getSimpleName());
		// A daemon thread, so it does not keep the JVM alive.
		thread.setDaemon(true);
		thread.start();
		System.out.println(getClass().getSimpleName() + ": clients connect to port " + serverSocket.getLocalPort());
	}

	public void run() {
		// Ends only when the socket is closed; an accept failure while it is open is printed and
		// the loop goes on.
		while (!serverSocket.isClosed()) {
			try {
				Socket socket = serverSocket.accept();
				FlowerSocketConnection connection = new FlowerSocketConnection(socket, this);
				// Every client gets its own daemon thread.
				connection.setDaemon(true);
				connection.start();
			} catch (IOException e) {
				if (!serverSocket.isClosed())
					e.printStackTrace();
			}
		}
	}
}
