package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.ElementUnmarshaller;
import com.luciad.format.xml.bind.schema.UnmarshallerProvider;
import com.luciad.internal.format.xml.bind.schema.unmarshal.AbstractTypeUnmarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.constants.SldSchemaTypes;
import com.luciad.internal.ogc.sld.constants.SldTypeNames;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Geometry;
import com.luciad.ogc.sld.style.LineSymbolizer;
import com.luciad.ogc.sld.style.SldElementBase;
import com.luciad.ogc.sld.style.Stroke2;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads a LineSymbolizer from the symbolizer schema type.
 */
class RuleBinder extends AbstractTypeUnmarshaller<LineSymbolizer> {

  private ElementUnmarshaller<Geometry> geometryParser;
  private ElementUnmarshaller<Stroke2> strokeParser;
  private ElementUnmarshaller<CssParameter> parameterParser;


  public RuleBinder(final UnmarshallerProvider aBindingFactory) {
    super(aBindingFactory, LineSymbolizer.class, SldElementBase.class, SldSchemaTypes.SYMBOLIZER.getTypeName(), false);
  }


  /**
   * Fills the given symbolizer, or a new one when it is null. Geometry, stroke and perpendicular
   * offset are each optional and read at most once, in that order. Any number of vendor options
   * follow.
   */
  protected LineSymbolizer readRule(LineSymbolizer rule, final XMLStreamReader input, final BindingContext ctx) throws XMLStreamException {
    rule = rule == null ? new LineSymbolizer() : rule;

    // When readAttributes returns false, no children are read.
    if (readAttributes(rule, input, ctx)) {
      if (hasChild(input, SldNames.geometryElement)) {
        rule.setFill(readChild(geometryParser, input, ctx));
      }

      if (hasChild(input, SldNames.strokeElement)) {
        rule.setStyle(readChild(strokeParser, input, ctx));
      }

      if (hasChild(input, SldNames.perpendicularOffsetElement)) {
        // The perpendicular offset has no dedicated parser. It is read as an Expression under the
        // current element name.
        rule.setPerpendicularOffset(readChildOfType(input.getName(), Expression.class, input, ctx));
      }

      while (hasChild(input, SldNames.vendorOptionElement)) {
        rule.getRules().add(readChild(parameterParser, input, ctx));
      }
    }
    return rule;
  }

  @Override
  public void initialize() {
    // The parser fields are assigned only here, so this must run before readRule.
    geometryParser = super.createParser(SldTypeNames.geometryType, Geometry.class);
    strokeParser = super.createParser(SldTypeNames.strokeType, Stroke2.class);
    parameterParser = super.createParser(SldTypeNames.vendorOptionType, CssParameter.class);
  }

  // Untyped entry point, delegates to the typed reader.
  protected Object unmarshalObject(final Object existing, final XMLStreamReader input, final BindingContext context) throws XMLStreamException {
    return readRule((LineSymbolizer) existing, input, context);
  }
}
