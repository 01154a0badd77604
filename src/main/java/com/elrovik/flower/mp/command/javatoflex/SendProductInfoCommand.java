/*
 * Carries the product name to Flex, stored as given, null included.
 */
package com.elrovik.flower.mp.command.javatoflex;

public class SendProductInfoCommand extends AbstractJavaToFlexCommand {
	private String productName;

	
	public String getProductName() {
		return productName;
	}

	
	public void setProductName(String productName) {
		this.productName = productName;
	}


	public SendProductInfoCommand(String productName) {
		super();
		this.productName = productName;
	}
	
}
