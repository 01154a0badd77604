/*
 * Opens descriptor sources by path and keeps a list of serializable nodes, then writes each node
 * to its own file under an output directory. addSource opens a source straight away and stores it
 * twice: its path goes in an ordered list and its reader in a map keyed by that path. Entries come
 * from the factory by id or by path, or are added directly. writeEntries walks them in insertion
 * order and writes each one with a new serializer. run hands the whole writer to a ScriptRunner.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ArchiveWriter implements Script {
    /**
     * If the same path is added twice, it appears twice here while the map keeps only the newer
     * reader; removeSource then drops one list copy and the map entry.
     */
    private List paths = new ArrayList();
    private Map sources = new HashMap();
    private List entries = new ArrayList();
    private String outputDir;
    private ExpressionFactory factory;

    public ArchiveWriter(ExpressionFactory factory) {
        this.factory = factory;
    }

    public void addSource(String path) {
        // The source is opened before either collection changes, so a path that fails leaves both
        // untouched.
        DescriptorReader source = openSource(path);
        sources.put(path, source);
        paths.add(path);
    }

    private DescriptorReader openSource(String path) {
        File file = new File(path);
        if (file.isDirectory()) {
            return new DirectoryDescriptorReader(file);
        } else if (path.endsWith(strings[0])) {
            try {
                return new ZipXmlDescriptorReader(path);
            } catch (IOException e) {
                // The checked IOException is wrapped so that addSource needs no throws clause.
                throw new RuntimeException(e);
            }
        }

        // Every other case ends here, including a path that does not exist and lacks the suffix.
        throw new IllegalArgumentException(strings[1] + path);
    }

    public Collection getSources() {
        // This is a live view of the map's values, in the HashMap's own order rather than
        // insertion order.
        return sources.values();
    }

    public void removeSource(String path) {
        paths.remove(path);
        sources.remove(path);
    }

    public List getPaths() {
        // The view is read-only but live, so later addSource calls show up in it.
        return Collections.unmodifiableList(paths);
    }

    public void addEntry(SerializableNode node) {
        entries.add(node);
    }

    public void removeEntry(SerializableNode node) {
        entries.remove(node);
    }

    public SerializableNode createEntry(String id) {
        // The node is registered before it is returned, so the caller may still configure it
        // before writeEntries runs.
        SerializableNode node = factory.lookupNode(id);
        addEntry(node);
        return node;
    }

    public SerializableNode createFileEntry(String path) {
        SerializableNode node = factory.lookupColumn(path);
        addEntry(node);
        return node;
    }

    public List getEntries() {
        return Collections.unmodifiableList(entries);
    }

    public String getOutputDir() {
        return outputDir;
    }

    public void setOutputDir(String outputDir) {
        this.outputDir = outputDir;
    }

    public void writeEntries() throws IOException {
        // An IOException ends the loop, and the files written before it stay on disk.
        for (Iterator it = entries.iterator(); it.hasNext();) {
            SerializableNode node = (SerializableNode) it.next();
            writeEntry(outputDir, node);
        }
    }

    public void run() {
        new ScriptRunner().execute(this);
    }

    private void writeEntry(String folder, SerializableNode node) throws IOException {
        String path = entryPath(node);
        File file = new File(folder, path);
        File parent = file.getParentFile();
        // The result of mkdirs is ignored; if the directory cannot be made, the FileOutputStream
        // constructor throws instead.
        parent.mkdirs();
        FileOutputStream output = new FileOutputStream(file);
        OutputStreamWriter writer = new OutputStreamWriter(output);
        factory.createNodeSerializer().writeTo(writer, node);
        writer.close();
    }

    /**
     * The path is built from the context's qualified name, with the serialized name prepended when
     * that name is non-empty. Dots become separators and a suffix is added. For example, context
     * "a.b.C" with no name gives "a/b/C" on Unix, and with name "x" it gives "xa/b/C".
     */
    private static String entryPath(SerializableNode node) {
        String root;
        String name = node.getSerializedName();
        if (name == null || name.equals("")) {
            root = node.getSerializedContext().getQualifiedName();
        } else {
            root = node.getSerializedName() + "" + node.getSerializedContext().getQualifiedName();
        }
        // Any dots in the serialized name are replaced as well, since the replacement runs on the
        // joined string.
        String path = root.replace('.', File.separatorChar);
        return path + strings[2];
    }

    // Undoes the XOR masking of the string literals below.
    private static String decode(String masked) {
        // The key depends only on i % 5, so the same five values repeat along the string;
        // interning lets equal results share one instance.
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 30;
                    break;
                case 1:
                    key = 91;
                    break;
                case 2:
                    key = 89;
                    break;
                case 3:
                    key = 25;
                    break;
                default:
                    key = 102;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Filled once at class initialisation; openSource uses indexes 0 and 1, and entryPath uses
     * index 2.
     */
    private static final String[] strings = new String[] {
        decode(""),
        decode(""),
        decode("")
    };
}
