/*
 * Checks the Filter_Capabilities 1.1 element adapters, readers and object factories against the
 * schema-based TLcdOGCFilterDecoder and TLcdOGCFilterEncoder. writeWithAdapters runs the 1.1
 * adapter provider over a capabilities object and writes the elements with the shared
 * WritingVisitor. CapabilitiesReaderProvider connects the 1.1 reader and factory libraries to a
 * TLcdXMLDecoder, using the filter 1.1 schemas of LegacyFilter11XMLTest. Capabilities are always
 * compared through their encoder output, because the objects are not compared by value.
 */
package com.luciad.ogc.filter.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactory;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLDecoder;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.TLcdXMLPrefixMap;
import com.luciad.format.xml.TLcdXMLStack;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.ogc.common.OGCSchemas;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;
import com.luciad.ogc.filter.xml.capabilities.TLcdOGCFilterCapabilitiesElementAdapterProvider11;
import com.luciad.ogc.filter.xml.capabilities.TLcdOGCFilterCapabilitiesElementNameProvider11;
import com.luciad.ogc.filter.xml.capabilities.TLcdOGCFilterCapabilitiesElementReaderLibrary11;
import com.luciad.ogc.filter.xml.capabilities.TLcdOGCFilterCapabilitiesObjectFactoryLibrary11;
import com.luciad.util.ILcdAssocSet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringWriter;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.junit.Test;

/**
 * The deprecated Filter_Capabilities 1.1 element adapters, readers and object factories.
 */
public class LegacyCapabilities11XMLTest {

  private static final String OGC = "http://www.opengis.net/ogc";

  /**
   * The encoded document serves as the comparison key: two capabilities objects that write the
   * same text count as equal in these tests.
   */
  private static String encode(Object aCapabilities) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new TLcdOGCFilterEncoder().encode(aCapabilities, out);
    return out.toString("UTF-8");
  }

  @Test
  public void adaptersWriteCapabilitiesThatTheReadersReadBack() throws Exception {
    TLcdOGCFilterCapabilities capabilities;
    try (InputStream in = getClass().getResourceAsStream("capabilities11.xml")) {
      capabilities = (TLcdOGCFilterCapabilities) new TLcdOGCFilterDecoder().decode(in);
    }

    String xml = writeWithAdapters(capabilities);
    assertTrue(xml, xml.contains("<ogc:ComparisonOperator>Like</ogc:ComparisonOperator>"));
    assertTrue(xml, xml.contains("<ogc:SpatialOperator name=\"Intersects\""));

    // what the adapters wrote decodes (schema-based) to capabilities that encode as the original
    Object decoded = new TLcdOGCFilterDecoder().decode(new ByteArrayInputStream(xml.getBytes("UTF-8")));
    // A match means the adapters wrote nothing the schema-based decoder drops or changes.
    assertEquals(encode(capabilities), encode(decoded));

    // and the element readers read it back to the same capabilities
    TLcdXMLDecoder decoder = new TLcdXMLDecoder();
    decoder.setElementReaderProvider(new CapabilitiesReaderProvider());
    // The lambda ignores the requested name and serves the adapters' output every time it is
    // called.
    decoder.setInputStreamFactory(aName -> new ByteArrayInputStream(xml.getBytes("UTF-8")));
    assertEquals(encode(capabilities), encode(decoder.decodeXML("capabilities.xml")));
  }

  @Test
  public void simpleArithmeticReadByTheReadersIsWrittenAgain() throws Exception {
    TLcdXMLDecoder decoder = new TLcdXMLDecoder();
    decoder.setElementReaderProvider(new CapabilitiesReaderProvider());
    // Here the readers read the resource itself, not adapter output, so the adapters must handle
    // the objects the readers build.
    decoder.setInputStreamFactory(aName -> getClass().getResourceAsStream("capabilities11.xml"));
    String xml = writeWithAdapters((TLcdOGCFilterCapabilities) decoder.decodeXML("capabilities11.xml"));
    // An empty element shows up with separate start and end tags, because the visitor always pairs
    // writeStartElement with writeEndElement.
    assertTrue(xml, xml.contains("<ogc:SimpleArithmetic></ogc:SimpleArithmetic>"));
  }

  @Test
  public void operatorsWithoutOperandsAreWrittenValid() throws Exception {
    TLcdOGCFilterCapabilities capabilities;
    try (InputStream in = getClass().getResourceAsStream("capabilities11.xml")) {
      capabilities = (TLcdOGCFilterCapabilities) new TLcdOGCFilterDecoder().decode(in);
    }
    // Adding ENVELOPE to the first operator gives it operands of its own, while Intersects still
    // has none.
    capabilities.getSpatialCapabilities().getSpatialOperator(0).addGeometryOperand(TLcdOGCSpatialFilterCapabilities.ENVELOPE);
    String xml = writeWithAdapters(capabilities);
    // an ogc:GeometryOperands needs an operand: Intersects has none of its own
    assertTrue(xml, xml.contains("<ogc:SpatialOperator name=\"Intersects\"></ogc:SpatialOperator>"));
    // Schema validation fails the test if the written document breaks the 1.1 filter schema, for
    // example with an ogc:GeometryOperands that has no operand.
    OGCSchemas.validate(xml, "filter/1.1.0/filter.xsd");
  }

  /** The capabilities as the 1.1 element adapters write them. */
  private static String writeWithAdapters(TLcdOGCFilterCapabilities aCapabilities) throws Exception {
    // The adapters are told that the GML namespace uses the gml prefix, and the writer below gets
    // the same binding.
    TLcdXMLPrefixMap prefixes = new TLcdXMLPrefixMap();
    prefixes.addPrefix("http://www.opengis.net/gml", "gml");
    TLcdOGCFilterCapabilitiesElementAdapterProvider11 adapters =
        new TLcdOGCFilterCapabilitiesElementAdapterProvider11(new TLcdOGCFilterCapabilitiesElementNameProvider11(), prefixes);
    StringWriter out = new StringWriter();
    XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(out);
    // The visitor writes qualified attributes with the prefix this writer has for their namespace,
    // so the binding must match the prefix map.
    writer.setPrefix("gml", "http://www.opengis.net/gml");
    TLcdXMLStack stack = new TLcdXMLStack();
    TLcdXMLName root = TLcdXMLName.getInstance(OGC, "Filter_Capabilities");
    // this provider finds the adapter of the element and object on top of the stacks
    stack.pushName(root);
    stack.pushObject(aCapabilities);
    com.luciad.format.xml.ILcdXMLElementAdapter adapter = adapters.getAdapterForObject(stack, stack, root, aCapabilities);
    stack.popObject();
    stack.popName();
    // The visitor declares the ogc and gml namespaces on this root element, and the document
    // context is null.
    adapter.visitElement(stack, stack, root, aCapabilities, new LegacyFilter11XMLTest.WritingVisitor(writer), null);
    writer.flush();
    return out.toString();
  }

  /**
   * The readers and object factories of the 1.1 capabilities libraries, by the element's schema
   * type (or element name for the anonymous type of Filter_Capabilities).
   */
  private static final class CapabilitiesReaderProvider implements ILcdXMLTypedElementReaderProvider, ILcdXMLObjectFactoryProvider {
    /**
     * The 1.1 filter schemas of LegacyFilter11XMLTest are reused here, and the capabilities
     * element types are looked up in them.
     */
    private final TLcdOGCFilterCapabilitiesElementReaderLibrary11 fReaders =
        new TLcdOGCFilterCapabilitiesElementReaderLibrary11(this, this, LegacyFilter11XMLTest.SCHEMAS);
    private final TLcdOGCFilterCapabilitiesObjectFactoryLibrary11 fFactories = new TLcdOGCFilterCapabilitiesObjectFactoryLibrary11();

    /**
     * Filter_Capabilities has an anonymous type, so typeOf returns null for it and its element
     * name becomes the key.
     */
    private static TLcdXMLName key(ILcdXMLNameStack aNames) {
      TLcdXMLName type = LegacyFilter11XMLTest.LibraryReaderProvider.typeOf(aNames);
      return type != null ? type : aNames.peekName();
    }

    /**
     * Only the names on the stack decide the reader; the attributes and context are ignored.
     */
    public ILcdXMLElementReader getElementReader(ILcdXMLNameStack aNames, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
      return fReaders.retrieveElementReaderForXMLName(key(aNames));
    }

    public ILcdXMLObjectFactory getObjectFactory(ILcdXMLNameStack aNames, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
      return fFactories.retrieveObjectFactoryForXMLName(key(aNames));
    }
  }
}
