/* Stand-in for the core SDK GML feature encoding (the encoder library of GML application schemas), written from its callers in this project. */
package com.luciad.internal.format.gmlcommon;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gml2.model.TLcdGML2DataTypes;
import com.luciad.format.gml32.model.TLcdGML32DataTypes;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLMarshaller;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedEncoderLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdComplexPolygon;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.ILcdPolygon;
import com.luciad.shape.ILcdPolypoint;
import com.luciad.shape.ILcdShape;
import com.luciad.shape.ILcdShapeList;

import java.util.Collection;
import java.util.Date;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes the data objects of a GML application schema (the target data model of a GML transformer)
 * as GML features of one GML version: the feature element named after its type ("CityType" gives
 * app:City), its gml:id (fid for GML 2), and a child element per property with a value: simple values
 * as text, shapes as GML geometry (Point, LineString, Polygon, MultiGeometry, Envelope), data
 * objects as nested elements. Registered for the feature member elements of the WFS feature
 * collections, and for the attributes those collections write (gml:id, lockId, numberMatched,
 * timeStamp).
 */
public class TLinGMLFeatureEncoderLibrary implements ILcdXMLSchemaBasedEncoderLibrary {

  private static final String WFS20 = "http://www.opengis.net/wfs/2.0";

  private final String fTargetNamespace;
  private final boolean fGML2;
  private final boolean fGML32;
  private final String fGMLNamespace;

  /**
   * @param aTargetNamespace the namespace of the application schema; null for the GML base model
   *                         (attributes and bounding boxes only)
   * @param aGMLVersion      2, 31 or 32
   */
  public TLinGMLFeatureEncoderLibrary(String aTargetNamespace, int aGMLVersion) {
    fTargetNamespace = aTargetNamespace;
    fGML2 = aGMLVersion == 2;
    fGML32 = aGMLVersion == 32;
    fGMLNamespace = fGML32 ? TLcdGML32DataTypes.NAMESPACE_URI : TLcdGML2DataTypes.NAMESPACE_URI;
  }

  @Override
  public void configureEncoder(TLcdXMLSchemaBasedEncoder aEncoder) {
    if (!aEncoder.getNamespacePrefixes().containsKey(fGMLNamespace)) {
      aEncoder.registerNamespaceURI(fGMLNamespace, "gml", null);
    }
    if (fTargetNamespace != null) {
      aEncoder.registerNamespaceURI(fTargetNamespace, "app", null);
      ILcdXMLMarshaller<Object> features = new FeatureMarshaller();
      QName[] memberNames = fGML32 ?
                            new QName[]{new QName(fGMLNamespace, "AbstractFeature"), new QName(WFS20, "content")} :
                            new QName[]{new QName(fGMLNamespace, "_Feature")};
      for (QName name : memberNames) {
        aEncoder.getMarshallerProvider().registerMarshaller(name, TLcdDataObject.class, features);
      }
    }
    aEncoder.getMarshallerProvider().registerMarshaller(new QName(fGMLNamespace, "boundedBy"), TLcdDataObject.class, new BoundedByMarshaller(new QName(fGMLNamespace, "boundedBy", "gml")));
    if (fGML32) { // the bounds of a WFS 2.0 feature collection: wfs:boundedBy holding the gml:Envelope
      aEncoder.getMarshallerProvider().registerMarshaller(new QName(WFS20, "boundedBy"), TLcdDataObject.class, new BoundedByMarshaller(new QName(WFS20, "boundedBy", "wfs")));
    }
    // geometries in filters and other documents: the abstract geometry element (the actual element
    // is the one of the shape) and the envelope
    ILcdXMLMarshaller<Object> geometries = new GeometryMarshaller();
    for (String name : new String[]{fGML32 ? "AbstractGeometry" : "_Geometry", fGML2 ? "Box" : "Envelope", "Envelope"}) {
      aEncoder.getMarshallerProvider().registerMarshaller(new QName(fGMLNamespace, name), ILcdShape.class, geometries);
    }
    for (QName attribute : new QName[]{new QName(fGMLNamespace, "id"), new QName("lockId"), new QName("numberMatched"),
                                       new QName("numberReturned"), new QName("timeStamp")}) {
      AttributeMarshaller marshaller = new AttributeMarshaller(attribute);
      aEncoder.getMarshallerProvider().registerMarshaller(attribute, String.class, marshaller);
      aEncoder.getMarshallerProvider().registerMarshaller(attribute, XMLGregorianCalendar.class, marshaller);
    }
    if (fGML32) { // GML 3.2 time objects (temporal operands of filters), as the GML 3.2 decoder library reads them
      new com.luciad.internal.format.gml32.xml.TLinGML32TimeLibrary().configureEncoder(aEncoder);
    }
  }

  private String srsName(ILcdXMLDocumentContext aContext) {
    return aContext == null ? null : TLinGMLCrsUtil.getCurrentSrsName(aContext);
  }

  private final class AttributeMarshaller implements ILcdXMLMarshaller<Object> {
    private final QName fName;

    AttributeMarshaller(QName aName) {
      fName = aName;
    }

    @Override
    public void marshal(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
      if (fName.getNamespaceURI().isEmpty()) {
        aWriter.writeAttribute(fName.getLocalPart(), String.valueOf(aObject));
      } else {
        aWriter.writeAttribute("gml", fName.getNamespaceURI(), fName.getLocalPart(), String.valueOf(aObject));
      }
    }
  }

  private final class BoundedByMarshaller implements ILcdXMLMarshaller<Object> {
    private final QName fName;

    BoundedByMarshaller(QName aName) {
      fName = aName;
    }

    @Override
    public void marshal(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
      Object envelope = aObject instanceof ILcdDataObject ? ((ILcdDataObject) aObject).getValue("Envelope") : aObject;
      if (aObject instanceof ILcdDataObject && ((ILcdDataObject) aObject).getDataType().getProperty("srsName") != null && aContext != null) {
        // the srsName of the collection's bounds is the one of its features
        String srsName = (String) ((ILcdDataObject) aObject).getValue("srsName");
        if (srsName != null && srsName(aContext) == null) {
          TLinGMLCrsUtil.setGlobalSrsName(srsName, aContext);
        }
      }
      aWriter.writeStartElement(fName.getPrefix(), fName.getLocalPart(), fName.getNamespaceURI());
      if (envelope instanceof ILcdBounds) {
        writeEnvelope((ILcdBounds) envelope, aWriter, srsName(aContext));
      } else {
        aWriter.writeEmptyElement("gml", "Null", fGMLNamespace);
      }
      aWriter.writeEndElement();
    }
  }

  private final class GeometryMarshaller implements ILcdXMLMarshaller<Object> {
    @Override
    public void marshal(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
      if (aObject instanceof ILcdBounds && !(aObject instanceof ILcdPoint)) {
        writeEnvelope((ILcdBounds) aObject, aWriter, srsName(aContext));
      } else {
        writeGeometry((ILcdShape) aObject, aWriter, srsName(aContext), fGML32 ? "geometry." + System.identityHashCode(aObject) : null);
      }
    }
  }

  private final class FeatureMarshaller implements ILcdXMLMarshaller<Object> {
    @Override
    public void marshal(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
      writeObject((ILcdDataObject) aObject, aWriter, aContext);
    }
  }

  /**
   * Starts an element of the application schema with the prefix bound to its namespace (possibly
   * the default namespace), declaring "app" when the namespace is not bound yet.
   */
  private void startAppElement(String aLocalName, XMLStreamWriter aWriter) throws XMLStreamException {
    String prefix = aWriter.getPrefix(fTargetNamespace);
    if (prefix == null) {
      aWriter.writeStartElement("app", aLocalName, fTargetNamespace);
      aWriter.writeNamespace("app", fTargetNamespace);
    } else {
      aWriter.writeStartElement(prefix, aLocalName, fTargetNamespace);
    }
  }

  private static String elementName(TLcdDataType aType) {
    String name = aType.getName();
    return name.endsWith("Type") && name.length() > 4 ? name.substring(0, name.length() - 4) : name;
  }

  private void writeObject(ILcdDataObject aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    TLcdDataType type = aObject.getDataType();
    startAppElement(elementName(type), aWriter);
    String id = null;
    if (type.getProperty(fGML2 ? "fid" : "id") != null) {
      id = (String) aObject.getValue(fGML2 ? "fid" : "id");
    }
    if (id != null) {
      if (fGML2) {
        aWriter.writeAttribute("fid", id);
      } else {
        aWriter.writeAttribute("gml", fGMLNamespace, "id", id);
      }
    }
    for (TLcdDataProperty property : type.getProperties()) {
      String name = property.getName();
      if ("id".equals(name) || "fid".equals(name) || !aObject.hasValue(property)) {
        continue;
      }
      boolean gmlProperty = property.getDeclaringType().getDataModel().getName().startsWith("http://www.opengis.net/gml");
      String namespace = gmlProperty ? fGMLNamespace : fTargetNamespace;
      String prefix = gmlProperty ? "gml" : "app";
      Object value = aObject.getValue(property);
      Collection<?> values = value instanceof Collection ? (Collection<?>) value : java.util.Collections.singletonList(value);
      for (Object element : values) {
        if (element == null) {
          continue;
        }
        if (gmlProperty) {
          aWriter.writeStartElement(prefix, name, namespace);
        } else {
          startAppElement(name, aWriter);
        }
        writeValue(element, aWriter, aContext, id == null ? name : id + "." + name);
        aWriter.writeEndElement();
      }
    }
    aWriter.writeEndElement();
  }

  private void writeValue(Object aValue, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext, String aGeometryId) throws XMLStreamException {
    if (aValue instanceof ILcdBounds) {
      writeEnvelope((ILcdBounds) aValue, aWriter, srsName(aContext));
    } else if (aValue instanceof ILcdShape) {
      writeGeometry((ILcdShape) aValue, aWriter, srsName(aContext), aGeometryId);
    } else if (aValue instanceof ILcdDataObject) {
      writeObject((ILcdDataObject) aValue, aWriter, aContext);
    } else if (aValue instanceof Date) {
      java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
      format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
      aWriter.writeCharacters(format.format((Date) aValue));
    } else {
      aWriter.writeCharacters(String.valueOf(aValue));
    }
  }

  private void startGeometry(String aName, XMLStreamWriter aWriter, String aSrsName, String aId) throws XMLStreamException {
    aWriter.writeStartElement("gml", aName, fGMLNamespace);
    if (aSrsName != null) {
      aWriter.writeAttribute("srsName", aSrsName);
    }
    if (fGML32 && aId != null) {
      aWriter.writeAttribute("gml", fGMLNamespace, "id", aId);
    }
  }

  /** True when the coordinates of srsName aSrsName are written latitude first (EPSG 4326 URNs). */
  private static boolean isInverseAxisOrder(String aSrsName) {
    return aSrsName != null && TLinGMLCrsUtil.isInverseAxisOrder(TLinGMLCrsUtil.getModelReference(aSrsName));
  }

  private void writeGeometry(ILcdShape aShape, XMLStreamWriter aWriter, String aSrsName, String aId) throws XMLStreamException {
    writeGeometry(aShape, aWriter, aSrsName, aId, isInverseAxisOrder(aSrsName));
  }

  private void writeGeometry(ILcdShape aShape, XMLStreamWriter aWriter, String aSrsName, String aId, boolean aInverse) throws XMLStreamException {
    if (aShape instanceof ILcdPoint) {
      startGeometry("Point", aWriter, aSrsName, aId);
      writeCoordinates(new ILcdPoint[]{(ILcdPoint) aShape}, "pos", aWriter, aInverse);
      aWriter.writeEndElement();
    } else if (aShape instanceof ILcdPolygon) {
      startGeometry("Polygon", aWriter, aSrsName, aId);
      writeRing(fGML2 ? "outerBoundaryIs" : "exterior", (ILcdPolypoint) aShape, aWriter, aInverse);
      aWriter.writeEndElement();
    } else if (aShape instanceof ILcdComplexPolygon) {
      ILcdComplexPolygon polygon = (ILcdComplexPolygon) aShape;
      startGeometry("Polygon", aWriter, aSrsName, aId);
      for (int i = 0; i < polygon.getPolygonCount(); i++) {
        writeRing(i == 0 ? (fGML2 ? "outerBoundaryIs" : "exterior") : (fGML2 ? "innerBoundaryIs" : "interior"), polygon.getPolygon(i), aWriter, aInverse);
      }
      aWriter.writeEndElement();
    } else if (aShape instanceof ILcdPolypoint) {
      startGeometry("LineString", aWriter, aSrsName, aId);
      writeCoordinates(points((ILcdPolypoint) aShape), "posList", aWriter, aInverse);
      aWriter.writeEndElement();
    } else if (aShape instanceof ILcdShapeList) {
      ILcdShapeList list = (ILcdShapeList) aShape;
      startGeometry(fGML2 ? "MultiGeometry" : "MultiGeometry", aWriter, aSrsName, aId);
      for (int i = 0; i < list.getShapeCount(); i++) {
        aWriter.writeStartElement("gml", "geometryMember", fGMLNamespace);
        writeGeometry(list.getShape(i), aWriter, null, aId == null ? null : aId + "." + i, aInverse);
        aWriter.writeEndElement();
      }
      aWriter.writeEndElement();
    } else {
      writeEnvelope(aShape.getBounds(), aWriter, aSrsName);
    }
  }

  private void writeRing(String aBoundary, ILcdPolypoint aRing, XMLStreamWriter aWriter, boolean aInverse) throws XMLStreamException {
    aWriter.writeStartElement("gml", aBoundary, fGMLNamespace);
    aWriter.writeStartElement("gml", "LinearRing", fGMLNamespace);
    writeCoordinates(closedRing(points(aRing)), "posList", aWriter, aInverse);
    aWriter.writeEndElement();
    aWriter.writeEndElement();
  }

  /** The points of a ring, with the first point again at the end where they do not end with it. */
  static ILcdPoint[] closedRing(ILcdPoint[] aPoints) {
    if (aPoints.length > 0 && !sameXY(aPoints[0], aPoints[aPoints.length - 1])) {
      ILcdPoint[] closed = java.util.Arrays.copyOf(aPoints, aPoints.length + 1);
      closed[aPoints.length] = aPoints[0];
      return closed;
    }
    return aPoints;
  }

  private static boolean sameXY(ILcdPoint aFirst, ILcdPoint aSecond) {
    return aFirst.getX() == aSecond.getX() && aFirst.getY() == aSecond.getY();
  }

  private static ILcdPoint[] points(ILcdPolypoint aPolypoint) {
    ILcdPoint[] points = new ILcdPoint[aPolypoint.getPointCount()];
    for (int i = 0; i < points.length; i++) {
      points[i] = aPolypoint.getPoint(i);
    }
    return points;
  }

  /**
   * GML 2: gml:coordinates "x,y x,y"; GML 3: gml:pos / gml:posList "x y x y" ("y x y x" for a
   * reference with latitude first).
   */
  private void writeCoordinates(ILcdPoint[] aPoints, String aGML3Element, XMLStreamWriter aWriter, boolean aInverse) throws XMLStreamException {
    aWriter.writeStartElement("gml", fGML2 ? "coordinates" : aGML3Element, fGMLNamespace);
    aWriter.writeCharacters(coordinateText(aPoints, fGML2, aInverse));
    aWriter.writeEndElement();
  }

  /** "x,y x,y" (GML 2 gml:coordinates) or "x y x y" (GML 3), "y x ..." when aInverse. */
  static String coordinateText(ILcdPoint[] aPoints, boolean aGML2, boolean aInverse) {
    StringBuilder sb = new StringBuilder();
    for (ILcdPoint point : aPoints) {
      if (sb.length() > 0) {
        sb.append(' ');
      }
      sb.append(aInverse ? point.getY() : point.getX()).append(aGML2 ? "," : " ").append(aInverse ? point.getX() : point.getY());
    }
    return sb.toString();
  }

  private void writeEnvelope(ILcdBounds aBounds, XMLStreamWriter aWriter, String aSrsName) throws XMLStreamException {
    if (fGML2) {
      aWriter.writeStartElement("gml", "Box", fGMLNamespace);
      if (aSrsName != null) {
        aWriter.writeAttribute("srsName", aSrsName);
      }
      aWriter.writeStartElement("gml", "coordinates", fGMLNamespace);
      aWriter.writeCharacters(aBounds.getMinX() + "," + aBounds.getMinY() + " " + aBounds.getMaxX() + "," + aBounds.getMaxY());
      aWriter.writeEndElement();
      aWriter.writeEndElement();
      return;
    }
    aWriter.writeStartElement("gml", "Envelope", fGMLNamespace);
    if (aSrsName != null) {
      aWriter.writeAttribute("srsName", aSrsName);
    }
    boolean inverse = isInverseAxisOrder(aSrsName);
    aWriter.writeStartElement("gml", "lowerCorner", fGMLNamespace);
    aWriter.writeCharacters(inverse ? aBounds.getMinY() + " " + aBounds.getMinX() : aBounds.getMinX() + " " + aBounds.getMinY());
    aWriter.writeEndElement();
    aWriter.writeStartElement("gml", "upperCorner", fGMLNamespace);
    aWriter.writeCharacters(inverse ? aBounds.getMaxY() + " " + aBounds.getMaxX() : aBounds.getMaxX() + " " + aBounds.getMaxY());
    aWriter.writeEndElement();
    aWriter.writeEndElement();
  }
}
