package unnamed;

public interface ConfigItem extends NodeContext, ExpressionFactory2, Declaration {
	boolean isEnabled();
	void setEnabled(boolean enabled);

	DefaultVisibility getOwner();
	void setOwnerComment(DefaultVisibility text);
	
	boolean isVisible();
	void setVisible(boolean visible);
	
	boolean isLocked();
	void setLocked(boolean locked);
	
	ValueKind getKind();
	void setKind(ValueKind kind);
	
	void setLabel(String label);
	
	String getLabel();
	
	void setKey(String key);
}
