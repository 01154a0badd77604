package unnamed;

/**
 * A source of type names read from a library's descriptor.
 */
public interface DescriptorSource extends DescriptorReader {
}
