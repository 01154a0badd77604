/*
 * Links a properties editor controller to a bridge connection in both directions: the constructor
 * registers this object as the controller's channel and the bridge's listener, and detach clears
 * both. Incoming bridge messages run synchronously on the UI thread through executeFlexCommand,
 * while outgoing commands go straight to bridge.send.
 */
package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flexbridge.BridgeConnection;
import com.elrovik.flexbridge.BridgeListener;
import com.elrovik.flower.mp.communication.CommunicationChannel;
import com.elrovik.flower.mp.propeditor.EditorContext;
import com.elrovik.flower.mp.propeditor.command.flextojava.PropertiesEditorFlextoJavaCommand;

import org.eclipse.swt.widgets.Display;

public class PropertiesEditorConnector extends CommunicationChannel implements BridgeListener {
	private BridgeConnection bridge;
	private EditorContext controller;

	public PropertiesEditorConnector(BridgeConnection bridge, EditorContext controller) {
		super();
		this.bridge = bridge;
		this.controller = controller;
		this.controller.setCommunicationChannel(this);
		this.bridge.setListener(this);
	}

	@Override
	public void executeFlexCommand(Object obj) {
		// Commands of this type get the controller before the base class executes them, so they
		// can act on the editor context.
		if (ViewHostComposite.state != 0 || obj instanceof PropertiesEditorFlextoJavaCommand) {
			((PropertiesEditorFlextoJavaCommand)obj).setPropertiesEditorController(controller);
		}
		super.executeFlexCommand(obj);
	}

	/**
	 * Runs the client's commands in the UI thread.
	 */
	public void onMessage(final Object message) {
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				executeFlexCommand(message);
			}
		});
	}

	protected void dispatchCommand(Object commandObject) {
		bridge.send(commandObject);
	}

	public void detach() {
		controller.setCommunicationChannel((CommunicationChannel) null);
		bridge.setListener(null);
	}
}
