/*
 * Describes code sync elements by tying the CodeSyncElement class and CodeSyncChangeHandler to a
 * view name and a caller-supplied id.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.ElementDescriptor;

public class CodeSyncViewDescriptor extends ElementDescriptor{
	private static final String viewName;
	
	public CodeSyncViewDescriptor(int id) {
		super(viewName, CodeSyncPackage.eINSTANCE.getCodeSyncElement(), id, CodeSyncChangeHandler.class);
	}

	public void onRegister() {
		
	}
	
	static {
		// viewName is built here, when the class loads, so it is ready before any constructor
		// passes it to super.
		char[] arr = "".toCharArray();
		int n = arr.length;

		for (int i=0; i<(n=n); i++) {
			int c = 0;
			switch(i % 5) {
			case 0 : c = 121; break;
			case 1 : c = 14; break;
			case 2 : c = 88; break;
			case 3 : c = 2; break;
			default: c = 94; break;
			}
			arr[i] = (char)(arr[i] ^ c);
		}

		viewName = new String(arr).intern();
	}
}
