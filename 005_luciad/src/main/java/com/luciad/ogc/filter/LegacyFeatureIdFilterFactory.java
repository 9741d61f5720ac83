package com.luciad.ogc.filter;

import com.luciad.internal.ogc.filter.TLinDefaultOGCFeatureIDRetriever;

import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Element;
import org.jdom.Namespace;

/**
 * The default factory of the old JDOM decoder for feature id filters (FeatureId fid="..." and
 * GmlObjectId gml:id="...", alone or as the list of ids of a Filter element); an object passes when
 * its id is one of them. The id of an object comes from the id retriever the decoder has for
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
    if (aDOMElement.getName().equals("Filter")) {
      for (Element child : LegacyFilterSupport.children(aDOMElement)) {
        if (!isId(child)) {
          return false;
        }
      }
      return true;
    }
    return isId(aDOMElement);
  }

  private static boolean isId(Element aDOMElement) {
    return aDOMElement.getName().equals("FeatureId") || aDOMElement.getName().equals("GmlObjectId");
  }

  @Override
  public ILcdOGCFilter decodeFilter(Element aDOMElement, Namespace aNamespace) throws TLcdOGCFilterException {
    List<Element> elements = isId(aDOMElement) ? List.of(aDOMElement) : LegacyFilterSupport.children(aDOMElement);
    Map<String, ILcdOGCFeatureIDRetriever> retrievers = new LinkedHashMap<>();
    for (Element element : elements) {
      String id = element.getName().equals("FeatureId") ? element.getAttributeValue("fid") : element.getAttributeValue("id", GML);
      if (id == null || id.isEmpty()) {
        throw new TLcdOGCFilterException("Invalid filter: <" + element.getName() + "> has no id");
      }
      retrievers.put(id, retriever(id));
    }
    return new FeatureIdFilter(retrievers);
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
    /** Each id with the retriever that gives the id of an object. */
    private final Map<String, ILcdOGCFeatureIDRetriever> retrievers;

    FeatureIdFilter(Map<String, ILcdOGCFeatureIDRetriever> aRetrievers) {
      retrievers = aRetrievers;
    }

    @Override
    public boolean accept(Object aObject) {
      if (aObject == null) {
        return false;
      }
      for (Map.Entry<String, ILcdOGCFeatureIDRetriever> entry : retrievers.entrySet()) {
        if (entry.getKey().equals(entry.getValue().retrieveFeatureID(aObject))) {
          return true;
        }
      }
      return false;
    }

    @Override
    public String toString() {
      return "FeatureId" + retrievers.keySet();
    }
  }
}
