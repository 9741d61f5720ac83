package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.UnmarshallingSchema;
import com.luciad.internal.format.xml.bind.schema.unmarshal.AbstractUnmarshaller;
import com.luciad.internal.ogc.sld.names.SldElementNames;
import com.luciad.ogc.sld.style.ExpressionBase;
import com.luciad.ogc.sld.style.Graphic;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * A {@code FullContentReader} reads the content of a {@link Graphic}: any number of
 * marks and external graphics, followed by the optional opacity, size and rotation elements.
 * When no instance is given, a new {@link Graphic} is created.
 */
class FullContentReader extends AbstractUnmarshaller<Graphic> {
  public FullContentReader(UnmarshallingSchema schema) {
    super(schema, Graphic.class, null, null, false);
  }

  protected Graphic readContent(Graphic o, XMLStreamReader node, BindingContext context) throws XMLStreamException {
    // A given instance is filled in place; a new Graphic is made only when none is given.
    Graphic g = o == null ? new Graphic() : o;
    // Even when readStart fails, the graphic is returned rather than null.
    if (readStart(g, node, context)) {
      // Reads marks and external graphics in any mix and number, stopping at the first other
      // element.
      while (true) {
        if (isAt(node, SldElementNames.MARK) || isAt(node, SldElementNames.EXTERNAL_GRAPHIC)) {
          g.addElement(readElement(node.getName(), Object.class, node, context));
        } else {
          break;
        }
      }
      // The optional elements are checked once each, in the order opacity, size, rotation. One
      // that appears out of this order is not read here.
      if (isAt(node, SldElementNames.OPACITY)) {
        // Opacity is stored through setFill, size through setStroke and rotation through setLabel,
        // matching ContentFullWriter.
        g.setFill((ExpressionBase) readElement(node.getName(), ExpressionBase.class, node, context));
      }
      if (isAt(node, SldElementNames.SIZE)) {
        g.setStroke((ExpressionBase) readElement(node.getName(), ExpressionBase.class, node, context));
      }
      if (isAt(node, SldElementNames.ROTATION)) {
        g.setLabel((ExpressionBase) readElement(node.getName(), ExpressionBase.class, node, context));
      }
      return g;
    }
    else {
      return g;
    }
  }

  protected Object readObject(Object obj, XMLStreamReader node, BindingContext context) throws XMLStreamException {
    // A non-Graphic obj fails with a ClassCastException.
    return readContent((Graphic) obj, node, context);
  }
}
