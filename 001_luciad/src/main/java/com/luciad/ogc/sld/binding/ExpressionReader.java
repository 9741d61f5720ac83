package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder; // sld10
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller; // sld10
import com.luciad.internal.ogc.filter.xml.FilterNames;
import com.luciad.ogc.common.expression.GeometryValue;
import com.luciad.ogc.common.expression.PropertyName;
import com.luciad.ogc.sld.style.Geometry;

class ExpressionReader extends ALinXMLTypeUnmarshaller<Geometry> { // sld10

  public ExpressionReader(TLcdXMLSchemaBasedDecoder aSchemaAccess) { // sld10
    super(aSchemaAccess, Geometry.class, null, null, false);
  }

  @Override
  protected Geometry read(Geometry aExisting, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10
    Geometry geometry;
    if (aExisting == null) {
      geometry = new Geometry();
    } else {
      geometry = aExisting;
    }

    // A geometry element is read as a GeometryValue. Any other element is read as a PropertyName,
    // looked up by that element's own name. Nothing is set when readStart returns false, and an
    // existing Geometry keeps any field that is not overwritten.
    if (unmarshalBaseType(geometry, aReader, aContext)) { // sld10
      if (equals(aReader, FilterNames.geometryElement)) { // sld10
        geometry.setGeometry((GeometryValue) unmarshal(aReader.getName(), GeometryValue.class, aReader, aContext));
      } else {
        geometry.setPropertyName((PropertyName) unmarshal(aReader.getName(), PropertyName.class, aReader, aContext));
      }
    }
    return geometry;
  }

  @Override
  protected Object unmarshalTypePrivate(Object aExisting, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10
    return read((Geometry) aExisting, aReader, aContext);
  }
}
