package unnamed;

/**
 * The visibility of a type or member, as its modifier reads.
 */
public interface DefaultVisibility {
	/**
	 * Each constant's text is the modifier as written; CommentUtil maps that text back to a token
	 * type.
	 */
	DefaultVisibility PUBLIC = new ImmutableText("public");
	DefaultVisibility PRIVATE = new ImmutableText("private");
	DefaultVisibility PROTECTED = new ImmutableText("protected");
	DefaultVisibility INTERNAL = new ImmutableText("internal");
	/** No modifier written. */
	DefaultVisibility DEFAULT = new ImmutableText("");
}
