/*
 * Declaration contract: key, label and default value can be set, while description and the rest
 * flag are read-only.
 */
package unnamed;

public interface Declaration2 extends TreeElementNode
{
    String getKey();
    String getLabel();
    void setKey(String key);
    void setLabel(String text);
    String getDefaultValue();
    boolean isRest();
    String getDescription();
    void setDefaultValue(String value);
}
