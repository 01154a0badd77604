package unnamed;

/**
 * A cast.
 */
public interface CastExpr extends TreeRef, Counter {
}
