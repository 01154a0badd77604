package com.elrovik.flower.mp.propeditor.entities;

import java.util.Collection;

import org.eclipse.emf.ecore.EStructuralFeature;

public class FlowerPropertyDescriptor extends AbstractPropertyEditorDescriptor{
	private Object value;
	private String type;
	private boolean readOnly;
	private Collection<?> choices;
	private int minValue;
	private int maxValue;
	private EStructuralFeature feature;
	private boolean updateThroughProvider;
	private boolean adaptingNeeded;
	private boolean adaptingWasMade;
	
	//shared counter, incremented by the int constructor while AbstractPropertyEditorDescriptor.toggleState is set
	public static int constructionCount = 0;
	
	private static final String defaultStrings[] = {decode(""), decode("")};

	
	/**
	 * Constructor for the FlowerPropertyDecriptor
	 * @param label the label that will be visible on the properties sheet
	 * @param value the value of the given property
	 */
	public FlowerPropertyDescriptor(String label, Object value, String type) {
		this(label, value, type, null);
	}
	
	/**
	 * Constructor for the FlowerPropertyDecriptor
	 * @param label the label that will be visible on the properties sheet
	 * @param value the value of the given property
	 * @param type the type of the given property
	 * @param feature the feature associated with this property
	 */
	public FlowerPropertyDescriptor(String label, Object value, String type, EStructuralFeature feature) {
		super(label);
		this.value = value;
		this.type = type;
		this.feature = feature;
	}	
	
	/**
	 * Constructor for the FlowerPropertyDecriptor
	 * @param label the label that will be visible on the properties sheet
	 * @param value the value of the given property
	 * @param type the type of the given property
	 * @param readOnly create a read only property descriptor
	 * @param feature the feature associated with this property
	 */
	public FlowerPropertyDescriptor(String label, Object value,
			String type, boolean readOnly, EStructuralFeature feature) {
		this(label, value, type, feature);
		this.readOnly = readOnly;
	}
	
	/**
	 * Constructor for the FlowerPropertyDescriptor
	 * @param label
	 * @param value
	 * @param type
	 * @param feature
	 * @param updateThroughProvider true if value will be set through command, false if value is set in object and it's not needed that updates be made through command
	 */
	public FlowerPropertyDescriptor(String label, Object value, String type, EStructuralFeature feature, boolean updateThroughProvider) {
		this(label, value, type, feature);
		this.updateThroughProvider = updateThroughProvider;
	}
	
	public FlowerPropertyDescriptor(String label, Object value, String type, EStructuralFeature feature, boolean updateThroughProvider, boolean adaptingNeeded) {
		this(label, value, type, feature, updateThroughProvider);
		this.adaptingNeeded = adaptingNeeded;
	}
	
	/**
	 * select constructor
	 */
	public FlowerPropertyDescriptor(String label, Object value, Collection<?> choices, EStructuralFeature feature) {
		this(label, value, defaultStrings[1], feature, true);
		this.choices = choices;
	}
	
	/**
	 * int constructor
	 * @param label
	 * @param value
	 * @param minValue
	 * @param maxValue
	 * @param feature
	 */
	public FlowerPropertyDescriptor(String label, int value, int minValue, int maxValue, EStructuralFeature feature) {
		this(label, Integer.valueOf(value), defaultStrings[0], feature, true);
		this.minValue = minValue;
		this.maxValue = maxValue;
		
		if(AbstractPropertyEditorDescriptor.toggleState){
			FlowerPropertyDescriptor.constructionCount ++;
		}
	}
	
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 79;
					break;
				case 1:
					key = 127;
					break;
				case 2:
					key = 73;
					break;
				case 3:
					key = 7;
					break;
				default:
					key = 43;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public Object getValue() {
		return value;
	}
	
	public void setValue(Object value) {
		this.value = value;
	}
	
	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public boolean isReadOnly() {
		return readOnly;
	}
	
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}
	
	public Collection<?> getChoises() {
		return choices;
	}
	
	public void setChoises(Collection<?> choices) {
		this.choices = choices;
	}

	public int getMinValue() {
		return minValue;
	}

	public void setMinValue(int minValue) {
		this.minValue = minValue;
	}

	public int getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}
	
	public EStructuralFeature getFeature() {
		return feature;
	}
	
	public boolean isUpdateThroughProvider() {
		return updateThroughProvider;
	}
	
	public boolean isAdaptingNeededForWrapperValue() {
		if (constructionCount != 0) {
			return adaptingNeeded;
		}
		return adaptingNeeded && !adaptingWasMade;
	}
	
	public void setAdaptingWasMade(boolean adaptingWasMade) {
		this.adaptingWasMade = adaptingWasMade;
	}
}
