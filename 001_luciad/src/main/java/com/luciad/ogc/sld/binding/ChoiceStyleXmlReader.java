package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldTypeConstants; // sld10
import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder; // sld10
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.SldDataTypes;
import com.luciad.ogc.sld.style.Stroke2;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads a stroke whose first child may be a graphic fill or a graphic stroke, followed by the
 * stroke's named parameters.
 */
class ChoiceStyleXmlReader extends NamedEntryReader<Stroke2> {

  /**
   * Both readers are looked up in initialize and stay null until it runs.
   */
  private ILcdXMLUnmarshaller<Graphic> primaryChildReader; // sld10
  private ILcdXMLUnmarshaller<Graphic> secondaryChildReader; // sld10

  public ChoiceStyleXmlReader(TLcdXMLSchemaBasedDecoder aPackageManager) { // sld10
    super(aPackageManager, Stroke2.class, null, null, false);
  }

  protected Stroke2 readContent(Stroke2 aTarget,
                                XMLStreamReader aPullParser,
                                ILcdXMLDocumentContext binder) throws XMLStreamException { // sld10
    Stroke2 stroke2;
    // A null target yields a fresh Stroke2 of strokeType; otherwise the target is filled in place
    // and returned.
    if (aTarget == null) {
      stroke2 = new Stroke2(SldDataTypes.strokeType);
    } else {
      stroke2 = aTarget;
    }

    if (unmarshalBaseType(stroke2, aPullParser, binder)) { // sld10

      // The choice is optional: when the first child is neither a graphic fill nor a graphic
      // stroke, no graphic is set and reading goes on to the parameters.
      if (equals(aPullParser, SldNames.graphicFillElement) || equals(aPullParser, SldNames.graphicStrokeElement)) { // We expect a graphic fill or a graphic stroke. // sld10
        if (equals(aPullParser, SldNames.graphicFillElement)) { // sld10
          stroke2.setLabel((Graphic) unmarshalElement(primaryChildReader, aPullParser, binder)); // sld10
        } else if (equals(aPullParser, SldNames.graphicStrokeElement)) { // sld10
          stroke2.setPlacement((Graphic) unmarshalElement(secondaryChildReader, aPullParser, binder)); // sld10
        }
      }

      // Parameters are read after the graphic child. putAttribute below stores each one with
      // putParameter.
      readEntries(stroke2, aPullParser, binder); // sld10
    }
    return stroke2;

  }

  @Override
  public void initialize() {
    super.initialize();
    primaryChildReader = getTypeUnmarshaller(SldTypeConstants.graphicFillType, Graphic.class); // sld10
    secondaryChildReader = getTypeUnmarshaller(SldTypeConstants.graphicStrokeType, Graphic.class); // sld10
  }

  @Override
  protected void putAttribute(Stroke2 aTarget, String aAttributeName, Expression aAttributeValue) {
    aTarget.putParameter(aAttributeName, aAttributeValue);
  }

  @Override
  protected Object unmarshalTypePrivate(Object aTarget, XMLStreamReader aPullParser, ILcdXMLDocumentContext binder) throws XMLStreamException { // sld10
    return readContent((Stroke2) aTarget, aPullParser, binder);
  }
}
