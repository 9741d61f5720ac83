package com.luciad.ogc.filter.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLElementVisitor;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactory;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLDecoder;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.TLcdXMLStack;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.format.xml.schema.TLcdXMLSchemaProvider;
import com.luciad.internal.format.xml.bind.schema.TLinXMLSchemaModel;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.util.ILcdAssocSet;
import com.sun.xml.xsom.XSElementDecl;
import com.sun.xml.xsom.XSType;

import java.io.StringWriter;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.junit.Test;

/**
 * The deprecated filter 1.1 element adapters and element readers (job B6): a filter written
 * through TLcdOGCFilterElementAdapterProvider11 and read back with TLcdXMLDecoder and the readers
 * and object factories of TLcdOGCFilterReaderLibrary11 and TLcdOGCFilterObjectFactoryLibrary11.
 */
public class LegacyFilter11XMLTest {

  private static final String OGC = "http://www.opengis.net/ogc";

  /** The filter 1.1 schemas (ogc and gml namespaces), where the adapters and readers look element types up. */
  static final TLcdXMLSchemaProvider SCHEMAS = new TLcdXMLSchemaProvider(new TLcdOGCFilterSchemaLocationsMap11());

  @Test
  public void adaptersWriteAFilterThatTheReadersReadBack() throws Exception {
    TLcdOGCFilter filter = TLcdOGCFilterDecoderTest.expectedFilter();
    String xml = writeWithAdapters(filter);
    assertTrue(xml, xml.contains("<ogc:PropertyIsGreaterThan><ogc:Function name=\"strLength\">"));
    assertTrue(xml, xml.contains("<ogc:LowerBoundary><ogc:Literal>1000</ogc:Literal></ogc:LowerBoundary>"));
    // what the adapters write is a filter 1.1 document for the schema-based decoder too; the
    // adapters leave out matchCase="true", which the decoder then leaves unset
    TLcdOGCFilter decoded = TLcdOGCFilterDecoder.decodeFromString(xml);
    assertEquals(filter.toString(), decoded.toString());

    TLcdXMLDecoder decoder = new TLcdXMLDecoder();
    decoder.setElementReaderProvider(new LibraryReaderProvider());
    decoder.setInputStreamFactory(aName -> new java.io.ByteArrayInputStream(xml.getBytes("UTF-8")));
    // the readers give an absent matchCase its schema default (true)
    assertEquals(filter, decoder.decodeXML("filter.xml"));
  }

  @Test
  public void objectIdsAreWrittenAsGmlObjectIdsThatReadBack() throws Exception {
    TLcdOGCFilter filter = new TLcdOGCFilter(new String[]{"city.1", "city.7"});
    String xml = writeWithAdapters(filter);
    // GmlObjectIdType has an empty content and a required gml:id attribute
    assertTrue(xml, xml.contains("<ogc:GmlObjectId gml:id=\"city.1\"></ogc:GmlObjectId>"));
    assertEquals(filter, TLcdOGCFilterDecoder.decodeFromString(xml));
  }

  private static String writeWithAdapters(TLcdOGCFilter aFilter) throws Exception {
    ILcdXMLTypedElementAdapterProvider[] provider = new ILcdXMLTypedElementAdapterProvider[1];
    ILcdXMLTypedElementAdapterProvider root = (aNames, aObjects, aName, aObject) -> provider[0].getAdapterForObject(aNames, aObjects, aName, aObject);
    provider[0] = new TLcdOGCFilterElementAdapterProvider11(SCHEMAS, root);
    StringWriter out = new StringWriter();
    XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(out);
    TLcdXMLStack stack = new TLcdXMLStack();
    ILcdXMLElementAdapter adapter = provider[0].getAdapterForObject(stack, stack, null, aFilter);
    adapter.visitElement(stack, stack, TLcdXMLName.getInstance(OGC, "Filter"), aFilter, new WritingVisitor(writer), null);
    writer.flush();
    return out.toString();
  }

  /** Writes what an adapter visits with StAX, in the ogc namespace. */
  static final class WritingVisitor implements ILcdXMLElementVisitor {
    private final XMLStreamWriter fWriter;
    private boolean fRoot = true;

    WritingVisitor(XMLStreamWriter aWriter) {
      fWriter = aWriter;
    }

    public void startElement(TLcdXMLName aName, ILcdXMLDocumentContext aContext) {
      write(() -> {
        fWriter.writeStartElement("ogc", aName.getLocalName(), aName.getNameSpaceURI());
        if (fRoot) {
          fWriter.writeNamespace("ogc", OGC);
          fWriter.writeNamespace("gml", "http://www.opengis.net/gml");
          fRoot = false;
        }
      });
    }

    public void attribute(TLcdXMLName aName, String aValue, String aType) {
      write(() -> {
        if (aName.getNameSpaceURI() == null || aName.getNameSpaceURI().isEmpty()) {
          fWriter.writeAttribute(aName.getLocalName(), aValue);
        } else {
          fWriter.writeAttribute(fWriter.getPrefix(aName.getNameSpaceURI()), aName.getNameSpaceURI(), aName.getLocalName(), aValue);
        }
      });
    }

    public void content(String aContent, String aType) {
      write(() -> fWriter.writeCharacters(aContent));
    }

    public void content(Object aContent, String aType) {
      content(String.valueOf(aContent), aType);
    }

    public void endElement(TLcdXMLName aName, ILcdXMLDocumentContext aContext) {
      write(fWriter::writeEndElement);
    }

    private interface Step {
      void run() throws XMLStreamException;
    }

    private static void write(Step aStep) {
      try {
        aStep.run();
      } catch (XMLStreamException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /**
   * Gives, for each element, the reader and object factory that the filter 1.1 libraries have for
   * the element's schema type (found in the filter schema from the element path).
   */
  static final class LibraryReaderProvider implements ILcdXMLTypedElementReaderProvider, ILcdXMLObjectFactoryProvider {

    public ILcdXMLElementReader getElementReader(ILcdXMLNameStack aNames, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
      TLcdXMLName type = typeOf(aNames);
      return TLcdOGCFilterReaderLibrary11.createElementReader(type, type == null ? new TLcdXMLName[]{aNames.peekName()} : null, this, this, SCHEMAS);
    }

    public ILcdXMLObjectFactory getObjectFactory(ILcdXMLNameStack aNames, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
      TLcdXMLName type = typeOf(aNames);
      return TLcdOGCFilterObjectFactoryLibrary11.createObjectFactory(type, type == null ? new TLcdXMLName[]{aNames.peekName()} : null);
    }

    static TLcdXMLName typeOf(ILcdXMLNameStack aNames) {
      return typeOf(SCHEMAS, aNames);
    }

    static TLcdXMLName typeOf(TLcdXMLSchemaProvider aSchemas, ILcdXMLNameStack aNames) {
      TLinXMLSchemaModel schema = aSchemas.getSchema(OGC);
      XSType type = null;
      for (int i = 0; i < aNames.getNameCount(); i++) {
        TLcdXMLName name = aNames.getName(i);
        XSElementDecl element = schema.getGlobalElement(name.asQName());
        if (element == null && type != null) {
          for (XSElementDecl local : TLinXMLSchemaModel.getContentElements(type)) {
            if (local.getName().equals(name.getLocalName())) {
              element = local;
            }
          }
        }
        type = element == null ? null : element.getType();
      }
      return type == null || type.getName() == null ? null : TLcdXMLName.getInstance(type.getTargetNamespace(), type.getName());
    }
  }
}
