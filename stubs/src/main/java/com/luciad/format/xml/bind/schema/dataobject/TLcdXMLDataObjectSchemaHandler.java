/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectSchemaHandler, written from its callers in this project. */
package com.luciad.format.xml.bind.schema.dataobject;

import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;

import javax.xml.namespace.QName;

/**
 * Handles, for a decoder, elements for which no unmarshaller is registered. The core SDK derives
 * data-object unmarshallers from the schema at run time; this stand-in knows none, so such elements
 * stay unknown to the decoder (which then reports them).
 */
public class TLcdXMLDataObjectSchemaHandler {
  private TLcdXMLSchemaBasedDecoder fDecoder;

  public void setDecoder(TLcdXMLSchemaBasedDecoder aDecoder) { fDecoder = aDecoder; }

  public TLcdXMLSchemaBasedDecoder getDecoder() { return fDecoder; }

  public <T> ILcdXMLUnmarshaller<T> getUnmarshaller(QName aElementName, Class<T> aClass) {
    return null;
  }
}
