/*
 * Unmarshals a BinarySpatial operator. Its type comes from the element name, and its children are
 * read in a fixed order: first a property name, then a geometry. The geometry is stored as the
 * operator's shape, and its reference system is taken from that same geometry through
 * FilterSchemaConfigurator. readObject is the base-class entry point that delegates to
 * readObjectReference.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.bind.UnmarshalContext;
import com.luciad.format.xml.bind.schema.SchemaContext;
import com.luciad.internal.format.xml.bind.schema.reader.AbstractTypeReader;
import com.luciad.ogc.filter.BinarySpatial;
import com.luciad.ogc.filter.PropertyName;
import com.luciad.shape.Shape;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class ObjectReferenceReader extends AbstractTypeReader<BinarySpatial> {

  public ObjectReferenceReader(SchemaContext schemaContext) {
    super(schemaContext, BinarySpatial.class, null, null, false);
  }

  protected BinarySpatial readObjectReference(BinarySpatial objectReference,
                                              XMLStreamReader xMLStreamReader,
                                              UnmarshalContext bindingContext)
      throws XMLStreamException {

    // A passed-in operator is filled in place; a new one is created only when the argument is
    // null.
    BinarySpatial result = objectReference == null ? new BinarySpatial() : objectReference;

    // The type is assigned through spatialCodec from the start tag's name, before the element is
    // entered.
    OperatorTypeNames.spatialCodec.assignType(result, xMLStreamReader.getName());

    if (enterElement(result, xMLStreamReader, bindingContext)) {

      // The first child is read as a PropertyName with no isAtElement check, so the element must
      // begin with the property name.
      PropertyName propertyName = (PropertyName)readElement(xMLStreamReader.getName(),
                                                                  PropertyName.class, xMLStreamReader, bindingContext);
      result.setPropertyName(propertyName);
      // The geometry is read as a generic data object under its own element name. It must also be
      // a Shape, or the cast on the next line throws ClassCastException.
      ILcdDataObject element = (ILcdDataObject)readElement(xMLStreamReader.getName(),
                                                                  ILcdDataObject.class, xMLStreamReader, bindingContext);

      result.setShape((Shape)element);
      // The reference system is derived from the same decoded element, so the shape and its
      // reference always come from one geometry.
      result.setReferenceSystem(FilterSchemaConfigurator.getSrsReference(element));

    }

    return result;
  }

  protected Object readObject(Object object, XMLStreamReader xMLStreamReader, UnmarshalContext bindingContext)
      throws XMLStreamException {
    return readObjectReference((BinarySpatial)object, xMLStreamReader, bindingContext);
  }

}
