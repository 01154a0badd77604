/*
 * Builds text labels for UML operations from a prefix and a fixed string table. The prefix comes
 * from a static field that the synchronized factory forPrefix sets around one constructor call, or
 * from a system property when that field is null. labelOf takes the operation name. If the name
 * starts with strings[4], it strips strings[3] when that also matches, or strings[4] otherwise. It
 * then lowercases the first remaining character and wraps the result in the prefix text and the
 * empty tail. The suffix text is appended in every case.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.modelprocessing.LabelProvider2;

import org.eclipse.uml2.uml.Operation;

@SuppressWarnings("all")
public class PropertyNameFormatter implements LabelProvider2 {
  /**
   * The constructor reads this field, and forPrefix sets it just before and clears it just after
   * creating an instance.
   */
  protected static String systemPrefix;
  
  public static synchronized PropertyNameFormatter forPrefix(final String prefix) {
    PropertyNameFormatter _xblockexpression = null;
    {
      PropertyNameFormatter.systemPrefix = prefix;
      PropertyNameFormatter _propertyNameFormatter = new PropertyNameFormatter();
      _xblockexpression = _propertyNameFormatter;
      // Because the field is reset to null before returning, later plain constructor calls fall
      // back to the system property.
      PropertyNameFormatter.systemPrefix = null;
    }
    return _xblockexpression;
  }
  
  public final String prefix;
  
  protected final String emptyHead;
  
  protected final String prefixText;
  
  protected final String emptyTail;
  
  protected final String suffixText;
  
  public PropertyNameFormatter() {
    String prefix = PropertyNameFormatter.systemPrefix;
    if ((prefix == null)) {
      // The system property keyed by strings[2] supplies the prefix. If it is unset, the prefix
      // stays null and the concatenations below begin with the text "null".
      prefix = System.getProperties().getProperty(PropertyNameFormatter.strings[2]);
    } else {
      prefix = PropertyNameFormatter.systemPrefix;
    }
    this.prefix = prefix;
    this.emptyHead = "";
    // prefixText and suffixText each join the prefix with a table entry once per instance, so
    // later property changes do not affect an existing formatter.
    this.prefixText = (this.prefix + PropertyNameFormatter.strings[0]);
    this.emptyTail = "";
    this.suffixText = (this.prefix + PropertyNameFormatter.strings[1]);
  }
  
  public String labelOf(final Object element) {
    {
      StringBuffer buf = new StringBuffer();
      String _emptyHead = this.emptyHead;
      buf.append(_emptyHead);
      // element must be an Operation with a non-null name, or the cast or startsWith call throws.
      String name = ((Operation) element).getName();
      boolean _startsWith = name.startsWith(PropertyNameFormatter.strings[4]);
      if (_startsWith) {
        String suffix = "";
        // strings[3] is checked only inside the strings[4] branch, so it matters only for names
        // that also start with strings[4].
        boolean _startsWith_1 = name.startsWith(PropertyNameFormatter.strings[3]);
        if (_startsWith_1) {
          String _suffix = suffix;
          String _substring = name.substring(PropertyNameFormatter.strings[3].length());
          suffix = (_suffix + _substring);
        } else {
          suffix = name.substring(PropertyNameFormatter.strings[4].length());
        }
        // Lowercases only the first remaining character, so a remainder of "Width" becomes
        // "width". An empty remainder makes charAt(0) throw StringIndexOutOfBoundsException.
        char _charAt = suffix.charAt(0);
        char _lowerCase = Character.toLowerCase(_charAt);
        String _substring_1 = suffix.substring(1);
        String _plus = (_lowerCase + _substring_1);
        name = _plus;
        String _prefixText = this.prefixText;
        buf.append(_prefixText);
        buf.append(name);
        String _emptyTail = this.emptyTail;
        buf.append(_emptyTail);
      }
      // A name that does not start with strings[4] gets no prefix text, so its label is only the
      // suffix text.
      String _suffixText = this.suffixText;
      buf.append(_suffixText);
      return buf.toString();
    }
  }
  
  private final static String[] strings;
  
  static    {
    // Five entries, each built by XOR-ing character p with one of five fixed values chosen by p %
    // 5 and then interned.
    String[] tmp = new String[5];
        char[] chars0 = "".toCharArray();
    int n0 = chars0.length;
    char[] buf0 = chars0;
    for (int p0 = 0; p0 < (n0=n0); p0++)
    {
      buf0[p0] = (char) (buf0[p0] ^ (((p0 % 5) == 0) ? (char)30 : (((p0 % 5) == 1) ? (char)22 : (((p0 % 5) == 2 ) ? (char)30 : (((p0 % 5) == 3) ? (char)28 : (char)94)))));
    }
    tmp[0] = new String(buf0).intern();
    
    char[] chars1 = "".toCharArray();
    int n1 = chars1.length;
    char[] buf1 = chars1;
    for (int p1 = 0; p1 < (n1=n1); p1++)
    {
      buf1[p1] = (char) (buf1[p1] ^ (((p1 % 5) == 0) ? (char)30 : (((p1 % 5) == 1) ? (char)22 : (((p1 % 5) == 2 ) ? (char)30 : (((p1 % 5) == 3) ? (char)28 : (char)94)))));
    }
    tmp[1] = new String(buf1).intern();
    
    char[] chars2 = "".toCharArray();
    int n2 = chars2.length;
    char[] buf2 = chars2;
    for (int p2 = 0; p2 < (n2=n2); p2++)
    {
      buf2[p2] = (char) (buf2[p2] ^ (((p2 % 5) == 0) ? (char)30 : (((p2 % 5) == 1) ? (char)22 : (((p2 % 5) == 2 ) ? (char)30 : (((p2 % 5) == 3) ? (char)28 : (char)94)))));
    }
    tmp[2] = new String(buf2).intern();
    
    char[] chars3 = "".toCharArray();
    int n3 = chars3.length;
    char[] buf3 = chars3;
    for (int p3 = 0; p3 < (n3=n3); p3++)
    {
      buf3[p3] = (char) (buf3[p3] ^ (((p3 % 5) == 0) ? (char)30 : (((p3 % 5) == 1) ? (char)22 : (((p3 % 5) == 2 ) ? (char)30 : (((p3 % 5) == 3) ? (char)28 : (char)94)))));
    }
    tmp[3] = new String(buf3).intern();
    
    char[] chars4 = "".toCharArray();
    int n4 = chars4.length;
    char[] buf4 = chars4;
    for (int p4 = 0; p4 < (n4=n4); p4++)
    {
      buf4[p4] = (char) (buf4[p4] ^ (((p4 % 5) == 0) ? (char)30 : (((p4 % 5) == 1) ? (char)22 : (((p4 % 5) == 2 ) ? (char)30 : (((p4 % 5) == 3) ? (char)28 : (char)94)))));
    }
    tmp[4] = new String(buf4).intern();
    
    // The table is assigned only after all five entries are built.
    strings = tmp;
  }
}
