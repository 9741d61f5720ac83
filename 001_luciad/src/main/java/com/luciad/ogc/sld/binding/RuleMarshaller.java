package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.MarshallerProvider;
import com.luciad.format.xml.bind.schema.TypeMarshaller;
import com.luciad.internal.ogc.marshal.AbstractTypeMarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.constants.SldSchemaTypes;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.LineSymbolizer;
import com.luciad.ogc.sld.style.SldElementBase;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes a LineSymbolizer as the symbolizer schema type.
 */
class RuleMarshaller extends AbstractTypeMarshaller<LineSymbolizer> {

  private TypeMarshaller<? super CssParameter> parameterMarshaller;

  public RuleMarshaller(final MarshallerProvider aBindingFactory) {
    super(aBindingFactory, LineSymbolizer.class, SldElementBase.class, SldSchemaTypes.SYMBOLIZER.getTypeName());
  }

  /**
   * Nothing is written unless shouldWrite returns true. The order is geometry, stroke and
   * perpendicular offset, then each vendor option in list order.
   */
  public void marshalRule(final LineSymbolizer rule, final XMLStreamWriter output, final BindingContext ctx) throws XMLStreamException {
    if (shouldWrite(rule, output, ctx)) {
      writeChild(rule.getGeometry(), SldNames.geometryElement, output, ctx);
      writeChild(rule.getStroke(), SldNames.strokeElement, output, ctx);
      writeChild(rule.getPerpendicularOffset(), SldNames.perpendicularOffsetElement, output, ctx);
      for (CssParameter parameter : rule.getRules()) {
        parameterMarshaller.marshalType(parameter, output, ctx);
      }
    }
  }

  @Override
  protected void initialize() {
    // parameterMarshaller is assigned only here, so this must run before marshalRule.
    parameterMarshaller = getFactory().createWriter(SldSchemaTypes.VENDOR_OPTION.getTypeName(), CssParameter.class, true);
  }

  // Untyped entry point, delegates to the typed writer.
  @Override
  public void marshalObject(final Object object, final XMLStreamWriter output, final BindingContext ctx) throws XMLStreamException {
    marshalRule((LineSymbolizer) object, output, ctx);
  }
}
