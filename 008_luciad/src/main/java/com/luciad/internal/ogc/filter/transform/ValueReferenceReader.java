/*
 * Unmarshals a DistanceBuffer. Its type comes from the element name, and its children are read in
 * a fixed order: a property name, a geometry with its reference system, then a distance. The
 * distance uses the measure unmarshaller that initialize stores. initialize must therefore run
 * before reading, or the last step is handed a null unmarshaller. readObject is the base-class
 * entry point that delegates to readValueReference.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.bind.TypeUnmarshaller;
import com.luciad.format.xml.bind.UnmarshalContext;
import com.luciad.format.xml.bind.schema.SchemaContext;
import com.luciad.internal.format.xml.bind.schema.reader.AbstractTypeReader;
import com.luciad.ogc.filter.DistanceBuffer;
import com.luciad.ogc.filter.PropertyName;
import com.luciad.ogc.filter.Quantity;
import com.luciad.shape.Shape;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class ValueReferenceReader extends AbstractTypeReader<DistanceBuffer> {

  /**
   * Unmarshaller for the measure type; it is null until initialize runs.
   */
  private TypeUnmarshaller<Quantity> measureReader;

  public ValueReferenceReader(SchemaContext schemaContext) {
    super(schemaContext, DistanceBuffer.class, null, null, false);
  }

  protected DistanceBuffer readValueReference(DistanceBuffer valueReference,
                                              XMLStreamReader xMLStreamReader,
                                              UnmarshalContext bindingContext)
      throws XMLStreamException {

    // A passed-in buffer is filled in place; a new one is created only when the argument is null.
    DistanceBuffer result = valueReference == null ? new DistanceBuffer() : valueReference;

    // The type is assigned through idCodec from the start tag's name, before enterElement runs.
    OperatorTypeNames.idCodec.assignType(result, xMLStreamReader.getName());

    if (enterElement(result, xMLStreamReader, bindingContext)) {

      // The first child is read as a PropertyName without a presence check and is stored through
      // setObject.
      PropertyName propertyName = (PropertyName)readElement(xMLStreamReader.getName(),
                                                                  PropertyName.class, xMLStreamReader, bindingContext);
      result.setObject(propertyName);

      // The geometry must directly follow the property name, and it must be a Shape, or the cast
      // on the next line throws ClassCastException.
      ILcdDataObject element = (ILcdDataObject)readElement(xMLStreamReader.getName(),
                                                                  ILcdDataObject.class, xMLStreamReader, bindingContext);
      result.setShape((Shape)element);
      // The reference system is taken from the same decoded geometry, so the shape and its
      // reference stay consistent.
      result.setReference(FilterSchemaConfigurator.getSrsReference(element));
      // The distance is decoded with the unmarshaller found for the measure type, not by a lookup
      // on the child's element name, and it is expected as the third child.
      Quantity distance = (Quantity)readElementWith(measureReader, xMLStreamReader, bindingContext);
      result.setDistance(distance);

    }

    return result;
  }

  @Override
  public void initialize() {
    // The measure unmarshaller is looked up once by type name and reused for every element this
    // reader handles.
    measureReader = getUnmarshaller(FilterTypeQNames.MEASURE_TYPE, Quantity.class);
  }

  protected Object readObject(Object object, XMLStreamReader xMLStreamReader, UnmarshalContext bindingContext)
      throws XMLStreamException {
    return readValueReference((DistanceBuffer)object, xMLStreamReader, bindingContext);
  }

}
