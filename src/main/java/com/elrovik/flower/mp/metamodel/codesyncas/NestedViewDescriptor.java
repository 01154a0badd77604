/*
 * Connector view descriptor for the nested element class of the code sync package. On registration
 * it adds its view type to the nested view types of two other descriptors. Its own type name and
 * the keys of those two descriptors come from a string table built when the class loads.
 * ElementLabelViewDescriptor's class is passed to the superclass constructor as a raw Class.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.viewdescriptor.ConnectorViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

@SuppressWarnings("all")
public class NestedViewDescriptor extends ConnectorViewDescriptor {
  public NestedViewDescriptor(final int viewType) {
    super(NestedViewDescriptor.strings[0], CodeSyncAsPackage.eINSTANCE.getNestedElementClass(), viewType, ((Class) ElementLabelViewDescriptor.class));
  }
  
  public void onRegister() {
    // The lookups run at registration time, so the descriptors keyed by strings[1] and strings[2]
    // need to be in the registry before this one registers.
    ViewDescriptorRegistry.getInstance().getDescriptor(NestedViewDescriptor.strings[1]).getNestedViewTypes().add(this.getViewType());
    ViewDescriptorRegistry.getInstance().getDescriptor(NestedViewDescriptor.strings[2]).getNestedViewTypes().add(this.getViewType());
  }
  
  private final static String[] strings;
  
  static    {
    // Each entry is built by XOR-ing character p with one of five fixed values chosen by p % 5,
    // then interned so that equal strings share one instance.
    String[] tmp = new String[3];
        char[] chars0 = "".toCharArray();
    int n0 = chars0.length;
    char[] buf0 = chars0;
    // (n0=n0) assigns the bound to itself and leaves it unchanged.
    for (int p0 = 0; p0 < (n0=n0); p0++)
    {
      buf0[p0] = (char) (buf0[p0] ^ (((p0 % 5) == 0) ? (char)21 : (((p0 % 5) == 1) ? (char)2 : (((p0 % 5) == 2 ) ? (char)49 : (((p0 % 5) == 3) ? (char)52 : (char)69)))));
    }
    tmp[0] = new String(buf0).intern();
    
    char[] chars1 = "".toCharArray();
    int n1 = chars1.length;
    char[] buf1 = chars1;
    for (int p1 = 0; p1 < (n1=n1); p1++)
    {
      buf1[p1] = (char) (buf1[p1] ^ (((p1 % 5) == 0) ? (char)21 : (((p1 % 5) == 1) ? (char)2 : (((p1 % 5) == 2 ) ? (char)49 : (((p1 % 5) == 3) ? (char)52 : (char)69)))));
    }
    tmp[1] = new String(buf1).intern();
    
    char[] chars2 = "".toCharArray();
    int n2 = chars2.length;
    char[] buf2 = chars2;
    for (int p2 = 0; p2 < (n2=n2); p2++)
    {
      buf2[p2] = (char) (buf2[p2] ^ (((p2 % 5) == 0) ? (char)21 : (((p2 % 5) == 1) ? (char)2 : (((p2 % 5) == 2 ) ? (char)49 : (((p2 % 5) == 3) ? (char)52 : (char)69)))));
    }
    tmp[2] = new String(buf2).intern();
    
    // The table is assigned only after all three entries are built.
    strings = tmp;
  }
}
