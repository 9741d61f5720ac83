/*
 * Writes a SymbolizerChoice. After marshalBaseType returns true, it marshals the line symbolizer
 * and then the polygon symbolizer under their element names. It mirrors the read order of
 * ColorMapBinding, which reads a line symbolizer before it checks for a polygon symbolizer.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.ogc.sld.style.SymbolizerChoice;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes a choice of a line or a polygon symbolizer.
 */
class RuleWriter2 extends AbstractMarshaller<SymbolizerChoice> {

  public RuleWriter2(TLcdXMLSchemaBasedEncoder aContext) {
    super(aContext, SymbolizerChoice.class);
  }

  public void writeColorMap(SymbolizerChoice aColorMap, XMLStreamWriter aOut, ILcdXMLDocumentContext aBindingContext) throws XMLStreamException {
    if (marshalBaseType(aColorMap, aOut, aBindingContext)) {
      // Both calls run whichever symbolizer the choice holds. The line symbolizer is always
      // marshalled first.
      marshalElement(aColorMap.asLineSymbolizer(), SldNames.lineSymbolizerElement, aOut, aBindingContext);
      marshalElement(aColorMap.asPolygonSymbolizer(), SldNames.polygonSymbolizerElement, aOut, aBindingContext);
    }
  }

  @Override
  public void marshalTypePrivate(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aBindingContext) throws XMLStreamException {
    writeColorMap(((SymbolizerChoice) aObject), aWriter, aBindingContext);
  }
}
