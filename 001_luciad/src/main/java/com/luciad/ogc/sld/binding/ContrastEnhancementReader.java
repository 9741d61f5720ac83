package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.TypeUnmarshaller;
import com.luciad.format.xml.bind.schema.ReaderSchema;
import com.luciad.internal.ogc.sld.schema.CssElements;
import com.luciad.internal.ogc.sld.schema.SldElements;
import com.luciad.ogc.sld.style.ContrastEnhancement;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.DefaultElement;
import com.luciad.ogc.sld.style.SldDataTypes;
import com.luciad.ogc.sld.style.ValueRange;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads a ContrastEnhancement with the StAX reader. This is the reading side of
 * ContrastEnhancementWriter.
 */
class ContrastEnhancementReader
  extends com.luciad.internal.format.xml.bind.schema.reader.ComplexTypeReader<ContrastEnhancement> {

  /**
   * Set in initialize(), so it is null until the schema calls that method.
   */
  private TypeUnmarshaller<CssParameter> itemReader;


  public ContrastEnhancementReader(ReaderSchema aSchema) {
    super(aSchema, ContrastEnhancement.class, null, null, false);
  }


  // Reads the optional Normalize or Histogram element, followed by the optional gamma value.
  protected ContrastEnhancement readContrastEnhancement(ContrastEnhancement contrastEnhancement, XMLStreamReader aReader, BindingContext aContext) throws XMLStreamException {
    // Fills the given instance when one is passed. Otherwise it creates one of the contrast
    // enhancement type.
    ContrastEnhancement result = contrastEnhancement == null? new ContrastEnhancement(SldDataTypes.contrastEnhancementType) : contrastEnhancement;
    if (readStart(result, aReader, aContext)) {
      // At most one method element is read. Its tags are used up here, so the reader then stands
      // at gamma or at the parent's end tag.
      if (isAtElement(aReader, SldElements.normalizeElement) || isAtElement(aReader, SldElements.histogramElement)) {
        if (isAtElement(aReader, SldElements.normalizeElement)) {
          ValueRange valueRange = new ValueRange();
          // Moves from the Normalize start tag to its first child start tag or to its end tag.
          aReader.nextTag();
          while (isAtElement(aReader, SldElements.vendorOptionElement)) {
            valueRange.getItems().add((CssParameter) readWith(itemReader, aReader, aContext));
          }
          result.setValueRange(valueRange);
          // Moves past the Normalize end tag to the next sibling or the parent's end tag.
          aReader.nextTag();
        } else if (isAtElement(aReader, SldElements.histogramElement)) {
          // Histogram must be empty. The first nextTag reaches its end tag and the second moves
          // past it.
          result.setHistogram(new DefaultElement());
          aReader.nextTag();
          aReader.nextTag();
        }
      }

      // Gamma is optional. When it is absent, the gamma value of the passed instance is left
      // unchanged.
      if (isAtElement(aReader, SldElements.gammaValueElement)) {
        result.setGammaValue((Double) readValue(aReader.getName(), Double.class, aReader, aContext));
      }
    }
    return result;
  }


  @Override
  public void initialize() {
    itemReader = getUnmarshaller(CssElements.cssParameterElement, CssParameter.class);
  }

  @Override
  protected Object unmarshalObject(Object aObject, XMLStreamReader aReader, BindingContext aContext) throws XMLStreamException {
    return readContrastEnhancement((ContrastEnhancement) aObject, aReader, aContext);
  }
}
