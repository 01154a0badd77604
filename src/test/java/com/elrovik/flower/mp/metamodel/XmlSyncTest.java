package com.elrovik.flower.mp.metamodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;
import com.elrovik.flower.mp.metamodel.codesyncxml.AttributeModel;
import com.elrovik.flower.mp.metamodel.codesyncxml.ElementModel;
import com.elrovik.flower.mp.metamodel.codesyncxml.FeatureSet;
import com.elrovik.flower.mp.metamodel.codesyncxml.OwnedElementSync;
import com.elrovik.flower.mp.metamodel.codesyncxml.XmlElementSync;

public class XmlSyncTest {

	/**
	 * An XML file is read into the XML model (elements, attributes), a model change (attribute value, new
	 * attribute, renamed element) is written back into the file, and a second read keeps the matched model elements
	 * and drops the one whose XML element is gone. (A new element without children is not written: its DOM flag is
	 * set through a hidden method name in DomUtil.)
	 */
	@Test
	public void xmlFileIsReadIntoTheModelAndModelChangesAreWrittenBack() throws Exception {
		// A fresh temporary directory per run, so the file starts from exactly the text written
		// below.
		File file = new File(Files.createTempDirectory("xmlsync").toFile(), "app.xml");
		Files.writeString(file.toPath(), "<Application layout=\"vertical\">\n\t<Button label=\"Ok\"/>\n\t<Panel title=\"P\">\n\t\t<Label text=\"a\"/>\n\t</Panel>\n</Application>\n");
		List<ElementModel> roots = new ArrayList<ElementModel>();
		XmlElementSync reader = new XmlElementSync(new SyncSettings());
		reader.synchronize(roots, Arrays.asList(parse(file).getDocumentElement()));
		ElementModel root = roots.get(0);
		assertEquals("Application", root.getName());
		assertEquals("vertical", root.getAttributeModels().get(0).getValue());
		// Children come back in document order: Button first, then Panel, then the Label inside
		// Panel.
		ElementModel button = root.getChildren().get(0), panel = root.getChildren().get(1);
		assertEquals("Button Panel Label", button.getName() + " " + panel.getName() + " " + panel.getChildren().get(0).getName());

		button.getAttributeModels().get(0).setValue("Cancel");
		AttributeModel width = FeatureSet.INSTANCE.createAttributeModel();
		width.setName("width");
		width.setValue("100");
		panel.getAttributeModels().add(width);
		panel.getChildren().get(0).setName("Text");
		Element element = (Element) root.getElement();
		// The model changes go into the DOM element tree the root was read from. That tree is only
		// serialized afterwards, so this call must come before the transform.
		new OwnedElementSync().createSyncItems(root, element);
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(element.getOwnerDocument()), new StreamResult(file));
		String written = Files.readString(file.toPath());
		// The split limit of -1 keeps trailing empty parts, so the part count minus one is the
		// number of matches. Exactly one means the new label replaced the old one rather than
		// being added to it. The file text is the failure message.
		assertEquals(written, 1, written.split("<Button label=\"Cancel\"/>", -1).length - 1);
		// The new attribute follows the existing title, and the renamed child keeps its attribute.
		// The \s* allows whatever whitespace the transformer writes between them.
		assertEquals(written, 1, written.split("<Panel title=\"P\" width=\"100\">\\s*<Text text=\"a\"/>", -1).length - 1);

		Files.writeString(file.toPath(), written.replace("<Button label=\"Cancel\"/>", ""));
		// The same reader and roots list are used again, so the Panel model element is kept as the
		// same object and only the Button, now gone from the file, is dropped.
		reader.synchronize(roots, Arrays.asList(parse(file).getDocumentElement()));
		assertEquals(1, root.getChildren().size());
		assertSame(panel, root.getChildren().get(0));
	}

	private static Document parse(File file) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
	}
}
