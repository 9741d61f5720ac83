package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.Binding;
import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.SchemaDecoder;
import com.luciad.internal.format.xml.bind.schema.support.ObjectReader;
import com.luciad.internal.ogc.sld.xml.SldElements;
import com.luciad.internal.ogc.sld.xml.SldTypeNames;
import com.luciad.ogc.sld.style.LineSymbolizer;
import com.luciad.ogc.sld.style.PolygonSymbolizer;
import com.luciad.ogc.sld.style.SymbolizerChoice;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads a choice of a line or a polygon symbolizer.
 */
class ColorMapBinding extends ObjectReader<SymbolizerChoice> {
  /**
   * Both bindings are resolved in initialize() and stay null until then.
   */
  private Binding<LineSymbolizer> thresholdBinding;
  private Binding<PolygonSymbolizer> colorMapEntryBinding;

  public ColorMapBinding(SchemaDecoder aContext) {
    super(aContext, SymbolizerChoice.class, null, null, false);
  }

  protected SymbolizerChoice readSymbolizerChoice(SymbolizerChoice aColorMap, XMLStreamReader aReader, BindingContext aBindingContext) throws XMLStreamException {
    // Fills in the choice the caller passes, if there is one. Otherwise it starts an empty one.
    SymbolizerChoice colorMap = (aColorMap != null) ? aColorMap : new SymbolizerChoice();
    if (startContent(colorMap, aReader, aBindingContext)) {
      // Only the first child is examined, either a line or a polygon symbolizer. If it is neither,
      // the choice is returned with nothing set.
      if (isElement(aReader, SldElements.lineSymbolizerElement)) {
        LineSymbolizer threshold = (LineSymbolizer) readChild(thresholdBinding, aReader, aBindingContext);
        colorMap.setLineSymbolizer(threshold);
      } else if (isElement(aReader, SldElements.polygonSymbolizerElement)) {
        PolygonSymbolizer colorMapEntry = (PolygonSymbolizer) readChild(colorMapEntryBinding, aReader, aBindingContext);
        colorMap.setPolygonSymbolizer(colorMapEntry);
      }
    }
    return colorMap;
  }

  @Override
  public void initialize() {
    // Bindings are looked up by SLD type name, not by element name.
    thresholdBinding = findBinding(SldTypeNames.lineSymbolizerType, LineSymbolizer.class);
    colorMapEntryBinding = findBinding(SldTypeNames.polygonSymbolizerType, PolygonSymbolizer.class);
  }

  @Override
  protected Object readObject(Object aCurObject, XMLStreamReader aReader, BindingContext aBindingContext) throws XMLStreamException {
    return readSymbolizerChoice((SymbolizerChoice) aCurObject, aReader, aBindingContext);
  }
}
