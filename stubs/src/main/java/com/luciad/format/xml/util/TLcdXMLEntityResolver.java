/* Stand-in for the core SDK class com.luciad.format.xml.util.TLcdXMLEntityResolver, written from its callers in this project. */
package com.luciad.format.xml.util;

import com.luciad.internal.format.xml.TLinCachingEntityResolver;
import com.luciad.internal.format.xml.TLinXMLEntityRepository;
import com.luciad.io.ILcdInputStreamFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.ext.EntityResolver2;

/** Resolves public and system ids to registered locations, or to the bundled schema resources. */
public class TLcdXMLEntityResolver implements EntityResolver2 {
  private final Map<String, String> fEntities = new HashMap<>();
  private ILcdInputStreamFactory fInputStreamFactory;

  /** Resolves aPublicOrSystemId to aLocation (a URL or a class path resource). */
  public void registerEntity(String aPublicOrSystemId, String aLocation) {
    fEntities.put(aPublicOrSystemId, aLocation);
  }

  public void setInputStreamFactory(ILcdInputStreamFactory aInputStreamFactory) { fInputStreamFactory = aInputStreamFactory; }

  public ILcdInputStreamFactory getInputStreamFactory() { return fInputStreamFactory; }

  @Override
  public InputSource getExternalSubset(String aName, String aBaseURI) {
    return null;
  }

  @Override
  public InputSource resolveEntity(String aName, String aPublicId, String aBaseURI, String aSystemId) throws SAXException, IOException {
    String location = aPublicId == null ? null : fEntities.get(aPublicId);
    if (location == null && aSystemId != null) {
      location = fEntities.get(aSystemId);
    }
    if (location == null) {
      location = TLinXMLEntityRepository.getSystemIdLocation(aSystemId);
    }
    if (location == null) {
      location = TLinXMLEntityRepository.getPublicIdLocation(aPublicId);
    }
    if (location == null && aSystemId != null) {
      URL url = TLinCachingEntityResolver.findResource(aSystemId);
      location = url == null ? null : url.toExternalForm();
    }
    if (location == null) {
      return null;
    }
    URL url = TLinCachingEntityResolver.findResource(location);
    String systemId = url != null ? url.toExternalForm() : location;
    InputSource source = new InputSource(systemId);
    source.setPublicId(aPublicId);
    if (fInputStreamFactory != null && url == null) {
      InputStream in = fInputStreamFactory.createInputStream(location);
      source.setByteStream(in);
    }
    return source;
  }

  @Override
  public InputSource resolveEntity(String aPublicId, String aSystemId) throws SAXException, IOException {
    return resolveEntity(null, aPublicId, null, aSystemId);
  }
}
