package com.elrovik.flower.mp.propeditor;

import java.util.HashMap;

/**
 * Map that also keeps the inverse mapping from values to keys,
 * backed by two {@link HashMap}s.
 */
public class BiMap <Key, Value>{

	private HashMap<Key, Value> forward = new HashMap<Key,Value>();
	private HashMap<Value, Key> backward = new HashMap<Value,Key>();

	/**
	 * Adds the entry to the forward map and its inverse to the backward map
	 */
	public void put(Key key, Value value){
		forward.put(key, value);
		backward.put(value, key);
	}
	
	/**
	 * Returns the value associated with this key
	 */
	public Value get(Key key){
		return forward.get(key);
	}

	/**
	 * Returns the key associated with this value
	 */
	public Key getByValue(Value value){
		return backward.get(value);
	}

	/**
	 * Returns the forward map that was wrapped
	 */
	public HashMap<Key, Value> getForwardMap(){
		return forward;
	}

	/**
	 * Returns the inverse map that was wrapped 
	 */
	public HashMap<Value, Key> getBackwardMap(){
		return backward;
	}
	
	/**
	 * Removes this key with its value from the forward map and also eliminates the entry in the inverse map 
	 */
	public Value remove(Key key){
		Value value = forward.remove(key);
		backward.remove(value);
		return value;
	}

	public void clear(){
		forward.clear();
		backward.clear();
	}
}
