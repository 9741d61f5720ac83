/*
 * Writes SLD 1.0 styles read from the shared test documents back to XML with SldWriter, checks
 * fragments of the output text, and decodes that text again. The decoded style is compared with
 * the original through SldWriterTest.describe applied to both, so a round trip has to keep
 * everything describe reports. The first test also replaces a symbolizer's geometry with a
 * function expression and checks that it is written and read back; read() loads a class-path
 * resource for both tests.
 */
package com.luciad.ogc.sld.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.luciad.ogc.filter.model.TLcdOGCFunction;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.sld.binding.SLDFeatureTypeStyleReader;
import com.luciad.ogc.sld.binding.SldWriter;
import com.luciad.ogc.sld.style.FeatureTypeStyle;
import com.luciad.ogc.sld.style.Geometry;
import com.luciad.ogc.sld.style.LineSymbolizer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.namespace.QName;

import org.junit.Test;

/**
 * A style that is not version 1.1.0 is written by {@link SldWriter} as an SLD 1.0
 * FeatureTypeStyle with the SLD 1.0 writers of SldEncoderConfig.
 */
public class Sld10WriterTest {

  @Test
  public void writesAnSld10StyleThatDecodesToAnEqualStyle() throws Exception {
    FeatureTypeStyle style = read(Sld10FeatureTypeStyleReaderTest.SLD10_DOCUMENT);
    assertEquals("1.0.0", style.getVersion());

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new SldWriter().writeTo(style, out);
    // The bytes are read here as UTF-8 text and turned back into UTF-8 bytes for the reader below.
    String xml = out.toString("UTF-8");
    // The sld and ogc namespaces are declared on the root element, and this check depends on that
    // attribute order.
    assertTrue(xml, xml.contains("<sld:FeatureTypeStyle xmlns:ogc=\"http://www.opengis.net/ogc\" xmlns:sld=\"http://www.opengis.net/sld\""));
    assertTrue(xml, xml.contains("<sld:Mark><sld:WellKnownName>circle</sld:WellKnownName>"));
    assertTrue(xml, xml.contains("<sld:Label><ogc:PropertyName>name</ogc:PropertyName></sld:Label>"));

    FeatureTypeStyle decoded = new SLDFeatureTypeStyleReader().readFeatureTypeStyleFromStream(
        new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    // Comparing describe output of both styles checks their content rather than object identity.
    assertEquals(SldWriterTest.describe(style), SldWriterTest.describe(decoded));
    assertTrue(xml, xml.contains("<sld:Geometry><ogc:PropertyName>centerline</ogc:PropertyName></sld:Geometry>"));

    // a geometry expression instead of a property name is written as a function
    TLcdOGCFunction centroid = new TLcdOGCFunction("centroid");
    centroid.addArgument(new TLcdOGCPropertyName(new QName("centerline")));
    ((LineSymbolizer) style.getRule(0).getSymbolizer(0)).setSource(new Geometry(centroid));
    // The changed style is written again, this time straight to a string.
    xml = SldWriter.toXmlString(style);
    assertTrue(xml, xml.contains("<sld:Geometry><ogc:Function name=\"centroid\"><ogc:PropertyName>centerline</ogc:PropertyName></ogc:Function></sld:Geometry>"));
    assertEquals(SldWriterTest.describe(style), SldWriterTest.describe(SLDFeatureTypeStyleReader.decodeFeatureTypeStyle(xml)));
  }

  @Test
  public void writesGraphicsLabelPlacementsAndRasterSymbolizers() throws Exception {
    FeatureTypeStyle style = read(Sld10FeatureTypeStyleReaderTest.SLD10_GRAPHICS);
    String xml = SldWriter.toXmlString(style);
    // The external graphic's link is written as an xlink:href attribute, with the xlink namespace
    // declared on OnlineResource itself.
    assertTrue(xml, xml.contains("<sld:OnlineResource xmlns:xlink=\"http://www.w3.org/1999/xlink\" xlink:href=\"http://example.com/icon.png\">"));
    assertTrue(xml, xml.contains("<sld:LinePlacement><sld:PerpendicularOffset>5</sld:PerpendicularOffset></sld:LinePlacement>"));
    assertEquals(SldWriterTest.describe(style), SldWriterTest.describe(SLDFeatureTypeStyleReader.decodeFeatureTypeStyle(xml)));

    FeatureTypeStyle raster = read(Sld10FeatureTypeStyleReaderTest.SLD10_RASTER);
    xml = SldWriter.toXmlString(raster);
    // The colour is written as #RRGGBB hex and the quantity as the string of a double, so 100
    // comes out as 100.0.
    assertTrue(xml, xml.contains("<sld:ColorMapEntry color=\"#FF0000\" opacity=\"0.5\" quantity=\"100.0\">"));
    assertEquals(SldWriterTest.describe(raster), SldWriterTest.describe(SLDFeatureTypeStyleReader.decodeFeatureTypeStyle(xml)));
  }

  /**
   * try-with-resources closes the stream after the reader returns, also when it throws.
   */
  private static FeatureTypeStyle read(String aResource) throws Exception {
    try (InputStream in = Sld10WriterTest.class.getResourceAsStream(aResource)) {
      return new SLDFeatureTypeStyleReader().readFeatureTypeStyleFromStream(in);
    }
  }
}
