/*
 * Encodes a TLcdOGCSpatialOperator for the OGC SpatialOperatorNameType, where an operator is
 * written only as its name in text content. The static factory ties the adapter to that Java class
 * and XML type and constructs one adapter per request. visitTypeContents takes the operator from
 * the top of the object stack, checks its type, and hands its name to the visitor as the content.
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
class SpatialOperatorNameElementAdapter extends ALcdXMLTypedVisitorBasedElementAdapter {

  /**
   * Factory that builds an adapter for the given type name and ignores aElementNames. It reports
   * no fixed element names of its own.
   */
  static final ILinXMLTypedElementAdapterFactory SpatialOperatorNameTypeFactory = new ILinXMLTypedElementAdapterFactory() {
    @Override
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aTypedElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aTypeName, TLcdXMLName[] aElementNames) {
      return new SpatialOperatorNameElementAdapter(aTypedElementAdapterProvider, aElementNameProvider, aSchemaProvider, aTypeName);
    }

    @Override
    public Class getJavaClass() {
      return TLcdOGCSpatialOperator.class;
    }

    @Override
    public TLcdXMLName getXMLType() {
      return ILinOGCConstants11.OGC_SPATIAL_OPERATOR_NAME_TYPE;
    }

    @Override
    public TLcdXMLName[] getXMLElementNames() {
      return null;
    }
  };

  public SpatialOperatorNameElementAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider,
                                           ILcdXMLElementNameProvider aElementNameProvider,
                                           ILcdXMLSchemaProvider aSchemaProvider,
                                           TLcdXMLName aXMLTypeName) {
    super(aElementAdapterProvider,
          aElementNameProvider,
          aSchemaProvider,
          aXMLTypeName);
  }


  /**
   * Precondition: the top of the object stack must be a non-null TLcdOGCSpatialOperator. Otherwise
   * an IllegalArgumentException naming the received class is thrown before anything is written.
   */
  public void visitTypeContents(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aVisitor, ILcdXMLDocumentContext aDocumentContext) throws TLcdXMLInterruptedException {

    TLcdOGCSpatialOperator spatialOperatorNameType;
    Object data_object;

    data_object = aObjectStack.peekObject();

    if (data_object instanceof TLcdOGCSpatialOperator) {
      spatialOperatorNameType = (TLcdOGCSpatialOperator) data_object;
    } else {
      throw new IllegalArgumentException("Error while encoding the type <http://www.opengis.net/ogc SpatialOperatorNameType>" +
                                         "the expected class is [TLcdOGCSpatialOperatorName] but the received class is [" +
                                         (data_object != null ? data_object.getClass() : null) + "]");

    }

    // The operator's name is used for both arguments of content. Unlike the attribute encoding of
    // SpatialOperatorType, no null check is made here, so a null name is passed on as it is.
    aVisitor.content(spatialOperatorNameType.getName(),
                     spatialOperatorNameType.getName());
  }
}
