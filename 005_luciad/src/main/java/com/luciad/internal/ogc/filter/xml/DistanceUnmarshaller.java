/*
 * Decodes an ogc DistanceType element into a TLcdOGCDistance, taking the unit from the units
 * attribute and the numeric value from the element's text. The package-visible parseDistanceUnit
 * maps a UOM symbol string to a TLcdDistanceUnit.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDatatypeConverter;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.filter.model.TLcdOGCDistance;
import com.luciad.util.TLcdDistanceUnit;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * XMLPull binding class for <code>TLcdOGCDistance</code>.
 * <pre>
 * &lt;xsd:complexType name="DistanceType" mixed="true"&gt;
 *   &lt;xsd:attribute name="<b>units</b>" type="xsd:string" use="required"/&gt;
 * &lt;/xsd:complexType&gt;
 * </pre>
 */
class DistanceUnmarshaller extends ALinXMLTypeUnmarshaller<TLcdOGCDistance> {

  public DistanceUnmarshaller(TLcdXMLSchemaBasedDecoder aUnmarshallerContext) {
    super(aUnmarshallerContext, TLcdOGCDistance.class, null, null, true);
  }

  protected TLcdOGCDistance unmarshalDistance(TLcdOGCDistance aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // A supplied distance is filled in place; a null argument creates a new one.
    TLcdOGCDistance object = aObject == null ? new TLcdOGCDistance() : aObject;

    // The attribute is read first, while the reader is on the start tag. A symbol that matches no
    // unit, or null, sets the units to null.
    String units = getAttributeValue(aReader, TLinOGCFilterConstants.OGC.Name.units_unqual);
    object.setUnits(parseDistanceUnit(units));

    if (unmarshalBaseType(object, aReader, aContext)) {
      // The element's text is parsed as a double, so an element whose text is 12.5 gets the value
      // 12.5.
      object.setValue(TLcdXMLBuiltInDatatypeConverter.parseDouble(readText(aReader)));
    }

    return object;
  }

  /**
   * Looks up the <code>TLcdDistanceUnit</code> whose UOM symbol equals the specified name.
   *
   * @param name a UOM symbol
   *
   * @return the distance unit, if any; {@code null} otherwise
   */
  static TLcdDistanceUnit parseDistanceUnit(String name) {
    // Linear scan in getAllDistanceUnits order: the first exact, case-sensitive symbol match wins,
    // so duplicate symbols resolve to the earliest unit. A null name equals no symbol and yields
    // null.
    TLcdDistanceUnit[] distanceUnits = TLcdDistanceUnit.getAllDistanceUnits();
    for (int i = 0; i < distanceUnits.length; i++) {
      TLcdDistanceUnit distanceUnit = distanceUnits[i];
      if (distanceUnit.getUOMSymbol().equals(name)) {
        return distanceUnit;
      }
    }
    return null;
  }

  protected Object unmarshalTypePrivate(Object object, XMLStreamReader reader, ILcdXMLDocumentContext context) throws XMLStreamException {
    // Base-class hook; a null object passes the cast and leads to a new distance.
    return unmarshalDistance((TLcdOGCDistance) object, reader, context);
  }

}
