package com.luciad.ogc.sld.binding;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Extracts a feature type style from a user style.
 */
final class FeatureTypeStyleXmlReader extends ALinXMLTypeUnmarshaller<ILcdDataObject> {

  FeatureTypeStyleXmlReader(TLcdXMLSchemaBasedDecoder aPackageManager) {
    super(aPackageManager, ILcdDataObject.class, null, null, false);
  }

  /**
   * Loads the feature type style data object from the user style document that
   * is currently being parsed. Only a single feature type style is supported.
   *
   * @param aTarget the object that this reader may populate; it is not used
   * @param aPullParser the parser from which is read
   * @param binder the binding context
   * @return the feature type style, or null when none could be created from the
   *         feature type style element
   * @throws XMLStreamException when an error with the document has been
   *                            discovered that prevents it from being read
   *                            correctly, or when multiple feature type styles
   *                            are encountered
   */
  protected ILcdDataObject readContent(ILcdDataObject aTarget,
                                       XMLStreamReader aPullParser,
                                       ILcdXMLDocumentContext binder) throws XMLStreamException {
    // The tags variable counts open elements, starting at 1 for the element the reader is on, and
    // the loop ends when that element's end tag brings it to zero. A feature type style start tag
    // with an unmarshaller is not counted because that unmarshaller is relied on to consume that
    // element through its end tag. For UserStyle > Name, FeatureTypeStyle: tags goes 1, 2, 1, stays
    // 1 through the style, then reaches 0 at the UserStyle end tag.
    ILcdDataObject lastFtsDataObject = null;
    int tags = 1;
    do {
      int e = aPullParser.next();
      if (e == XMLStreamConstants.START_ELEMENT) {
        // only try to bind the feature type style element
        if (isStartElementNamed(aPullParser, SldNames.featureTypeStyleElement)) {
          if (lastFtsDataObject == null) { // a second feature type style is rejected
            ILcdXMLUnmarshaller binding =
                getDecoder()
                    .findUnmarshaller(aPullParser.getName(), ILcdDataObject.class);
            // When no unmarshaller is found, the result stays null, so a later feature type style
            // is still accepted.
            if (binding != null) {
              lastFtsDataObject = (ILcdDataObject) binding.unmarshal(aPullParser, binder);
            } else {
              tags++;
            }
          } else {
            throw new XMLStreamException(
                "Multiple feature type styles encountered; this decoder only supports XML documents containing a single feature type style");
          }
        } else {
          tags++;
        }
      } else if (e == XMLStreamConstants.END_ELEMENT) {
        tags--;
      }
    } while (tags != 0);
    return lastFtsDataObject;
  }

  /**
   * Matches on the local name only, so a feature type style element in any namespace is accepted.
   */
  private boolean isStartElementNamed(XMLStreamReader aPullParser, QName aflstElementName) {
    return aPullParser.getEventType() == XMLStreamConstants.START_ELEMENT &&
           aflstElementName.getLocalPart().equals(aPullParser.getName().getLocalPart());
  }

  protected Object unmarshalTypePrivate(Object aTarget, XMLStreamReader aPullParser, ILcdXMLDocumentContext binder) throws XMLStreamException {
    return readContent((ILcdDataObject) aTarget, aPullParser, binder);
  }
}
