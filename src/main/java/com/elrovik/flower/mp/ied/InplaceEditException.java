/*
 * Command exception for in-place edit failures that can carry an optional detail text, which is
 * appended on its own line to the message.
 */
package com.elrovik.flower.mp.ied;

import com.elrovik.flower.mp.command.CommandException;

public class InplaceEditException extends CommandException {
	private static final long serialVersionUID = 1L;
	/**
	 * Null when the two-argument constructor is used.
	 */
	private String detail;

	public InplaceEditException(String message, String description, String detail) {
		super(message, description);
		this.detail = detail;
	}
	
	public InplaceEditException(String message, String description) {
		super(message, description);
	}
	
	public String getDetail(){
		return detail;
	}
	
	@Override
	public String getMessage(){
		// With message "Bad name" and detail "x", the result is "Bad name\nx".
		String baseMessage = super.getMessage();
		if(detail!=null){
			return baseMessage+"\n"+ detail;
		}
		return baseMessage;
	}
}
