/*
 * Reads a halo into a DefaultMark of the halo data type. An optional Radius expression is stored
 * through setName. An optional Fill, read by the fill unmarshaller, is stored through setGeometry.
 * initialize resolves that unmarshaller, and it must run before reading because the field stays
 * null until then.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.DefaultMark;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.SldDataTypes;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads halo elements: an optional radius followed by an optional fill.
 */
class RuleBinding extends ALinXMLTypeUnmarshaller<DefaultMark> {
  private ILcdXMLUnmarshaller<CssFillStyle> fillBinding;

  public RuleBinding(TLcdXMLSchemaBasedDecoder aSchema) {
    super(aSchema, DefaultMark.class, null, null, false);
  }

  protected DefaultMark readHalo(DefaultMark aHalo, XMLStreamReader aReader, ILcdXMLDocumentContext aBindingContext) throws XMLStreamException {
    // Reuses the given mark, or creates a new one of the halo type when it is null.
    DefaultMark halo = (aHalo != null) ? aHalo : new DefaultMark(SldDataTypes.haloType);

    if (unmarshalBaseType(halo, aReader, aBindingContext)) {
      // The radius is checked first, so a Radius that comes after Fill is not read here.
      if (equals(aReader, SldNames.radiusElement)) {
        // The radius is read by the current element name and the Expression class, with no
        // unmarshaller resolved beforehand.
        Expression radius = unmarshalElement(aReader.getName(), Expression.class, aReader, aBindingContext);
        halo.setName(radius);
      }

      // This is a separate if, not an else, so a Radius followed by a Fill fills both.
      if (equals(aReader, SldNames.fillElement)) {
        CssFillStyle fill = unmarshalElement(fillBinding, aReader, aBindingContext);
        halo.setGeometry(fill);
      }
    }

    // Returned even when neither child is present.
    return halo;
  }

  @Override
  public void initialize() {
    fillBinding = getTypeUnmarshaller(SldTypeConstants.fillType, CssFillStyle.class);
  }

  @Override
  protected Object unmarshalTypePrivate(Object aCurObject, XMLStreamReader aReader, ILcdXMLDocumentContext aBindingContext) throws XMLStreamException {
    return readHalo((DefaultMark) aCurObject, aReader, aBindingContext);
  }
}
