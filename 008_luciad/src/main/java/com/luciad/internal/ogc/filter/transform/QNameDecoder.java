/*
 * Decodes a qualified name from an element's text by resolving its prefix against the parser's
 * namespace bindings, and falls back to a guess based on the prefix when that fails. Returns null
 * when beginDecoding declines the element.
 */
package com.luciad.internal.ogc.filter.transform;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.bind.DecodingContext;
import com.luciad.format.xml.bind.schema.XsdSchema;
import com.luciad.format.xml.bind.schema.XsdValues;
import com.luciad.internal.format.xml.bind.schema.decoder.AbstractTypeDecoder;

/**
 * <code>QNameDecoder</code> decodes a qualified name.
 */

class QNameDecoder extends AbstractTypeDecoder<QName2> {
  public QNameDecoder(XsdSchema pXSD) {
    super(pXSD, QName2.class, null, null, true);
  }

  protected QName2 decode(QName2 pTarget, XMLStreamReader pParser, DecodingContext pContext)
      throws XMLStreamException {
    QName2 lHandle = null;
    if (beginDecoding(pTarget, pParser, pContext)) {
      String lLocalName = readElementText(pParser);

      try {
        // An IllegalArgumentException from either prefix resolution or QName2.fromString sends
        // decoding to the fallback below.
        lHandle = QName2.fromString(XsdValues.resolvePrefix(lLocalName, pParser));
      } catch (IllegalArgumentException e) {
        // fall back on the prefix: "gml" maps to the GML namespace, any other prefix to the empty namespace
        if (lLocalName.contains(":")) {
          // For "gml:Point" the parts are "gml" and "Point", which gives the local name Point in
          // the GML namespace; for "a:b:c" only "b" is kept.
          String[] lUriAndLocalName = lLocalName.split(":");
          if ("gml".equals(lUriAndLocalName[0])) {
             lHandle = QName2.create("http://www.opengis.net/gml", lUriAndLocalName[1]);
          } else {
            lHandle = QName2.create("", lUriAndLocalName[1]);
          }
        } else {
          // Text with no colon becomes a local name in the empty namespace.
          lHandle = QName2.create("", lLocalName);
        }
      }
    }
    return lHandle;
  }

  protected Object decodeValue(Object pTarget, XMLStreamReader pParser, DecodingContext pContext)
      throws XMLStreamException {
    // A target that is not a QName2 fails with ClassCastException.
    return decode((QName2)pTarget, pParser, pContext);
  }
}
