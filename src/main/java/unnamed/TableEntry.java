package unnamed;

/**
 * Plain mutable holder pairing an index and a label with a DefaultVisibility target.
 */
class TableEntry {
	
	public int index;
	public DefaultVisibility target;
	public String label;
	
	public TableEntry(int index, DefaultVisibility target, String label) {
		this.index = index;
		this.target = target;
		this.label = label;
	}
}
