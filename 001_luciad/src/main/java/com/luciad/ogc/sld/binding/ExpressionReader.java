package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants.OGC.Name;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.sld.style.Geometry;

class ExpressionReader extends ALinXMLTypeUnmarshaller<Geometry> {

  public ExpressionReader(TLcdXMLSchemaBasedDecoder aSchemaAccess) {
    super(aSchemaAccess, Geometry.class, null, null, false);
  }

  protected Geometry read(Geometry aExisting, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    Geometry geometry;
    if (aExisting == null) {
      geometry = new Geometry();
    } else {
      geometry = aExisting;
    }

    // A function element is read as the geometry expression. Any other element is read as a PropertyName,
    // looked up by that element's own name. Nothing is set when readStart returns false, and an
    // existing Geometry keeps any field that is not overwritten.
    if (unmarshalBaseType(geometry, aReader, aContext)) {
      if (equals(aReader, Name.Function)) {
        geometry.setSecondGeometry(unmarshalElement(aReader.getName(), ILcdOGCExpression.class, aReader, aContext));
      } else {
        geometry.setFirstGeometry(unmarshalElement(aReader.getName(), TLcdOGCPropertyName.class, aReader, aContext));
      }
    }
    return geometry;
  }

  @Override
  protected Object unmarshalTypePrivate(Object aExisting, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    return read((Geometry) aExisting, aReader, aContext);
  }
}
