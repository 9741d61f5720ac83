/*
 * Writes TLcdOGCFilter objects with the filter 1.1 element adapters, or with the 1.0 ones through
 * the flag of writeWithAdapters. They are read back either with the schema-based
 * TLcdOGCFilterDecoder or with a TLcdXMLDecoder driven by the 1.1 reader and object factory
 * libraries. writeWithAdapters puts a filter adapter provider and a GML geometry provider behind
 * one root provider and streams the elements through WritingVisitor to StAX. LibraryReaderProvider
 * picks readers and factories by finding each element's schema type along the element path. The
 * other legacy tests in this package reuse the package-visible helpers.
 */
package com.luciad.ogc.filter.xml;

import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.and;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.or;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.property;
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
import com.luciad.internal.format.gmlcommon.TLinGMLGeometryElementAdapterProvider;
import com.luciad.internal.format.gmlcommon.TLinGMLGeometryReaderLibrary;
import com.luciad.internal.format.xml.bind.schema.TLinXMLSchemaModel;
import com.luciad.ogc.common.OGCSchemas;
import com.luciad.ogc.filter.evaluator.CityData;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinarySpatialOperator;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.reference.ILcdGeoReference;
import com.luciad.reference.TLcdGeodeticReference;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.TLcdComplexPolygon;
import com.luciad.shape.shape2D.TLcdXYBounds;
import com.luciad.shape.shape2D.TLcdXYPoint;
import com.luciad.shape.shape2D.TLcdXYPolygon;
import com.luciad.shape.shape2D.TLcdXYPolyline;
import com.luciad.util.ILcdAssocSet;
import com.luciad.util.ILcdDynamicFilter;
import com.sun.xml.xsom.XSElementDecl;
import com.sun.xml.xsom.XSType;

import java.io.StringWriter;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.junit.Test;

/**
 * The deprecated filter 1.1 element adapters and element readers: a filter written
 * through TLcdOGCFilterElementAdapterProvider11 and read back with TLcdXMLDecoder and the readers
 * and object factories of TLcdOGCFilterReaderLibrary11 and TLcdOGCFilterObjectFactoryLibrary11.
 */
public class LegacyFilter11XMLTest {

  private static final String OGC = "http://www.opengis.net/ogc";

  /** The filter 1.1 schemas (ogc and gml namespaces), where the adapters and readers look element types up. */
  static final TLcdXMLSchemaProvider SCHEMAS = new TLcdXMLSchemaProvider(new TLcdOGCFilterSchemaLocationsMap11());

  @Test
  public void adaptersWriteAFilterThatTheReadersReadBack() throws Exception {
    // This is the same filter TLcdOGCFilterDecoderTest expects, so the adapter output can be
    // checked against a known document.
    TLcdOGCFilter filter = TLcdOGCFilterDecoderTest.expectedFilter();
    String xml = writeWithAdapters(filter);
    assertTrue(xml, xml.contains("<ogc:PropertyIsGreaterThan><ogc:Function name=\"strLength\">"));
    assertTrue(xml, xml.contains("<ogc:LowerBoundary><ogc:Literal>1000</ogc:Literal></ogc:LowerBoundary>"));
    // what the adapters write is a filter 1.1 document for the schema-based decoder too; the
    // adapters leave out matchCase="true", which the decoder then leaves unset
    TLcdOGCFilter decoded = TLcdOGCFilterDecoder.decodeFromString(xml);
    // Only the string forms are compared here, while the readers' result below is compared with
    // equals.
    assertEquals(filter.toString(), decoded.toString());

    TLcdXMLDecoder decoder = new TLcdXMLDecoder();
    decoder.setElementReaderProvider(new LibraryReaderProvider());
    // The stream factory ignores the requested name and serves the adapters' output.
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
    // The schema-based decoder turns the GmlObjectId elements back into the same object ids.
    assertEquals(filter, TLcdOGCFilterDecoder.decodeFromString(xml));
  }

  @Test
  public void featureIdsAreWrittenAsFeatureIdsThatDecodeBack() throws Exception {
    TLcdOGCFilter filter = new TLcdOGCFilter();
    filter.addFeatureId("city.2");
    filter.addFeatureId("city.9");
    String xml = writeWithAdapters(filter);
    // Validation against the 1.1 schema checks the FeatureId elements that the 1.1 adapters write.
    OGCSchemas.validate(xml, "filter/1.1.0/filter.xsd");
    assertEquals(filter, TLcdOGCFilterDecoder.decodeFromString(xml));
  }

  @Test
  public void geometriesAreWrittenInGML31AndDecodeBack() throws Exception {
    // false picks the 1.1 adapters and GML 3.1 geometries, and spatialFilter(null) builds the
    // operators with no geo reference.
    String xml = writeWithAdapters(spatialFilter(null), false);
    OGCSchemas.validate(xml, "filter/1.1.0/filter.xsd");
    TLcdOGCFilter decoded = TLcdOGCFilterDecoder.decodeFromString(xml);
    // Writing the decoded filter again gives the same text, so decoding loses nothing these
    // adapters write.
    assertEquals(xml, writeWithAdapters(decoded, false));
    // Evaluation checks meaning as well as text: of the cities, only Brussels and Paris pass.
    assertEquals(List.of("Brussels", "Paris"), accepted(decoded));
  }

  @Test
  public void theReadersReadTheGeometries() throws Exception {
    String xml = writeWithAdapters(spatialFilter(null), false);
    TLcdXMLDecoder decoder = new TLcdXMLDecoder();
    decoder.setElementReaderProvider(new LibraryReaderProvider());
    decoder.setInputStreamFactory(aName -> new java.io.ByteArrayInputStream(xml.getBytes("UTF-8")));
    // The readers reach the GML geometry elements through the fallback to
    // TLinGMLGeometryReaderLibrary in LibraryReaderProvider.
    TLcdOGCFilter read = (TLcdOGCFilter) decoder.decodeXML("filter.xml");
    assertEquals(xml, writeWithAdapters(read, false));
    assertEquals(List.of("Brussels", "Paris"), accepted(read));
  }

  @Test
  public void theReadersReadALiteralGivenInPieces() throws Exception {
    // The literal comes in three pieces: text, a CDATA section, then text again. The reader must
    // join them into Brussels for the comparison to match a city.
    String xml = "<ogc:Filter xmlns:ogc=\"http://www.opengis.net/ogc\"><ogc:PropertyIsEqualTo><ogc:PropertyName>name</ogc:PropertyName>" +
                 "<ogc:Literal>Br<![CDATA[uss]]>els</ogc:Literal></ogc:PropertyIsEqualTo></ogc:Filter>";
    TLcdXMLDecoder decoder = new TLcdXMLDecoder();
    decoder.setElementReaderProvider(new LibraryReaderProvider());
    decoder.setInputStreamFactory(aName -> new java.io.ByteArrayInputStream(xml.getBytes("UTF-8")));
    assertEquals(List.of("Brussels"), accepted((TLcdOGCFilter) decoder.decodeXML("filter.xml")));
  }

  /**
   * Cities in a box without Lyon and (within a polygon with a hole around Leuven, or on a point or
   * a line): Brussels and Paris.
   */
  static TLcdOGCFilter spatialFilter(ILcdGeoReference aReference) {
    // The outer ring spans x 2 to 6 and y 49 to 52. The inner ring, x 4.6 to 4.8 and y 50.8 to 51,
    // cuts a hole in it.
    TLcdComplexPolygon withoutLeuven = new TLcdComplexPolygon(
        new TLcdXYPolygon(new ILcdPoint[]{new TLcdXYPoint(2, 49), new TLcdXYPoint(6, 49), new TLcdXYPoint(6, 52), new TLcdXYPoint(2, 52)}),
        new TLcdXYPolygon(new ILcdPoint[]{new TLcdXYPoint(4.6, 50.8), new TLcdXYPoint(4.8, 50.8), new TLcdXYPoint(4.8, 51), new TLcdXYPoint(4.6, 51)}));
    // A two-point line from (4.83, 45.76) to (6, 45), intersected with the city locations.
    TLcdXYPolyline line = new TLcdXYPolyline(new ILcdPoint[]{new TLcdXYPoint(4.83, 45.76), new TLcdXYPoint(6, 45)});
    // The bounds (2, 46, 3, 5) are x and y plus width and height, so the box runs from 2,46 to
    // 5,51, as the gml:Box coordinates in the 1.0 test show.
    return new TLcdOGCFilter(and(
        new TLcdOGCBBoxOperator(property("location"), new TLcdXYBounds(2, 46, 3, 5), aReference),
        or(new TLcdOGCBinarySpatialOperator(TLcdOGCBinarySpatialOperator.WITHIN, property("location"), withoutLeuven, aReference),
           new TLcdOGCBinarySpatialOperator(TLcdOGCBinarySpatialOperator.INTERSECTS, property("location"), new TLcdXYPoint(2.35, 48.86), aReference),
           new TLcdOGCBinarySpatialOperator(TLcdOGCBinarySpatialOperator.INTERSECTS, property("location"), line, aReference))));
  }

  /** The names of the cities the filter accepts. */
  static List<String> accepted(TLcdOGCFilter aFilter) {
    // The evaluation context gives the filter a geodetic reference to evaluate the city locations
    // in.
    ILcdDynamicFilter filter = aFilter.asPredicate(new TLcdOGCFilterContext(new TLcdGeodeticReference()));
    // Each city that passes the predicate is mapped to its name property, cast to String.
    return CityData.cities().stream().filter(filter::accept).map(aCity -> (String) aCity.getValue("name")).collect(Collectors.toList());
  }

  /**
   * With no flag given, the filter is written with the 1.1 adapters and GML 3.1 geometries.
   */
  private static String writeWithAdapters(TLcdOGCFilter aFilter) throws Exception {
    return writeWithAdapters(aFilter, false);
  }

  /**
   * Writes a filter with the 1.0 or 1.1 filter adapters; their geometries with the GML 2 or GML
   * 3.1 adapters, which the root provider asks first.
   */
  static String writeWithAdapters(TLcdOGCFilter aFilter, boolean aFilter10) throws Exception {
    // A two-slot array lets the root lambda reach providers that are created after it. Slot 0
    // holds the filter provider and slot 1 the GML provider.
    ILcdXMLTypedElementAdapterProvider[] provider = new ILcdXMLTypedElementAdapterProvider[2];
    ILcdXMLTypedElementAdapterProvider root = (aNames, aObjects, aName, aObject) -> {
      // The GML provider answers first, and the filter provider is asked only when it returns
      // null. So geometries get GML adapters and every other object gets filter adapters.
      ILcdXMLElementAdapter gml = provider[1].getAdapterForObject(aNames, aObjects, aName, aObject);
      return gml != null ? gml : provider[0].getAdapterForObject(aNames, aObjects, aName, aObject);
    };
    // Both providers are given root, through which they can find adapters for nested objects in
    // either provider.
    provider[0] = aFilter10 ? new TLcdOGCFilterElementAdapterProvider10(new TLcdXMLSchemaProvider(new TLcdOGCFilterSchemaLocationsMap10()), root) :
                  new TLcdOGCFilterElementAdapterProvider11(SCHEMAS, root);
    provider[1] = new TLinGMLGeometryElementAdapterProvider(aFilter10, root);
    StringWriter out = new StringWriter();
    XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(out);
    TLcdXMLStack stack = new TLcdXMLStack();
    // The top-level adapter comes straight from the filter provider, with empty stacks and a null
    // element name.
    ILcdXMLElementAdapter adapter = provider[0].getAdapterForObject(stack, stack, null, aFilter);
    // The ogc:Filter element name is given explicitly here, because the lookup above had none.
    adapter.visitElement(stack, stack, TLcdXMLName.getInstance(OGC, "Filter"), aFilter, new WritingVisitor(writer), null);
    writer.flush();
    return out.toString();
  }

  /** Writes what an adapter visits with StAX, with the prefixes ogc and gml. */
  static final class WritingVisitor implements ILcdXMLElementVisitor {
    private final XMLStreamWriter fWriter;
    /**
     * Stays true until the first start element, which then declares the ogc and gml namespaces
     * once.
     */
    private boolean fRoot = true;

    WritingVisitor(XMLStreamWriter aWriter) {
      fWriter = aWriter;
    }

    public void startElement(TLcdXMLName aName, ILcdXMLDocumentContext aContext) {
      write(() -> {
        // Any namespace other than the ogc one is written with the gml prefix.
        fWriter.writeStartElement(OGC.equals(aName.getNameSpaceURI()) ? "ogc" : "gml", aName.getLocalName(), aName.getNameSpaceURI());
        if (fRoot) {
          fWriter.writeNamespace("ogc", OGC);
          fWriter.writeNamespace("gml", "http://www.opengis.net/gml");
          fRoot = false;
        }
      });
    }

    public void attribute(TLcdXMLName aName, String aValue, String aType) {
      write(() -> {
        // Attributes with no namespace, such as fid or name, are written without a prefix.
        if (aName.getNameSpaceURI() == null || aName.getNameSpaceURI().isEmpty()) {
          fWriter.writeAttribute(aName.getLocalName(), aValue);
        } else {
          // Qualified attributes, such as gml:id on GmlObjectId, take the prefix bound on the
          // writer for their namespace.
          fWriter.writeAttribute(fWriter.getPrefix(aName.getNameSpaceURI()), aName.getNameSpaceURI(), aName.getLocalName(), aValue);
        }
      });
    }

    public void content(String aContent, String aType) {
      write(() -> fWriter.writeCharacters(aContent));
    }

    /**
     * Values that are not strings are written as their String.valueOf text.
     */
    public void content(Object aContent, String aType) {
      content(String.valueOf(aContent), aType);
    }

    public void endElement(TLcdXMLName aName, ILcdXMLDocumentContext aContext) {
      // Each call closes the most recently opened element, whatever name is passed.
      write(fWriter::writeEndElement);
    }

    /**
     * A step that may throw XMLStreamException, which the lambdas above need and Runnable would
     * not allow.
     */
    private interface Step {
      void run() throws XMLStreamException;
    }

    private static void write(Step aStep) {
      try {
        aStep.run();
      } catch (XMLStreamException e) {
        // Stream errors are rethrown unchecked, since the visitor methods declare no checked
        // exception.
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
      // When the element's type is anonymous or unknown, the library gets the element name as a
      // one-name path instead of a type.
      ILcdXMLElementReader reader = TLcdOGCFilterReaderLibrary11.createElementReader(type, type == null ? new TLcdXMLName[]{aNames.peekName()} : null, this, this, SCHEMAS);
      // the GML geometries (gml:Envelope, gml:Polygon, ...) have readers of their own
      return reader != null ? reader : TLinGMLGeometryReaderLibrary.createElementReader(type);
    }

    public ILcdXMLObjectFactory getObjectFactory(ILcdXMLNameStack aNames, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
      // Object factories are chosen by the same rule as readers: the schema type if found,
      // otherwise the element name.
      TLcdXMLName type = typeOf(aNames);
      return TLcdOGCFilterObjectFactoryLibrary11.createObjectFactory(type, type == null ? new TLcdXMLName[]{aNames.peekName()} : null);
    }

    /**
     * Looks the path up in the filter 1.1 schemas.
     */
    static TLcdXMLName typeOf(ILcdXMLNameStack aNames) {
      return typeOf(SCHEMAS, aNames);
    }

    static TLcdXMLName typeOf(TLcdXMLSchemaProvider aSchemas, ILcdXMLNameStack aNames) {
      // Every name on the path is looked up in the ogc schema, first as a global element.
      TLinXMLSchemaModel schema = aSchemas.getSchema(OGC);
      XSType type = null;
      // The names are walked in index order, and each step uses the type found for the previous
      // name.
      for (int i = 0; i < aNames.getNameCount(); i++) {
        TLcdXMLName name = aNames.getName(i);
        XSElementDecl element = schema.getGlobalElement(name.asQName());
        // A name that is not global is searched among the content elements of the previous type,
        // and with several matches the last one is kept.
        if (element == null && type != null) {
          for (XSElementDecl local : TLinXMLSchemaModel.getContentElements(type)) {
            if (local.getName().equals(name.getLocalName())) {
              element = local;
            }
          }
        }
        // An unknown element clears the type, so the names that follow can only resolve as global
        // elements.
        type = element == null ? null : element.getType();
      }
      // Anonymous types have no name, so they also give null and the callers fall back to the
      // element name, as for Filter_Capabilities.
      return type == null || type.getName() == null ? null : TLcdXMLName.getInstance(type.getTargetNamespace(), type.getName());
    }
  }
}
