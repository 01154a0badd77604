/*
 * Parses one package-and-class source text into the node model, reads its parts back and checks
 * that printing it reproduces the text exactly. It then checks that edits made through the model
 * change only the affected text. Other tests check how quoted and hex metadata values are read and
 * that clearing an absent package name changes nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Test;

/**
 * A unit is parsed into the document model, read, changed through it and printed back with its formatting kept.
 */
public class SourceRoundTripTest {
	/**
	 * One import, one metadata tag with two attributes, a field with a trailing comment and a
	 * constructor with one parameter.
	 */
	private static final String SOURCE = "package com.acme.shop\n{\n\timport flash.events.Event;\n\n"
			+ "\t[Event(name=\"change\", type=\"flash.events.Event\")]\n\tpublic class Cart\n\t{\n"
			+ "\t\tprivate var items:Array = []; // kept\n\n\t\tpublic function Cart(size:int)\n\t\t{\n\t\t\tsuper();\n\t\t}\n\t}\n}\n";

	@Test
	public void parseReadChangePrint() throws Exception {
		ExpressionFactory factory = new ExpressionFactory();
		SerializableNode unit = factory.createParser().parseDocument(new StringReader(SOURCE));
		assertEquals("com.acme.shop", unit.getSerializedName());
		// Listing the child descriptors gives the imports.
		assertEquals("[flash.events.Event]", unit.getSerializedNode().getChildDescriptors().toString());
		TypedChildItem type = (TypedChildItem) unit.getSerializedContext();
		assertEquals("Cart", type.getName());
		assertEquals("change", type.getFirstChild("Event").getAttribute("name"));
		Entry field = (Entry) type.getEntries().get(0);
		// For a field, getValue gives its name and getLabel its type.
		assertEquals("items:Array", field.getValue() + ":" + field.getLabel());
		ConfigItem constructor = (ConfigItem) type.getItems().get(0);
		assertEquals("Cart(size) " + DefaultVisibility.PUBLIC, constructor.getKey() + "("
				+ ((Declaration2) constructor.getParameters().get(0)).getKey() + ") " + constructor.getVisibility());

		StringWriter unchanged = new StringWriter();
		factory.createNodeSerializer().writeTo(unchanged, unit);
		// The unchanged print matches character for character, including tabs, blank lines and the
		// trailing comment.
		assertEquals(SOURCE, unchanged.toString());

		type.addAttribute("total", DefaultVisibility.PUBLIC, "Number");
		type.addOperation("clear", DefaultVisibility.PUBLIC, "void").addParameter("all", "Boolean");
		type.setName("Basket");
		field.setValue("goods");
		StringWriter changed = new StringWriter();
		factory.createNodeSerializer().writeTo(changed, unit);
		// The renames change text in place; the new attribute follows the field line, and the new
		// operation follows the constructor after a blank line, with an empty body.
		assertEquals(SOURCE.replace("class Cart", "class Basket").replace("var items", "var goods")
				.replace("// kept\n", "// kept\n\t\tpublic var total:Number;\n")
				.replace("\t\t}\n\t}\n}", "\t\t}\n\n\t\tpublic function clear(all:Boolean):void\n\t\t{\n\t\t}\n\t}\n}"),
				changed.toString());
	}

	@Test
	public void metadataValuesAreReadAsWritten() throws Exception {
		SerializableNode unit = new ExpressionFactory().createParser().parseDocument(new StringReader(
				"package\n{\n\t[Style(name=\"say \\\"hi\\\"\", color=0xFF336699)]\n\tpublic class Skin\n\t{\n\t}\n}\n"));
		Context style = ((TypedChildItem) unit.getSerializedContext()).getFirstChild("Style");
		// The escapes are removed when the value is read.
		assertEquals("say \"hi\"", style.getAttribute("name"));
		// The expected literal is a Java int with its top bit set, so the value read must be
		// -13408615 and not the unsigned 4281558681.
		assertEquals(0xFF336699, style.getAttribute("color"));
	}

	@Test
	public void clearingTheNameOfAnUnnamedPackageLeavesTheUnit() throws Exception {
		String source = "package\n{\n\tpublic class Skin\n\t{\n\t}\n}\n";
		ExpressionFactory factory = new ExpressionFactory();
		SerializableNode unit = factory.createParser().parseDocument(new StringReader(source));
		// The package has no name, so setting it to null leaves the printed text exactly as
		// parsed.
		unit.setSerializedName(null);
		StringWriter printed = new StringWriter();
		factory.createNodeSerializer().writeTo(printed, unit);
		assertEquals(source, printed.toString());
	}
}
