/*
 * Encodes a TLcdOGCSpatialFilterCapabilities as the content of the OGC Spatial_Capabilities type
 * by walking it with an element visitor. The static factory ties this adapter to that Java class
 * and XML type and builds a fresh adapter on each request. visitTypeContents takes the
 * capabilities object from the top of the object stack. It first emits a GeometryOperands child
 * holding the operand names, then a SpatialOperators child that receives the whole capabilities
 * object. The order of these two visits fixes the order of the child elements in the output.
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
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;

@Deprecated
class SpatialCapabilitiesElementAdapter extends ALcdXMLTypedVisitorBasedElementAdapter {

  /**
   * Factory that builds an adapter for the given type name and ignores aElementNames. It reports
   * no fixed element names of its own.
   */
  static final ILinXMLTypedElementAdapterFactory SpatialCapabilitiesTypeFactory = new ILinXMLTypedElementAdapterFactory() {
    @Override
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aTypedElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aTypeName, TLcdXMLName[] aElementNames) {
      return new SpatialCapabilitiesElementAdapter(aTypedElementAdapterProvider, aElementNameProvider, aSchemaProvider, aTypeName);
    }

    @Override
    public Class getJavaClass() {
      return TLcdOGCSpatialFilterCapabilities.class;
    }

    @Override
    public TLcdXMLName getXMLType() {
      return ILinOGCConstants11.OGC_SPATIAL___CAPABILITIES_TYPE;
    }

    @Override
    public TLcdXMLName[] getXMLElementNames() {
      return null;
    }
  };

  public SpatialCapabilitiesElementAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider,
                                           ILcdXMLElementNameProvider aElementNameProvider,
                                           ILcdXMLSchemaProvider aSchemaProvider,
                                           TLcdXMLName aXMLTypeName) {
    super(aElementAdapterProvider,
          aElementNameProvider,
          aSchemaProvider,
          aXMLTypeName);
  }


  /**
   * Precondition: the top of the object stack must be a non-null TLcdOGCSpatialFilterCapabilities.
   * Anything else, including null, raises IllegalArgumentException naming the class that was
   * received.
   */
  public void visitTypeContents(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aVisitor, ILcdXMLDocumentContext aDocumentContext) throws TLcdXMLInterruptedException {

    TLcdOGCSpatialFilterCapabilities spatial_CapabilitiesType;
    Object data_object;

    data_object = aObjectStack.peekObject();

    if (data_object instanceof TLcdOGCSpatialFilterCapabilities) {
      spatial_CapabilitiesType = (TLcdOGCSpatialFilterCapabilities) data_object;
    } else {
      throw new IllegalArgumentException("Error while encoding the type <http://www.opengis.net/ogc Spatial_CapabilitiesType>" +
                                         "the expected class is [TLcdOGCSpatialFilterCapabilities] but the received class is [" +
                                         (data_object != null ? data_object.getClass() : null) + "]");

    }
    if (spatial_CapabilitiesType.getGeometryOperandCount() > 0) {
      // Copies the operand names into an array by index, so a count of 2 gives an array of 2 in
      // the model's order.
      TLcdXMLName[] operands = new TLcdXMLName[spatial_CapabilitiesType.getGeometryOperandCount()];
      for (int i = 0; i < spatial_CapabilitiesType.getGeometryOperandCount(); ++i) {
        operands[i] = spatial_CapabilitiesType.getGeometryOperand(i);
      }
      visitContent(aNameStack,
                   aObjectStack,
                   ILinOGCConstants11.OGC_GEOMETRY_OPERANDS,
                   operands,
                   aVisitor,
                   aDocumentContext);
    } else {
      // When the model holds no operands, a single POINT operand is written instead, so this
      // branch and the one above both pass a non-empty operand list.
      visitContent(aNameStack,
                   aObjectStack,
                   ILinOGCConstants11.OGC_GEOMETRY_OPERANDS,
                   new TLcdXMLName[]{TLcdOGCSpatialFilterCapabilities.POINT},
                   aVisitor,
                   aDocumentContext);
    }
    if (spatial_CapabilitiesType != null) {
      // Passes the whole capabilities object as the content of the SpatialOperators element, so
      // the operators list is encoded from that same object.
      visitContent(aNameStack,
                   aObjectStack,
                   ILinOGCConstants11.OGC_SPATIAL_OPERATORS,
                   spatial_CapabilitiesType,
                   aVisitor,
                   aDocumentContext);
    }
  }
}
