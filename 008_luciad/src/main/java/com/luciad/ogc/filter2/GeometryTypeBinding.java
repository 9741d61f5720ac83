/*
 * Element binding for geometries that supplies the srsName attributes of a geometry element.
 * GmlGeometry objects get their attribute names, values and count from SrsNameUtil. Any other
 * geometry gets one srsName, taken from the reference of the enclosing spatial operator that
 * findReference locates, or no attribute at all. The three attribute methods run the same tests in
 * the same order, so count, names and values stay consistent.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.gml3.model.geometry.GmlGeometry;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlComplexType;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.element.AbstractElementBinding;
import com.luciad.format.xml.element.BindingContext;
import com.luciad.format.xml.element.BindingScope;
import com.luciad.internal.format.gmlcommon.SrsNames;
import com.luciad.model.ILcdModelReference;
import com.luciad.ogc.filter.BinarySpatial;
import com.luciad.ogc.filter.DistanceBuffer;
import com.luciad.reference.SpatialReference;
import com.luciad.shape.Geometry;

@Deprecated
class GeometryTypeBinding extends AbstractElementBinding {

  static final ElementParser GEOMETRY_TYPE_FACTORY = new GeometryTypeBindingFactory();

  /**
   * Schema type that GeometryTypeBindingFactory reports, paired with GEOMETRY_CLASS.
   */
  static final QName2 GEOMETRY_TYPE_NAME = QName2.create(
          "http://www.opengis.net/gml", "AbstractGeometryType");

  static final Class GEOMETRY_CLASS = Geometry.class;

  private static final QName2 SRS_NAME_ATTRIBUTE = QName2.create(null, "srsName");


  public GeometryTypeBinding(BindingContext context, XmlComplexType complexType, BindingScope parent, QName2 type) {
    super(context, complexType, parent, type);
  }

  /**
   * For a non-GML geometry, index 0 is the only valid index, matching the count of 1 from
   * getAttributeCount. Any other index throws IndexOutOfBoundsException.
   */
  protected QName2 getAttributeName(XmlElement parent, XmlNode node, int index) {
    if (node.getObject() instanceof GmlGeometry) {
      return SrsNameUtil.nameKey((GmlGeometry)node.getObject(), index);
    } else if (findReference(node) != null && index == 0) {
      return SRS_NAME_ATTRIBUTE;
    }
    throw new IndexOutOfBoundsException();
  }

  protected Object getAttributeValue(XmlElement parent, XmlNode node, int index) {
    if (node.getObject() instanceof GmlGeometry) {
      return SrsNameUtil.nameValue((GmlGeometry)node.getObject(), index);
    } else if (findReference(node) != null && index == 0) {
      // findReference is called a second time here, and the cast requires the returned reference
      // to also be an ILcdModelReference.
      return SrsNames.toSrsName((ILcdModelReference) findReference(node));
    }
    throw new IndexOutOfBoundsException();
  }
    
  protected int getAttributeCount(XmlElement parent, XmlNode node) {
    if (node.getObject() instanceof GmlGeometry) {
      return SrsNameUtil.nameCount((GmlGeometry)node.getObject());
    } else if (findReference(node) != null) {
      return 1;
    }
    return 0;
  }

  protected SpatialReference findReference(XmlNode node) {
    // Only BinarySpatial and DistanceBuffer ancestors yield a reference. A shallow node or any
    // other ancestor type gives null, so no srsName is written.
    if (node.getDepth() > 1) {
      // the spatial operator that owns this geometry sits two levels up the path
      Object parent = node.getObjectAt(node.getDepth() - 2);
      if (parent instanceof BinarySpatial) {
        return ((BinarySpatial) parent).getReferenceSystem();
      } else if (parent instanceof DistanceBuffer) {
        return ((DistanceBuffer) parent).getReference();
      }
    }
    return null;
  }

}
