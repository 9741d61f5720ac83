/*
 * Supplies the attributes of shapes written as GML AbstractGeometryType through the index-based
 * adapter framework. The count, name and value methods branch the same way and must stay in step.
 * A GML3 geometry delegates all three to GmlSrsReferenceAccessor. Any other shape gets one srsName
 * attribute when its parent on the object stack carries a shape geo reference, and no attributes
 * otherwise. FACTORY binds this adapter to ILcdShape under that type, and both filter adapter
 * registries list it.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.gml3.model.geometry.ILcdGML3AbstractGeometry;
import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedIndexBasedElementAdapter;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;
import com.luciad.internal.format.gmlcommon.TLinGMLReferenceUtil;
import com.luciad.model.ILcdModelReference;
import com.luciad.ogc.filter.model.TLcdOGCBinarySpatialOperator;
import com.luciad.ogc.filter.model.TLcdOGCDistanceBuffer;
import com.luciad.reference.ILcdGeoReference;
import com.luciad.shape.ILcdShape;

/**
 * Element Adapter for shapes
 */
@Deprecated
class ShapeElementAdapter extends ALcdXMLTypedIndexBasedElementAdapter {
  static final XmlTypeBinding FACTORY = new XmlTypeBinding() {
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
                                                      ILcdXMLElementNameProvider aXMLElementNameProvider,
                                                      ILcdXMLSchemaProvider aSchemaProvider,
                                                      TLcdXMLName aXMLName) {
      return new ShapeElementAdapter(aXMLTypedElementAdapterProvider,
                                     aXMLElementNameProvider,
                                     aSchemaProvider,
                                     aXMLName);
    }

    public Class getJavaClass() {
      return SHAPE_CLASS;
    }

    public TLcdXMLName getXMLType() {
      return ABSTRACT_GEOMETRY_TYPE;
    }
  };
  /**
   * This is the GML abstract geometry type that FACTORY reports as its XML type.
   */
  static final TLcdXMLName ABSTRACT_GEOMETRY_TYPE
      = TLcdXMLName.getInstance("http://www.opengis.net/gml", "AbstractGeometryType");
  static final Class SHAPE_CLASS = ILcdShape.class;
  /**
   * The null namespace makes the attribute unqualified.
   */
  private static final TLcdXMLName SRS_NAME_ATTRIBUTE = TLcdXMLName.getInstance(null, "srsName");

  public ShapeElementAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider,
                             ILcdXMLElementNameProvider aElementNameProvider,
                             ILcdXMLSchemaProvider aSchemaProvider,
                             TLcdXMLName aXMLName) {
    super(aElementAdapterProvider, aElementNameProvider, aSchemaProvider, aXMLName);
  }

  /**
   * Outside the GML3 branch, index 0 is valid only when a parent reference exists; any other case
   * throws IndexOutOfBoundsException, matching a count of 0 or 1.
   */
  @Override
  protected TLcdXMLName getTypeAttributeName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    if (aObjectStack.peekObject() instanceof ILcdGML3AbstractGeometry) {
      ILcdGML3AbstractGeometry geometry = (ILcdGML3AbstractGeometry) aObjectStack.peekObject();
      return GmlSrsReferenceAccessor.nameAt(geometry, aIndex);
    } else if (getParentGeoReference(aObjectStack) != null && aIndex == 0) {
      return SRS_NAME_ATTRIBUTE;
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  @Override
  protected Object getTypeAttributeValue(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    if (aObjectStack.peekObject() instanceof ILcdGML3AbstractGeometry) {
      ILcdGML3AbstractGeometry geometry = (ILcdGML3AbstractGeometry) aObjectStack.peekObject();
      return GmlSrsReferenceAccessor.valueAt(geometry, aIndex);
    } else if (getParentGeoReference(aObjectStack) != null && aIndex == 0) {
      ILcdGeoReference ref = getParentGeoReference(aObjectStack);
      // The parent's geo reference is cast to a model reference and formatted as the attribute
      // text.
      return TLinGMLReferenceUtil.formatModelReference((ILcdModelReference) ref);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Example: a plain shape whose parent on the stack is a spatial operator with a geo reference
   * yields 1. The same shape as the only object on the stack yields 0.
   */
  @Override
  protected int getTypeAttributeCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
    if (aObjectStack.peekObject() instanceof ILcdGML3AbstractGeometry) {
      ILcdGML3AbstractGeometry geometry = (ILcdGML3AbstractGeometry) aObjectStack.peekObject();
      return GmlSrsReferenceAccessor.count(geometry);
    } else if (getParentGeoReference(aObjectStack) != null) {
      return 1;
    } else {
      return 0;
    }
  }

  /**
   * The parent is the object at index count - 2, just below the top. With a stack of filter,
   * operator and shape, count is 3 and index 1 holds the operator. Only binary spatial operators
   * and distance buffers supply a reference. Any other parent, or a stack of fewer than two
   * objects, gives null.
   */
  protected ILcdGeoReference getParentGeoReference(ILcdXMLObjectStack aObjectStack) {
    if (aObjectStack.getObjectCount() > 1) {
      Object parent = aObjectStack.getObject(aObjectStack.getObjectCount() - 2);
      if (parent instanceof TLcdOGCBinarySpatialOperator) {
        return ((TLcdOGCBinarySpatialOperator) parent).getShapeGeoReference();
      } else if (parent instanceof TLcdOGCDistanceBuffer) {
        return ((TLcdOGCDistanceBuffer) parent).getShapeGeoReference();
      } else {
        return null;
      }
    } else {
      return null;
    }
  }
}
