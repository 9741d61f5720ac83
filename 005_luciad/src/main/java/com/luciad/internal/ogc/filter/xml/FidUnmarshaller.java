/*
 * Decodes a filter feature id element to the plain String of its fid attribute, after letting the
 * base type process the element.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Yields the fid attribute of an <tt>ogc:FeatureIdType</tt> element (filter 1.0) as a String; the
 * counterpart of the encoder's FidMarshaller.
 */
class FidUnmarshaller extends ALinXMLTypeUnmarshaller<String> {

  private static final QName FID = new QName("fid");

  public FidUnmarshaller(TLcdXMLSchemaBasedDecoder aUnmarshallerContext) {
    super(aUnmarshallerContext, String.class, null, null, false);
  }

  protected Object unmarshalTypePrivate(Object aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // The attribute is read first, while the reader is on the element. The value returned is this
    // string, not anything unmarshalBaseType produces.
    String fid = getAttributeValue(aReader, FID);
    unmarshalBaseType(fid, aReader, aContext);
    return fid;
  }
}
