/*
 * Decodes the gml:id attribute of the current element into a String. unmarshalTypePrivate casts
 * the incoming object and passes it on to readId. readId takes the attribute value from the
 * reader, runs the base-type step, and returns that attribute value.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.gml31.xml.TLinGML31Constants;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class GmlIdUnmarshaller extends ALinXMLTypeUnmarshaller<String>{

  public GmlIdUnmarshaller(TLcdXMLSchemaBasedDecoder aUnmarshallerContext) {
    super(aUnmarshallerContext, String.class, null, null, false);
  }

  protected String readId(String aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // The returned value is this attribute value whatever the base-type step does, because the
    // local variable is never reassigned.
    String id = getAttributeValue(aReader, TLinGML31Constants.GML31.Name.id);
    if (unmarshalBaseType(id, aReader, aContext)) {
    }
    return id;
  }

  protected Object unmarshalTypePrivate(Object aObj, XMLStreamReader aStreamReader, ILcdXMLDocumentContext aDocumentContext) throws XMLStreamException {
    return readId((String) aObj, aStreamReader, aDocumentContext);
  }
}
