package unnamed;

/**
 * The listener that the regular-expression parser reports its rules to (ParserEntry).
 */
public class Owner {
}
