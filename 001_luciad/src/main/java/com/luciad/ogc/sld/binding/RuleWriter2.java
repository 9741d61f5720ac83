package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.SchemaEncoder;
import com.luciad.internal.ogc.binding.ObjectWriter;
import com.luciad.internal.ogc.sld.xml.SldElements;
import com.luciad.ogc.sld.style.SymbolizerChoice;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes a choice of a line or a polygon symbolizer.
 */
class RuleWriter2 extends ObjectWriter<SymbolizerChoice> {

  public RuleWriter2(SchemaEncoder aContext) {
    super(aContext, SymbolizerChoice.class, null, null);
  }

  public void writeColorMap(SymbolizerChoice aColorMap, XMLStreamWriter aOut, BindingContext aBindingContext) throws XMLStreamException {
    // Children are written only when writeStart reports that content should follow. The line
    // symbolizer always comes before the polygon symbolizer.
    if (writeStart(aColorMap, aOut, aBindingContext)) {
      writeChild(aColorMap.asLineSymbolizer(), SldElements.lineSymbolizerElement, aOut, aBindingContext);
      writeChild(aColorMap.asPolygonSymbolizer(), SldElements.polygonSymbolizerElement, aOut, aBindingContext);
    }
  }

  @Override
  public void writeObject(Object aObject, XMLStreamWriter aWriter, BindingContext aBindingContext) throws XMLStreamException {
    writeColorMap(((SymbolizerChoice) aObject), aWriter, aBindingContext);
  }
}
