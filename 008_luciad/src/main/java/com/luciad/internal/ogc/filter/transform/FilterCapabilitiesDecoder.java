/*
 * Decodes a filter capabilities element into a FilterCapabilities by handing each child section to
 * a binding that initialize looks up. decodeInto always reads spatial and then scalar
 * capabilities. It reads id capabilities only when the parser stands on that element. It then
 * skips elements until the parser's current name has the capabilities element's local name.
 * initialize must run before any decoding, since the three binding fields stay null until then.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.bind.DecoderBinding;
import com.luciad.format.xml.bind.DecodingContext;
import com.luciad.format.xml.bind.schema.SchemaDecoder;
import com.luciad.internal.format.xml.bind.schema.support.AbstractObjectDecoder;
import com.luciad.ogc.model.filter.capabilities.FilterCapabilities;
import com.luciad.ogc.model.filter.capabilities.IdCapabilities;
import com.luciad.ogc.model.filter.capabilities.ScalarCapabilities;
import com.luciad.ogc.model.filter.capabilities.SpatialCapabilities;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class FilterCapabilitiesDecoder extends AbstractObjectDecoder<FilterCapabilities> {
  public FilterCapabilitiesDecoder(SchemaDecoder aXMLContext) {
    super(aXMLContext, FilterCapabilities.class, null, null, false);
  }

  protected FilterCapabilities decodeInto(FilterCapabilities aOuterObject,
                                          XMLStreamReader aParser,
                                          DecodingContext aContext) throws XMLStreamException {

    if (aOuterObject == null) {
      aOuterObject = new FilterCapabilities();
    }

    if (beginElement(aOuterObject, aParser, aContext)) {
      // Spatial and scalar sections are decoded without first checking the current element, so
      // they are expected in this order, first in the content.
      aOuterObject.setSpatialCapabilities((SpatialCapabilities) decodeWith(spatialCapabilitiesBinding, aParser, aContext));
      aOuterObject.setScalarCapabilities((ScalarCapabilities) decodeWith(scalarCapabilitiesBinding, aParser, aContext));
      if (isAtElement(aParser, FilterQNames.ID_CAPABILITIES)) {
        aOuterObject.setIdCapabilities((IdCapabilities) decodeWith(idCapabilitiesBinding, aParser, aContext));

      }
      // Only local names are compared, so the namespace of the stopping element is not checked;
      // any trailing children before it are skipped unread.
      while (!FilterQNames.FILTER_CAPABILITIES.getLocalPart().equals(aParser.getName().getLocalPart())) {
        skipElement(aParser);
      }
    }

    return aOuterObject;
  }

  @Override
  public void initialize() {
    // Each binding pairs a schema element with its model class, and decodeInto passes it to
    // decodeWith.
    spatialCapabilitiesBinding = bindingFor(FilterSchemaElements.SPATIAL_CAPABILITIES, SpatialCapabilities.class);
    scalarCapabilitiesBinding = bindingFor(FilterSchemaElements.SCALAR_CAPABILITIES, ScalarCapabilities.class);
    idCapabilitiesBinding = bindingFor(FilterSchemaElements.ID_CAPABILITIES, IdCapabilities.class);
  }

  @Override
  protected Object decodeObject(Object aOuterObject, XMLStreamReader aParser, DecodingContext aContext) throws XMLStreamException {
    return decodeInto(((FilterCapabilities) aOuterObject), aParser, aContext);
  }

  private DecoderBinding<SpatialCapabilities> spatialCapabilitiesBinding;
  private DecoderBinding<ScalarCapabilities> scalarCapabilitiesBinding;
  private DecoderBinding<IdCapabilities> idCapabilitiesBinding;
}
