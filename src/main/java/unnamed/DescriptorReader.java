package unnamed;

import java.util.List;

/**
 * A source of type names (DescriptorEntry) that compilation units can refer to.
 */
public interface DescriptorReader {
	/**
	 * The type names, as DescriptorEntry elements.
	 */
	List getEntries();
}
