/*
 * Reads a SymbolizerChoice from XML. The choice holds at most one child, either a line symbolizer
 * or a polygon symbolizer, and each is read by the type unmarshaller that initialize looks up. The
 * two unmarshaller fields stay null until initialize runs, so it must run before any reading
 * starts. unmarshalTypePrivate is the entry point: it casts the current object and hands it to
 * readSymbolizerChoice.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.sld.style.LineSymbolizer;
import com.luciad.ogc.sld.style.PolygonSymbolizer;
import com.luciad.ogc.sld.style.SymbolizerChoice;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads a choice of a line or a polygon symbolizer.
 */
class ColorMapBinding extends ALinXMLTypeUnmarshaller<SymbolizerChoice> {
  private ILcdXMLUnmarshaller<LineSymbolizer> lineSymbolizerBinding;
  private ILcdXMLUnmarshaller<PolygonSymbolizer> polygonSymbolizerBinding;

  public ColorMapBinding(TLcdXMLSchemaBasedDecoder aContext) {
    super(aContext, SymbolizerChoice.class, null, null, false);
  }

  /**
   * Fills the given choice, or a new one when it is null. If the current element matches neither
   * symbolizer name, no child is read and the choice comes back empty.
   */
  protected SymbolizerChoice readSymbolizerChoice(SymbolizerChoice aChoice, XMLStreamReader aReader, ILcdXMLDocumentContext aBindingContext) throws XMLStreamException {
    SymbolizerChoice symbolizerChoice = (aChoice != null) ? aChoice : new SymbolizerChoice();
    if (unmarshalBaseType(symbolizerChoice, aReader, aBindingContext)) {
      // The else-if reads one branch per call. When a line symbolizer is found, the code never
      // checks for a polygon symbolizer.
      if (equals(aReader, SldNames.lineSymbolizerElement)) {
        LineSymbolizer lineSymbolizer = unmarshalElement(lineSymbolizerBinding, aReader, aBindingContext);
        symbolizerChoice.setLineSymbolizer(lineSymbolizer);
      } else if (equals(aReader, SldNames.polygonSymbolizerElement)) {
        PolygonSymbolizer polygonSymbolizer = unmarshalElement(polygonSymbolizerBinding, aReader, aBindingContext);
        symbolizerChoice.setPolygonSymbolizer(polygonSymbolizer);
      }
    }
    return symbolizerChoice;
  }

  @Override
  public void initialize() {
    // Looks up the unmarshallers for the two symbolizer types so the read path can pass them to
    // unmarshalElement.
    lineSymbolizerBinding = getTypeUnmarshaller(SldTypeConstants.lineSymbolizerType, LineSymbolizer.class);
    polygonSymbolizerBinding = getTypeUnmarshaller(SldTypeConstants.polygonSymbolizerType, PolygonSymbolizer.class);
  }

  @Override
  protected Object unmarshalTypePrivate(Object aCurObject, XMLStreamReader aReader, ILcdXMLDocumentContext aBindingContext) throws XMLStreamException {
    return readSymbolizerChoice((SymbolizerChoice) aCurObject, aReader, aBindingContext);
  }
}
