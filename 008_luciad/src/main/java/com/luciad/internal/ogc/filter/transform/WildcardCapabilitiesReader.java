/*
 * Reads a like predicate. Each of the escape, single-character and wildcard attributes contributes
 * only its first character, and matchCase is parsed as an XSD boolean. The two children are then
 * read as the PropertyName expression and the Literal pattern. All attributes are read before
 * readStartElement is called.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.bind.UnmarshalContext;
import com.luciad.format.xml.bind.schema.TypeUnmarshallerLibrary;
import com.luciad.format.xml.bind.schema.XsdValues;
import com.luciad.internal.format.xml.bind.schema.support.AbstractTypeUnmarshaller;
import com.luciad.ogc.filter.LikePredicate;
import com.luciad.ogc.filter.Literal;
import com.luciad.ogc.filter.PropertyName;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class WildcardCapabilitiesReader extends AbstractTypeUnmarshaller<LikePredicate> {

  /**
   * Has no namespace, so only an unprefixed escape attribute matches it.
   */
  private static final QName escapeName = new QName(null, "escape");

  public WildcardCapabilitiesReader(TypeUnmarshallerLibrary library) {
    super(library, LikePredicate.class, null, null, false);
  }

  protected LikePredicate unmarshalObject(LikePredicate existing, XMLStreamReader reader, UnmarshalContext context) throws XMLStreamException {
    LikePredicate predicate = existing == null ? new LikePredicate() : existing;
    String escapeChar = readAttribute(reader, FilterNames.ESCAPE_CHAR);
    // Fall back to the plain "escape" attribute when the escape character attribute is absent
    if (escapeChar == null || escapeChar.length() == 0) {
      escapeChar = readAttribute(reader, escapeName);
    }
    // Only the first character counts; for example, escape="!#" sets '!'. A null or empty value
    // leaves the predicate's escape unchanged.
    if (escapeChar != null && escapeChar.length() > 0) {
      predicate.setEscape(escapeChar.charAt(0));
    }
    String singleChar = readAttribute(reader, FilterNames.SINGLE_CHAR);
    // The same first-character rule applies: singleChar="." sets '.', and an empty value changes
    // nothing.
    if (singleChar != null && singleChar.length() > 0) {
      predicate.setSingleChar(singleChar.charAt(0));
    }
    String wildCard = readAttribute(reader, FilterNames.WILD_CARD);
    if (wildCard != null && wildCard.length() > 0) {
      predicate.setWildCard(wildCard.charAt(0));
    }
    String matchCase = readAttribute(reader, FilterNames.MATCH_CASE);
    // A missing matchCase attribute leaves the current setting as it is; any value that is present
    // is parsed.
    if (matchCase != null) {
      predicate.setMatchCase(XsdValues.parseBoolean(matchCase));
    }
    if (readStartElement(predicate, reader, context)) {
      // Each call takes the reader's current element name. The first child is cast to PropertyName
      // and the next one to Literal, so the expression must come before the pattern.
      predicate.setExpression((PropertyName) unmarshalElement(reader.getName(), PropertyName.class, reader, context));
      predicate.setPattern((Literal) unmarshalElement(reader.getName(), Literal.class, reader, context));
    }
    return predicate;
  }
}
