package com.elrovik.flower.mp.command;

/**
 * Runtime exception carrying a code.
 */
public class CommandException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	
	/*
	 * code
	 */
	private String code;
	
	/**
	 * @return code
	 */
	public String getCode() {
		return code;
	}

	public CommandException(String code, String message) {
		super(message);
		this.code = code;
	}
	
}
