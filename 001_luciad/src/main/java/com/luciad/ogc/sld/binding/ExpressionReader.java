package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.UnmarshallerProvider;
import com.luciad.internal.format.xml.bind.schema.unmarshal.AbstractTypeUnmarshaller;
import com.luciad.internal.ogc.filter.xml.FilterNames;
import com.luciad.ogc.common.expression.GeometryValue;
import com.luciad.ogc.common.expression.PropertyName;
import com.luciad.ogc.sld.style.Geometry;

class ExpressionReader extends AbstractTypeUnmarshaller<Geometry> {

  public ExpressionReader(UnmarshallerProvider aSchemaAccess) {
    super(aSchemaAccess, Geometry.class, null, null, false);
  }

  @Override
  protected Geometry read(Geometry aExisting, XMLStreamReader aReader, BindingContext aContext) throws XMLStreamException {
    Geometry geometry;
    if (aExisting == null) {
      geometry = new Geometry();
    } else {
      geometry = aExisting;
    }

    // A geometry element is read as a GeometryValue. Any other element is read as a PropertyName,
    // looked up by that element's own name. Nothing is set when readStart returns false, and an
    // existing Geometry keeps any field that is not overwritten.
    if (readStart(geometry, aReader, aContext)) {
      if (isAt(aReader, FilterNames.geometryElement)) {
        geometry.setGeometry((GeometryValue) unmarshal(aReader.getName(), GeometryValue.class, aReader, aContext));
      } else {
        geometry.setPropertyName((PropertyName) unmarshal(aReader.getName(), PropertyName.class, aReader, aContext));
      }
    }
    return geometry;
  }

  @Override
  protected Object readObject(Object aExisting, XMLStreamReader aReader, BindingContext aContext) throws XMLStreamException {
    return read((Geometry) aExisting, aReader, aContext);
  }
}
