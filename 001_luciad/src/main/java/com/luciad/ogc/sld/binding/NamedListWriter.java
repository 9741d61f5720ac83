/*
 * Writes a NamedListHolder as a simple element. writeName emits the name attribute, and writeList
 * emits the values, with plain text parts and nested expression elements kept in their stored
 * order.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.OutputState;
import com.luciad.format.xml.SimpleNode;
import com.luciad.format.xml.XmlContext;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlOutput;
import com.luciad.format.xml.XmlWriteException;
import com.luciad.format.xml.handler.BindingSet;
import com.luciad.format.xml.handler.SimpleElementWriter;
import com.luciad.format.xml.handler.WriterConfiguration;
import com.luciad.internal.ogc.util.binding.ElementWriterFactory;
import com.luciad.ogc.filter.FilterExpression;
import com.luciad.ogc.sld.style.Expression;

@Deprecated
class NamedListWriter extends SimpleElementWriter {
  public static ElementWriterFactory factory = new NamedListWriterFactory();

  public NamedListWriter(WriterConfiguration context, BindingSet parentBinding, XmlName elementName, XmlName[] substitutes) {
    super(context, parentBinding, elementName, substitutes);
  }

  public void writeName(OutputState state, SimpleNode handler, XmlOutput sink, XmlContext context) throws XmlWriteException {
    NamedListHolder listHolder = (NamedListHolder) handler.getObject();

    // The name is passed to writeAttribute both as the value and as the default value.
    String defaultValue = listHolder.getName();
    sink.writeAttribute(SldQNames.nameAttribute, listHolder.getName(), defaultValue);
  }

  public void writeList(OutputState state, SimpleNode handler, XmlOutput sink, XmlContext context) throws XmlWriteException {
    Expression values = ((NamedListHolder) handler.getObject()).getValues();
    // A null values expression writes no content instead of failing.
    if (values != null) {
      int valueCount = values.getPartCount();
      for (int i = 0; i < valueCount; i++) {
        // Each part is either text or a filter expression, as isText decides; for example, parts
        // [text "a", expression e, text "b"] produce text a, an expression element for e, then
        // text b.
        if (values.isText(i)) {
          String text = values.getText(i);
          sink.writeText(text, text);
        } else {
          FilterExpression expression = values.getExpression(i);
          writeExpressionElement(state, handler, SldQNames.expressionElement, expression, sink, context);
        }
      }
    }
  }
}
