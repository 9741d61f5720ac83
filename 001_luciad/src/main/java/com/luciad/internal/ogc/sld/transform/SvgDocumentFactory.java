/*
 * Batik SAX SVG document factory that builds each document with the XMLReader passed to
 * createDocument, storing that reader as its parser before delegating to the base method.
 */
package com.luciad.internal.ogc.sld.transform;

import java.io.IOException;

import org.apache.batik.anim.dom.SAXSVGDocumentFactory;
import org.w3c.dom.Document;
import org.xml.sax.XMLReader;

class SvgDocumentFactory extends SAXSVGDocumentFactory {
  SvgDocumentFactory(String aParser) {
    super(aParser);
  }

  @Override
  public Document createDocument(String aNamespaceURI, String aRootName, String aDocumentURI, XMLReader aReader) throws IOException {
    // the given reader also becomes the factory's own parser
    super.parser = aReader;
    return super.createDocument(aNamespaceURI, aRootName, aDocumentURI, aReader);
  }
}
