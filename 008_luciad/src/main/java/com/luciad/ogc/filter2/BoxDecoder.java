/*
 * Encodes a Bounds as a GML box element with one coordinates child holding its two corner points,
 * plus an srsName attribute when the enclosing filter has a reference. The attribute count, name
 * and value methods all rely on findReference, which inspects the object one level below the box
 * on the node stack. As a result, the attribute appears exactly when a BinarySpatial,
 * DistanceBuffer or BoundingBox parent yields a non-null reference. The child value is a
 * BoxCorners built from the bounds location and that location shifted by the width and height.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlEncodingSchema;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.handler.AbstractElementEncoder;
import com.luciad.format.xml.handler.ElementEncoderProvider;
import com.luciad.format.xml.handler.HandlerContext;
import com.luciad.internal.format.gmlcommon.GmlReferences;
import com.luciad.model.ILcdModelReference;
import com.luciad.ogc.filter.BinarySpatial;
import com.luciad.ogc.filter.BoundingBox;
import com.luciad.ogc.filter.DistanceBuffer;
import com.luciad.reference.GeoReference;
import com.luciad.shape.Bounds;
import com.luciad.shape.Point;
import com.luciad.shape.shape2D.EditablePoint2D;

/**
 * Encodes a GML box: an optional srsName attribute, taken from the reference of the
 * enclosing filter, and the coordinates.
 */
@Deprecated
class BoxDecoder extends AbstractElementEncoder {

  static final QName2 boxName = QName2.create("http://www.opengis.net/gml", "BoxType");
  private static final QName2 coordinatesName = QName2.create("http://www.opengis.net/gml", "coordinates");
  private static final QName2 srsNameAttribute = QName2.create(null, "srsName");

  public BoxDecoder(ElementEncoderProvider aFactory, XmlEncodingSchema aSchema, HandlerContext aDelegate) {
    super(aFactory, aSchema, aDelegate, boxName);
  }

  protected QName2 getAttributeName(XmlElement aElement, XmlNode aToplevel, int i) {
    if (i == 0) {
      return srsNameAttribute;
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  protected Object getAttributeValue(XmlElement aElement, XmlNode aToplevel, int i) {
    if (i == 0) {
      // With no reference there is no attribute 0, so control falls through to the exception; this
      // matches getAttributeCount returning 0 in that case.
      GeoReference ref = findReference(aToplevel);
      if (null != ref) {
        // The cast requires the parent's GeoReference to also be an ILcdModelReference; otherwise
        // a ClassCastException is thrown.
        return GmlReferences.toSrsName((ILcdModelReference) ref);
      }
    }
    throw new IndexOutOfBoundsException();
  }

  protected int getAttributeCount(XmlElement aElement, XmlNode aToplevel) {
    return findReference(aToplevel) != null ? 1 : 0;
  }

  protected QName2 getChildName(XmlElement aElement, XmlNode aToplevel, int i) {
    if (i == 0) {
      return coordinatesName;
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /**
   * The single coordinates child is the two corner points of the bounds. Any index other than 0 throws.
   */
  protected Object getChildValue(XmlElement aElement, XmlNode aToplevel, int i) {
    Bounds box = (Bounds) aToplevel.getCurrentObject();
    if (i == 0) {
      return toBoxPoints(box);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Example: a location of (10, 20) with width 5 and height 3 gives the corners (10, 20) and (15,
   * 23). The second corner is a 2D editable point, so translate2D can shift it.
   */
  private Object toBoxPoints(Bounds aRect) {
    Point edge1 = aRect.getLocation();
    EditablePoint2D edge2 = edge1.cloneAs2DEditablePoint();
    edge2.translate2D(aRect.getWidth(), aRect.getHeight());
    return new BoxCorners(this, edge1, edge2);
  }

  protected int getChildCount(XmlElement aElement, XmlNode aToplevel) {
    return 1;
  }

  /**
   * Returns the reference of the filter that encloses the box, or null if there is none.
   */
  protected GeoReference findReference(XmlNode aToplevel) {
    // Index size minus 2 is the object just below the box, so at least two entries are needed.
    // With only the box on the stack there is no enclosing filter and the result is null.
    if (aToplevel.getStackSize() > 1) {
      Object parent = aToplevel.getStackObject(aToplevel.getStackSize() - 2);
      if (parent instanceof BinarySpatial) {
        return ((BinarySpatial) parent).getReferenceSystem();
      } else if (parent instanceof DistanceBuffer) {
        return ((DistanceBuffer) parent).getReference();
      } else if (parent instanceof BoundingBox) {
        return ((BoundingBox) parent).getReferenceSystem();
      } else {
        return null;
      }
    } else {
      return null;
    }
  }
}
