package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.XmlUnmarshaller;
import com.luciad.format.xml.bind.schema.UnmarshallerContext;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.xml.SldTypeNames;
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
  private XmlUnmarshaller<Graphic> primaryChildReader;
  private XmlUnmarshaller<Graphic> secondaryChildReader;

  public ChoiceStyleXmlReader(UnmarshallerContext aPackageManager) {
    super(aPackageManager, Stroke2.class, null, null, false);
  }

  protected Stroke2 readContent(Stroke2 aTarget,
                                XMLStreamReader aPullParser,
                                BindingContext binder) throws XMLStreamException {
    Stroke2 stroke2;
    // A null target yields a fresh Stroke2 of strokeType; otherwise the target is filled in place
    // and returned.
    if (aTarget == null) {
      stroke2 = new Stroke2(SldDataTypes.strokeType);
    } else {
      stroke2 = aTarget;
    }

    if (enterElement(stroke2, aPullParser, binder)) {

      // The choice is optional: when the first child is neither a graphic fill nor a graphic
      // stroke, no graphic is set and reading goes on to the parameters.
      if (isAtElement(aPullParser, SldNames.graphicFillElement) || isAtElement(aPullParser, SldNames.graphicStrokeElement)) { // We expect a graphic fill or a graphic stroke.
        if (isAtElement(aPullParser, SldNames.graphicFillElement)) {
          stroke2.setGraphicFill((Graphic) unmarshalChild(primaryChildReader, aPullParser, binder));
        } else if (isAtElement(aPullParser, SldNames.graphicStrokeElement)) {
          stroke2.setGraphicStroke((Graphic) unmarshalChild(secondaryChildReader, aPullParser, binder));
        }
      }

      // Parameters are read after the graphic child. putAttribute below stores each one with
      // putParameter.
      readAttributes(stroke2, aPullParser, binder);
    }
    return stroke2;

  }

  @Override
  public void initialize() {
    super.initialize();
    primaryChildReader = lookupUnmarshaller(SldTypeNames.graphicFillType, Graphic.class);
    secondaryChildReader = lookupUnmarshaller(SldTypeNames.graphicStrokeType, Graphic.class);
  }

  @Override
  protected void putAttribute(Stroke2 aTarget, String aAttributeName, Expression aAttributeValue) {
    aTarget.putParameter(aAttributeName, aAttributeValue);
  }

  @Override
  protected Object readObject(Object aTarget, XMLStreamReader aPullParser, BindingContext binder) throws XMLStreamException {
    return readContent((Stroke2) aTarget, aPullParser, binder);
  }
}
