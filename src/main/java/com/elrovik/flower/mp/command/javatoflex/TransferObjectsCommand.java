/*
 * A javatoflex command that carries two sets: the objects to update, and the ids of objects to
 * dispose. The constructor normalizes both. Objects to update are wrapped in a Flex
 * ArrayCollection, and objects to dispose are reduced to Long ids through EditingDomainUtil.idOf.
 * toString builds a readable summary from the labels table and describeObjects, which prints View
 * entries by type and details.
 */
package com.elrovik.flower.mp.command.javatoflex;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.notation.View;

import flex.messaging.io.ArrayCollection;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public class TransferObjectsCommand extends AbstractJavaToFlexCommand {
	private Collection<?> objectsToUpdate;
	private Collection<?> objectsIdsToDispose;
	/**
	 * Index 0 separates items and follows each count. Index 1 prefixes each View, index 2
	 * introduces the update section and index 3 the dispose section.
	 */
	private static final String[] labels = new String[]{			
			buildClearStr(""),
			buildClearStr(""),
			buildClearStr(""),
			buildClearStr("")
	};
	
	/**
	 * Decodes a static string by XOR-ing each character with a key that cycles every five characters.
	 */
	private static String buildClearStr(String cryptedText) {
		char[] tempArray = cryptedText.toCharArray();
		for (int index1=0; index1<tempArray.length; index1++) {
			int encoding;
			// The key depends only on the position modulo 5. For example, index 7 gives 7 % 5 = 2,
			// so that character is XOR-ed with 118.
			if (index1 % 5 == 0)
				encoding = 19;
			else if (index1 % 5 == 1)
				encoding = 106;
			else if (index1 % 5 == 2)
				encoding = 118;
			else if (index1 % 5 == 3)
				encoding = 116;
			else
				encoding = 57;
			tempArray[index1] = (char) (tempArray[index1] ^ encoding);
		}
		// Interning makes equal decoded strings share one instance.
		return new String(tempArray).intern();
	}	

	public Collection<?> getObjectsToUpdate() {
		return objectsToUpdate;
	}

	public void setObjectsToUpdate(Collection<?> objectsToUpdate) {
		this.objectsToUpdate = objectsToUpdate;
	}

	public Collection<?> getObjectsIdsToDispose() {
		return objectsIdsToDispose;
	}

	public void setObjectsIdsToDispose(Collection<?> objectsIdsToDispose) {
		this.objectsIdsToDispose = objectsIdsToDispose;
	}

	public TransferObjectsCommand(Collection<?> objectsToUpdate, Collection<?> objectsIdsToDispose) {
		// A null input stays null here, unlike the dispose collection below.
		this.objectsToUpdate = objectsToUpdate == null ? null : new ArrayCollection(objectsToUpdate);
		// The dispose collection is never null after construction. A null argument yields an empty
		// list.
		Collection<Long> objectsIds = new LinkedList<Long>();
		if (objectsIdsToDispose != null) {
			for (Object obj : objectsIdsToDispose) {
				// Each object is replaced by its id, so the command holds ids rather than the
				// objects themselves.
				objectsIds.add(new Long(EditingDomainUtil.idOf(obj)));
			}
		}
		this.objectsIdsToDispose = objectsIds;
	}

	/**
	 * The dispose section is skipped only when the collection is null, which can happen only
	 * through setObjectsIdsToDispose.
	 */
	public String toString() {
		return super.toString()
				+ labels[2]
				+ objectsToUpdate.size()
				+ labels[0]
				+ describeObjects(objectsToUpdate)
				+ (objectsIdsToDispose == null ? "" : labels[3] + objectsIdsToDispose.size() + labels[0] + describeObjects(objectsIdsToDispose));
	}
	
	/**
	 * The separator is appended only while more items follow. Three items therefore get two
	 * separators and none after the last.
	 */
	private String describeObjects(Collection<?> objects) {
		StringBuffer sb = new StringBuffer("");
		for (Iterator<?> iter = objects.iterator(); iter.hasNext();) {
			Object object = (Object) iter.next();
			// A View is described by its type and details; any other object is described by its
			// own toString.
			if (object instanceof View) {
				View view = (View) object;
				sb.append(labels[1] + view.getViewType() + labels[0] + view.getViewDetails() + "");
			} else {
				sb.append(object.toString());
			}
			if (iter.hasNext()) {
				sb.append(labels[0]);
			}
		}
		sb.append("");
		return sb.toString();
	}
}
