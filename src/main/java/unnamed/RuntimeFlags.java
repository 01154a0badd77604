package unnamed;

/**
 * Flags read by the regular-expression parser; off unless set.
 */
public class RuntimeFlags {
	/**
	 * Static, so one setting applies to every parser in the process.
	 */
	public static boolean enabled;
	public static int mode;
}
