package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames; // sld10
import com.luciad.internal.ogc.sld.transform.SldTypeConstants; // sld10
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller; // sld10
import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder; // sld10
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller; // sld10
import com.luciad.ogc.sld.style.LineSymbolizer;
import com.luciad.ogc.sld.style.PolygonSymbolizer;
import com.luciad.ogc.sld.style.SymbolizerChoice;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads a choice of a line or a polygon symbolizer.
 */
class ColorMapBinding extends ALinXMLTypeUnmarshaller<SymbolizerChoice> { // sld10
  /**
   * Both bindings are resolved in initialize() and stay null until then.
   */
  private ILcdXMLUnmarshaller<LineSymbolizer> thresholdBinding; // sld10
  private ILcdXMLUnmarshaller<PolygonSymbolizer> colorMapEntryBinding; // sld10

  public ColorMapBinding(TLcdXMLSchemaBasedDecoder aContext) { // sld10
    super(aContext, SymbolizerChoice.class, null, null, false);
  }

  protected SymbolizerChoice readSymbolizerChoice(SymbolizerChoice aColorMap, XMLStreamReader aReader, ILcdXMLDocumentContext aBindingContext) throws XMLStreamException { // sld10
    // Fills in the choice the caller passes, if there is one. Otherwise it starts an empty one.
    SymbolizerChoice colorMap = (aColorMap != null) ? aColorMap : new SymbolizerChoice();
    if (unmarshalBaseType(colorMap, aReader, aBindingContext)) { // sld10
      // Only the first child is examined, either a line or a polygon symbolizer. If it is neither,
      // the choice is returned with nothing set.
      if (equals(aReader, SldNames.lineSymbolizerElement)) { // sld10
        LineSymbolizer threshold = (LineSymbolizer) unmarshalElement(thresholdBinding, aReader, aBindingContext); // sld10
        colorMap.setLineSymbolizer(threshold);
      } else if (equals(aReader, SldNames.polygonSymbolizerElement)) { // sld10
        PolygonSymbolizer colorMapEntry = (PolygonSymbolizer) unmarshalElement(colorMapEntryBinding, aReader, aBindingContext); // sld10
        colorMap.setPolygonSymbolizer(colorMapEntry);
      }
    }
    return colorMap;
  }

  @Override
  public void initialize() {
    // Bindings are looked up by SLD type name, not by element name.
    thresholdBinding = getTypeUnmarshaller(SldTypeConstants.lineSymbolizerType, LineSymbolizer.class); // sld10
    colorMapEntryBinding = getTypeUnmarshaller(SldTypeConstants.polygonSymbolizerType, PolygonSymbolizer.class); // sld10
  }

  @Override
  protected Object unmarshalTypePrivate(Object aCurObject, XMLStreamReader aReader, ILcdXMLDocumentContext aBindingContext) throws XMLStreamException { // sld10
    return readSymbolizerChoice((SymbolizerChoice) aCurObject, aReader, aBindingContext);
  }
}
