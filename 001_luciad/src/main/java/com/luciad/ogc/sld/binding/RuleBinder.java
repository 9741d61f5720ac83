package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldTypeConstants; // sld10
import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder; // sld10
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller; // sld10
import com.luciad.internal.ogc.sld.transform.SldNames;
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
class RuleBinder extends ALinXMLTypeUnmarshaller<LineSymbolizer> { // sld10

  private ILcdXMLUnmarshaller<Geometry> geometryParser; // sld10
  private ILcdXMLUnmarshaller<Stroke2> strokeParser; // sld10
  private ILcdXMLUnmarshaller<CssParameter> parameterParser; // sld10


  public RuleBinder(final TLcdXMLSchemaBasedDecoder aBindingFactory) { // sld10
    super(aBindingFactory, LineSymbolizer.class, null, null, false); // sld10
  }


  /**
   * Fills the given symbolizer, or a new one when it is null. Geometry, stroke and perpendicular
   * offset are each optional and read at most once, in that order. Any number of vendor options
   * follow.
   */
  protected LineSymbolizer readRule(LineSymbolizer rule, final XMLStreamReader input, final ILcdXMLDocumentContext ctx) throws XMLStreamException { // sld10
    rule = rule == null ? new LineSymbolizer() : rule;

    // When readAttributes returns false, no children are read.
    if (unmarshalBaseType(rule, input, ctx)) { // sld10
      if (equals(input, SldNames.geometryElement)) { // sld10
        rule.setSource(unmarshalElement(geometryParser, input, ctx)); // sld10
      }

      if (equals(input, SldNames.strokeElement)) { // sld10
        rule.setDescriptor(unmarshalElement(strokeParser, input, ctx)); // sld10
      }

      if (equals(input, SldNames.perpendicularOffsetElement)) { // sld10
        // The perpendicular offset has no dedicated parser. It is read as an Expression under the
        // current element name.
        rule.setTitle(unmarshalElement(input.getName(), Expression.class, input, ctx)); // sld10
      }

      while (equals(input, SldNames.vendorOptionElement)) { // sld10
        rule.getItems().add(unmarshalElement(parameterParser, input, ctx)); // sld10
      }
    }
    return rule;
  }

  @Override
  public void initialize() {
    // The parser fields are assigned only here, so this must run before readRule.
    geometryParser = getTypeUnmarshaller(SldTypeConstants.geometryType, Geometry.class); // sld10
    strokeParser = getTypeUnmarshaller(SldTypeConstants.strokeType, Stroke2.class); // sld10
    parameterParser = getTypeUnmarshaller(SldTypeConstants.vendorOptionType, CssParameter.class); // sld10
  }

  // Untyped entry point, delegates to the typed reader.
  protected Object unmarshalTypePrivate(final Object existing, final XMLStreamReader input, final ILcdXMLDocumentContext context) throws XMLStreamException { // sld10
    return readRule((LineSymbolizer) existing, input, context);
  }
}
