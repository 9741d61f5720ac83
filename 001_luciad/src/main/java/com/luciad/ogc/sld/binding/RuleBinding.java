package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.Binding;
import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.SchemaDecoder;
import com.luciad.internal.format.xml.bind.schema.support.ObjectReader;
import com.luciad.internal.ogc.sld.xml.SldElements;
import com.luciad.internal.ogc.sld.xml.SldTypeNames;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.DefaultMark;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.SldDataTypes;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads halo elements: an optional radius followed by an optional fill.
 */
class RuleBinding extends ObjectReader<DefaultMark> {
  /**
   * Resolved in initialize(). It reads the halo's fill.
   */
  private Binding<CssFillStyle> colorMapBinding;

  public RuleBinding(SchemaDecoder aSchema) {
    super(aSchema, DefaultMark.class, null, null, false);
  }

  protected DefaultMark readHalo(DefaultMark aHalo, XMLStreamReader aReader, BindingContext aBindingContext) throws XMLStreamException {
    // Fills in the halo the caller passes, if there is one. Otherwise it starts a new halo-type
    // mark.
    DefaultMark halo = (aHalo != null) ? aHalo : new DefaultMark(SldDataTypes.haloType);

    if (startContent(halo, aReader, aBindingContext)) {
      // The radius is tested before the fill, so the children are read only in that order. A
      // missing one is left unset.
      if (isElement(aReader, SldElements.radiusElement)) {
        // The radius is read by type as an Expression, under the current element's name.
        Expression radius = (Expression) readTypedChild(aReader.getName(), Expression.class, aReader, aBindingContext);
        halo.setRadius(radius);
      }

      if (isElement(aReader, SldElements.fillElement)) {
        CssFillStyle fill = (CssFillStyle) readChild(colorMapBinding, aReader, aBindingContext);
        halo.setFill(fill);
      }
    }

    return halo;
  }

  @Override
  public void initialize() {
    // Looks up the binding registered for the SLD fill type.
    colorMapBinding = findBinding(SldTypeNames.fillType, CssFillStyle.class);
  }

  @Override
  protected Object readObject(Object aCurObject, XMLStreamReader aReader, BindingContext aBindingContext) throws XMLStreamException {
    return readHalo((DefaultMark) aCurObject, aReader, aBindingContext);
  }
}
