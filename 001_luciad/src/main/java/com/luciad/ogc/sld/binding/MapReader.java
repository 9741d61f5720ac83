/*
 * Reads a Font2 by reusing or creating an instance and letting the base type read the element
 * start. It then hands each named parameter entry to putAttribute through
 * NamedEntryReader.readEntries. Names pass through normalizeName unchanged, because this class
 * keeps the default.
 */
package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Font2;
import com.luciad.ogc.sld.style.SldDataTypes;

/**
 * Reads a {@link Font2} from its named parameter elements.
 */
class MapReader extends NamedEntryReader<Font2> {

  /**
   * Creates a new reader and considers the given registry.
   */
  public MapReader(TLcdXMLSchemaBasedDecoder aSchemaAccess) {
    // Font2 is the value class; false turns off using the class name as the local name.
    super(aSchemaAccess, Font2.class, null, null, false);
  }

  protected Font2 read(Font2 aExisting, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    Font2 instance;
    // A null existing value creates a Font2 of the font type; otherwise the given font is updated
    // in place.
    if (aExisting == null) {
      instance = new Font2(SldDataTypes.fontType);
    } else {
      instance = aExisting;
    }

    if (unmarshalBaseType(instance, aReader, aContext)) {
      // readEntries stores parameters in document order and stops at the first element that is not
      // a parameter.
      readEntries(instance, aReader, aContext);
    }
    return instance;
  }

  @Override
  protected void putAttribute(Font2 aInstance, String aKey, Expression aVale) {
    // Stores the expression under the name after normalizeName has run.
    aInstance.setParameter(aKey, aVale);
  }

  @Override
  protected Object unmarshalTypePrivate(Object aExisting, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    return read((Font2) aExisting, aReader, aContext);
  }
}
