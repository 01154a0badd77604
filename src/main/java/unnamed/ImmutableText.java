/*
 * A DefaultVisibility whose string form is exactly the text it was built with, null included.
 */
package unnamed;

class ImmutableText implements DefaultVisibility {
	private String text;

	ImmutableText(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
