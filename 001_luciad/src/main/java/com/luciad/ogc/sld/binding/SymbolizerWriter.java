package com.luciad.ogc.sld.binding;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.bind.BindContext;
import com.luciad.format.xml.bind.schema.SchemaEncoder;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.Expression;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import static com.luciad.internal.ogc.sld.transform.SldNames.graphicFillElement;

/**
 * Streams a CssFillStyle: the graphic fill first, then the CSS parameters through the inherited
 * writeParameters.
 */
class SymbolizerWriter extends CssParameterWriter {

  public SymbolizerWriter(SchemaEncoder factory) {
    super(factory, CssFillStyle.class, null, null);
  }

  public void writeSymbolizer(CssFillStyle symbolizer, XMLStreamWriter aWriter, BindContext aContext) throws XMLStreamException {
    if (startWriting(symbolizer, aWriter, aContext)) {
      // The graphic fill must come before the parameters in the output.
      writeElement(symbolizer.getLayerItem(), graphicFillElement, aWriter, aContext);
      writeParameters(symbolizer, aWriter, aContext);
    }
  }

  protected Expression findProperty(CssFillStyle aObject, String aItem) {
    return aObject.getCssParameter(aItem);
  }

  /**
   * Parameter lookup by name for the base class. The object must be a CssFillStyle.
   */
  @Override
  protected Expression getProperty(ILcdDataObject object, String aItem) {
    return findProperty((CssFillStyle) object, aItem);
  }

  public void write(Object aObject, XMLStreamWriter aWriter, BindContext aContext) throws XMLStreamException {
    writeSymbolizer((CssFillStyle) aObject, aWriter, aContext);
  }
}
