/*
 * Writes a LikePredicate as an element that carries its escape, single-character and wildcard
 * characters plus the matchCase flag as attributes. The tested expression becomes a property-name
 * child and the pattern a literal child.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.bind.EncodingContext;
import com.luciad.format.xml.bind.schema.SchemaAdapter;
import com.luciad.internal.format.xml.bind.schema.SchemaValues;
import com.luciad.internal.ogc.filter.xml.FilterXmlNames;
import com.luciad.internal.ogc.writer.ObjectXmlWriter;
import com.luciad.ogc.filter.LikePredicate;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class LikeBinder extends ObjectXmlWriter<LikePredicate> {

  public LikeBinder(SchemaAdapter adapter) {
    super(adapter, LikePredicate.class, null, null);
  }

  @Override
  public void write(LikePredicate data, XMLStreamWriter writer, EncodingContext context) throws XMLStreamException {
    // The attributes are added before beginElement opens the element, so these four calls must
    // stay ahead of it. Each character becomes a one-character string; for example, '*' becomes
    // "*".
    addAttribute(writer, FilterXmlNames.ESCAPE_CHAR, Character.toString(data.getEscape()));
    addAttribute(writer, FilterXmlNames.SINGLE_CHAR, Character.toString(data.getSingleChar()));
    addAttribute(writer, FilterXmlNames.WILD_CARD, Character.toString(data.getWildCard()));
    addAttribute(writer, FilterXmlNames.MATCH_CASE, SchemaValues.formatBoolean((Boolean) data.getValue("matchCase")));

    if (beginElement(data, writer, context)) {
      writeElement(data.getExpression(), FilterXmlNames.PROPERTY_NAME, writer, context);
      writeElement(data.getPattern(), FilterXmlNames.LITERAL, writer, context);
    }
  }

}
