package com.elrovik.flower.mp.propeditor;

/* Pair whose equality and hash code depend on the contents of both
 * elements and not on the instances, so that it can be used as a
 * HashMap key.
 */
public class Pair<Key, Value> {
	
	private Key first;
	private Value second;
	
	public Pair(Key first, Value second) {
		this.first = first;
		this.second = second;
	}

	public Value getSecond() {
		return second;
	}

	public Key getFirst() {
		return first;
	}
	@Override
	public boolean equals(Object obj) {
		return obj instanceof Pair<?, ?> && ((Pair<Key, Value>) obj).first.equals(first) && ((Pair<Key, Value>) obj).second.equals(second);
	}
	
	@Override
	public int hashCode() {
		return first.hashCode() + second.hashCode();
	}
}
