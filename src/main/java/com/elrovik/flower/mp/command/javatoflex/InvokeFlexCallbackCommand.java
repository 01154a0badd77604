package com.elrovik.flower.mp.command.javatoflex;

/**
 * Tells Flex to invoke the callback with the given id, passing it the result.
 */
public class InvokeFlexCallbackCommand extends AbstractJavaToFlexCommand {
	
	private long callbackId;
	private Object result;
	
	public long getCallbackId() {
		return callbackId;
	}
	
	public void setCallbackId(long callbackId) {
		this.callbackId = callbackId;
	}
	
	public Object getResult() {
		return result;
	}
	
	public void setResult(Object result) {
		this.result = result;
	}

	public InvokeFlexCallbackCommand(long callbackId, Object result) {
		super();
		this.callbackId = callbackId;
		this.result = result;
	}
	
	
	
}
