package com.elrovik.flower.mp.propeditor.entities;

public abstract class AbstractPropertyEditorDescriptor {
	private String id;
	private String label;
	private static int idCounter = 0;
	
	//shared flag, flipped on construction while FlowerPropertyDescriptor.constructionCount is non-zero
	public static boolean toggleState = false;

	public AbstractPropertyEditorDescriptor(String label){
		this.id = (nextId())+"";
		this.label = label;
		
		if(FlowerPropertyDescriptor.constructionCount != 0){
			toggleState = !toggleState;
		}
	}

	/**
	 * This method will be used to generate a unique index for this entity. That index is 
	 * sent to the client in order to facilitate the interogation of entity
	 * @return an int number that will represent the id of the current entity
	 */
	private static int nextId(){
		return idCounter ++;
	}
	
	public String getId() {
		return id;
	}
	
	public void setId(String id){
		this.id = id;
	}
	
	public String getLabel() {
		return label;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
}
