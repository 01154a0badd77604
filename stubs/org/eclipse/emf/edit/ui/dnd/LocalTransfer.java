// Stands in for org.eclipse.emf.edit.ui.dnd.LocalTransfer of EMF Edit UI (not served with its dependencies):
// a drag and drop transfer type that hands the dragged object over inside this process.
package org.eclipse.emf.edit.ui.dnd;

import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;

public class LocalTransfer extends ByteArrayTransfer {

	protected static final String TYPE_NAME = "local-transfer-format";

	protected static final int TYPE_ID = registerType(TYPE_NAME);

	protected static final LocalTransfer INSTANCE = new LocalTransfer();

	public static LocalTransfer getInstance() {
		return INSTANCE;
	}

	/**
	 * The object being dragged; only a marker goes through the native side.
	 */
	protected Object object;

	protected String[] getTypeNames() {
		return new String[] { TYPE_NAME };
	}

	protected int[] getTypeIds() {
		return new int[] { TYPE_ID };
	}

	public void javaToNative(Object object, TransferData transferData) {
		this.object = object;
		if (transferData != null) {
			super.javaToNative(TYPE_NAME.getBytes(), transferData);
		}
	}

	public Object nativeToJava(TransferData transferData) {
		return object;
	}
}
