/*
 * Carries a class id and its list of compartment entities from Java to Flex, keeping the list
 * reference as given instead of copying it.
 */
package com.elrovik.flower.mp.command.javatoflex;

import com.elrovik.flower.mp.command.flextojava.FilterCompartments_GetData.CompartmentEntity;

import java.util.List;

public class FilterCompartments_SetData extends AbstractJavaToFlexCommand {

	private int classId;
		
	private List<CompartmentEntity> compartmentsList;	
	
	
	public int getClassId() {
		return classId;
	}

	
	public void setClassId(int classId) {
		this.classId = classId;
	}


	public List<CompartmentEntity> getCompartmentsList() {
		return compartmentsList;
	}
	

	public void setCompartmentsList(List<CompartmentEntity> compartmentsList) {
		this.compartmentsList = compartmentsList;
	}


	
	public FilterCompartments_SetData(int classId, List<CompartmentEntity> compartmentsList) {
		super();
		this.classId = classId;
		this.compartmentsList = compartmentsList;
	}

	
	/**
	 * Builds the simple class name, then label, then the list size, so a list of three entries
	 * ends in 3; compartmentsList must not be null here.
	 */
	@Override
	public String toString() {
		return super.toString() + label + compartmentsList.size();
	}
	
	
	private static final String label;

	// string decoded at class load
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key repeats every five characters, so index 0 and index 5 fall into the same
			// case.
			switch (i % 5) {
			case 0:
				key = 125;
				break;
			case 1:
				key = 42;
				break;
			case 2:
				key = 85;
				break;
			case 3:
				key = 80;
				break;
			default:
				key = 22;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning makes label share the JVM's single canonical instance for equal strings.
		label = new String(chars).intern();
	}
	
}
