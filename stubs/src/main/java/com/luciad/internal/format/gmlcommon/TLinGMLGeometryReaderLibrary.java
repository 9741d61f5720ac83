/* Stand-in for the core SDK GML geometry element readers (legacy XML framework), written from their callers in this project. */
package com.luciad.internal.format.gmlcommon;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.util.ILcdAssocSet;

import java.io.StringReader;
import java.util.Arrays;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Element readers for the geometries of filter 1.1 documents (GML 3.1): gml:Envelope gives bounds,
 * gml:Point, gml:LineString and gml:Polygon (with its holes) give shapes, as
 * {@link TLinGMLGeometryDecoderLibrary} reads them. A reader reads its whole element, children
 * included, and returns the geometry from endElement.
 */
public final class TLinGMLGeometryReaderLibrary {

  private static final String GML = "http://www.opengis.net/gml";
  private static final List<String> TYPES = Arrays.asList("EnvelopeType", "PointType", "LineStringType", "PolygonType");
  private static final TLcdXMLName SRS_NAME = TLcdXMLName.getInstance("", "srsName");

  private TLinGMLGeometryReaderLibrary() {
  }

  /**
   * @return a new reader for an element of the given GML geometry type, or null for any other type
   */
  public static ILcdXMLElementReader createElementReader(TLcdXMLName aTypeName) {
    return aTypeName != null && GML.equals(aTypeName.getNameSpaceURI()) && TYPES.contains(aTypeName.getLocalName()) ? new GeometryReader() : null;
  }

  /** Collects the geometry element (names, srsName, text) and decodes it at its end. */
  private static final class GeometryReader implements ILcdXMLElementReader {
    private final StringBuilder fXML = new StringBuilder();
    private int fDepth;

    @Override
    public void startElement(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
      fXML.append("<g:").append(aNameStack.peekName().getLocalName());
      if (fDepth++ == 0) {
        fXML.append(" xmlns:g=\"").append(GML).append('"');
        Object srsName = aAttributes.getValue(SRS_NAME);
        if (srsName != null) {
          fXML.append(" srsName=\"").append(escape(srsName.toString())).append('"');
        }
      }
      fXML.append('>');
    }

    @Override
    public ILcdXMLElementReader getChildReader(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
      return this;
    }

    @Override
    public void handleChild(ILcdXMLNameStack aNameStack, Object aChild, ILcdXMLDocumentContext aContext) {
    }

    @Override
    public boolean canHandleContent(ILcdXMLDocumentContext aContext) {
      return true;
    }

    @Override
    public void content(ILcdXMLNameStack aNameStack, String aContent, ILcdXMLDocumentContext aContext) {
      fXML.append(escape(aContent));
    }

    @Override
    public Object endElement(ILcdXMLNameStack aNameStack, ILcdXMLDocumentContext aContext) {
      fXML.append("</g:").append(aNameStack.peekName().getLocalName()).append('>');
      if (--fDepth > 0) {
        return null;
      }
      try {
        XMLStreamReader reader = XMLInputFactory.newInstance().createXMLStreamReader(new StringReader(fXML.toString()));
        reader.nextTag();
        return TLinGMLGeometryDecoderLibrary.readGeometry(reader, null);
      } catch (XMLStreamException e) {
        throw new IllegalArgumentException("Invalid GML geometry: " + e.getMessage(), e);
      }
    }

    private static String escape(String aText) {
      return aText.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
  }
}
