/*
 * Reads a contrast enhancement element from an XML stream into a ContrastEnhancement using the
 * schema-based decoder. initialize looks up the unmarshaller for vendor option items. It must run
 * before any reading, because the Normalize branch uses that unmarshaller. unmarshalTypePrivate
 * casts the incoming object and hands it to readContrastEnhancement.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.ogc.sld.style.ContrastEnhancement;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.DefaultElement;
import com.luciad.ogc.sld.style.SldDataTypes;
import com.luciad.ogc.sld.style.ValueRange;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class ContrastEnhancementReader
  extends com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller<ContrastEnhancement> {

  private ILcdXMLUnmarshaller<CssParameter> itemReader;


  public ContrastEnhancementReader(TLcdXMLSchemaBasedDecoder aSchema) {
    super(aSchema, ContrastEnhancement.class, null, null, false);
  }


  // Reads the optional Normalize or Histogram element, followed by the optional gamma value.
  protected ContrastEnhancement readContrastEnhancement(ContrastEnhancement contrastEnhancement, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Fills the object it is given, or creates a new one of the contrast enhancement data type
    // when none is passed.
    ContrastEnhancement result = contrastEnhancement == null? new ContrastEnhancement(SldDataTypes.contrastEnhancementType) : contrastEnhancement;
    // Child elements are read only when base type unmarshalling returns true.
    if (unmarshalBaseType(result, aReader, aContext)) {
      if (equals(aReader, SldNames.normalizeElement) || equals(aReader, SldNames.histogramElement)) {
        if (equals(aReader, SldNames.normalizeElement)) {
          ValueRange valueRange = new ValueRange();
          // Steps into Normalize and collects each vendor option child into the value range. The
          // nextTag after the loop steps past Normalize's end tag, so an empty Normalize yields an
          // empty range.
          aReader.nextTag();
          while (equals(aReader, SldNames.vendorOptionElement)) {
            valueRange.getItems().add(unmarshalElement(itemReader, aReader, aContext));
          }
          result.setHaloRadius(valueRange);
          aReader.nextTag();
        } else if (equals(aReader, SldNames.histogramElement)) {
          // An empty DefaultElement marks Histogram. Two nextTag calls step over its start and end
          // tags.
          result.setHaloFill(new DefaultElement());
          aReader.nextTag();
          aReader.nextTag();
        }
      }

      if (equals(aReader, SldNames.gammaValueElement)) {
        // The gamma value is read as a Double and stored as the halo opacity.
        result.setHaloOpacity(unmarshalElement(aReader.getName(), Double.class, aReader, aContext));
      }
    }
    return result;
  }


  @Override
  public void initialize() {
    itemReader = getTypeUnmarshaller(SldTypeConstants.vendorOptionType, CssParameter.class);
  }

  @Override
  protected Object unmarshalTypePrivate(Object aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    return readContrastEnhancement((ContrastEnhancement) aObject, aReader, aContext);
  }
}
