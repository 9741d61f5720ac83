package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.ElementUnmarshaller;
import com.luciad.format.xml.bind.schema.UnmarshallerProvider;
import com.luciad.internal.format.xml.bind.schema.unmarshal.AbstractTypeUnmarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.constants.SldSchemaTypes;
import com.luciad.internal.ogc.sld.constants.SldTypeNames;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Geometry;
import com.luciad.ogc.sld.style.PolygonSymbolizer;
import com.luciad.ogc.sld.style.SldElementBase;
import com.luciad.ogc.sld.style.Stroke2;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads a PolygonSymbolizer from the symbolizer schema type. The parser fields stay null until
 * initialize runs.
 */
class UserStyleBinder extends AbstractTypeUnmarshaller<PolygonSymbolizer> {

  private ElementUnmarshaller<Geometry> nameParser;
  private ElementUnmarshaller<CssFillStyle> titleParser;
  private ElementUnmarshaller<Stroke2> abstractParser;
  private ElementUnmarshaller<CssParameter> ruleParser;


  public UserStyleBinder(final UnmarshallerProvider aBindingFactory) {
    super(aBindingFactory, PolygonSymbolizer.class, SldElementBase.class, SldSchemaTypes.SYMBOLIZER.getTypeName(), false);
  }


  /**
   * Fills the given symbolizer, or a new one when it is null, and returns it. Children are checked
   * in a fixed order, each at most once, followed by any number of vendor options.
   */
  protected PolygonSymbolizer readUserStyle(PolygonSymbolizer style, final XMLStreamReader input, final BindingContext ctx) throws XMLStreamException {
    style = style == null ? new PolygonSymbolizer() : style;

    // When readAttributes returns false, no children are read and the symbolizer is returned with
    // only its attribute values set.
    if (readAttributes(style, input, ctx)) {
      if (hasChild(input, SldNames.geometryElement)) {
        style.setFill(readChild(nameParser, input, ctx));
      }

      if (hasChild(input, SldNames.fillElement)) {
        style.setStroke(readChild(titleParser, input, ctx));
      }

      if (hasChild(input, SldNames.strokeElement)) {
        style.setGeometry(readChild(abstractParser, input, ctx));
      }

      if (hasChild(input, SldNames.perpendicularOffsetElement)) {
        style.setOpacity(readChildOfType(input.getName(), Expression.class, input, ctx));
      }

      // Every vendor option is appended in document order. If there are none, the list is left
      // untouched.
      while (hasChild(input, SldNames.vendorOptionElement)) {
        style.getRules().add(readChild(ruleParser, input, ctx));
      }
    }
    return style;
  }

  @Override
  public void initialize() {
    nameParser = super.createParser(SldTypeNames.geometryType, Geometry.class);
    titleParser = super.createParser(SldTypeNames.fillType, CssFillStyle.class);
    abstractParser = super.createParser(SldTypeNames.strokeType, Stroke2.class);
    ruleParser = super.createParser(SldTypeNames.vendorOptionType, CssParameter.class);
  }

  // Untyped entry point, delegates to the typed reader.
  protected Object unmarshalObject(final Object existing, final XMLStreamReader input, final BindingContext context) throws XMLStreamException {
    return readUserStyle((PolygonSymbolizer) existing, input, context);
  }
}
