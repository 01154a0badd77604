package com.elrovik.flexbridge;

import java.awt.EventQueue;

/**
 * Hands the commands that come from the browser (on the browser's thread) to the
 * bridge on the AWT event thread.
 */
class CommandHost {
	private final Bridge executor;

	CommandHost(Bridge executor) {
		this.executor = executor;
	}

	void post(String command) {
		// invokeLater runs tasks in the order they were posted, so commands reach the bridge in
		// that order.
		EventQueue.invokeLater(new ExecutorTask(this, command));
	}

	static Bridge executorOf(CommandHost host) {
		return host.executor;
	}
}
