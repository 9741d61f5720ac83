/*
 * Unmarshals an extent element into a BoundingBox. After the attributes it reads an optional
 * property name. It then reads the next element as a data object that must be a Bounds, and looks
 * up that object's spatial reference through FilterSchemaConfigurator.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.bind.UnmarshallingContext;
import com.luciad.format.xml.bind.schema.SchemaContext;
import com.luciad.internal.format.xml.bind.schema.reader.SchemaTypeReader;
import com.luciad.ogc.filter.BoundingBox;
import com.luciad.ogc.filter.PropertyName;
import com.luciad.shape.Bounds;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class ExtentTypeReader extends SchemaTypeReader<BoundingBox>
{
  //~ Constructors -----------------------------------------------------------------------------------------------------

  public ExtentTypeReader(SchemaContext inContext)
  {
    super(inContext, BoundingBox.class, null, null, false);
  }

  //~ Methods ----------------------------------------------------------------------------------------------------------

  protected BoundingBox read(BoundingBox inObject, XMLStreamReader inXpp, UnmarshallingContext inContext)
      throws XMLStreamException
  {
    // Fills the caller's box when one is given and otherwise a new one, so the method never
    // returns null.
    inObject = inObject != null ? inObject : new BoundingBox();
    if (readAttributes(inObject, inXpp, inContext)) {
      QName name = inXpp.getName();

      if (FilterElementNames.PROPERTY_NAME.equals(name)) {
        inObject.setPropertyName(
            (PropertyName) readElement(name, PropertyName.class, inXpp, inContext)
        );
      }
      // The element name is asked for again because reading the property name moved the stream on;
      // when there is no property name, this reads the current element.
      ILcdDataObject tObject = (ILcdDataObject) readElement(inXpp.getName(), ILcdDataObject.class, inXpp, inContext);
      // A result that is not a Bounds fails this cast with a ClassCastException, and a null result
      // clears the bounds.
      inObject.setBounds((Bounds) tObject);
      // The reference system is only set from a non-null object, so a missing geometry leaves any
      // earlier reference system in place.
      if (tObject != null) {
        inObject.setReferenceSystem(FilterSchemaConfigurator.getSrsReference(tObject));
      }
    }
    return inObject;
  }

  protected Object readObject(Object aObject, XMLStreamReader aXpp, UnmarshallingContext aContext)
      throws XMLStreamException
  {
    return read((BoundingBox) aObject, aXpp, aContext);
  }
}
