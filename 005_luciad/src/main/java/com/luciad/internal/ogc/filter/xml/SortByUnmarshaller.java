/*
 * Reads an OGC SortBy element into a TLcdOGCSortBy by collecting one TLcdOGCSortProperty for each
 * consecutive SortProperty child. initialize must run before any read, because it looks up the
 * unmarshaller used for each child. readSortBy hands each SortProperty to that unmarshaller
 * through unmarshalElement and repeats while the reader is on another SortProperty.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.filter.model.TLcdOGCSortBy;
import com.luciad.ogc.filter.model.TLcdOGCSortProperty;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class SortByUnmarshaller extends ALinXMLTypeUnmarshaller<TLcdOGCSortBy> {

  /**
   * Null until initialize assigns it.
   */
  private ILcdXMLUnmarshaller<TLcdOGCSortProperty> sortPropertyUnmarshaller;

  public SortByUnmarshaller(TLcdXMLSchemaBasedDecoder aUnmarshallerContext) {
    super(aUnmarshallerContext, TLcdOGCSortBy.class, null, null, false);
  }

  protected TLcdOGCSortBy readSortBy(TLcdOGCSortBy aObject,
                                     XMLStreamReader aReader,
                                     ILcdXMLDocumentContext aDocumentContext) throws XMLStreamException {
    TLcdOGCSortBy object;
    if (aObject == null) {
      //Create a new object when none is given
      object = new TLcdOGCSortBy();
    } else {
      object = aObject;
    }

    // Start reading the type.
    if (unmarshalBaseType(object, aReader, aDocumentContext)) {
      //Read the SortProperty elements.
      while (equals(aReader, TLinOGCFilterConstants.OGC.Name.SortProperty)) {
        object.addSortProperty(unmarshalElement(sortPropertyUnmarshaller,
                                                aReader,
                                                aDocumentContext));
      }

    }
    return object;
  }

  public void initialize() {
    // The unmarshaller is looked up by the SortProperty element within SortByType and by the Java
    // class it must produce.
    sortPropertyUnmarshaller = getUnmarshaller(TLinOGCFilterConstants.OGC.Elem.SortByType_SortProperty, TLcdOGCSortProperty.class);
  }

  @Override
  protected Object unmarshalTypePrivate(Object aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aDocumentContext) throws XMLStreamException {
    return readSortBy((TLcdOGCSortBy) aObject,
                      aReader,
                      aDocumentContext);
  }
}
