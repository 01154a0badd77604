/*
 * Label view details that also carry a message type string, set together with the label.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.mp.viewdescriptor.LabelViewDetails;

public class MessageViewDetails extends LabelViewDetails {

	public String messageType;

	public MessageViewDetails(String label, String messageType){
		super(label);
		this.messageType = messageType; 
	}
}
