/*
 * Writes a distance buffer as three indexed XML content items: the property name, the shape and
 * the distance. The element name comes from the buffer's type. A factory binding ties
 * TLcdOGCDistanceBuffer to the distance-buffer schema type and creates the adapter. Every
 * per-index method reads the buffer from the top of the object stack and must agree on the same
 * index order. When the shape is an ILcdBounds, index 1 is written as a GML Envelope through a
 * dedicated envelope adapter. Otherwise it goes under the GML _Geometry group.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedIndexBasedElementAdapter;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;
import com.luciad.ogc.filter.model.TLcdOGCDistanceBuffer;
import com.luciad.shape.ILcdBounds;

/**
 * Element adapter for the <tt>ogc:DistanceBufferType</tt> schema type.
 */
@Deprecated
class DistanceBufferElementAdapter extends ALcdXMLTypedIndexBasedElementAdapter {

  /**
   * Binds the TLcdOGCDistanceBuffer class to the distance-buffer schema type and creates a new
   * adapter for each request from the providers and name it receives.
   */
  static final XmlTypeBinding factory = new XmlTypeBinding() {
    @Override
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
                                                      ILcdXMLElementNameProvider aXMLElementNameProvider,
                                                      ILcdXMLSchemaProvider aSchemaProvider,
                                                      TLcdXMLName aXMLName) {
      return new DistanceBufferElementAdapter(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
    }

    @Override
    public Class getJavaClass() {
      return TLcdOGCDistanceBuffer.class;
    }

    @Override
    public TLcdXMLName getXMLType() {
      return FilterXmlNames.DISTANCE_BUFFER_TYPE;
    }
  };

  /**
   * Built once in the constructor from the same providers and reused for every buffer whose shape
   * is an ILcdBounds. It is only returned for content index 1.
   */
  private EnvelopeTypeAdapter fBoundsAdapter;

  public DistanceBufferElementAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider,
                                      ILcdXMLElementNameProvider aElementNameProvider,
                                      ILcdXMLSchemaProvider aSchemaProvider,
                                      TLcdXMLName aXMLName) {

    super(aElementAdapterProvider, aElementNameProvider, aSchemaProvider, aXMLName);
    fBoundsAdapter = new EnvelopeTypeAdapter(aElementAdapterProvider, aElementNameProvider, aSchemaProvider);
  }

  protected int getTypeContentCount(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack) {
    // The three items are the property name (0), the shape (1) and the distance (2), the order
    // used by getTypeContent and getTypeContentSubstitutionGroup.
    return 3;
  }

  @Override
  protected ILcdXMLElementAdapter getTypeContentAdapter(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    // Only the shape slot can need a special adapter. A bounds shape goes to the envelope adapter,
    // matching the Envelope name chosen in getTypeContentSubstitutionGroup. Every other index and
    // shape falls through to the base class.
    if (aIndex == 1) {
      TLcdOGCDistanceBuffer distanceBuffer = (TLcdOGCDistanceBuffer) aObjectStack.peekObject();
      if (distanceBuffer.getShape() instanceof ILcdBounds) {
        return fBoundsAdapter;
      }
    }
    return super.getTypeContentAdapter(aNameStack, aObjectStack, aIndex);
  }

  protected TLcdXMLName getTypeContentSubstitutionGroup(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int i) {
    switch (i) {
    case 0:
      return FilterXmlNames.PROPERTY_NAME;
    case 1:
      TLcdOGCDistanceBuffer distanceBuffer = (TLcdOGCDistanceBuffer) aObjectStack.peekObject();
      // This is the same bounds test as in getTypeContentAdapter, so the Envelope name and the
      // envelope adapter are always chosen together. For example, a bounds shape yields gml
      // Envelope, and any other shape yields the gml _Geometry group.
      if (distanceBuffer.getShape() instanceof ILcdBounds) {
        return TLcdXMLName.getInstance("http://www.opengis.net/gml", "Envelope");
      } else {
        return TLcdXMLName.getInstance("http://www.opengis.net/gml", "_Geometry");
      }
    default:
      // Reached for index 2, the distance, and for any index other than 0 or 1.
      return FilterXmlNames.OGC_DISTANCE;
    }
  }

  @Override
  public TLcdXMLName getName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName, Object aObject) {
    TLcdOGCDistanceBuffer distanceBuffer = (TLcdOGCDistanceBuffer) aObject;
    int type = distanceBuffer.getType();
    // The element name depends on the buffer type: DWITHIN writes DWithin and BEYOND writes
    // Beyond. Any other type has no element and throws here.
    switch (type) {
    case TLcdOGCDistanceBuffer.DWITHIN:
      return FilterXmlNames.DWITHIN;
    case TLcdOGCDistanceBuffer.BEYOND:
      return FilterXmlNames.OGC_BEYOND;
    default:
      throw new IllegalArgumentException("Invalid TLcdOGCDistanceBuffer type : " + type);
    }
  }

  protected Object getTypeContent(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int i) {
    TLcdOGCDistanceBuffer distanceBuffer = (TLcdOGCDistanceBuffer) aObjectStack.peekObject();
    switch (i) {
    case 0:
      return distanceBuffer.getPropertyName();
    case 1:
      return distanceBuffer.getShape();
    default:
      // Index 2, and any index past 1, returns the distance object, which matches the OGC_DISTANCE
      // group.
      return distanceBuffer.getDistance();
    }
  }
}
