package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.ElementUnmarshaller;
import com.luciad.format.xml.bind.schema.UnmarshallerProvider;
import com.luciad.internal.format.xml.bind.schema.unmarshal.AbstractTypeUnmarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.constants.SldTypeNames;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Mark;
import com.luciad.ogc.sld.model.MarkType;
import com.luciad.ogc.sld.style.Stroke2;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads a Mark. No base class or schema type name is passed to the superclass.
 */
class DescriptionBinder extends AbstractTypeUnmarshaller<Mark> {

  private ElementUnmarshaller<CssFillStyle> fillParser;
  private ElementUnmarshaller<Stroke2> strokeParser;


  public DescriptionBinder(final UnmarshallerProvider aBindingFactory) {
    super(aBindingFactory, Mark.class, null, null, false);
  }


  /**
   * Fills the given Mark, or a new one of MarkType.DEFAULT when it is null. After the attributes,
   * well-known name, fill and stroke are each optional and read at most once, in that order.
   */
  protected Mark readDescription(Mark mark, final XMLStreamReader input, final BindingContext ctx) throws XMLStreamException {
    mark = mark == null ? new Mark(MarkType.DEFAULT) : mark;

    if (readAttributes(mark, input, ctx)) {
      if (hasChild(input, SldNames.wellKnownNameElement)) {
        // The well-known name is read as an Expression, whereas DescriptionChildHandler expects a
        // String for the same element.
        mark.setWellKnownNameExpression(readChildOfType(input.getName(), Expression.class, input, ctx));
      }

      if (hasChild(input, SldNames.fillElement)) {
        mark.setFill(readChild(fillParser, input, ctx));
      }

      if (hasChild(input, SldNames.strokeElement)) {
        mark.setStroke(readChild(strokeParser, input, ctx));
      }
    }

    return mark;
  }

  @Override
  public void initialize() {
    // The parser fields are assigned only here, so this must run before readDescription.
    fillParser = super.createParser(SldTypeNames.fillType, CssFillStyle.class);
    strokeParser = super.createParser(SldTypeNames.strokeType, Stroke2.class);
  }

  // Untyped entry point, delegates to the typed reader.
  protected Object unmarshalObject(final Object existing, final XMLStreamReader input, final BindingContext context) throws XMLStreamException {
    return readDescription((Mark) existing, input, context);
  }
}
