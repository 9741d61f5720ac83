/*
 * Marshals a FilterCapabilities object by writing its spatial, scalar and id capabilities in that
 * order, each through a child marshaller taken from the binding schema. initialize resolves the
 * three child marshallers from their element names and schema types. It must run before
 * writeFilter, whose marshalChild calls read the fields it sets. marshalObject is the untyped
 * entry point that casts and delegates.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.bind.ElementMarshaller;
import com.luciad.format.xml.bind.MarshalContext;
import com.luciad.format.xml.bind.schema.BindingSchema;
import com.luciad.internal.ogc.filter.transform.FilterElements;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.ogc.filter.model.capabilities.FilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.IdCapabilities;
import com.luciad.ogc.filter.model.capabilities.ScalarCapabilities;
import com.luciad.ogc.filter.model.capabilities.SpatialCapabilities;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class FilterCapabilitiesWriter extends AbstractMarshaller<FilterCapabilities> {

  /**
   * leftHandler carries spatial capabilities, rightHandler scalar capabilities and extraHandler id
   * capabilities; all three stay null until initialize runs.
   */
  private ElementMarshaller<? super SpatialCapabilities> leftHandler;
  private ElementMarshaller<? super ScalarCapabilities> rightHandler;
  private ElementMarshaller<? super IdCapabilities> extraHandler;

  public FilterCapabilitiesWriter(BindingSchema bindingSchema) {
    super(bindingSchema, FilterCapabilities.class, null, null);
  }

  public void writeFilter(FilterCapabilities fc, XMLStreamWriter xsw, MarshalContext context) throws XMLStreamException {
    // Nothing is written when startMarshal returns false, and the order of the calls below fixes
    // the order of the child elements in the output.
    if (startMarshal(fc, xsw, context)) {
      marshalChild(fc.getSpatialCapabilities(), leftHandler, xsw, context);
      marshalChild(fc.getScalarCapabilities(), rightHandler, xsw, context);
      marshalChild(fc.getIdCapabilities(), extraHandler, xsw, context);
    }
  }

  @Override
  public void initialize() {
    leftHandler = createChildMarshaller(FilterElements.SPATIAL_CAPABILITIES,
                                        resolveType(FilterElements.SPATIAL_CAPABILITIES_TYPE),
                                        SpatialCapabilities.class);
    rightHandler = createChildMarshaller(FilterElements.SCALAR_CAPABILITIES,
                                         resolveType(FilterElements.SCALAR_CAPABILITIES_TYPE),
                                         ScalarCapabilities.class);
    extraHandler = createChildMarshaller(FilterElements.ID_CAPABILITIES,
                                         resolveType(FilterElements.ID_CAPABILITIES_TYPE),
                                         IdCapabilities.class);
  }

  @Override
  public void marshalObject(Object object, XMLStreamWriter xsw, MarshalContext context) throws XMLStreamException {
    writeFilter((FilterCapabilities) object, xsw, context);
  }
}
