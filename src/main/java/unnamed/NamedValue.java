/*
 * Declares a pairing of a name with an untyped raw value.
 */
package unnamed;

public interface NamedValue {
	String getName();
	Object getRawValue();
}
