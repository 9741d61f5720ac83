/*
 * Decodes the xlink attributes of an SLD online resource element into the SimpleDescription that
 * the decoding context holds as its current object. processAttributes handles only that element
 * name; for any other element the attributes go straight to the superclass. The static factory
 * field is what a decoder library uses to build instances.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.DecoderConfiguration;
import com.luciad.format.xml.XmlElementInfo;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlProcessingContext;
import com.luciad.format.xml.codec.AbstractElementDecoder;
import com.luciad.format.xml.codec.DecoderLibrary;
import com.luciad.format.xml.codec.TypeMapping;
import com.luciad.internal.ogc.util.codec.DecoderFactory;
import com.luciad.ogc.sld.style.SimpleDescription;
import com.luciad.util.ValueMap;

@Deprecated
class LinkAttributesDecoder
    extends AbstractElementDecoder {

  static final DecoderFactory factory = new LinkAttributesDecoderFactory();

  public LinkAttributesDecoder(DecoderLibrary aDecoderLibrary, DecoderConfiguration aConfiguration,
                               TypeMapping aTypeMapping, XmlName aTypeName,
                               XmlName[] aElementNames) {
    super(aDecoderLibrary, aConfiguration, aTypeMapping, aTypeName, aElementNames);
  }

  @Override
  protected void processAttributes(XmlElementInfo aElementInfo, ValueMap aAttributes, XmlProcessingContext aContext) {
    XmlName s = aElementInfo.getName();

    SimpleDescription simpleDescription;
    // Each of the six attributes is cast to String and copied to a setter: href becomes the
    // identifier, arcrole the abstract, show the title language and actuate the name language,
    // while role and title keep their names.
    if (SldQNames.onlineResourceElement.equals(s)) {
      String href = (String) aAttributes.getValue(SldQNames.hrefAttribute);
      String role = (String) aAttributes.getValue(SldQNames.roleAttribute);
      String arcrole = (String) aAttributes.getValue(SldQNames.arcroleAttribute);
      String title = (String) aAttributes.getValue(SldQNames.titleAttribute);
      String show = (String) aAttributes.getValue(SldQNames.showAttribute);
      String actuate = (String) aAttributes.getValue(SldQNames.actuateAttribute);
      // The current object is cast to SimpleDescription, so this decoder only works where that
      // type is being built; any other type throws ClassCastException.
      simpleDescription = (SimpleDescription) getCurrentObject(aContext);
      simpleDescription.setIdentifier(href);
      simpleDescription.setRole(role);
      simpleDescription.setAbstract(arcrole);
      simpleDescription.setTitle(title);
      simpleDescription.setTitleLanguage(show);
      simpleDescription.setNameLanguage(actuate);
    }
    // The superclass call comes last and runs for every element, after the copying above.
    super.processAttributes(aElementInfo, aAttributes, aContext);
  }
}
