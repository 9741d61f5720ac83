/*
 * Writes a bounds object, taken from the top of the object stack, as a GML EnvelopeType element
 * with two child values: a lowerCorner and an upperCorner. It adds an optional srsName attribute
 * when the object directly below the bounds on the stack has a geo reference. That object can be a
 * binary spatial operator, a distance buffer or a BBOX operator. The attribute count and the
 * attribute value both call findGeoReference on the same stack, so they agree: the count is 1 only
 * when a reference is found.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedIndexBasedElementAdapter;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;
import com.luciad.internal.format.gmlcommon.TLinGMLReferenceUtil;
import com.luciad.model.ILcdModelReference;
import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinarySpatialOperator;
import com.luciad.ogc.filter.model.TLcdOGCDistanceBuffer;
import com.luciad.reference.ILcdGeoReference;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.shape2D.ILcd2DEditablePoint;

@Deprecated
class EnvelopeTypeAdapter extends ALcdXMLTypedIndexBasedElementAdapter {

  /**
   * Type name handed to the superclass constructor, which ties this adapter to GML EnvelopeType;
   * it is package-visible so other classes can refer to it.
   */
  static final TLcdXMLName envelopeType = TLcdXMLName.getInstance("http://www.opengis.net/gml", "EnvelopeType");

  private static final TLcdXMLName lowerCornerName = TLcdXMLName.getInstance("http://www.opengis.net/gml", "lowerCorner");
  private static final TLcdXMLName upperCornerName = TLcdXMLName.getInstance("http://www.opengis.net/gml", "upperCorner");

  /**
   * The namespace is null, so srsName is written as an unqualified attribute.
   */
  private static final TLcdXMLName srsNameAttribute = TLcdXMLName.getInstance(null, "srsName");

  public EnvelopeTypeAdapter(ILcdXMLTypedElementAdapterProvider aAdapterProvider, ILcdXMLElementNameProvider aNameProvider, ILcdXMLSchemaProvider aSchemaProvider) {
    super(aAdapterProvider, aNameProvider, aSchemaProvider, envelopeType);
  }

  /**
   * Index 0 is the only attribute index; any other index throws.
   */
  protected TLcdXMLName getTypeAttributeName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    if (aIndex == 0) {
      return srsNameAttribute;
    }
    throw new IndexOutOfBoundsException();
  }

  /**
   * Formats the reference with the GML reference utility, after casting it to a model reference.
   * Index 0 with no reference falls through to the throw, which matches getTypeAttributeCount
   * returning 0 in that case.
   */
  protected Object getTypeAttributeValue(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    if (aIndex == 0) {
      ILcdGeoReference geoRef = findGeoReference(aObjectStack);
      if (null != geoRef) {
        return TLinGMLReferenceUtil.formatModelReference((ILcdModelReference) geoRef);
      }
    }
    throw new IndexOutOfBoundsException();
  }

  /**
   * Returns 1 when findGeoReference finds a reference and 0 when it does not, so no srsName
   * attribute is written without a reference.
   */
  protected int getTypeAttributeCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
    ILcdGeoReference geoRef = findGeoReference(aObjectStack);
    return geoRef != null ? 1 : 0;
  }

  /**
   * Child 0 is named lowerCorner and child 1 upperCorner. This order must match the indices used
   * in getTypeContent.
   */
  protected TLcdXMLName getTypeContentSubstitutionGroup(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    if (aIndex == 0) {
      return lowerCornerName;
    }
    else if (aIndex == 1) {
      return upperCornerName;
    }
    throw new IndexOutOfBoundsException();
  }

  /**
   * The object on top of the stack must be an ILcdBounds, or the cast fails.
   */
  protected Object getTypeContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    ILcdBounds bbox = (ILcdBounds) aObjectStack.peekObject();
    if (aIndex == 0) {
      return bbox.getLocation();
    }
    else if (aIndex == 1) {
      // The upper corner is built on a clone, so the bounds' own location is not moved. For
      // example, location (10, 20) with width 5 and height 3 gives (15, 23).
      ILcd2DEditablePoint max = bbox.getLocation().cloneAs2DEditablePoint();
      max.translate2D(bbox.getWidth(), bbox.getHeight());
      return max;
    }
    throw new IndexOutOfBoundsException();
  }

  /**
   * Always two children, the lower and the upper corner.
   */
  protected int getTypeContentCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
    return 2;
  }

  /**
   * Looks only at the object directly below the top of the stack. It returns null when the stack
   * holds a single object or when that object is none of the three operator types.
   */
  protected ILcdGeoReference findGeoReference(ILcdXMLObjectStack aObjectStack) {
    // The reference comes from the object that owns the envelope, just below it on the stack
    if (aObjectStack.getObjectCount() > 1) {
      Object obj = aObjectStack.getObject(aObjectStack.getObjectCount() - 2);
      if (obj instanceof TLcdOGCBinarySpatialOperator) {
        return ((TLcdOGCBinarySpatialOperator) obj).getShapeGeoReference();
      }
      else if (obj instanceof TLcdOGCDistanceBuffer) {
        return ((TLcdOGCDistanceBuffer) obj).getShapeGeoReference();
      }
      else if (obj instanceof TLcdOGCBBoxOperator) {
        return ((TLcdOGCBBoxOperator) obj).getBoundsGeoReference();
      }
    }
    return null;
  }

}
