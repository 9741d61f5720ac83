/*
 * Marshals a Filter by writing its condition, then its object ids, then its feature ids, in that
 * order. The condition goes through marshalChildElement under the QName that OperatorTypeNames
 * derives from it. The ids use two string marshallers that are looked up from the schema on first
 * use and then kept for this instance. marshalObject is the untyped entry point that casts and
 * calls write.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.bind.ElementMarshaller;
import com.luciad.format.xml.bind.MarshalContext;
import com.luciad.format.xml.bind.schema.BindingSchema;
import com.luciad.internal.ogc.filter.transform.FilterElements;
import com.luciad.internal.ogc.filter.transform.OperatorTypeNames;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.ogc.filter.Condition;
import com.luciad.ogc.filter.model.Filter;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class LiteralWriter2 extends AbstractMarshaller<Filter> {

  private ElementMarshaller<? super String> literalHandler;
  private ElementMarshaller<? super String> propertyHandler;

  public LiteralWriter2(BindingSchema bindingSchema) {
    super(bindingSchema, Filter.class, null, null);
  }

  public void write(Filter filter, XMLStreamWriter xsw, MarshalContext context) throws XMLStreamException {
    if (startMarshal(filter, xsw, context)) {
      Condition condition = filter.getCondition();
      // Runs before the id loops, so a filter with both a condition and ids produces the condition
      // element first.
      marshalChildElement(condition, OperatorTypeNames.toQName(condition), xsw, context);

      // Write the object id and feature id parts
      for (int i = 0; i < filter.objectIdCount(); i++) {
        getLiteralHandler().marshal(filter.getObjectId(i), xsw, context);
      }

      for (int i = 0; i < filter.featureIdCount(); i++) {
        getPropertyHandler().marshal(filter.getFeatureId(i), xsw, context);
      }
    }
  }

  private ElementMarshaller<? super String> getLiteralHandler() {
    // Fetched once per instance and then reused; getPropertyHandler follows the same pattern for
    // FEATURE_ID.
    if (literalHandler == null) {
      literalHandler = getSchema().getMarshaller(FilterElements.OBJECT_ID, String.class);
    }
    return literalHandler;
  }

  private ElementMarshaller<? super String> getPropertyHandler() {
    if (propertyHandler == null) {
      propertyHandler = getSchema().getMarshaller(FilterElements.FEATURE_ID, String.class);
    }
    return propertyHandler;
  }

  @Override
  public void marshalObject(Object object, XMLStreamWriter xsw, MarshalContext context) throws XMLStreamException {
    write((Filter) object, xsw, context);
  }
}
