/*
 * Reads a stroke element into a Stroke2, filling a supplied target or a new one of the SLD stroke
 * data type. After the base type content is read, an optional graphic fill or graphic stroke child
 * is unmarshalled with two readers that initialize looks up, so initialize must run before any
 * read. Remaining child entries then go through readEntries. Attribute values handed to
 * putAttribute are stored as named parameters on the stroke.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.SldDataTypes;
import com.luciad.ogc.sld.style.Stroke2;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class ChoiceStyleXmlReader extends NamedEntryReader<Stroke2> {

  /**
   * Null until initialize assigns it from the decoder's type unmarshaller for the graphic fill
   * type.
   */
  private ILcdXMLUnmarshaller<Graphic> graphicFillReader;
  /**
   * Null until initialize assigns it from the decoder's type unmarshaller for the graphic stroke
   * type.
   */
  private ILcdXMLUnmarshaller<Graphic> graphicStrokeReader;

  public ChoiceStyleXmlReader(TLcdXMLSchemaBasedDecoder aPackageManager) {
    super(aPackageManager, Stroke2.class, null, null, false);
  }

  protected Stroke2 readContent(Stroke2 aTarget,
                                XMLStreamReader aPullParser,
                                ILcdXMLDocumentContext binder) throws XMLStreamException {
    Stroke2 stroke2;
    // A null target yields a fresh Stroke2 of the SLD stroke type; otherwise the caller's object
    // is filled in place and returned.
    if (aTarget == null) {
      stroke2 = new Stroke2(SldDataTypes.strokeType);
    } else {
      stroke2 = aTarget;
    }

    // When unmarshalBaseType returns false, the graphic and entry reading below is skipped and the
    // stroke is returned with only what the base type set.
    if (unmarshalBaseType(stroke2, aPullParser, binder)) {

      if (equals(aPullParser, SldNames.graphicFillElement) || equals(aPullParser, SldNames.graphicStrokeElement)) { // We expect a graphic fill or a graphic stroke.
        if (equals(aPullParser, SldNames.graphicFillElement)) {
          // A graphic fill is stored through setLabel and a graphic stroke through setPlacement;
          // at most one of the two is read, and only when it is the current element.
          stroke2.setLabel(unmarshalElement(graphicFillReader, aPullParser, binder));
        } else if (equals(aPullParser, SldNames.graphicStrokeElement)) {
          stroke2.setPlacement(unmarshalElement(graphicStrokeReader, aPullParser, binder));
        }
      }

      // Runs whether or not a graphic child was found, so a stroke without one still gets its
      // other entries.
      readEntries(stroke2, aPullParser, binder);
    }
    return stroke2;

  }

  @Override
  public void initialize() {
    // The superclass initialization runs first, before the two graphic readers are looked up.
    super.initialize();
    graphicFillReader = getTypeUnmarshaller(SldTypeConstants.graphicFillType, Graphic.class);
    graphicStrokeReader = getTypeUnmarshaller(SldTypeConstants.graphicStrokeType, Graphic.class);
  }

  @Override
  protected void putAttribute(Stroke2 aTarget, String aAttributeName, Expression aAttributeValue) {
    // Each attribute becomes a parameter keyed by its attribute name; a repeated name goes to the
    // same key.
    aTarget.putParameter(aAttributeName, aAttributeValue);
  }

  @Override
  protected Object unmarshalTypePrivate(Object aTarget, XMLStreamReader aPullParser, ILcdXMLDocumentContext binder) throws XMLStreamException {
    return readContent((Stroke2) aTarget, aPullParser, binder);
  }
}
