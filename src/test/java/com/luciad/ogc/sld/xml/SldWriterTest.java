/*
 * Writes FeatureTypeStyle objects with SldWriter through writeTo, toXmlString and writeString,
 * checks a few markers in the XML and decodes it again with SLDFeatureTypeStyleReader. Whether the
 * original and decoded styles are equal is judged by describe, which prints a style tree as
 * indented text. SldTransformerFactoryTest uses the same helper for its round trips. A separate
 * test covers inline content: base64 image bytes must survive, and XML content must come back as
 * an SVG icon.
 */
package com.luciad.ogc.sld.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.format.xml.bind.link.model.LinkInfo;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.sld.binding.SLDFeatureTypeStyleReader;
import com.luciad.ogc.sld.binding.SldWriter;
import com.luciad.ogc.sld.style.FeatureTypeStyle;
import com.luciad.ogc.sld.style.Mark;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * {@link SldWriter} writes a version 1.1.0 FeatureTypeStyle as an SE 1.1 document, which
 * {@link SLDFeatureTypeStyleReader} decodes to an equal style.
 */
public class SldWriterTest {

  /**
   * TemporaryFolder gives each test a fresh directory for the file that writeString produces.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void writesABuiltStyleThatDecodesToAnEqualStyle() throws Exception {
    FeatureTypeStyle style = FeatureTypeStyle.newBuilder().setName("roads")
        .ruleBuilder()
          .setFilterCondition(TLcdOGCFilterFactory.eq(TLcdOGCFilterFactory.property("type"), TLcdOGCFilterFactory.literal("highway")))
          .setMinScaleDenominator(1000).setMaxScaleDenominator(50000)
          .lineSymbolizer().setStrokeColor(Color.RED).setStrokeWidth(3).build()
          .build()
        .ruleBuilder().setElseFilter()
          .polygonSymbolizer().fillColor(Color.GREEN).strokeColor(Color.BLACK).build()
          .build()
        .ruleBuilder()
          .pointSymbolizer().graphicBuilder().addSimpleMark(Mark.CIRCLE, Color.BLACK, Color.YELLOW).setSize(6).build().build()
          .pointSymbolizer().graphicBuilder().addExternalGraphic("http://example.com/icon.png").setSize(16).build().build()
          .textSymbolizer().setLabel(TLcdOGCFilterFactory.property("name")).setFontSize(14).setHaloRadius(2).build()
          .build()
        .build();
    // Set to 1.1.0 so that the style is written in the SE 1.1 form the assertions below look for.
    style.setVersion("1.1.0");

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new SldWriter().writeTo(style, out);
    // Turned into a UTF-8 string only to search the text for markers.
    String xml = out.toString("UTF-8");
    // the SE namespace is the default namespace of the document
    assertTrue(xml, xml.contains("<FeatureTypeStyle ") && xml.contains("xmlns=\"http://www.opengis.net/se\""));

    // Decodes the written bytes rather than the string, so the reader sees exactly what writeTo
    // produced.
    FeatureTypeStyle decoded = new SLDFeatureTypeStyleReader().readFeatureTypeStyleFromStream(new ByteArrayInputStream(out.toByteArray()));
    assertEquals(describe(style), describe(decoded));
  }

  @Test
  public void writesADecodedDocumentToAStringAndToADestination() throws Exception {
    FeatureTypeStyle style;
    try (InputStream in = SldWriterTest.class.getResourceAsStream(SldFeatureTypeStyleReaderTest.SE_DOCUMENT)) {
      style = new SLDFeatureTypeStyleReader().readFeatureTypeStyleFromStream(in);
    }
    // The same style is written twice, once to a string and once to a file path, and both outputs
    // must match exactly once the file is read as UTF-8.
    String xml = SldWriter.toXmlString(style);
    File file = new File(folder.getRoot(), "style.xml");
    new SldWriter().writeString(style, file.getPath());

    assertEquals(xml, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    // Marks and external graphics are checked by their literal XML; the external graphic's link is
    // expected as an xlink:href attribute.
    assertTrue(xml, xml.contains("<WellKnownName>circle</WellKnownName>"));
    assertTrue(xml, xml.contains("xlink:href=\"http://example.com/icon.png\""));
    // decodeFeatureTypeStyle parses the string directly, closing the loop from string back to
    // style.
    assertEquals(describe(style), describe(SLDFeatureTypeStyleReader.decodeFeatureTypeStyle(xml)));
  }

  @Test
  public void writesInlineContentThatDecodesAgain() throws Exception {
    // A 2 x 1 PNG: the written base64 keeps its last bytes (the end chunk's checksum); an SVG in
    // the default namespace stays SVG.
    java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(2, 1, java.awt.image.BufferedImage.TYPE_INT_ARGB);
    // ImageIO encodes the blank 2 x 1 ARGB image as PNG, and its bytes are embedded as base64 in
    // the first ExternalGraphic.
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    javax.imageio.ImageIO.write(image, "png", png);
    String graphics = "<se:ExternalGraphic><se:InlineContent encoding=\"base64\">" + java.util.Base64.getEncoder().encodeToString(png.toByteArray())
                      + "</se:InlineContent><se:Format>image/png</se:Format></se:ExternalGraphic>"
                      + "<se:ExternalGraphic><se:InlineContent encoding=\"xml\"><svg xmlns=\"http://www.w3.org/2000/svg\" width=\"20\" height=\"20\">"
                      + "<rect width=\"10\" height=\"20\" fill=\"blue\"/></svg></se:InlineContent><se:Format>image/svg+xml</se:Format></se:ExternalGraphic>";
    // The input uses the se: prefix, while the written document uses the default namespace, which
    // is why the search below looks for unprefixed InlineContent.
    FeatureTypeStyle style = SLDFeatureTypeStyleReader.decodeFeatureTypeStyle(
        "<se:FeatureTypeStyle version=\"1.1.0\" xmlns:se=\"http://www.opengis.net/se\"><se:Rule><se:PointSymbolizer><se:Graphic>"
        + graphics + "</se:Graphic></se:PointSymbolizer></se:Rule></se:FeatureTypeStyle>");

    String xml = SldWriter.toXmlString(style);

    // Takes the text between the first base64"> and the first closing InlineContent tag; 8 is the
    // length of base64">. This relies on the PNG graphic being written before the SVG one.
    String base64 = xml.substring(xml.indexOf("base64\">") + 8, xml.indexOf("</InlineContent>"));
    byte[] written = java.util.Base64.getDecoder().decode(base64);
    // Only the last decoded byte is compared, which is enough to show that the base64 text was not
    // cut short.
    assertEquals((byte) 0x82, written[written.length - 1]);
    FeatureTypeStyle decoded = SLDFeatureTypeStyleReader.decodeFeatureTypeStyle(xml);
    // The Graphic list keeps the input order, so index 1 is the SVG graphic; its XML content is
    // expected to decode to a UserStyle whose layer content starts with a TLcdSVGIcon.
    java.util.List<?> contents = (java.util.List<?>) ((ILcdDataObject) ((ILcdDataObject) decoded.getRule(0).getSymbolizer(0)).getValue("Graphic")).getValue("Graphic");
    assertTrue(contents.toString(), ((com.luciad.ogc.sld.style.UserStyle) contents.get(1)).getStyleLayer().getContent().get(0) instanceof com.luciad.gui.TLcdSVGIcon);
  }

  /** The data type, property names and values of a style, depth first; a filter by its text, a link by its href. */
  static String describe(Object aObject) {
    StringBuilder builder = new StringBuilder();
    // Starts the recursive walk with no indent.
    describe(aObject, builder, "");
    return builder.toString();
  }

  /**
   * A data object prints its type name and then each property that has a value, one space further
   * in, with the values two spaces further in. Null values and empty collections are skipped, so
   * an absent list and an empty list compare equal. A TLcdOGCFilter is a data object too, but it
   * is printed by toString like any other plain value. Collection elements are printed in
   * iteration order, so their order matters for equality.
   */
  private static void describe(Object aObject, StringBuilder aBuilder, String aIndent) {
    if (aObject instanceof ILcdDataObject && !(aObject instanceof TLcdOGCFilter)) {
      ILcdDataObject object = (ILcdDataObject) aObject;
      aBuilder.append(aIndent).append(object.getDataType().getName()).append('\n');
      for (TLcdDataProperty property : object.getDataType().getProperties()) {
        Object value = object.getValue(property);
        if (value == null || (value instanceof Collection && ((Collection<?>) value).isEmpty())) {
          continue;
        }
        aBuilder.append(aIndent).append(' ').append(property.getName()).append(":\n");
        for (Object element : value instanceof Collection ? (Collection<?>) value : Collections.singletonList(value)) {
          describe(element, aBuilder, aIndent + "  ");
        }
      }
    } else if (aObject instanceof LinkInfo) {
      // A LinkInfo is compared by its link alone.
      aBuilder.append(aIndent).append("link ").append(((LinkInfo) aObject).getLink()).append('\n');
    } else {
      aBuilder.append(aIndent).append(aObject).append('\n');
    }
  }
}
