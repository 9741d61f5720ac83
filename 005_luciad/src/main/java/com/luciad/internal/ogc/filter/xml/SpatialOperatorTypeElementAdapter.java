/*
 * Encodes a TLcdOGCSpatialOperator for the OGC SpatialOperatorType in two steps.
 * visitTypeAttributes writes the operator's name as the name attribute, and visitTypeContents
 * writes a GeometryOperands child listing the operand names. Both steps read the same operator
 * from the top of the object stack and apply the same type check. The static factory ties the
 * adapter to that Java class and XML type. An operator with no operands gets no GeometryOperands
 * element at all, whereas the capabilities encoding falls back to POINT.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLEditableNameStack;
import com.luciad.format.xml.ILcdXMLEditableObjectStack;
import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLElementVisitor;
import com.luciad.format.xml.TLcdXMLInterruptedException;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedVisitorBasedElementAdapter;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;
import com.luciad.internal.ogc.util.xml.ILinOGCConstants11;
import com.luciad.internal.ogc.util.xml.ILinXMLTypedElementAdapterFactory;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialOperator;

@Deprecated
class SpatialOperatorTypeElementAdapter extends ALcdXMLTypedVisitorBasedElementAdapter {

  /**
   * Factory that builds an adapter for the given type name and ignores aElementNames. It reports
   * no fixed element names of its own.
   */
  static final ILinXMLTypedElementAdapterFactory SpatialOperatorTypeFactory = new ILinXMLTypedElementAdapterFactory() {
    @Override
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aTypedElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aTypeName, TLcdXMLName[] aElementNames) {
      return new SpatialOperatorTypeElementAdapter(aTypedElementAdapterProvider, aElementNameProvider, aSchemaProvider, aTypeName);
    }

    @Override
    public Class getJavaClass() {
      return TLcdOGCSpatialOperator.class;
    }

    @Override
    public TLcdXMLName getXMLType() {
      return ILinOGCConstants11.OGC_SPATIAL_OPERATOR_TYPE;
    }

    @Override
    public TLcdXMLName[] getXMLElementNames() {
      return null;
    }
  };

  public SpatialOperatorTypeElementAdapter(
      ILcdXMLTypedElementAdapterProvider aElementAdapterProvider,
      ILcdXMLElementNameProvider aElementNameProvider,
      ILcdXMLSchemaProvider aSchemaProvider,
      TLcdXMLName aXMLTypeName) {
    super(aElementAdapterProvider,
          aElementNameProvider,
          aSchemaProvider,
          aXMLTypeName);
  }


  /**
   * Precondition: the top of the object stack must be a non-null TLcdOGCSpatialOperator, or an
   * IllegalArgumentException is thrown.
   */
  public void visitTypeAttributes(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aVisitor, ILcdXMLDocumentContext aDocumentContext) throws TLcdXMLInterruptedException {

    TLcdOGCSpatialOperator spatialOperatorType;
    Object data_object;

    data_object = aObjectStack.peekObject();

    if (data_object instanceof TLcdOGCSpatialOperator) {
      spatialOperatorType = (TLcdOGCSpatialOperator) data_object;
    } else {
      throw new IllegalArgumentException("Error while encoding the type <http://www.opengis.net/ogc SpatialOperatorType>" +
                                         "the expected class is [TLcdOGCSpatialOperator] but the received class is [" +
                                         (data_object != null ? data_object.getClass() : null) + "]");

    }

    String name = spatialOperatorType.getName();
    // A null name writes no name attribute at all, rather than writing an empty one.
    if (name != null) {
      aVisitor.attribute(ILinOGCConstants11.NAME_ATTRIBUTE, name, name);
    }
  }

  /**
   * Uses the same type check on the top of the object stack as visitTypeAttributes.
   */
  public void visitTypeContents(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aVisitor, ILcdXMLDocumentContext aDocumentContext) throws TLcdXMLInterruptedException {

    TLcdOGCSpatialOperator spatialOperatorType;
    Object data_object;

    data_object = aObjectStack.peekObject();

    if (data_object instanceof TLcdOGCSpatialOperator) {
      spatialOperatorType = (TLcdOGCSpatialOperator) data_object;
    } else {
      throw new IllegalArgumentException("Error while encoding the type <http://www.opengis.net/ogc SpatialOperatorType>" +
                                         "the expected class is [TLcdOGCSpatialOperator] but the received class is [" +
                                         (data_object != null ? data_object.getClass() : null) + "]");

    }
    // With a count of 0 nothing is emitted. With 3 operands, an array of 3 is built in index order
    // and passed as the content of a single GeometryOperands element.
    if (spatialOperatorType.getGeometryOperandCount() > 0) {
      TLcdXMLName[] operands = new TLcdXMLName[spatialOperatorType.getGeometryOperandCount()];
      for (int i = 0; i < spatialOperatorType.getGeometryOperandCount(); ++i) {
        operands[i] = spatialOperatorType.getGeometryOperand(i);
      }
      visitContent(aNameStack,
                   aObjectStack,
                   ILinOGCConstants11.OGC_GEOMETRY_OPERANDS,
                   operands,
                   aVisitor,
                   aDocumentContext);
    }
  }
}
