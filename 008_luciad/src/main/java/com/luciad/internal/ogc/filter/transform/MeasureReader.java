/*
 * Unmarshals a Quantity from an element whose uom attribute names a unit and whose text holds the
 * numeric value. The unit is looked up by unitFromName. The value is parsed with the XSD double
 * rules. readObject is the base-class entry point that delegates to readMeasure.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.bind.UnmarshalContext;
import com.luciad.format.xml.bind.schema.SchemaContext;
import com.luciad.format.xml.bind.schema.XsdValues;
import com.luciad.internal.format.xml.bind.schema.reader.AbstractTypeReader;
import com.luciad.ogc.filter.Quantity;
import com.luciad.util.MeasureUnit;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class MeasureReader extends AbstractTypeReader<Quantity> {
  public MeasureReader(SchemaContext schemaContext) {
    super(schemaContext, Quantity.class, null, null, true);
  }

  protected Quantity readMeasure(Quantity measure,
                                 XMLStreamReader xMLStreamReader,
                                 UnmarshalContext bindingContext)
      throws XMLStreamException {

    // A passed-in quantity is updated in place; a new one is created only when the argument is
    // null.
    Quantity quantity = (measure == null ? new Quantity() : measure);
    String unitCode = readAttribute(xMLStreamReader, FilterQNames.UOM);
    // The unit is set even when the lookup fails, so a missing or unknown uom replaces any unit a
    // passed-in quantity already had with null.
    quantity.setUnit(unitFromName(unitCode));

    if (enterElement(quantity, xMLStreamReader, bindingContext)) {
      // The element's text is the whole value; it is parsed with XsdValues.parseDouble, the XSD
      // double rules.
      String characters = readText(xMLStreamReader);
      double lexicalValue = XsdValues.parseDouble(characters);
      quantity.setValue(lexicalValue);
    }

    return quantity;
  }

  // Returns the unit whose name matches, or null if there is none
  static MeasureUnit unitFromName(String s) {
    MeasureUnit[] units = MeasureUnit.getUnits();
    // This is a linear scan over getUnits() with a case-sensitive equals. When names repeat, the
    // first unit in array order wins. A null name never matches, because equals(null) is false, so
    // it ends in null.
    for (int i = 0; i < units.length; i++) {
      MeasureUnit u = units[i];
      if (u.getName().equals(s)) {
        return u;
      }
    }
    return null;
  }

  protected Object readObject(Object object, XMLStreamReader xMLStreamReader, UnmarshalContext bindingContext)
      throws XMLStreamException {
    return readMeasure((Quantity)object, xMLStreamReader, bindingContext);
  }

}
