/*
 * Writes a CssFillStyle to an XML stream: its base content, then its graphic fill, then its CSS
 * parameters. The parameters are written by the superclass, which looks up each value through
 * findParameter.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.Expression;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import static com.luciad.internal.ogc.sld.transform.SldNames.graphicFillElement;

class SymbolizerWriter extends CssParameterWriter {

  public SymbolizerWriter(TLcdXMLSchemaBasedEncoder factory) {
    // Registers this writer for the CssFillStyle type.
    super(factory, CssFillStyle.class, null, null);
  }

  public void writeSymbolizer(CssFillStyle symbolizer, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Children are written only when the base-type step returns true.
    if (marshalBaseType(symbolizer, aWriter, aContext)) {
      // The graphic fill comes before the parameters.
      marshalElement(symbolizer.getLayerItem(), graphicFillElement, aWriter, aContext);
      writeParameters(symbolizer, aWriter, aContext);
    }
  }

  /**
   * Returns the style's CSS parameter of that name.
   */
  protected Expression findProperty(CssFillStyle aObject, String aItem) {
    return aObject.getCssParameter(aItem);
  }

  @Override
  protected Expression findParameter(ILcdDataObject object, String aItem) {
    return findProperty((CssFillStyle) object, aItem);
  }

  /**
   * Entry point for the base class. It casts the object to CssFillStyle.
   */
  public void marshalTypePrivate(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    writeSymbolizer((CssFillStyle) aObject, aWriter, aContext);
  }
}
