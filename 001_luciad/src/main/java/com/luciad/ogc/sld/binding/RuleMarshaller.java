package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldTypeConstants; // sld10
import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder; // sld10
import com.luciad.format.xml.bind.schema.ILcdXMLTypeMarshaller; // sld10
import com.luciad.internal.ogc.marshal.AbstractMarshaller; // sld10
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.LineSymbolizer;
import com.luciad.ogc.sld.style.SldElementBase;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes a LineSymbolizer as the symbolizer schema type.
 */
class RuleMarshaller extends AbstractMarshaller<LineSymbolizer> { // sld10

  private ILcdXMLTypeMarshaller<? super CssParameter> parameterMarshaller; // sld10

  public RuleMarshaller(final TLcdXMLSchemaBasedEncoder aBindingFactory) { // sld10
    super(aBindingFactory, LineSymbolizer.class); // sld10
  }

  /**
   * Nothing is written unless shouldWrite returns true. The order is geometry, stroke and
   * perpendicular offset, then each vendor option in list order.
   */
  public void marshalRule(final LineSymbolizer rule, final XMLStreamWriter output, final ILcdXMLDocumentContext ctx) throws XMLStreamException { // sld10
    if (marshalBaseType(rule, output, ctx)) { // sld10
      marshalElement(rule.getSource(), SldNames.geometryElement, output, ctx); // sld10
      marshalElement(rule.getDescriptor(), SldNames.strokeElement, output, ctx); // sld10
      marshalElement(rule.getTitle(), SldNames.perpendicularOffsetElement, output, ctx); // sld10
      for (CssParameter parameter : rule.getItems()) {
        parameterMarshaller.marshalType(parameter, output, ctx);
      }
    }
  }

  @Override
  protected void initialize() {
    // parameterMarshaller is assigned only here, so this must run before marshalRule.
    parameterMarshaller = getTypeMarshaller(SldTypeConstants.vendorOptionType, CssParameter.class); // sld10
  }

  // Untyped entry point, delegates to the typed writer.
  @Override
  public void marshalTypePrivate(final Object object, final XMLStreamWriter output, final ILcdXMLDocumentContext ctx) throws XMLStreamException { // sld10
    marshalRule((LineSymbolizer) object, output, ctx);
  }
}
