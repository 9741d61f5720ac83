/*
 * Writes a LineSymbolizer to an XML stream as the encoding counterpart of RuleBinder. It writes
 * base-type content first, then geometry, stroke and perpendicular offset, then one vendor-option
 * element per CssParameter in getItems. initialize looks up the vendor-option marshaller. The
 * untyped entry point casts its object to LineSymbolizer and calls marshalLineSymbolizer.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.ILcdXMLTypeMarshaller;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.LineSymbolizer;
import com.luciad.ogc.sld.style.SldElementBase;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class RuleMarshaller extends AbstractMarshaller<LineSymbolizer> {

  /**
   * Looked up by the vendor-option schema type and reused for each parameter.
   */
  private ILcdXMLTypeMarshaller<? super CssParameter> vendorOptionMarshaller;

  public RuleMarshaller(final TLcdXMLSchemaBasedEncoder aBindingFactory) {
    super(aBindingFactory, LineSymbolizer.class);
  }

  public void marshalLineSymbolizer(final LineSymbolizer lineSymbolizer, final XMLStreamWriter output, final ILcdXMLDocumentContext ctx) throws XMLStreamException {
    // Child elements are written only when the base-type step returns true. The order of the calls
    // below matches the order RuleBinder reads them in, which that reader needs because it checks
    // each single child once.
    if (marshalBaseType(lineSymbolizer, output, ctx)) {
      marshalElement(lineSymbolizer.getSource(), SldNames.geometryElement, output, ctx);
      marshalElement(lineSymbolizer.getDescriptor(), SldNames.strokeElement, output, ctx);
      marshalElement(lineSymbolizer.getTitle(), SldNames.perpendicularOffsetElement, output, ctx);
      // Vendor options come last, one per entry; an empty collection writes none.
      for (CssParameter parameter : lineSymbolizer.getItems()) {
        vendorOptionMarshaller.marshalType(parameter, output, ctx);
      }
    }
  }

  @Override
  protected void initialize() {
    // vendorOptionMarshaller is assigned only here, so this must run before marshalLineSymbolizer.
    vendorOptionMarshaller = getTypeMarshaller(SldTypeConstants.vendorOptionType, CssParameter.class);
  }

  // Untyped entry point, delegates to the typed writer.
  @Override
  public void marshalTypePrivate(final Object object, final XMLStreamWriter output, final ILcdXMLDocumentContext ctx) throws XMLStreamException {
    marshalLineSymbolizer((LineSymbolizer) object, output, ctx);
  }
}
