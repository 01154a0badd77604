/*
 * Loads descriptor entries in the constructor from an XML entry inside a zip archive. The entry is
 * parsed into a DOM with external entities and external DTD loading turned off. An XPath
 * expression then selects elements, and one attribute of each is split into a prefix and a suffix.
 * The list is kept for getEntries, and the zip is closed whether parsing succeeds or fails.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ZipXmlDescriptorReader implements DescriptorSource {
	/**
	 * Names the zip entry to read and also serves as the parsed source's system id.
	 */
	private static final String entryPath;
	/**
	 * Index 0 prefixes the missing-entry message, index 1 is the XPath expression, and index 2 is
	 * the attribute read from each selected element.
	 */
	private static final String[] lookupStrings;
	private List entries;

	public ZipXmlDescriptorReader(String path) throws IOException {
		entries = null;
		ZipFile file = new ZipFile(path);
		try {
			ZipEntry entry = file.getEntry(entryPath);
			// A missing entry raises IllegalArgumentException, which is not turned into
			// IOException but still runs the finally block.
			if (entry == null)
				throw new IllegalArgumentException(lookupStrings[0] + path);
			entries = parseEntries(file.getInputStream(entry));
		} catch (ParserConfigurationException e) {
			// Parser and XPath failures become an IOException carrying only the exception's
			// toString, without the original as cause.
			throw new IOException(e.toString());
		} catch (SAXException e) {
			throw new IOException(e.toString());
		} catch (XPathExpressionException e) {
			throw new IOException(e.toString());
		} finally {
			file.close();
		}
	}

	private List parseEntries(InputStream stream)
			throws ParserConfigurationException, SAXException, IOException,
			XPathExpressionException {
		Document document = buildDocument(stream);
		XPath xpath = XPathFactory.newInstance().newXPath();
		NodeList nodeList = (NodeList) xpath.evaluate(lookupStrings[1],
				document, XPathConstants.NODESET);
		List result = new ArrayList();
		for (int i = 0; i < nodeList.getLength(); i++) {
			// Each selected node must be an Element, or the cast throws ClassCastException.
			String nodeName = ((Element) nodeList.item(i))
					.getAttribute(lookupStrings[2]);
			result.add(parseEntry(nodeName));
		}

		return result;
	}

	private DescriptorEntry parseEntry(String nodeName) {
		// Splits only at a first colon past index 0. "a:b" gives a and b, and "a:b:c" gives a and
		// b:c. ":b" and "b" both give a null prefix with the whole name as the suffix.
		int delimiter = nodeName.indexOf(':');
		String prefix;
		String suffix;
		if (delimiter > 0) {
			prefix = nodeName.substring(0, delimiter);
			suffix = nodeName.substring(delimiter + 1);
		} else {
			prefix = null;
			suffix = nodeName;
		}
		return new DescriptorEntry(prefix, suffix);
	}

	private Document buildDocument(InputStream stream)
			throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		InputSource source = new InputSource(stream);
		source.setSystemId(entryPath);
		return builder.parse(source);
	}

	public List getEntries() {
		return entries;
	}

	static {
		entryPath = "".intern();
		lookupStrings = (new String[] { "".intern(), "".intern(), "".intern() });
	}
}
