/*
 * Provides the deprecated element adapter path for binary spatial filter operators such as
 * Intersects or Within. The binding creates one adapter per XML name. That adapter writes an
 * element named after the operator type with two children: the property name at index 0 and the
 * shape at index 1. How the shape is written depends on its type: a bounds shape that is not a
 * point goes through a dedicated envelope adapter as a GML Envelope, and any other shape goes
 * through the default adapter as a GML geometry.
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
import com.luciad.ogc.filter.model.TLcdOGCBinarySpatialOperator;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdPoint;

@Deprecated
class BinarySpatialOperatorElementAdapter extends ALcdXMLTypedIndexBasedElementAdapter {

  /**
   * Binds TLcdOGCBinarySpatialOperator to the binary spatial operator XML type and creates a new
   * adapter for each call.
   */
  static final XmlTypeBinding spatialOperatorFactory = new XmlTypeBinding() {
    @Override
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
                                                      ILcdXMLElementNameProvider aXMLElementNameProvider,
                                                      ILcdXMLSchemaProvider aSchemaProvider,
                                                      TLcdXMLName aXMLName) {
      return new BinarySpatialOperatorElementAdapter(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
    }

    @Override
    public Class getJavaClass() {
      return TLcdOGCBinarySpatialOperator.class;
    }

    @Override
    public TLcdXMLName getXMLType() {
      return FilterXmlNames.BINARY_SPATIAL_OP_TYPE;
    }
  };

  /**
   * Created once per adapter and reused for every operator whose shape is written as an envelope.
   */
  private EnvelopeTypeAdapter envelopeAdapter;

  public BinarySpatialOperatorElementAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider,
                                             ILcdXMLElementNameProvider aElementNameProvider,
                                             ILcdXMLSchemaProvider aSchemaProvider,
                                             TLcdXMLName aXMLName) {
    super(aElementAdapterProvider, aElementNameProvider, aSchemaProvider, aXMLName);
    envelopeAdapter = new EnvelopeTypeAdapter(aElementAdapterProvider, aElementNameProvider, aSchemaProvider);
  }

  /**
   * Fixed at two children: the property name, then the shape.
   */
  @Override
  protected int getTypeContentCount(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack) {
    return 2;
  }

  @Override
  protected TLcdXMLName getTypeContentSubstitutionGroup(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    // Only the shape slot varies; index 0 always uses the property name group.
    if (aIndex == 1) {
      TLcdOGCBinarySpatialOperator binarySpatialOperator = (TLcdOGCBinarySpatialOperator) aObjectStack.peekObject();
      // The same test appears in getTypeContentAdapter; the two must agree so that the Envelope
      // group is always paired with the envelope adapter. A shape implementing both ILcdBounds and
      // ILcdPoint counts as a point, so it falls through to the GML geometry group.
      if ((binarySpatialOperator.getShape() instanceof ILcdBounds) && !(binarySpatialOperator.getShape() instanceof ILcdPoint)) {
        // Example: a shape that is a bounding box and not a point is written as a GML Envelope
        // element.
        return TLcdXMLName.getInstance("http://www.opengis.net/gml", "Envelope");
      }
      // Any other shape, including a point, is written as an element from the GML geometry
      // substitution group.
      return TLcdXMLName.getInstance("http://www.opengis.net/gml", "_Geometry");
    }
    return FilterXmlNames.PROPERTY_NAME;
  }

  /**
   * Selection is only overridden for index 1; index 0 and non-envelope shapes use the base class
   * choice.
   */
  @Override
  protected ILcdXMLElementAdapter getTypeContentAdapter(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    if (aIndex == 1) {
      TLcdOGCBinarySpatialOperator binarySpatialOperator = (TLcdOGCBinarySpatialOperator) aObjectStack.peekObject();
      if ((binarySpatialOperator.getShape() instanceof ILcdBounds) && !(binarySpatialOperator.getShape() instanceof ILcdPoint)) {
        return envelopeAdapter;
      }
    }
    return super.getTypeContentAdapter(aNameStack, aObjectStack, aIndex);
  }

  @Override
  protected Object getTypeContent(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    TLcdOGCBinarySpatialOperator binarySpatialOperator = (TLcdOGCBinarySpatialOperator) aObjectStack.peekObject();
    // Reads the operator from the top of the object stack, so it must be pushed before contents
    // are queried; any index other than 0 yields the shape.
    return aIndex == 0 ? binarySpatialOperator.getPropertyName() : binarySpatialOperator.getShape();
  }

  @Override
  public TLcdXMLName getName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName, Object aObject) {
    // Reads the operator from the argument rather than the stack, since the name is needed before
    // the element is entered.
    TLcdOGCBinarySpatialOperator binarySpatialOperator = (TLcdOGCBinarySpatialOperator) aObject;
    int type = binarySpatialOperator.getType();
    // Any other type throws IllegalArgumentException.
    switch (type) {
      case TLcdOGCBinarySpatialOperator.DISJOINT:
        return FilterXmlNames.OGC_DISJOINT;
      case TLcdOGCBinarySpatialOperator.CROSSES:
        return FilterXmlNames.OGC_CROSSES;
      case TLcdOGCBinarySpatialOperator.OVERLAPS:
        return FilterXmlNames.OGC_OVERLAPS;
      case TLcdOGCBinarySpatialOperator.WITHIN:
        return FilterXmlNames.OGC_WITHIN;
      case TLcdOGCBinarySpatialOperator.INTERSECTS:
        return FilterXmlNames.OGC_INTERSECTS;
      case TLcdOGCBinarySpatialOperator.TOUCHES:
        return FilterXmlNames.OGC_TOUCHES;
      case TLcdOGCBinarySpatialOperator.CONTAINS:
        return FilterXmlNames.OGC_CONTAINS;
      case TLcdOGCBinarySpatialOperator.EQUALS:
        return FilterXmlNames.OGC_EQUALS;
    }
    // Any type value outside the eight listed cases is rejected, so a new spatial operator type
    // needs its own case.
    throw new IllegalArgumentException("Invalid TLcdOGCBinarySpatialOperator type : " + type);
  }

}
