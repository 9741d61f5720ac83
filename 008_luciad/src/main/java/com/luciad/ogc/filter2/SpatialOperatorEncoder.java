/*
 * Writes a NotPredicate as XML. It first calls writeStart, then encodes the predicate's single
 * operand as a child, with the child's element name looked up from the operand through
 * OperatorTypeNames. encode is the untyped entry point; it casts its argument to NotPredicate and
 * delegates to encodeValue.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.SchemaBindingContext;
import com.luciad.internal.ogc.encoding.AbstractTypedEncoder;
import com.luciad.internal.ogc.filter.transform.OperatorTypeNames;
import com.luciad.ogc.filter.NotPredicate;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Encodes a {@link NotPredicate} by writing its operand as a child element.
 */
class SpatialOperatorEncoder extends AbstractTypedEncoder<NotPredicate> {

  public SpatialOperatorEncoder(SchemaBindingContext aSchemaCtx) {
    super(aSchemaCtx, NotPredicate.class, null, null);
  }

  public void encodeValue(NotPredicate aContent, XMLStreamWriter aOutput, BindingContext aCtx) throws XMLStreamException {
    // The operand is written only when writeStart returns true. Otherwise nothing more is encoded
    // for this predicate.
    if (writeStart(aContent, aOutput, aCtx)) {
      encodeChild(aContent.getOperand(), OperatorTypeNames.INSTANCE.toQName(aContent.getOperand()), aOutput, aCtx);
    }
  }

  public void encode(Object aContent, XMLStreamWriter aOutput, BindingContext aCtx) throws XMLStreamException {
    encodeValue((NotPredicate) aContent, aOutput, aCtx);
  }
}
