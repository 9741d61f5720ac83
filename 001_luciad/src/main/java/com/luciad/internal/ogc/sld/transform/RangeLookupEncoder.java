/*
 * Writes the content of a Categorize-type expression data object in this order: the attributes,
 * the LookupValue element, the first Value, then alternating Threshold and Value elements.
 * FeatureStyleSchema creates it with the marshallers for the LookupValue, Value and Threshold
 * elements and registers it for the Categorize type. marshalType only casts its argument and
 * delegates to writeRangeLookup.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.ILcdDataObject;

import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class RangeLookupEncoder implements com.luciad.format.xml.bind.schema.ILcdXMLTypeMarshaller<com.luciad.internal.ogc.filter.model.TLinOGCExpressionDataObject> {

  final com.luciad.format.xml.bind.ILcdXMLMarshaller lookupValueWriter;
  final com.luciad.format.xml.bind.ILcdXMLMarshaller valueWriter;
  final com.luciad.format.xml.bind.ILcdXMLMarshaller thresholdWriter;
  final FeatureStyleSchema outerSchema;

  RangeLookupEncoder(FeatureStyleSchema aOuterSchema, com.luciad.format.xml.bind.ILcdXMLMarshaller aLookupValueWriter, com.luciad.format.xml.bind.ILcdXMLMarshaller aValueWriter, com.luciad.format.xml.bind.ILcdXMLMarshaller aThresholdWriter) {
    outerSchema = aOuterSchema;
    lookupValueWriter = aLookupValueWriter;
    valueWriter = aValueWriter;
    thresholdWriter = aThresholdWriter;
  }

  /**
   * Both attribute calls come first because a StAX writer accepts attributes only directly after
   * the start tag, before any child element. LookupValue and the first Value are left out when
   * they are null.
   */
  public void writeRangeLookup(com.luciad.internal.ogc.filter.model.TLinOGCExpressionDataObject aRangeLookupElement, XMLStreamWriter aWriter, com.luciad.format.xml.bind.ILcdXMLDocumentContext aContext) throws XMLStreamException {
    writeAttributeIfPresent("fallbackValue", aRangeLookupElement, aWriter);
    writeAttributeIfPresent("threshholdsBelongTo", aRangeLookupElement, aWriter);

    ILcdDataObject lookupValue = (ILcdDataObject) aRangeLookupElement.getValue("LookupValue");
    if (lookupValue != null) {
      lookupValueWriter.marshal(lookupValue, aWriter, aContext);
    }

    ILcdDataObject firstValue = (ILcdDataObject) aRangeLookupElement.getValue("Value");
    if (firstValue != null) {
      valueWriter.marshal(firstValue, aWriter, aContext);
    }

    List<ILcdDataObject> values = (List<ILcdDataObject>) aRangeLookupElement.getValue("Value1");
    // Worked example: Value = v0, Value1 = [v1, v2] and Threshold = [t1, t2] give v0, t1, v1, t2,
    // v2. With Threshold = [t1] the output is v0, t1, v1, v2. Thresholds beyond the number of
    // Value1 entries are never written.
    Iterator<ILcdDataObject> thresholds = ((List<ILcdDataObject>) aRangeLookupElement.getValue("Threshold")).iterator();

    // Each value after the first is preceded by its threshold, while thresholds last
    for (ILcdDataObject value : values) {
      if (thresholds.hasNext()) {
        thresholdWriter.marshal(thresholds.next(), aWriter, aContext);
      }

      valueWriter.marshal(value, aWriter, aContext);
    }
  }

  /**
   * The attribute is written under the same name as the data object property it reads; a null
   * property writes nothing.
   */
  private void writeAttributeIfPresent(String aAttributeName, com.luciad.internal.ogc.filter.model.TLinOGCExpressionDataObject aRangeLookupElement, XMLStreamWriter aWriter) throws XMLStreamException {
    String attributeValue = (String) aRangeLookupElement.getValue(aAttributeName);
    if (attributeValue != null) {
      aWriter.writeAttribute(aAttributeName, attributeValue);
    }
  }

  @Override
  public void marshalType(Object aObject, XMLStreamWriter aStreamWriter, com.luciad.format.xml.bind.ILcdXMLDocumentContext aContext) throws XMLStreamException {
    writeRangeLookup((com.luciad.internal.ogc.filter.model.TLinOGCExpressionDataObject) aObject, aStreamWriter, aContext);
  }
}
