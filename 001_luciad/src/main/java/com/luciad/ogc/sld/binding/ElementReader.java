/*
 * Streaming reader that decodes a NumericValue of the line placement type. It reuses a given
 * instance or creates one, and lets the base type read the element start. It then reads a
 * perpendicular offset child as an Expression and stores it as the value's text.
 */
package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.NumericValue;
import com.luciad.ogc.sld.style.SldDataTypes;

class ElementReader extends ALinXMLTypeUnmarshaller<NumericValue> {

  public ElementReader(TLcdXMLSchemaBasedDecoder aSchemaAccess) {
    // Passing false turns off using the class name as the local name.
    super(aSchemaAccess, NumericValue.class, null, null, false);
  }

  protected NumericValue read(NumericValue aExisting, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    NumericValue number;
    // A null existing value yields a new NumericValue typed as line placement; otherwise the
    // caller's instance is filled in place and returned.
    if (aExisting == null) {
      number = new NumericValue(SldDataTypes.linePlacementType);
    } else {
      number = aExisting;
    }

    // Child content is read only when unmarshalBaseType returns true; otherwise the value comes
    // back as it stood.
    if (unmarshalBaseType(number, aReader, aContext)) {
      // Only a perpendicular offset element is read; if the reader sits on any other element,
      // nothing more is consumed here.
      if (equals(aReader, SldNames.perpendicularOffsetElement)) {
        number.setText(unmarshalElement(aReader.getName(), Expression.class, aReader, aContext));
      }
    }
    return number;
  }

  @Override
  protected Object unmarshalTypePrivate(Object aExisting, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Framework entry point: it casts and delegates to read, so aExisting must be a NumericValue
    // or null.
    return read((NumericValue) aExisting, aReader, aContext);
  }
}
