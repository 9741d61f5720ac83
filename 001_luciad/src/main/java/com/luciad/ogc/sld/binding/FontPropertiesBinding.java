/*
 * Writes a Font2 as CSS parameters. writeFont first writes the base type and, only when
 * marshalBaseType returns true, calls writeParameters from CssParameterWriter. findParameter is
 * the hook this class supplies to that writer: it casts the data object to Font2 and resolves a
 * name through getFontProperty. marshalTypePrivate is the entry point.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Font2;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes the parameters of a font as CSS parameters.
 */
class FontPropertiesBinding extends CssParameterWriter {

  /**
   * Constructs a new, empty handler
   *
   * @param aContext the context in which this handler will be used.
   */
  public FontPropertiesBinding(TLcdXMLSchemaBasedEncoder aContext) {
    super(aContext, Font2.class, null, null);
  }

  public void writeFont(Font2 aFont, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (marshalBaseType(aFont, aWriter, aContext)) {
      writeParameters(aFont, aWriter, aContext);
    }
  }

  /**
   * Returns whatever the font holds under the given parameter name.
   */
  protected Expression getFontProperty(Font2 aFont, String aName) {
    return aFont.getParameter(aName);
  }

  @Override
  protected Expression findParameter(ILcdDataObject aDataObject, String aName) {
    return getFontProperty((Font2) aDataObject, aName);
  }

  @Override
  public void marshalTypePrivate(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    writeFont((Font2) aObject, aWriter, aContext);
  }
}
