package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldTypeConstants; // sld10
import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder; // sld10
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller; // sld10
import com.luciad.internal.ogc.sld.transform.SldNames;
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
class UserStyleBinder extends ALinXMLTypeUnmarshaller<PolygonSymbolizer> { // sld10

  private ILcdXMLUnmarshaller<Geometry> nameParser; // sld10
  private ILcdXMLUnmarshaller<CssFillStyle> titleParser; // sld10
  private ILcdXMLUnmarshaller<Stroke2> abstractParser; // sld10
  private ILcdXMLUnmarshaller<CssParameter> ruleParser; // sld10


  public UserStyleBinder(final TLcdXMLSchemaBasedDecoder aBindingFactory) { // sld10
    super(aBindingFactory, PolygonSymbolizer.class, null, null, false); // sld10
  }


  /**
   * Fills the given symbolizer, or a new one when it is null, and returns it. Children are checked
   * in a fixed order, each at most once, followed by any number of vendor options.
   */
  protected PolygonSymbolizer readUserStyle(PolygonSymbolizer style, final XMLStreamReader input, final ILcdXMLDocumentContext ctx) throws XMLStreamException { // sld10
    style = style == null ? new PolygonSymbolizer() : style;

    // When readAttributes returns false, no children are read and the symbolizer is returned with
    // only its attribute values set.
    if (unmarshalBaseType(style, input, ctx)) { // sld10
      if (equals(input, SldNames.geometryElement)) { // sld10
        style.setFill(unmarshalElement(nameParser, input, ctx)); // sld10
      }

      if (equals(input, SldNames.fillElement)) { // sld10
        style.setStroke(unmarshalElement(titleParser, input, ctx)); // sld10
      }

      if (equals(input, SldNames.strokeElement)) { // sld10
        style.setGeometry(unmarshalElement(abstractParser, input, ctx)); // sld10
      }

      if (equals(input, SldNames.perpendicularOffsetElement)) { // sld10
        style.setOpacity(unmarshalElement(input.getName(), Expression.class, input, ctx)); // sld10
      }

      // Every vendor option is appended in document order. If there are none, the list is left
      // untouched.
      while (equals(input, SldNames.vendorOptionElement)) { // sld10
        style.getRules().add(unmarshalElement(ruleParser, input, ctx)); // sld10
      }
    }
    return style;
  }

  @Override
  public void initialize() {
    nameParser = getTypeUnmarshaller(SldTypeConstants.geometryType, Geometry.class); // sld10
    titleParser = getTypeUnmarshaller(SldTypeConstants.fillType, CssFillStyle.class); // sld10
    abstractParser = getTypeUnmarshaller(SldTypeConstants.strokeType, Stroke2.class); // sld10
    ruleParser = getTypeUnmarshaller(SldTypeConstants.vendorOptionType, CssParameter.class); // sld10
  }

  // Untyped entry point, delegates to the typed reader.
  protected Object unmarshalTypePrivate(final Object existing, final XMLStreamReader input, final ILcdXMLDocumentContext context) throws XMLStreamException { // sld10
    return readUserStyle((PolygonSymbolizer) existing, input, context);
  }
}
