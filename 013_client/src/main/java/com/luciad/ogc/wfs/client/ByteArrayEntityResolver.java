package com.luciad.ogc.wfs.client;

import com.luciad.format.xml.resolver.XmlEntityResolver;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.ext.EntityResolver2;

/**
 * Entity resolver that serves the given bytes for the model's system id and
 * delegates all other entities to a fallback resolver.
 */
class ByteArrayEntityResolver implements EntityResolver2 {

  /**
   * The model's system ID is read on each resolution, not captured at construction.
   */
  final TLcdWFSProxyModel model;
  final byte[] data;
  final XmlEntityResolver fallbackResolver;

  ByteArrayEntityResolver(TLcdWFSProxyModel model, byte[] data, XmlEntityResolver fallbackResolver) {
    this.model = model;
    this.data = data;
    this.fallbackResolver = fallbackResolver;
  }

  /**
   * Resolves external entities such as DTDs.
   *
   * @throws org.xml.sax.SAXException when the data cannot be parsed
   */
  @Override
  public InputSource resolveEntity(String publicId, String systemId) throws
                                                                 SAXException,
                                                                 IOException {
    // The IDs must match exactly as strings; baseURI plays no part. The model's system ID must not
    // be null, since equals is called on it.
    if (model.getSystemId().equals(systemId)) {
      // A fresh stream is made per call, so the same bytes can be resolved more than once.
      InputSource result = new InputSource(new ByteArrayInputStream(data));
      // Setting the system ID lets relative references inside the data resolve against the model's
      // location.
      result.setSystemId(model.getSystemId());
      return result;
    }
    else {
      return this.fallbackResolver.resolveEntity(publicId, systemId);
    }
  }

  /**
   * Resolves external entities such as DTDs (2).
   *
   * @throws org.xml.sax.SAXException when the data cannot be parsed
   */
  @Override
  public InputSource resolveEntity(String name, String publicId, String baseURI,
                                   String systemId)
      throws SAXException, IOException {
    // Same matching as the two-argument variant; name and baseURI are only passed on to the
    // fallback.
    if (model.getSystemId().equals(systemId)) {
      InputSource result = new InputSource(new ByteArrayInputStream(data));
      result.setSystemId(model.getSystemId());
      return result;
    }
    else {
      return this.fallbackResolver.resolveEntity(name, publicId, baseURI, systemId);
    }
  }

  /**
   * Calls {@link #getExternalSubset(String, String)} on the fallback
   * entity resolver.
   *
   * @param name    is a string containing the DOCTYPE root name (the content
   *                between the {@code <!DOCTYPE}, inclusive of any
   *                leading or trailing white space.
   * @param baseURI The external subset is located relative to this absolute
   *                URI.
   *
   * @return an InputSource object describing the new external subset to be
   *         used by the parser, of null, if no external subset is to be added
   *
   * @throws SAXException if there has been of problem resolving the
   *                      identifiers.
   */
  @Override
  public InputSource getExternalSubset(String name, String baseURI)
      throws SAXException, IOException {
    // This resolver never supplies an external subset of its own.
    return this.fallbackResolver.getExternalSubset(name, baseURI);
  }
}
