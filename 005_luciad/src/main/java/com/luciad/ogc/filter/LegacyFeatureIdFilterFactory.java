package com.luciad.ogc.filter;

import com.luciad.internal.ogc.filter.TLinDefaultOGCFeatureIDRetriever;

import java.util.Hashtable;

import org.jdom.Element;
import org.jdom.Namespace;

/**
 * The default factory of the old JDOM decoder for feature id filters (FeatureId fid="..." and
 * GmlObjectId gml:id="..."). The id of an object comes from the id retriever the decoder has for
 * the feature type named before the first dot of the id ("city.7"), else from its only retriever,
 * else from the default id retriever.
 */
class LegacyFeatureIdFilterFactory implements ILcdOGCFilterFactory {

  private static final Namespace GML = Namespace.getNamespace("gml", "http://www.opengis.net/gml");

  private TLcdOGCFilterDecoder mainDecoder;

  @Override
  public void setMainFilterDecoder(TLcdOGCFilterDecoder aDecoder) {
    mainDecoder = aDecoder;
  }

  @Override
  public boolean canDecodeFilter(Element aDOMElement, Namespace aNamespace) {
    return aDOMElement.getName().equals("FeatureId") || aDOMElement.getName().equals("GmlObjectId");
  }

  @Override
  public ILcdOGCFilter decodeFilter(Element aDOMElement, Namespace aNamespace) throws TLcdOGCFilterException {
    String id = aDOMElement.getName().equals("FeatureId") ? aDOMElement.getAttributeValue("fid") : aDOMElement.getAttributeValue("id", GML);
    if (id == null || id.isEmpty()) {
      throw new TLcdOGCFilterException("Invalid filter: <" + aDOMElement.getName() + "> has no id");
    }
    return new FeatureIdFilter(id, retriever(id));
  }

  private ILcdOGCFeatureIDRetriever retriever(String aId) {
    Hashtable<?, ?> retrievers = mainDecoder.getFeatureIDRetrievers();
    int dot = aId.indexOf('.');
    if (dot > 0 && retrievers.get(aId.substring(0, dot)) != null) {
      return (ILcdOGCFeatureIDRetriever) retrievers.get(aId.substring(0, dot));
    }
    if (retrievers.size() == 1) {
      return (ILcdOGCFeatureIDRetriever) retrievers.elements().nextElement();
    }
    return new TLinDefaultOGCFeatureIDRetriever();
  }

  @Override
  public void putCapabilitiesSFCT(Element aCapabilities, Namespace aNamespace) {
  }

  private static final class FeatureIdFilter implements ILcdOGCFilter {
    private final String id;
    private final ILcdOGCFeatureIDRetriever retriever;

    FeatureIdFilter(String aId, ILcdOGCFeatureIDRetriever aRetriever) {
      id = aId;
      retriever = aRetriever;
    }

    @Override
    public boolean accept(Object aObject) {
      return aObject != null && id.equals(retriever.retrieveFeatureID(aObject));
    }

    @Override
    public String toString() {
      return "FeatureId(" + id + ")";
    }
  }
}
