package com.luciad.ogc.filter3;

import com.luciad.format.xml.ParseContext;
import com.luciad.format.xml.ValueType;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlSchema;
import com.luciad.internal.ogc.util.xml.ValueElementBinding;
import com.luciad.util.ReadContext;

/**
 * ElementBinding for comparison operator type elements. The value read is the
 * local name of the element.
 */
class ComparisonTypeElement extends ValueElementBinding {
  /**
   * Reference to the owner of this class encoding operator values for a given property.
   */
  final ComparisonTypesBinding owner;

  /**
   * Create a new ComparisonTypeElement.
   *
   * @param valueType a ValueType to encode read values with
   * @param schema    parent schema
   */
  protected ComparisonTypeElement(ComparisonTypesBinding owner, ValueType valueType, XmlSchema schema) {
    super(valueType, schema);
    this.owner = owner;
  }

  /**
   * The element's text is ignored and only its local name is used, so an ogc Like element yields
   * "Like".
   */
  protected Object readValue(XmlElement element, ReadContext rcontext, ParseContext pcontext) {
    return element.getName().getLocalName();
  }
}
