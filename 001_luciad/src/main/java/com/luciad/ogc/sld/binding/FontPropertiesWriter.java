/*
 * Deprecated encoder that writes a Font2's font-family, font-size, font-style and font-weight as
 * CssParameter elements, always in that order. One NamedListWriter, built in the constructor,
 * writes every element. Each property is wrapped with its name in a NamedListHolder. Properties
 * the font does not hold are skipped, so a font that holds only font-size produces a single
 * element.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlContext;
import com.luciad.format.xml.XmlEncodingException;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlNamespaceContext;
import com.luciad.format.xml.XmlObjectContext;
import com.luciad.format.xml.XmlOutput;
import com.luciad.format.xml.handler.CompositeEncoder;
import com.luciad.format.xml.handler.EncoderContext;
import com.luciad.format.xml.handler.HandlerInfo;
import com.luciad.internal.ogc.util.handler.EncoderFactory;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Font2;

/**
 * Writes the font-family, font-size, font-style and font-weight parameters of a font as CSS parameters.
 */
@Deprecated
class FontPropertiesWriter extends CompositeEncoder {
  /**
   * Factory that builds this encoder with the Font2 target and the font child key.
   */
  public static EncoderFactory FACTORY = new FontPropertiesWriterFactory();

  /**
   * Created once per writer with the CssParameter element as its only child definition, then
   * reused for all four properties.
   */
  private final NamedListWriter fontElementWriter;

  public FontPropertiesWriter(EncoderContext aContext, HandlerInfo aInfo, XmlName aKey, XmlName[] aChildDefs) {
    super(aContext, aInfo, aKey, aChildDefs);

    fontElementWriter = new NamedListWriter(aContext, aInfo, null, new XmlName[]{
        SldQNames.cssParameterElement
    });
  }

  public void writeFontProperties(XmlOutput aOut, XmlObjectContext aObj, XmlNamespaceContext aNSContext, XmlContext aProps) throws XmlEncodingException {
    // Throws ClassCastException if the object in the context is not a Font2.
    Font2 font = (Font2) aObj.getObject();

    // The order of these four calls sets the order of the CssParameter elements in the output.
    writeFontProperty(aOut, aObj, aNSContext, aProps, font, "font-family");
    writeFontProperty(aOut, aObj, aNSContext, aProps, font, "font-size");
    writeFontProperty(aOut, aObj, aNSContext, aProps, font, "font-style");
    writeFontProperty(aOut, aObj, aNSContext, aProps, font, "font-weight");
  }

  private void writeFontProperty(XmlOutput aOut, XmlObjectContext aObj, XmlNamespaceContext aNSContext, XmlContext aProps, Font2 aFont, String aName) throws XmlEncodingException {
    Expression parameter = aFont.getParameter(aName);
    // A null parameter writes nothing, so missing properties leave no empty elements.
    if (parameter != null) {
      // Pairs the expression with its name so the written element can carry the property name.
      NamedListHolder holder = new NamedListHolder(parameter, aName);
      fontElementWriter.writeElement(aOut, aObj, SldQNames.cssParameterElement, holder, aNSContext, aProps);
    }
  }
}
