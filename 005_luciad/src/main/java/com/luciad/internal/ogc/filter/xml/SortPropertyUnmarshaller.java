/*
 * Reads an OGC SortProperty element into a TLcdOGCSortProperty, made of a property name followed
 * by an optional SortOrder. readSortProperty fills the given object, or a new one, once
 * unmarshalBaseType succeeds. It decodes whatever element the reader stands on as a
 * TLcdOGCPropertyName, then reads SortOrder only if that is the next element.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.filter.model.TLcdOGCSortProperty;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class SortPropertyUnmarshaller extends ALinXMLTypeUnmarshaller<TLcdOGCSortProperty> {

  public SortPropertyUnmarshaller(TLcdXMLSchemaBasedDecoder aUnmarshallerContext) {
    super(aUnmarshallerContext, TLcdOGCSortProperty.class, null, null, false);
  }

  protected TLcdOGCSortProperty readSortProperty(TLcdOGCSortProperty aObject,
                                                 XMLStreamReader aReader,
                                                 ILcdXMLDocumentContext aDocumentContext) throws XMLStreamException {
    TLcdOGCSortProperty object;
    if (aObject == null) {
      //Create a new object when none is given
      object = new TLcdOGCSortProperty();
    } else {
      object = aObject;
    }

    // Start reading the type.
    if (unmarshalBaseType(object, aReader, aDocumentContext)) {
      //Read the 'propertyName' element
      object.setPropertyName(unmarshalElement(aReader.getName(),
                                              TLcdOGCPropertyName.class,
                                              aReader,
                                              aDocumentContext));
      // The first child is decoded under its own element name, so it is taken as the property name
      // whatever that name is. When SortOrder is absent, no order is set on the object.
      if (equals(aReader, TLinOGCFilterConstants.OGC.Name.SortOrder)) {
        // Any value other than exactly "ASC", such as "DESC" or "asc", gives DESC.
        String content = unmarshalSimpleElement(aReader);
        if ("ASC".equals(content)) {
          object.setSortOrder(TLcdOGCSortProperty.ASC);
        } else {
          object.setSortOrder(TLcdOGCSortProperty.DESC);
        }
      }
    }
    // If unmarshalBaseType returns false, the object comes back with neither a property name nor
    // an order set.
    return object;
  }

  @Override
  protected Object unmarshalTypePrivate(Object aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aDocumentContext) throws XMLStreamException {
    return readSortProperty((TLcdOGCSortProperty) aObject,
                            aReader,
                            aDocumentContext);
  }
}
