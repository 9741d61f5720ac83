package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder; // sld10
import com.luciad.internal.ogc.marshal.AbstractMarshaller; // sld10
import com.luciad.ogc.sld.style.UserStyle;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import static com.luciad.internal.ogc.sld.transform.SldNames.formatElement; // sld10
import static com.luciad.internal.ogc.sld.transform.SldNames.onlineResourceElement;

/**
 * Streams a UserStyle: the style object nested under the online resource element, then the fill
 * property.
 */
class FillWriter extends AbstractMarshaller<UserStyle> { // sld10

  public FillWriter(TLcdXMLSchemaBasedEncoder factory) { // sld10
    super(factory, UserStyle.class); // sld10
  }

  public void writeFill(UserStyle aFill, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10
    // No content is written unless startWriting returns true.
    if (marshalBaseType(aFill, aWriter, aContext)) { // sld10
      // The order of these writes is the order of the elements in the output.
      marshalElement(aFill.getStyleObject(), onlineResourceElement, aWriter, aContext);  // sld10
      writeProperty(aFill, formatElement, aWriter, aContext); // sld10: an ExternalGraphic has a Format, no Fill
    }
  }

  public void marshalTypePrivate(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10
    writeFill((UserStyle) aObject, aWriter, aContext);
  }
}
