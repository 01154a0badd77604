package unnamed;

public interface Declaration2 extends TreeElementNode
{
    String getKey();
    String getLabel();
    void setKey(String key);
    void setLabel(String text);
    String getAuthor();
    boolean isEnabled();
    String getDescription();
    void setAuthor(String author);
}
