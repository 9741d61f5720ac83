/*
 * Registers WFS-specific decoding on a schema-based XML decoder: an unmarshaller for wfs:Property,
 * customizers for update and query elements, and end-of-element checks on GML 3.1 direct positions
 * and position lists. Each position check maps points into geodetic coordinates and throws
 * IllegalArgumentException when a point falls outside longitude -180..180 or latitude -90..90, or
 * cannot be mapped at all.
 */
package com.luciad.internal.ogc.wfs.xml11;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.gml31.model.TLcdGML31DirectPosition;
import com.luciad.format.gml31.model.TLcdGML31DirectPositionList;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedDecoderLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.bind.schema.TLcdXMLUnmarshallerAdapter;
import com.luciad.internal.format.gml31.xml.TLinGML31Constants;
import com.luciad.internal.format.xml.bind.schema.TLinXMLSchemaLibraryUtil;
import com.luciad.internal.format.xml.bind.schema.TLinXMLTypeUnmarshallerCustomizer;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSProperty;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSPropertyTypeUnmarshaller;
import com.luciad.internal.ogc.wfs.common.xml11.TLinWFSConstants.WFS;
import com.luciad.model.ILcdModelReference;
import com.luciad.reference.ILcdGeoReference;
import com.luciad.reference.TLcdGeodeticReference;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.shape3D.TLcdXYZPoint;
import com.luciad.transformation.TLcdGeoReference2GeoReference;
import com.luciad.util.TLcdOutOfBoundsException;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class WFS11DecoderLibrary implements ILcdXMLSchemaBasedDecoderLibrary {

  /**
   * This geodetic source is shared by every position check of this library instance, and a new
   * transformation from it to each element's reference is built per element.
   */
  private final TLcdGeodeticReference geodeticReference = new TLcdGeodeticReference();

  @Override
  public void configureDecoder(TLcdXMLSchemaBasedDecoder aDecoder) {
    // wfs:Property elements are bound to TLinWFSProperty through an adapter around the WFS
    // property unmarshaller, which also receives the decoder.
    aDecoder.getUnmarshallerProvider().registerUnmarshaller(
        WFS.Name.Property,
        TLinWFSProperty.class,
        new TLcdXMLUnmarshallerAdapter(
            new TLinWFSPropertyTypeUnmarshaller(aDecoder),
            WFS.Elem._Property,
            TLinWFSProperty.class, aDecoder));

    // The update customizer keeps the decoder so it can configure it with the data model of the
    // feature type it resolves while decoding.
    TLinXMLSchemaLibraryUtil.registerCustomUnmarshaller(aDecoder,
                                                        WFS.Type.UpdateElementType.getIdentifier(),
                                                        ILcdDataObject.class,
                                                        new UpdateElementTypeCustomizer(aDecoder));

    // The query customizer needs no decoder, because it only sets values on the decoded object and
    // in the context.
    TLinXMLSchemaLibraryUtil.registerCustomUnmarshaller(aDecoder,
                                                        WFS.Type.QueryType.getIdentifier(),
                                                        ILcdDataObject.class,
                                                        new QueryTypeCustomizer());

    TLinXMLSchemaLibraryUtil.registerCustomUnmarshaller(aDecoder, TLinGML31Constants.GML31.Type.DirectPositionType.getIdentifier(), TLcdGML31DirectPosition.class, new TLinXMLTypeUnmarshallerCustomizer<TLcdGML31DirectPosition>() {

      @Override
      public void endUnmarshalType(TLcdGML31DirectPosition aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
        // Validation runs after the base end handling and reads the srs that the decoded position
        // then carries.
        super.endUnmarshalType(aObject, aReader, aContext);
        ILcdModelReference modelReference = aObject.getSrs();
        // A position with no srs, or with a model reference that is not a geo reference, passes
        // without any check.
        if (modelReference instanceof ILcdGeoReference) {
          TLcdGeoReference2GeoReference ref = new TLcdGeoReference2GeoReference(geodeticReference, (ILcdGeoReference)modelReference);
          validatePoint(aObject.getSrs(), ref, aObject);
        }
      }
    });
    TLinXMLSchemaLibraryUtil.registerCustomUnmarshaller(aDecoder, TLinGML31Constants.GML31.Type.DirectPositionListType.getIdentifier(), TLcdGML31DirectPositionList.class, new TLinXMLTypeUnmarshallerCustomizer<TLcdGML31DirectPositionList>() {

      @Override
      public void endUnmarshalType(TLcdGML31DirectPositionList aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
        super.endUnmarshalType(aObject, aReader, aContext);
        ILcdModelReference modelReference = aObject.getSrs();
        if (modelReference instanceof ILcdGeoReference) {
          TLcdGeoReference2GeoReference ref = new TLcdGeoReference2GeoReference(geodeticReference, (ILcdGeoReference)modelReference);
          // Points are checked in order, and the first invalid one aborts the whole list; an empty
          // list is accepted.
          for (int i = 0; i < aObject.getPointCount(); i++) {
            ILcdPoint point = aObject.getPoint(i);
            validatePoint(modelReference, ref, point);
          }
        }
      }
    });
  }

  /**
   * Throws an {@link java.lang.IllegalArgumentException} if the coordinates (x or y) are out of bounds of the specified georeference
   */
  private static void validatePoint(ILcdModelReference aSrsName, TLcdGeoReference2GeoReference aRef, ILcdPoint aPoint) {
    // Validate that the coordinates are valid in the coordinate reference system.
    try {
      TLcdXYZPoint geodeticPoint = new TLcdXYZPoint();
      // Maps the point from the element's reference, which is the transformation's destination,
      // back to the geodetic source, writing the result into geodeticPoint.
      aRef.destinationPoint2sourceSFCT(aPoint, geodeticPoint);
      // The bounds are inclusive: a point that maps to longitude 180 passes, while one that maps
      // to 180.5 or to latitude -91 is rejected, and the message quotes the original coordinates.
      if (geodeticPoint.getX() < -180 || geodeticPoint.getX() > 180 || geodeticPoint.getY() < -90 || geodeticPoint.getY() > 90) {
        throw new IllegalArgumentException("The specified point: ( " + aPoint.getX() + ", " + aPoint.getY() + ") is not valid for the srs name: " + aSrsName);
      }
    } catch (TLcdOutOfBoundsException e) {
      // A point the transformation cannot map is reported the same way, with the out-of-bounds
      // exception kept as the cause.
      throw new IllegalArgumentException("The specified point is not valid for the srs name: " + aSrsName, e);
    }
  }
}
