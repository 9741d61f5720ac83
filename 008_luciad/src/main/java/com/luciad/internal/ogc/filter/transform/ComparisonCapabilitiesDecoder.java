/*
 * Decodes an OGC filter element into a Filter, reading either a single condition or a run of
 * identifier elements. The decodeObject hook casts its argument and forwards to decodeInto.
 * decodeInto creates a Filter when none is supplied and fills it starting from the parser's
 * current position. FilterSchemaConfigurator registers this decoder for the filter schema type.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.bind.DecodingContext;
import com.luciad.format.xml.bind.schema.SchemaDecoder;
import com.luciad.internal.format.xml.bind.schema.support.AbstractObjectDecoder;
import com.luciad.ogc.model.Condition;
import com.luciad.ogc.model.filter.Filter;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class ComparisonCapabilitiesDecoder extends AbstractObjectDecoder<Filter> {
  public ComparisonCapabilitiesDecoder(SchemaDecoder aXMLContext) {
    super(aXMLContext, Filter.class, null, null, false);
  }

  protected Filter decodeInto(Filter aOuterObject,
                              XMLStreamReader aParser,
                              DecodingContext aContext) throws XMLStreamException {

    if (aOuterObject == null) {
      aOuterObject = new Filter();
    }

    // Content is read only when beginElement reports true; otherwise the created or passed-in
    // filter comes back with nothing added.
    if (beginElement(aOuterObject, aParser, aContext)) {
      // the filter holds either a single condition or a sequence of ids
      if (isInSubstitutionGroup(aParser, FilterQNames.SPATIAL_OPS)
              || isInSubstitutionGroup(aParser, FilterQNames.COMPARISON_OPS)
              || isInSubstitutionGroup(aParser, FilterQNames.LOGIC_OPS)) {
        aOuterObject.setCondition((Condition) decodeElement(aParser.getName(), Condition.class, aParser, aContext));
      } else if (isInSubstitutionGroup(aParser, FilterQNames.ID)) {
        // The loop ends only once the current element falls outside the id group. Every branch,
        // the skip included, therefore has to move the parser past the current element.
        while (isInSubstitutionGroup(aParser, FilterQNames.ID)) {
          if (FilterQNames.GML_OBJECT_ID.equals(aParser.getName())) {
            aOuterObject.addObjectId((String) decodeElement(aParser.getName(), String.class, aParser, aContext));
          } else if (FilterQNames.FEATURE_ID.equals(aParser.getName())) {
            aOuterObject.addFeatureId((String) decodeElement(aParser.getName(), String.class, aParser, aContext));
          } else {
            skipElement(aParser);
          }
        }
      }

    }


    return aOuterObject;
  }

  @Override
  protected Object decodeObject(Object aOuterObject, XMLStreamReader aParser, DecodingContext aContext) throws XMLStreamException {
    // A non-Filter outer object throws ClassCastException here; null passes the cast, and
    // decodeInto then creates a new Filter.
    return decodeInto(((Filter) aOuterObject), aParser, aContext);
  }
}
