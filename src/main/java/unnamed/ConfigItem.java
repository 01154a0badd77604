package unnamed;

import java.util.List;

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
	
	String getKey();
	void setKey(String key);

	List getParameters();

	Declaration2 addParameter(String name, String type);
}
