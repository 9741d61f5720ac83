/* Stand-in for the core SDK GML feature decoding (the decoder library of GML application schemas), written from its callers in this project. */
package com.luciad.internal.format.gmlcommon;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gml2.model.TLcdGML2DataTypes;
import com.luciad.format.gml32.model.TLcdGML32DataTypes;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedDecoderLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelReference;
import com.luciad.model.TLcdVectorModel;
import com.luciad.reference.ILcdGeodeticReference;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.shape2D.TLcdLonLatPoint;
import com.luciad.shape.shape2D.TLcdLonLatPolygon;
import com.luciad.shape.shape2D.TLcdLonLatPolyline;
import com.luciad.shape.shape2D.TLcdXYPoint;
import com.luciad.shape.shape2D.TLcdXYPolygon;
import com.luciad.shape.shape2D.TLcdXYPolyline;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads GML features of an application schema (the target data model of a GML transformer) into
 * its data objects: the element "app:City" becomes a "CityType" object, with its gml:id (fid for
 * GML 2) and a value per child property element: text converted to the property's type, GML
 * geometry (Point, LineString, Polygon with pos, posList or coordinates) to shapes in the
 * reference of the srsName (the document's current one when absent). A type that extends a GML
 * AbstractFeatureCollectionType (as wfs:FeatureCollection) is read as a model of its member features.
 */
public class TLinGMLFeatureDecoderLibrary implements ILcdXMLSchemaBasedDecoderLibrary {

  private final TLcdDataModel fTargetModel;

  public TLinGMLFeatureDecoderLibrary(TLcdDataModel aTargetModel) {
    fTargetModel = aTargetModel;
  }

  @Override
  public void configureDecoder(TLcdXMLSchemaBasedDecoder aDecoder) {
    for (final TLcdDataType type : fTargetModel.getDeclaredTypes()) {
      String name = type.getName();
      if (!name.endsWith("Type")) {
        continue;
      }
      QName element = new QName(fTargetModel.getName(), name.substring(0, name.length() - 4));
      final boolean collection = isFeatureCollectionType(type);
      aDecoder.getUnmarshallerProvider().registerUnmarshaller(element, Object.class, new ILcdXMLUnmarshaller<Object>() {
        @Override
        public Object unmarshal(XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
          return collection ? readFeatureCollection(aDecoder, type, aReader, aContext) : readFeature(type, aReader, aContext);
        }
      });
    }
  }

  private static boolean isFeatureCollectionType(TLcdDataType aType) {
    for (TLcdDataType type = aType; type != null; type = type.getSuperType()) {
      if ("AbstractFeatureCollectionType".equals(type.getName()) && type.getDataModel().getName().startsWith(TLinGMLFeatureCollectionDecoder.GML_NAMESPACE)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Reads a feature collection (e.g. wfs:FeatureCollection) into a model: each element in a
   * gml:featureMember, gml:featureMembers or member is decoded with the decoder's unmarshaller for
   * its name (the data object unmarshallers of the application schema's data model); other children
   * (gml:boundedBy ...) are skipped. The model reference is that of the first feature geometry with
   * an srsName, else the document's current one.
   */
  private static ILcdModel readFeatureCollection(TLcdXMLSchemaBasedDecoder aDecoder, TLcdDataType aType, XMLStreamReader aReader,
                                                 ILcdXMLDocumentContext aContext) throws XMLStreamException {
    String sourceName = aReader.getLocation() == null ? null : aReader.getLocation().getSystemId();
    List<Object> features = new ArrayList<Object>();
    aReader.nextTag();
    while (aReader.getEventType() == XMLStreamConstants.START_ELEMENT) {
      String local = aReader.getLocalName();
      if ("featureMember".equals(local) || "featureMembers".equals(local) || "member".equals(local)) {
        aReader.nextTag();
        while (aReader.getEventType() == XMLStreamConstants.START_ELEMENT) {
          features.add(aDecoder.unmarshalElement(aReader.getName(), Object.class, aReader, aContext));
          // the decoder leaves the reader on the next tag after the feature
          if (aReader.getEventType() != XMLStreamConstants.START_ELEMENT && aReader.getEventType() != XMLStreamConstants.END_ELEMENT) {
            aReader.nextTag();
          }
        }
      } else {
        skip(aReader);
      }
      aReader.nextTag();
    }
    ILcdModelReference reference = null;
    Set<TLcdDataType> types = new LinkedHashSet<TLcdDataType>();
    for (Object feature : features) {
      if (feature instanceof ILcdDataObject) {
        types.add(((ILcdDataObject) feature).getDataType());
        reference = reference != null ? reference : geometryReference((ILcdDataObject) feature);
      }
    }
    if (reference == null) {
      reference = TLinGMLCrsUtil.getCurrentModelReference(aContext);
    }
    String format = TLcdGML2DataTypes.AbstractFeatureCollectionType.isAssignableFrom(aType) ? "GML2" :
                    TLcdGML32DataTypes.AbstractFeatureCollectionType.isAssignableFrom(aType) ? "GML32" : "GML31";
    TLcdDataModel dataModel = types.isEmpty() ? aType.getDataModel() : types.iterator().next().getDataModel();
    TLcdVectorModel model = new TLcdVectorModel(reference, new TLinGMLModelDescriptor(sourceName, format, sourceName, dataModel, types));
    for (Object feature : features) {
      model.addElement(feature, ILcdModel.NO_EVENT);
    }
    return model;
  }

  /** The reference of the first geometry value (a GML geometry read with its srsName) of aFeature, or null. */
  private static ILcdModelReference geometryReference(ILcdDataObject aFeature) {
    for (TLcdDataProperty property : aFeature.getDataType().getProperties()) {
      Object value = aFeature.getValue(property);
      if (value instanceof com.luciad.shape.ILcdShape && value instanceof ILcdDataObject && ((ILcdDataObject) value).getDataType().getProperty("srs") != null &&
          ((ILcdDataObject) value).getValue("srs") instanceof ILcdModelReference) {
        return (ILcdModelReference) ((ILcdDataObject) value).getValue("srs");
      }
    }
    return null;
  }

  private Object readFeature(TLcdDataType aType, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    ILcdDataObject feature = aType.newInstance();
    String id = null;
    for (int i = 0; i < aReader.getAttributeCount(); i++) {
      String local = aReader.getAttributeLocalName(i);
      if ("id".equals(local) || "fid".equals(local)) {
        id = aReader.getAttributeValue(i);
      }
    }
    if (id != null) {
      TLcdDataProperty idProperty = aType.getProperty("id") != null ? aType.getProperty("id") : aType.getProperty("fid");
      if (idProperty != null) {
        feature.setValue(idProperty, id);
      }
    }
    while (nextTag(aReader) == XMLStreamConstants.START_ELEMENT) {
      String local = aReader.getLocalName();
      TLcdDataProperty property = aType.getProperty(local);
      if (property == null) {
        skip(aReader);
        continue;
      }
      Class<?> instanceClass = property.getType().getInstanceClass();
      Object value;
      if (instanceClass != null && (com.luciad.shape.ILcdShape.class.isAssignableFrom(instanceClass) || instanceClass == Object.class) &&
          nextTag(aReader) == XMLStreamConstants.START_ELEMENT) {
        value = readGeometry(aReader, aContext);
        // to the end of the property element
        nextTag(aReader);
      } else {
        value = convert(aReader.getElementText().trim(), instanceClass);
      }
      if (property.isCollection()) {
        @SuppressWarnings("unchecked")
        java.util.Collection<Object> values = (java.util.Collection<Object>) feature.getValue(property);
        values.add(value);
      } else {
        feature.setValue(property, value);
      }
    }
    return feature;
  }

  private static Object convert(String aText, Class<?> aClass) {
    if (aClass == null || aClass == String.class || aClass == Object.class) {
      return aText;
    }
    if (aClass == Integer.class) {
      return Integer.valueOf(aText);
    }
    if (aClass == Long.class) {
      return Long.valueOf(aText);
    }
    if (aClass == Double.class) {
      return Double.valueOf(aText);
    }
    if (aClass == Float.class) {
      return Float.valueOf(aText);
    }
    if (aClass == Short.class) {
      return Short.valueOf(aText);
    }
    if (aClass == Boolean.class) {
      return Boolean.valueOf(aText);
    }
    return aText;
  }

  /**
   * Reads a GML geometry (Point, LineString or Polygon) from its XML text; a geometry without
   * srsName is taken to be in longitude/latitude.
   */
  public static Object readGeometry(String aXML) throws XMLStreamException {
    XMLStreamReader reader = javax.xml.stream.XMLInputFactory.newInstance().createXMLStreamReader(new java.io.StringReader(aXML));
    while (reader.getEventType() != XMLStreamConstants.START_ELEMENT) {
      reader.next();
    }
    return readGeometry(reader, null);
  }

  /**
   * Converts the text of a simple value to the given class (Integer, Long, Double, Float, Short,
   * Boolean; other classes keep the text).
   */
  public static Object convertValue(String aText, Class<?> aClass) {
    return convert(aText, aClass);
  }

  /**
   * Reads the geometry element the reader stands on, to its end tag.
   */
  private static Object readGeometry(XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    String kind = aReader.getLocalName();
    String srsName = aReader.getAttributeValue(null, "srsName");
    ILcdModelReference reference = srsName != null ? TLinGMLCrsUtil.getModelReference(srsName, aContext == null ? null : TLinGMLCrsUtil.getModelReferenceParser(aContext))
                                                   : aContext == null ? null : TLinGMLCrsUtil.getCurrentModelReference(aContext);
    if (srsName != null && reference == null && aContext != null && TLinGMLCrsUtil.isThrowExceptionForUnknownModelReference(aContext)) {
      throw new XMLStreamException("Unknown srsName " + srsName, aReader.getLocation());
    }
    boolean inverse = reference != null && TLinGMLCrsUtil.isInverseAxisOrder(reference);
    boolean geodetic = reference == null || reference instanceof ILcdGeodeticReference;
    List<double[]> rings = new ArrayList<double[]>();
    int depth = 1;
    while (depth > 0) {
      int event = aReader.next();
      if (event == XMLStreamConstants.START_ELEMENT) {
        String local = aReader.getLocalName();
        if ("pos".equals(local) || "posList".equals(local) || "coordinates".equals(local)) {
          rings.add(TLinGMLGeometryDecoderLibrary.parseCoordinates(aReader.getElementText(), "coordinates".equals(local), inverse));
        } else {
          depth++;
        }
      } else if (event == XMLStreamConstants.END_ELEMENT) {
        depth--;
      }
    }
    if (rings.isEmpty()) {
      throw new XMLStreamException("No coordinates in " + kind, aReader.getLocation());
    }
    double[] coordinates = rings.get(0);
    if ("Point".equals(kind)) {
      return geodetic ? new TLcdLonLatPoint(coordinates[0], coordinates[1]) : new TLcdXYPoint(coordinates[0], coordinates[1]);
    }
    ILcdPoint[] points = new ILcdPoint[coordinates.length / 2];
    for (int i = 0; i < points.length; i++) {
      points[i] = geodetic ? new TLcdLonLatPoint(coordinates[2 * i], coordinates[2 * i + 1]) : new TLcdXYPoint(coordinates[2 * i], coordinates[2 * i + 1]);
    }
    if ("Polygon".equals(kind)) {
      if (points.length > 3 && points[0].getX() == points[points.length - 1].getX() && points[0].getY() == points[points.length - 1].getY()) {
        // a closed ring: the polygon does not repeat its first point
        points = java.util.Arrays.copyOf(points, points.length - 1);
      }
      return geodetic ? new TLcdLonLatPolygon(points) : new TLcdXYPolygon(points);
    }
    return geodetic ? new TLcdLonLatPolyline(points) : new TLcdXYPolyline(points);
  }

  private static int nextTag(XMLStreamReader aReader) throws XMLStreamException {
    while (aReader.hasNext()) {
      int event = aReader.next();
      if (event == XMLStreamConstants.START_ELEMENT || event == XMLStreamConstants.END_ELEMENT) {
        return event;
      }
    }
    return XMLStreamConstants.END_DOCUMENT;
  }

  private static void skip(XMLStreamReader aReader) throws XMLStreamException {
    int depth = 1;
    while (depth > 0 && aReader.hasNext()) {
      int event = aReader.next();
      if (event == XMLStreamConstants.START_ELEMENT) {
        depth++;
      } else if (event == XMLStreamConstants.END_ELEMENT) {
        depth--;
      }
    }
  }
}
