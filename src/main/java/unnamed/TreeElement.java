package unnamed;

public interface TreeElement extends TreeRef, ExpressionFactory2 {}
