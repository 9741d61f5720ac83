/* Stand-in for the core SDK GML geometry decoding (the decoder library of the GML data models), written from its callers in this project. */
package com.luciad.internal.format.gmlcommon;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedDecoderLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.model.ILcdModelReference;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.ILcdPolygon;
import com.luciad.shape.ILcdShape;
import com.luciad.shape.TLcdComplexPolygon;
import com.luciad.shape.TLcdShapeList;
import com.luciad.shape.shape2D.TLcdXYBounds;
import com.luciad.shape.shape2D.TLcdXYPoint;
import com.luciad.shape.shape2D.TLcdXYPolygon;
import com.luciad.shape.shape2D.TLcdXYPolyline;

import java.util.ArrayList;
import java.util.List;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads GML 2, 3.1 and 3.2 geometries as they appear in filters and queries: gml:Envelope and
 * gml:Box as bounds, gml:Point, gml:LineString and gml:Polygon (with its holes) as shapes, their
 * multi geometries as shape lists. Each result is also a data object with the properties "srsName" and "srs" (the
 * reference of the srsName, or the document's current reference), as filter decoders expect.
 */
public class TLinGMLGeometryDecoderLibrary implements ILcdXMLSchemaBasedDecoderLibrary {

  private static final String[] NAMESPACES = {"http://www.opengis.net/gml", "http://www.opengis.net/gml/3.2"};
  private static final String[] GEOMETRIES = {"Envelope", "Box", "Point", "LineString", "Polygon",
                                              "MultiPoint", "MultiLineString", "MultiCurve", "MultiPolygon", "MultiSurface"};

  private static final TLcdDataType GEOMETRY_TYPE;

  static {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("http://www.luciad.com/gmlcommon/geometry");
    builder.typeBuilder("GeometryType").addProperty("srsName", TLcdCoreDataTypes.STRING_TYPE);
    builder.typeBuilder("GeometryType").addProperty("srs", TLcdCoreDataTypes.OBJECT_TYPE);
    TLcdDataModel model = builder.createDataModel();
    GEOMETRY_TYPE = model.getDeclaredType("GeometryType");
  }

  @Override
  public void configureDecoder(TLcdXMLSchemaBasedDecoder aDecoder) {
    ILcdXMLUnmarshaller<Object> unmarshaller = new ILcdXMLUnmarshaller<Object>() {
      @Override
      public Object unmarshal(XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
        return readGeometry(aReader, aContext);
      }
    };
    for (String namespace : NAMESPACES) {
      for (String geometry : GEOMETRIES) {
        QName name = new QName(namespace, geometry);
        aDecoder.getUnmarshallerProvider().registerUnmarshaller(name, ILcdDataObject.class, unmarshaller);
        aDecoder.getUnmarshallerProvider().registerUnmarshaller(name, Object.class, unmarshaller);
      }
    }
    // GML 3.2 time objects (temporal operands of filters)
    new com.luciad.internal.format.gml32.xml.TLinGML32TimeLibrary().configureDecoder(aDecoder);
  }

  /**
   * Reads the geometry element the reader stands on, to its end tag.
   */
  static ILcdDataObject readGeometry(XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    String kind = aReader.getLocalName();
    if (kind.startsWith("Multi")) {
      return readMultiGeometry(aReader, aContext);
    }
    String srsName = aReader.getAttributeValue(null, "srsName");
    ILcdModelReference reference = null;
    if (srsName != null) {
      reference = TLinGMLCrsUtil.getModelReference(srsName, aContext == null ? null : TLinGMLCrsUtil.getModelReferenceParser(aContext));
      if (reference == null && aContext != null && TLinGMLCrsUtil.isThrowExceptionForUnknownModelReference(aContext)) {
        throw new XMLStreamException("Unknown srsName " + srsName, aReader.getLocation());
      }
    } else if (aContext != null) {
      reference = TLinGMLCrsUtil.getCurrentModelReference(aContext);
    }
    boolean inverse = reference != null && TLinGMLCrsUtil.isInverseAxisOrder(reference);
    List<double[]> coordinates = new ArrayList<double[]>();
    int depth = 1;
    while (depth > 0) {
      int event = aReader.next();
      if (event == XMLStreamConstants.START_ELEMENT) {
        String local = aReader.getLocalName();
        if ("pos".equals(local) || "posList".equals(local) || "coordinates".equals(local) ||
            "lowerCorner".equals(local) || "upperCorner".equals(local)) {
          coordinates.add(parseCoordinates(aReader.getElementText(), "coordinates".equals(local), inverse));
        } else if ("X".equals(local) || "Y".equals(local)) { // GML 2 gml:coord
          coordinates.add(new double[]{Double.parseDouble(aReader.getElementText().trim())});
        } else {
          depth++;
        }
      } else if (event == XMLStreamConstants.END_ELEMENT) {
        depth--;
      }
    }
    // a polygon's exterior ring is its first coordinate list (unless given as single positions)
    double[] all = "Polygon".equals(kind) && !coordinates.isEmpty() && coordinates.get(0).length > 2 ? coordinates.get(0) : concat(coordinates);
    if (all.length < 2) {
      throw new XMLStreamException("No coordinates in gml:" + kind, aReader.getLocation());
    }
    ILcdDataObject result;
    if ("Envelope".equals(kind) || "Box".equals(kind)) {
      if (all.length < 4) {
        throw new XMLStreamException("An envelope needs two corners", aReader.getLocation());
      }
      double minX = Math.min(all[0], all[2]);
      double minY = Math.min(all[1], all[3]);
      result = new Envelope(minX, minY, Math.abs(all[2] - all[0]), Math.abs(all[3] - all[1]));
    } else if ("Point".equals(kind)) {
      result = new Point(all[0], all[1]);
    } else if ("Polygon".equals(kind) && coordinates.size() > 1 && coordinates.get(1).length > 2) {
      // a polygon with holes: its exterior ring, then its interior rings
      ILcdPolygon[] rings = new ILcdPolygon[coordinates.size()];
      for (int i = 0; i < rings.length; i++) {
        rings[i] = new TLcdXYPolygon(ringPoints(coordinates.get(i)));
      }
      result = new ComplexPolygon(rings);
    } else if ("Polygon".equals(kind)) {
      result = new Polygon(ringPoints(all));
    } else {
      result = new LineString(ringPoints(all));
    }
    result.setValue("srsName", srsName);
    result.setValue("srs", reference);
    return result;
  }

  /**
   * Reads a multi geometry (gml:MultiPoint, MultiLineString, MultiCurve, MultiPolygon, MultiSurface)
   * to its end tag: a shape list of its Point, LineString and Polygon members, which take over its
   * srsName.
   */
  private static ILcdDataObject readMultiGeometry(XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    String srsName = aReader.getAttributeValue(null, "srsName");
    ILcdModelReference reference = null;
    if (srsName != null) {
      reference = TLinGMLCrsUtil.getModelReference(srsName, aContext == null ? null : TLinGMLCrsUtil.getModelReferenceParser(aContext));
      if (reference != null && aContext != null) {
        TLinGMLCrsUtil.handleModelReference(reference, aContext);
      }
    } else if (aContext != null) {
      reference = TLinGMLCrsUtil.getCurrentModelReference(aContext);
    }
    List<ILcdShape> members = new ArrayList<ILcdShape>();
    int depth = 1;
    while (depth > 0) {
      int event = aReader.next();
      if (event == XMLStreamConstants.START_ELEMENT) {
        String local = aReader.getLocalName();
        if ("Point".equals(local) || "LineString".equals(local) || "Polygon".equals(local)) {
          members.add((ILcdShape) readGeometry(aReader, aContext));
        } else {
          depth++;
        }
      } else if (event == XMLStreamConstants.END_ELEMENT) {
        depth--;
      }
    }
    MultiGeometry result = new MultiGeometry(members.toArray(new ILcdShape[members.size()]));
    result.setValue("srsName", srsName);
    result.setValue("srs", reference);
    return result;
  }

  /** The points of the coordinates; for a ring of more than three points, without its closing point. */
  private static ILcdPoint[] ringPoints(double[] aCoordinates) {
    ILcdPoint[] points = new ILcdPoint[aCoordinates.length / 2];
    for (int i = 0; i < points.length; i++) {
      points[i] = new TLcdXYPoint(aCoordinates[2 * i], aCoordinates[2 * i + 1]);
    }
    if (points.length > 3 && points[0].getX() == points[points.length - 1].getX() && points[0].getY() == points[points.length - 1].getY()) {
      points = java.util.Arrays.copyOf(points, points.length - 1);
    }
    return points;
  }

  private static double[] concat(List<double[]> aArrays) {
    int length = 0;
    for (double[] array : aArrays) {
      length += array.length;
    }
    double[] result = new double[length];
    int index = 0;
    for (double[] array : aArrays) {
      System.arraycopy(array, 0, result, index, array.length);
      index += array.length;
    }
    return result;
  }

  /**
   * "x y x y" (GML 3) or "x,y x,y" (GML 2), swapping the axes for references with latitude first.
   */
  static double[] parseCoordinates(String aText, boolean aGML2, boolean aInverse) {
    String[] tokens = aText.trim().split(aGML2 ? "[\\s,]+" : "\\s+");
    double[] result = new double[tokens.length - tokens.length % 2];
    for (int i = 0; i + 1 < tokens.length; i += 2) {
      double a = Double.parseDouble(tokens[i]);
      double b = Double.parseDouble(tokens[i + 1]);
      result[i] = aInverse ? b : a;
      result[i + 1] = aInverse ? a : b;
    }
    return result;
  }

  /** The data object part of the geometries: their srsName and reference. */
  private static final class Values extends TLcdDataObject {
    Values() {
      super(GEOMETRY_TYPE);
    }
  }

  /** A geometry that is also a data object: its values are those of its data object part. */
  private interface DataObjectPart extends ILcdDataObject {
    TLcdDataObject values();

    @Override default TLcdDataType getDataType() { return values().getDataType(); }
    @Override default Object getValue(TLcdDataProperty aProperty) { return values().getValue(aProperty); }
    @Override default Object getValue(String aPropertyName) { return values().getValue(aPropertyName); }
    @Override default void setValue(TLcdDataProperty aProperty, Object aValue) { values().setValue(aProperty, aValue); }
    @Override default void setValue(String aPropertyName, Object aValue) { values().setValue(aPropertyName, aValue); }
    @Override default boolean hasValue(TLcdDataProperty aProperty) { return values().hasValue(aProperty); }
    @Override default boolean hasValue(String aPropertyName) { return values().hasValue(aPropertyName); }
  }

  /** A gml:Envelope or gml:Box. */
  public static final class Envelope extends TLcdXYBounds implements DataObjectPart {
    private final Values fValues = new Values();

    Envelope(double aX, double aY, double aWidth, double aHeight) {
      super(aX, aY, aWidth, aHeight);
    }

    @Override public TLcdDataObject values() { return fValues; }
  }

  /** A gml:Point. */
  public static final class Point extends TLcdXYPoint implements DataObjectPart {
    private final Values fValues = new Values();

    Point(double aX, double aY) {
      super(aX, aY);
    }

    @Override public TLcdDataObject values() { return fValues; }
  }

  /** A gml:LineString. */
  public static final class LineString extends TLcdXYPolyline implements DataObjectPart {
    private final Values fValues = new Values();

    LineString(ILcdPoint[] aPoints) {
      super(aPoints);
    }

    @Override public TLcdDataObject values() { return fValues; }
  }

  /** A gml:MultiPoint, MultiLineString, MultiCurve, MultiPolygon or MultiSurface: the list of its members. */
  public static final class MultiGeometry extends TLcdShapeList implements DataObjectPart {
    private final Values fValues = new Values();

    MultiGeometry(ILcdShape[] aShapes) {
      super(aShapes);
    }

    @Override public TLcdDataObject values() { return fValues; }
  }

  /** A gml:Polygon with interior rings. */
  public static final class ComplexPolygon extends TLcdComplexPolygon implements DataObjectPart {
    private final Values fValues = new Values();

    ComplexPolygon(ILcdPolygon[] aRings) {
      super(aRings);
    }

    @Override public TLcdDataObject values() { return fValues; }
  }

  /** A gml:Polygon (its exterior ring). */
  public static final class Polygon extends TLcdXYPolygon implements DataObjectPart {
    private final Values fValues = new Values();

    Polygon(ILcdPoint[] aPoints) {
      super(aPoints);
    }

    @Override public TLcdDataObject values() { return fValues; }
  }
}
