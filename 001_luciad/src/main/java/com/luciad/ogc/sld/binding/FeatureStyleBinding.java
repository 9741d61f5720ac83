/*
 * Reads a CssFillStyle in a fixed order. It first reads an optional GraphicFill element, which is
 * stored as the style's layer item. It then passes any following named entries to readEntries from
 * NamedEntryReader, and putAttribute stores each one as a CSS parameter. initialize resolves the
 * graphic-fill unmarshaller and then runs the superclass hook, and this must happen before any
 * reading.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.SldDataTypes;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads fill styles: an optional graphic fill followed by CSS parameters.
 */
class FeatureStyleBinding extends NamedEntryReader<CssFillStyle> {

  /**
   * Stays null until initialize runs.
   */
  private ILcdXMLUnmarshaller<Graphic> graphicFillBinding;

  /**
   * Constructs a new, empty handler
   *
   * @param aContext the context in which this handler will be used.
   */
  public FeatureStyleBinding(TLcdXMLSchemaBasedDecoder aContext) {
    super(aContext, CssFillStyle.class, null, null, false);
  }

  /**
   * Reuses the given style, or creates a new one of the fill data type when it is null. The
   * graphic fill and entries are read only when unmarshalBaseType returns true.
   */
  protected CssFillStyle parseFillStyle(CssFillStyle aFillStyle, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    CssFillStyle fillStyle = (aFillStyle != null) ? aFillStyle : new CssFillStyle(SldDataTypes.fillType);

    if (unmarshalBaseType(fillStyle, aReader, aContext)) {
      // The graphic fill is checked before the entries, so it is only picked up when it comes
      // first.
      if (equals(aReader, SldNames.graphicFillElement)) {
        Graphic graphicFill = unmarshalElement(graphicFillBinding, aReader, aContext);
        fillStyle.setLayerItem(graphicFill);
      }

      // Runs whether or not a graphic fill was found.
      readEntries(fillStyle, aReader, aContext);
    }

    return fillStyle;
  }

  @Override
  public void initialize() {
    graphicFillBinding = getTypeUnmarshaller(SldTypeConstants.graphicFillType, Graphic.class); // the type of the GraphicFill element it reads
    // Runs after the graphic-fill lookup, so the NamedEntryReader setup is not skipped.
    super.initialize();
  }

  @Override
  protected void putAttribute(CssFillStyle aFillStyle, String aName, Expression aValue) {
    // Called for each named entry that readEntries reads, with the entry's name and its
    // expression.
    aFillStyle.setCssParameter(aName, aValue);
  }

  @Override
  protected Object unmarshalTypePrivate(Object aCurObject, XMLStreamReader aReader, ILcdXMLDocumentContext aBindingContext) throws XMLStreamException {
    return parseFillStyle((CssFillStyle) aCurObject, aReader, aBindingContext);
  }
}
