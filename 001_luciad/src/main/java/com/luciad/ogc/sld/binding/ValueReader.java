/*
 * Reads a Graphic element by letting the base type read the start, then delegating the content to
 * the unmarshaller for the graphic type. initialize must run first, because read uses the field it
 * sets.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.sld.style.Graphic;

class ValueReader extends ALinXMLTypeUnmarshaller<Graphic> {

  /**
   * Unmarshaller for the graphic type, set by initialize.
   */
  private ILcdXMLUnmarshaller<Graphic> binding;

  public ValueReader(TLcdXMLSchemaBasedDecoder aSchemaAccess) {
    super(aSchemaAccess, Graphic.class, null, null, false);
  }

  protected Graphic read(Graphic aExisting, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // When unmarshalBaseType returns true, the Graphic comes from the delegated unmarshaller; when
    // it returns false, the result is null.
    if (unmarshalBaseType(null, aReader, aContext)) {
      return unmarshalElement(binding, aReader, aContext);
    }
    return null;
  }

  @Override
  public void initialize() {
    // Resolves the unmarshaller registered for the graphic type.
    binding = getTypeUnmarshaller(SldTypeConstants.graphicType, Graphic.class);
  }

  protected Object unmarshalTypePrivate(Object aExisting, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    return read((Graphic) aExisting, aReader, aContext);
  }
}
