/*
 * Registry of label providers keyed by string. The map is static, so every instance shares its
 * entries, and a registration under an existing key replaces the earlier provider.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import com.elrovik.flower.modelprocessing.LabelProvider2;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class CodeSyncRegistry {

	public static CodeSyncRegistry INSTANCE = new CodeSyncRegistry();
	
	public static Map<String, LabelProvider2> contributions = new HashMap();
		
	public static boolean guard;

	public LabelProvider2 getContribution(String key) {
		return contributions.get(key);
	}

	/**
	 * Returns the label of the provider registered under the key, and otherwise an empty string.
	 * In debug mode that fallback also sets guard to the negation of the value read at the start.
	 */
	public String describe(Object element, String key) {
		boolean flag = guard;
		LabelProvider2 contribution = contributions.get(key);
		if (flag || contribution != null) {
			return contribution.labelOf(element);
		}
		if (!CodeSyncException.debugMode) {
			return "";
		} else {
			guard = !flag;
			return "";
		}
	}
	
	public void registerByClassName(LabelProvider2 contribution) {
		contributions.put(contribution.getClass().getName(), contribution);
	}
	public void register(LabelProvider2 contribution, String key) {
		contributions.put(key, contribution);
	}
	
	/**
	 * Matches the exact runtime class, not subclasses, and returns the key of the first match.
	 * HashMap order is unspecified, so when one class sits under several keys, any of those keys
	 * may come back.
	 */
	public String findNameByClass(Class<?> clazz) {
		boolean g = guard;
		Set<Entry<String, LabelProvider2>> entrySet = contributions.entrySet();
		for (Entry<String, LabelProvider2> entry : entrySet) {
			Class<? extends LabelProvider2> c = entry.getValue().getClass();
			if (g || c.equals(clazz)) {
				return entry.getKey();
			} else if (g) {
				CodeSyncException.debugMode = !CodeSyncException.debugMode;
			}
		}
		return null;
	}
	
}
