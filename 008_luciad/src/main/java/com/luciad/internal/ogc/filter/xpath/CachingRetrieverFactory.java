/*
 * Hands out one CachingRetriever per XPath and thread, each paired with an XmlPathRetriever
 * fallback unless fallbacks are disabled. The constructor registers every XML data model from
 * ILinXMLDataModelProvider in a shared node adapter and records the models' names. Those names
 * later decide whether a fallback shares that adapter or builds its own. Both caches are
 * ThreadLocal WeakHashMaps, so each thread keeps its own cached retrievers, looked up by XPath
 * key.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.format.xml.bind.schema.XMLSchemaLoader;
import com.luciad.internal.format.xml.bind.schema.DefaultXMLNodeFactory;
import com.luciad.internal.format.xml.bind.schema.XMLNodeAdapter;
import com.luciad.internal.format.xml.bind.schema.XMLNodeFactory;
import com.luciad.internal.format.xml.model.ILinXMLDataModelProvider;
import com.luciad.internal.format.xml.model.XMLNode;
import com.luciad.internal.io.TLinHttpCachingInputStreamFactory;
import com.luciad.ogc.evaluator.PropertyRetriever;
import com.luciad.ogc.evaluator.PropertyRetrieverProvider;
import com.luciad.ogc.filter.XPath;
import com.luciad.util.logging.Logger;
import com.luciad.util.logging.LoggerFactory;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class CachingRetrieverFactory implements PropertyRetrieverProvider {

  /**
   * Also used by CachingRetriever for its debug, trace and warning output.
   */
  static final Logger LOGGER = LoggerFactory.getLogger(CachingRetrieverFactory.class.getName());

  private final XMLSchemaLoader parser = new XMLSchemaLoader();
  private final ThreadLocal<Map<XPath, PropertyRetriever>> retrieverCache = ThreadLocal.withInitial(WeakHashMap::new);
  private final ThreadLocal<Map<XPath, PropertyRetriever>> fallbackCache = ThreadLocal.withInitial(WeakHashMap::new);

  private final XMLNodeAdapter<XMLNode> schemaSet;

  private final HashSet<String> dataModelNames = new HashSet<>();
  private final boolean allowParentLinks;

  private boolean fallbackEnabled = true;

  public CachingRetrieverFactory(boolean aAllowParentLinks) {
    allowParentLinks = aAllowParentLinks;
    // Wraps the loader's current input stream factory in a TLinHttpCachingInputStreamFactory
    // before any schema is loaded.
    parser.setInputStreamFactory(new TLinHttpCachingInputStreamFactory(parser.getInputStreamFactory()));
    schemaSet = XMLNodeAdapter.create(new XMLNodeFactory[]{new DefaultXMLNodeFactory()});

    for (TLcdDataModel java : (List<TLcdDataModel>) (List) ILinXMLDataModelProvider.getDataModels()) {
      schemaSet.registerDataModel(java);
      dataModelNames.add(java.getName());
    }
  }

  /**
   * Read only when a retriever is first created, so changing it does not affect retrievers already
   * cached for a thread.
   */
  void setFallbackEnabled(boolean aEnabled) {
    fallbackEnabled = aEnabled;
  }

  @Override
  public PropertyRetriever getPropertyRetriever(XPath aXPath) {
    return retrieverCache.get().computeIfAbsent(aXPath, xPath ->
        new CachingRetriever(xPath, allowParentLinks, fallbackEnabled ? getFallbackRetriever(xPath) : null, parser)
    );
  }

  private PropertyRetriever getFallbackRetriever(XPath aXPath) {
    return fallbackCache.get().computeIfAbsent(aXPath, xPath -> {
      for (int i = 0; i < xPath.getStepCount(); i++) {
        // One step with no namespace, or with a namespace not among the registered model names,
        // gives an XmlPathRetriever with its own default adapter. Only paths whose every step lies
        // in a registered namespace share schemaSet.
        if (xPath.getNode(i).getNamespaceURI() == null || !dataModelNames.contains(xPath.getNode(i).getNamespaceURI())) {
          return new XmlPathRetriever(xPath);
        }
      }
      return new XmlPathRetriever(xPath, schemaSet);
    });
  }
}
