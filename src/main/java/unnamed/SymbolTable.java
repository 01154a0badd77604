/*
 * Lookup of Context entries by ID or by name, plus listing, replacement and removal by name.
 */
package unnamed;

import java.util.List;

public interface SymbolTable
{
    Context findSymbol(String ID);
    List getAll();
    List findAll(String name);
    Context find(String name);
    void replace(Context oldValue, Context newValue);
    void remove(String name);
}
