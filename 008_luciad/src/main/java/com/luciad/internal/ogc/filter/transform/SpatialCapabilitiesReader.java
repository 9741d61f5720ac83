/*
 * Unmarshals spatial capabilities by reading the attributes and then each consecutive
 * spatial-operator element into the given SpatialCapabilities. initialize() obtains the child
 * reader for those elements, so it has to run before read; otherwise readChild is handed a null
 * reader.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.bind.ElementReader;
import com.luciad.format.xml.bind.UnmarshallingContext;
import com.luciad.format.xml.bind.schema.SchemaContext;
import com.luciad.internal.format.xml.bind.schema.reader.SchemaTypeReader;
import com.luciad.ogc.filter.model.capabilities.SpatialCapabilities;
import com.luciad.ogc.filter.model.capabilities.SpatialOperator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class SpatialCapabilitiesReader extends SchemaTypeReader<SpatialCapabilities>
{
  //~ Instance fields --------------------------------------------------------------------------------------------------

  private ElementReader<SpatialOperator> elementReader;

  //~ Constructors -----------------------------------------------------------------------------------------------------

  public SpatialCapabilitiesReader(SchemaContext inContext)
  {
    super(inContext, SpatialCapabilities.class, null, null, false);
  }

  //~ Methods ----------------------------------------------------------------------------------------------------------

  protected SpatialCapabilities read(SpatialCapabilities inObject, XMLStreamReader inXpp, UnmarshallingContext inContext)
      throws XMLStreamException
  {
    // inObject must be non-null, because there is no fallback instance and each operator is added
    // to it directly. The loop stops at the first element that is not a spatial operator, so with
    // zero operators only the attributes are set.
    if (readAttributes(inObject, inXpp, inContext)) {
      while (isAtElement(inXpp, FilterElementNames.SPATIAL_OPERATOR)) {
        inObject.addSpatialOperator(
            (SpatialOperator) readChild(elementReader, inXpp, inContext)
        );
      }
    }
    return inObject;
  }

  public void initialize()
  {
    elementReader = getChildReader(FilterSchemaElements.SPATIAL_OPERATOR, SpatialOperator.class);
  }

  protected Object readObject(Object aObject, XMLStreamReader aXpp, UnmarshallingContext aContext)
      throws XMLStreamException
  {
    return read((SpatialCapabilities) aObject, aXpp, aContext);
  }
}
