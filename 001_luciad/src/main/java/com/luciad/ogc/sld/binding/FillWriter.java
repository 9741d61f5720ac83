/*
 * Writes a UserStyle to an XML stream as its base content, then the online resource element from
 * the style object, then the format property. This is the same order FillParser reads them in.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.ogc.sld.style.UserStyle;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import static com.luciad.internal.ogc.sld.transform.SldNames.formatElement;
import static com.luciad.internal.ogc.sld.transform.SldNames.onlineResourceElement;

class FillWriter extends AbstractMarshaller<UserStyle> {

  public FillWriter(TLcdXMLSchemaBasedEncoder factory) {
    // Registers this marshaller for the UserStyle type.
    super(factory, UserStyle.class);
  }

  public void writeFill(UserStyle aFill, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Children are written only when the base-type step returns true.
    if (marshalBaseType(aFill, aWriter, aContext)) {
      // The online resource has to come before the format so that FillParser, which reads them in
      // that order, can read the output back.
      marshalElement(aFill.getStyleObject(), onlineResourceElement, aWriter, aContext);
      writeProperty(aFill, formatElement, aWriter, aContext); // an ExternalGraphic has a Format, no Fill
    }
  }

  /**
   * Entry point for the base class. It casts the object to UserStyle.
   */
  public void marshalTypePrivate(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    writeFill((UserStyle) aObject, aWriter, aContext);
  }
}
