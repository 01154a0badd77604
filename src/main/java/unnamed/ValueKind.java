/*
 * Fixed set of three instances, each printing as its entry from labels; the private constructor
 * allows no others.
 */
package unnamed;

public final class ValueKind {

    /**
     * Declared before the constants, so it is already filled when they read from it.
     */
    private static final String[] labels = new String[] { "".intern(), "".intern(),
            "".intern() };

    public static final ValueKind Second = new ValueKind(labels[1]);
    public static final ValueKind First = new ValueKind(labels[0]);
    public static final ValueKind Third = new ValueKind(labels[2]);
    private String label;
    public static boolean verbose = false;

    private ValueKind(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }

}
