package unnamed;

/**
 * A member.
 */
public interface EmptyMember extends TreeRef {
}
