/*
 * Exercises the Filter_Capabilities 1.0 element readers, object factories and element adapters.
 * read runs a document through a TLcdXMLDecoder whose ReaderProvider picks a reader and a factory
 * by the element's schema type, found in the 1.0 capabilities schema held by SCHEMAS. The test
 * writes the result with the 1.0 adapter provider through the shared StAX WritingVisitor and
 * checks some 1.0 elements. It then reads that output again and compares both capabilities by what
 * TLcdOGCFilterEncoder writes for them.
 */
package com.luciad.ogc.filter.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactory;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLDecoder;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.TLcdXMLStack;
import com.luciad.format.xml.schema.ILcdXMLSchemaLocationsMap;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.format.xml.schema.TLcdXMLSchemaProvider;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.filter.xml.capabilities.TLcdOGCFilterCapabilitiesElementAdapterProvider10;
import com.luciad.ogc.filter.xml.capabilities.TLcdOGCFilterCapabilitiesElementNameProvider10;
import com.luciad.ogc.filter.xml.capabilities.TLcdOGCFilterCapabilitiesElementReaderLibrary10;
import com.luciad.ogc.filter.xml.capabilities.TLcdOGCFilterCapabilitiesObjectFactoryLibrary10;
import com.luciad.util.ILcdAssocSet;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.junit.Test;

/**
 * The deprecated Filter_Capabilities 1.0 element readers, object factories and element adapters:
 * a 1.0 document is read, written again and read back.
 */
public class LegacyCapabilities10XMLTest {

  private static final String OGC = "http://www.opengis.net/ogc";

  /** The filter 1.0 capabilities schema, where the readers find the element types. */
  private static final TLcdXMLSchemaProvider SCHEMAS = new TLcdXMLSchemaProvider(new ILcdXMLSchemaLocationsMap() {
    // Only the ogc namespace is mapped, so the index is ignored and any other namespace gets a
    // null schema location.
    public int getNamespaceCount() { return 1; }

    public String getNamespaceURI(int aIndex) { return OGC; }

    public String getSchemaLocation(String aNamespaceURI) {
      return OGC.equals(aNamespaceURI) ? "http://schemas.opengis.net/filter/1.0.0/filterCapabilities.xsd" : null;
    }
  });

  private static TLcdOGCFilterCapabilities read(byte[] aDocument) throws Exception {
    TLcdXMLDecoder decoder = new TLcdXMLDecoder();
    decoder.setElementReaderProvider(new ReaderProvider());
    // The factory ignores the requested name and always serves aDocument, so the name handed to
    // decodeXML is only a label.
    decoder.setInputStreamFactory(aName -> new ByteArrayInputStream(aDocument));
    return (TLcdOGCFilterCapabilities) decoder.decodeXML("capabilities.xml");
  }

  private static String encode(Object aCapabilities) throws Exception {
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    new TLcdOGCFilterEncoder().encode(aCapabilities, out);
    return out.toString("UTF-8");
  }

  @Test
  public void readersAndAdaptersRoundTripA10Document() throws Exception {
    // The resource is loaded into bytes first, because read needs a byte array it can serve as
    // often as the decoder asks.
    TLcdOGCFilterCapabilities capabilities = read(getClass().getResourceAsStream("capabilities10.xml").readAllBytes());
    assertEquals(3, capabilities.getSpatialCapabilities().getSpatialOperatorCount());

    TLcdOGCFilterCapabilitiesElementAdapterProvider10 adapters =
        new TLcdOGCFilterCapabilitiesElementAdapterProvider10(new TLcdOGCFilterCapabilitiesElementNameProvider10());
    StringWriter out = new StringWriter();
    XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(out);
    TLcdXMLStack stack = new TLcdXMLStack();
    TLcdXMLName root = TLcdXMLName.getInstance(OGC, "Filter_Capabilities");
    // this provider finds the adapter of the element and object on top of the stacks
    stack.pushName(root);
    stack.pushObject(capabilities);
    // After the lookup, the name and the object are popped, so the stacks are empty again when
    // visitElement is given the root name and object directly.
    ILcdXMLElementAdapter adapter = adapters.getAdapterForObject(stack, stack, root, capabilities);
    stack.popObject();
    stack.popName();
    // The document context is null, and the visitor declares the ogc and gml namespaces on this
    // first element.
    adapter.visitElement(stack, stack, root, capabilities, new LegacyFilter11XMLTest.WritingVisitor(writer), null);
    writer.flush();
    String xml = out.toString();
    // The 1.0 adapters write Function_Name, whereas the 1.1 encoding checked in
    // FilterCapabilitiesXMLTest writes FunctionName.
    assertTrue(xml, xml.contains("<ogc:Function_Name nArgs=\"1\">strLength</ogc:Function_Name>"));
    assertTrue(xml, xml.contains("<ogc:Intersect>"));

    // Re-reading the written XML and encoding both sides compares the two capabilities without
    // relying on their equals method.
    assertEquals(encode(capabilities), encode(read(xml.getBytes("UTF-8"))));
  }

  /** The readers and object factories of the 1.0 libraries, by the element's schema type. */
  private static final class ReaderProvider implements ILcdXMLTypedElementReaderProvider, ILcdXMLObjectFactoryProvider {
    /**
     * The library gets this object both as reader provider and as object factory provider,
     * together with the 1.0 schemas.
     */
    private final TLcdOGCFilterCapabilitiesElementReaderLibrary10 fReaders =
        new TLcdOGCFilterCapabilitiesElementReaderLibrary10(this, this, SCHEMAS);
    private final TLcdOGCFilterCapabilitiesObjectFactoryLibrary10 fFactories = new TLcdOGCFilterCapabilitiesObjectFactoryLibrary10();

    /**
     * The shared typeOf walks the element path through the 1.0 schemas. When the type is anonymous
     * or not found, the element name on top of the stack becomes the key, as for
     * Filter_Capabilities.
     */
    private static TLcdXMLName key(ILcdXMLNameStack aNames) {
      TLcdXMLName type = LegacyFilter11XMLTest.LibraryReaderProvider.typeOf(SCHEMAS, aNames);
      return type != null ? type : aNames.peekName();
    }

    /**
     * Attributes and context are not consulted: the choice depends only on the names on the stack.
     */
    public ILcdXMLElementReader getElementReader(ILcdXMLNameStack aNames, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
      return fReaders.retrieveElementReaderForXMLName(key(aNames));
    }

    public ILcdXMLObjectFactory getObjectFactory(ILcdXMLNameStack aNames, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
      return fFactories.retrieveObjectFactoryForXMLName(key(aNames));
    }
  }
}
