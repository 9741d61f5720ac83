/*
 * Describes a bounds object as a GML BoxType element for the index-based adapter base class. The
 * bounds on top of the object stack is the one content item, placed under the GML coordinates
 * name. An srsName attribute is added only when the object just below the bounds carries a geo
 * reference. The attribute count and the attribute value both come from getParentGeoReference, so
 * they agree for the same stack.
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
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.ILcdPointList;
import com.luciad.shape.shape2D.ILcd2DEditablePoint;

@Deprecated
class BoxElementAdapter extends ALcdXMLTypedIndexBasedElementAdapter {

  static final TLcdXMLName boxTypeName = TLcdXMLName.getInstance( "http://www.opengis.net/gml", "BoxType" );
  private static final TLcdXMLName coordinatesName = TLcdXMLName.getInstance( "http://www.opengis.net/gml", "coordinates" );
  /**
   * With a null namespace, srsName is written as an unqualified attribute.
   */
  private static final TLcdXMLName srsNameAttributeName = TLcdXMLName.getInstance( null, "srsName" );

  public BoxElementAdapter( ILcdXMLTypedElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider ) {
    super( aElementAdapterProvider, aElementNameProvider, aSchemaProvider, boxTypeName );
  }

  @Override
  protected TLcdXMLName getTypeAttributeName( ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex ) {
    if ( aIndex == 0 ) {
      return srsNameAttributeName;
    }

    throw new IndexOutOfBoundsException();
  }

  @Override
  protected Object getTypeAttributeValue( ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex ) {
    // The parent reference is looked up again on each call. The cast throws ClassCastException if
    // the geo reference is not also an ILcdModelReference.
    if ( aIndex == 0 ) {
      ILcdGeoReference refGeoReference = getParentGeoReference( aObjectStack );
      if ( null != refGeoReference ) {
        return TLinGMLReferenceUtil.formatModelReference( (ILcdModelReference) refGeoReference );
      }
    }

    // This is reached for any index but 0, and for index 0 when there is no parent reference;
    // getTypeAttributeCount returns 0 in that case.
    throw new IndexOutOfBoundsException();
  }

  @Override
  protected int getTypeAttributeCount( ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack ) {
    // For example, a bounds directly under a bbox operator that has a bounds geo reference yields
    // 1.
    return getParentGeoReference( aObjectStack ) != null ? 1 : 0;
  }

  @Override
  protected TLcdXMLName getTypeContentSubstitutionGroup( ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex ) {
    if ( aIndex == 0 ) {
      return coordinatesName;
    }
    throw new IndexOutOfBoundsException();
  }

  @Override
  protected Object getTypeContent( ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex ) {
    // The cast happens before the index check, so a top object that is not a bounds throws even
    // for an invalid index.
    final ILcdBounds envelope = (ILcdBounds) aObjectStack.peekObject();

    if ( aIndex == 0 ) {
      return envelope;
    }

    throw new IndexOutOfBoundsException();
  }

  /**
   * Builds two corner points: the location, and a 2D copy shifted by width and height. For
   * example, location (1,2) with width 3 and height 4 gives (4,6); every index other than 0
   * returns that second point.
   */
  private Object createPointList( final ILcdBounds aEnvelope ) {
    final ILcdPoint location = aEnvelope.getLocation();
    final ILcd2DEditablePoint point = location.cloneAs2DEditablePoint();
    point.translate2D( aEnvelope.getWidth(), aEnvelope.getHeight() );

    return new ILcdPointList() {
      @Override
      public int getPointCount() {
        return 2;
      }

      @Override
      public ILcdPoint getPoint( int aIndex ) throws IndexOutOfBoundsException {
        if ( aIndex == 0 ) {
          return location;
        } else {
          return point;
        }
      }
    };
  }

  @Override
  protected int getTypeContentCount( ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack ) {
    return 1;
  }

  protected ILcdGeoReference getParentGeoReference( ILcdXMLObjectStack aObjectStack ) {
    // The parent sits at index count-2. With only the bounds on the stack there is no parent, so
    // no srsName is written.
    if ( aObjectStack.getObjectCount() > 1 ) {
      Object parent = aObjectStack.getObject( aObjectStack.getObjectCount() - 2 );

      // Each accepted parent type gives the reference of its operand; any other parent gives null.
      if ( parent instanceof TLcdOGCBinarySpatialOperator ) {
        return ( (TLcdOGCBinarySpatialOperator) parent ).getShapeGeoReference();
      }

      if ( parent instanceof TLcdOGCDistanceBuffer ) {
        return ( (TLcdOGCDistanceBuffer) parent ).getShapeGeoReference();
      }

      if ( parent instanceof TLcdOGCBBoxOperator ) {
        return ( (TLcdOGCBBoxOperator) parent ).getBoundsGeoReference();
      }
    }

    return null;
  }
}
