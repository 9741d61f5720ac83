/*
 * Encodes the operators held by a TLcdOGCSpatialFilterCapabilities as the content of the OGC
 * SpatialOperatorsType, one SpatialOperator child per operator. The static factory ties this
 * adapter to that Java class and XML type and builds a fresh adapter on each request.
 * visitTypeContents takes the capabilities object from the top of the object stack and visits its
 * operators in index order. The order of the output therefore follows the order in the model.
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
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialOperator;

@Deprecated
class SpatialOperatorsElementAdapter extends ALcdXMLTypedVisitorBasedElementAdapter {

  /**
   * Factory that builds an adapter for the given type name and ignores aElementNames. It reports
   * no fixed element names of its own.
   */
  static final ILinXMLTypedElementAdapterFactory SpatialOperatorsTypeFactory = new ILinXMLTypedElementAdapterFactory() {
    @Override
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aTypedElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aTypeName, TLcdXMLName[] aElementNames) {
      return new SpatialOperatorsElementAdapter(aTypedElementAdapterProvider, aElementNameProvider, aSchemaProvider, aTypeName);
    }

    @Override
    public Class getJavaClass() {
      return TLcdOGCSpatialFilterCapabilities.class;
    }

    @Override
    public TLcdXMLName getXMLType() {
      return ILinOGCConstants11.OGC_SPATIAL_OPERATORS_TYPE;
    }

    @Override
    public TLcdXMLName[] getXMLElementNames() {
      return null;
    }
  };

  public SpatialOperatorsElementAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider,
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
   * Anything else raises IllegalArgumentException naming the class that was received.
   */
  public void visitTypeContents(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aVisitor, ILcdXMLDocumentContext aDocumentContext) throws TLcdXMLInterruptedException {

    TLcdOGCSpatialFilterCapabilities spatialOperatorsType;
    Object data_object;

    data_object = aObjectStack.peekObject();

    if (data_object instanceof TLcdOGCSpatialFilterCapabilities) {
      spatialOperatorsType = (TLcdOGCSpatialFilterCapabilities) data_object;
    } else {
      throw new IllegalArgumentException("Error while encoding the type <http://www.opengis.net/ogc SpatialOperatorsType>" +
                                         "the expected class is [TLcdOGCSpatialOperators] but the received class is [" +
                                         (data_object != null ? data_object.getClass() : null) + "]");

    }

    for (int i = 0; i < spatialOperatorsType.getSpatialOperatorCount(); ++i) {
      TLcdOGCSpatialOperator spatialOperator = spatialOperatorsType.getSpatialOperator(i);
      // Null entries are skipped. For example, operators [A, null, B] produce two SpatialOperator
      // elements, A and then B.
      if (spatialOperator != null) {
        visitContent(aNameStack,
                     aObjectStack,
                     ILinOGCConstants11.OGC_SPATIAL_OPERATOR,
                     spatialOperator,
                     aVisitor,
                     aDocumentContext);
      }
    }
  }
}
