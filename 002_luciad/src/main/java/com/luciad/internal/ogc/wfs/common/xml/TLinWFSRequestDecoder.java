/*
 * Turns the bytes of a WFS POST request into request objects: decode parses them into a JDOM tree,
 * dispatches on the root's local name and fills a new request object from attributes and child
 * elements. Child elements are matched by local name only, so one code path reads the WFS 1.0.0,
 * 1.1.0 and 2.0.0 namespaces, with is20 and attribute fallbacks covering the spelling differences.
 * The TLinWFSDecoder argument supplies the feature type list, GML type provider and version used
 * for type names and update values. Bad content raises IllegalArgumentException inside the
 * helpers, which decode turns into an IOException.
 */
package com.luciad.internal.ogc.wfs.common.xml;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.format.gmlcommon.TLinGMLFeatureDecoderLibrary;
import com.luciad.internal.ogc.filter.model.TLinOGCAbstractQueryExpression;
import com.luciad.internal.ogc.wfs.common.ELinWFSFormat;
import com.luciad.internal.ogc.wfs.common.ELinWFSVersion;
import com.luciad.internal.ogc.wfs.common.model.ELinWFSAllSome;
import com.luciad.internal.ogc.wfs.common.model.ELinWFSResultType;
import com.luciad.internal.ogc.wfs.common.model.ELinWFSUpdateAction;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSAbstractTransactionAction;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSBaseRequest;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSDelete;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSGetFeature;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSGetFeatureWithLock;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSInsert;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSLockFeature;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSNative;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSProperty;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSQuery;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSTransaction;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSUpdate;
import com.luciad.format.xml.xpath.TLcdXMLXPathString;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.filter.model.TLcdOGCSortBy;
import com.luciad.ogc.filter.model.TLcdOGCSortProperty;
import com.luciad.ogc.filter.xml.TLcdJDOM2OGCFilter;
import com.luciad.ogc.wfs.ILcdWFSFeatureType;
import com.luciad.ogc.wfs.ILcdWFSFeatureTypeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

/**
 * Reads the XML (POST) encoding of the requests a WFS server receives: GetFeature,
 * GetFeatureWithLock, LockFeature and Transaction, in WFS 1.0.0, 1.1.0 and 2.0.0, into the WFS
 * object model. Filters are read by the filter decoder ({@link TLcdJDOM2OGCFilter}); type names
 * are resolved against the namespace declarations of the document and, when the decoder knows the
 * feature type list, matched with the server's feature types.
 */
final class TLinWFSRequestDecoder {

  /**
   * Root local names that decode accepts; isRequest checks against exactly this list.
   */
  private static final String[] REQUESTS = {"GetFeature", "GetFeatureWithLock", "LockFeature", "Transaction"};

  private TLinWFSRequestDecoder() {
  }

  /**
   * Exact, case-sensitive comparison: "GetFeature" matches, while "getfeature" or a prefixed name
   * does not, so callers must pass the local name.
   */
  static boolean isRequest(String aRootLocalName) {
    for (String request : REQUESTS) {
      if (request.equals(aRootLocalName)) {
        return true;
      }
    }
    return false;
  }

  /**
   * @throws IOException for a document that is not well-formed or not a valid request
   */
  static Object decode(byte[] aDocument, TLinWFSDecoder aDecoder) throws IOException {
    // A document that does not parse fails here with an IOException, before any request object is
    // built.
    Element root = parse(aDocument).getRootElement();
    try {
      switch (root.getName()) {
      case "GetFeature":
        return decodeGetFeature(root, new TLinWFSGetFeature(), aDecoder);
      case "GetFeatureWithLock": {
        TLinWFSGetFeatureWithLock request = new TLinWFSGetFeatureWithLock();
        // The shared GetFeature attributes and queries are read first; only expiry and lockAction
        // belong to the locking variant.
        decodeGetFeature(root, request, aDecoder);
        String expiry = root.getAttributeValue("expiry");
        if (expiry != null) {
          // The value is trimmed before parsing, so expiry=" 5 " gives 5.
          request.setExpiry(Long.parseLong(expiry.trim()));
        }
        String lockAction = root.getAttributeValue("lockAction");
        if (lockAction != null) {
          request.setLockAction(ELinWFSAllSome.fromValue(lockAction.trim()));
        }
        return request;
      }
      case "LockFeature":
        return decodeLockFeature(root, aDecoder);
      case "Transaction":
        return decodeTransaction(root, aDecoder);
      default:
        throw new IOException("Not a WFS request: " + root.getName());
      }
    } catch (IllegalArgumentException e) {
      // NumberFormatException from the number attributes is an IllegalArgumentException too, so
      // expiry="soon" on a GetFeatureWithLock ends as "Invalid GetFeatureWithLock request: ..."
      // with the cause kept.
      throw new IOException("Invalid " + root.getName() + " request: " + e.getMessage(), e);
    }
  }

  /**
   * Before building, external general and parameter entities and external DTD loading are switched
   * off.
   */
  private static Document parse(byte[] aDocument) throws IOException {
    SAXBuilder builder = new SAXBuilder();
    try {
      builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
      builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    } catch (Exception e) {
      // a parser without these features reads no external entities anyway
    }
    try {
      // The whole document is parsed in memory from the byte array; a JDOMException becomes an
      // IOException with the cause kept.
      return builder.build(new ByteArrayInputStream(aDocument));
    } catch (JDOMException e) {
      throw new IOException("Not a well-formed XML document: " + e.getMessage(), e);
    }
  }

  private static void decodeBaseRequest(Element aRoot, TLinWFSBaseRequest aRequest) {
    // Each attribute is copied as it stands, so a missing one stores null; service and version
    // values are not checked here.
    aRequest.setService(aRoot.getAttributeValue("service"));
    aRequest.setVersion(aRoot.getAttributeValue("version"));
    aRequest.setHandle(aRoot.getAttributeValue("handle"));
  }

  private static boolean is20(Element aRoot) {
    return aRoot.getNamespaceURI().endsWith("/2.0");
  }

  // ---------------------------------------------------------------------------------------------
  // GetFeature

  private static TLinWFSGetFeature decodeGetFeature(Element aRoot, TLinWFSGetFeature aRequest, TLinWFSDecoder aDecoder) {
    // Returns the object it was given, which lets decode reuse this method for GetFeatureWithLock.
    decodeBaseRequest(aRoot, aRequest);
    aRequest.setOutputFormat(aRoot.getAttributeValue("outputFormat"));
    // WFS 2.0 names the limit "count" and 1.x names it "maxFeatures"; the other name is ignored,
    // so maxFeatures on a 2.0 request sets no count.
    String count = aRoot.getAttributeValue(is20(aRoot) ? "count" : "maxFeatures");
    if (count != null) {
      aRequest.setCount(Long.parseLong(count.trim()));
    }
    String startIndex = aRoot.getAttributeValue("startIndex");
    if (startIndex != null) {
      aRequest.setStartIndex(Long.parseLong(startIndex.trim()));
    }
    String resultType = aRoot.getAttributeValue("resultType");
    if (resultType != null) {
      aRequest.setResultType(ELinWFSResultType.fromValue(resultType.trim()));
    }
    // Only children named Query become query expressions, in document order; other children are
    // skipped.
    for (Element query : children(aRoot, "Query")) {
      aRequest.getAbstractQueryExpression().add(decodeQuery(query, aDecoder));
    }
    return aRequest;
  }

  /**
   * A wfs:Query (or a WFS 1.x wfs:Lock): type names, srsName, property names, filter and sort order.
   */
  private static TLinWFSQuery decodeQuery(Element aQuery, TLinWFSDecoder aDecoder) {
    // Type names come from the WFS 2.0 typeNames attribute, or from the 1.x typeName when that is
    // absent.
    TLinWFSQuery query = new TLinWFSQuery();
    query.setHandle(aQuery.getAttributeValue("handle"));
    String typeNames = aQuery.getAttributeValue("typeNames");
    if (typeNames == null) {
      typeNames = aQuery.getAttributeValue("typeName");
    }
    List<QName> names = new ArrayList<QName>();
    if (typeNames != null) {
      // Commas and spaces both separate names, so "app:roads, app:rivers" yields two QNames and
      // empty tokens are dropped.
      StringTokenizer tokenizer = new StringTokenizer(typeNames, ", ");
      while (tokenizer.hasMoreTokens()) {
        names.add(qName(aQuery, tokenizer.nextToken()));
      }
    }
    query.setTypeNames(names);
    // Feature types are resolved from the same list, so the query's feature type list follows the
    // order of its type names.
    resolveFeatureTypes(query, names, aDecoder.getFeatureTypeList());
    query.setSrsName(aQuery.getAttributeValue("srsName"));
    for (Object child : aQuery.getChildren()) {
      Element element = (Element) child;
      String name = element.getName();
      if ("PropertyName".equals(name) || "ValueReference".equals(name)) {
        // The prefix is dropped, so "app:name" is stored as "name"; a path containing a slash is
        // kept whole.
        query.addPropertyName(stripPrefix(element.getTextTrim()));
      } else if ("Filter".equals(name)) {
        query.setFilter(decodeFilter(element));
      } else if ("SortBy".equals(name)) {
        query.setSortBy(decodeSortBy(element));
      }
    }
    return query;
  }

  /**
   * Keeps the server feature types of the type names, in order, when all of them are known.
   */
  private static void resolveFeatureTypes(TLinWFSQuery aQuery, List<QName> aNames, ILcdWFSFeatureTypeList aFeatureTypes) {
    // Nothing is matched when the decoder has no feature type list or the query names no types.
    if (aFeatureTypes == null || aNames.isEmpty()) {
      return;
    }
    List<Object> resolved = new ArrayList<Object>();
    for (QName name : aNames) {
      // Lookup uses the local part only, so "app:roads" and "other:roads" find the same feature
      // type.
      ILcdWFSFeatureType featureType = aFeatureTypes.getFeatureType(name.getLocalPart());
      if (featureType == null) {
        // All or nothing: one unknown name leaves the query's feature type list as it was, even
        // when earlier names matched.
        return;
      }
      resolved.add(featureType);
    }
    aQuery.getFeatureTypeList().addAll(resolved);
  }

  private static TLcdOGCFilter decodeFilter(Element aFilter) {
    // The converter receives a detached copy of the filter element, not the element inside the
    // request tree.
    return new TLcdJDOM2OGCFilter().convert((Element) aFilter.clone());
  }

  /**
   * ogc:SortBy / fes:SortBy: a list of SortProperty with a PropertyName (ValueReference in 2.0)
   * and an optional SortOrder (ASC, DESC).
   */
  private static TLcdOGCSortBy decodeSortBy(Element aSortBy) {
    // An empty SortBy gives a sort order with no properties.
    TLcdOGCSortBy sortBy = new TLcdOGCSortBy();
    for (Element property : children(aSortBy, "SortProperty")) {
      // The 1.x PropertyName is tried before the 2.0 ValueReference; a SortProperty with neither
      // aborts the whole request.
      Element name = child(property, "PropertyName");
      if (name == null) {
        name = child(property, "ValueReference");
      }
      if (name == null) {
        throw new IllegalArgumentException("SortProperty without property name");
      }
      Element order = child(property, "SortOrder");
      // The order is ascending unless SortOrder says otherwise; the check ignores case, so "desc"
      // gives DESC and "down" is rejected.
      int sortOrder = TLcdOGCSortProperty.ASC;
      if (order != null) {
        String text = order.getTextTrim();
        if ("DESC".equalsIgnoreCase(text)) {
          sortOrder = TLcdOGCSortProperty.DESC;
        } else if (!"ASC".equalsIgnoreCase(text)) {
          throw new IllegalArgumentException("Invalid sort order: " + text);
        }
      }
      // The name is resolved against the namespace declarations in scope of its own element.
      QName propertyName = qName(name, name.getTextTrim());
      sortBy.addSortProperty(new TLcdOGCSortProperty(new TLcdOGCPropertyName(propertyName), sortOrder));
    }
    return sortBy;
  }

  // ---------------------------------------------------------------------------------------------
  // LockFeature

  private static TLinWFSLockFeature decodeLockFeature(Element aRoot, TLinWFSDecoder aDecoder) {
    TLinWFSLockFeature request = new TLinWFSLockFeature();
    decodeBaseRequest(aRoot, request);
    String expiry = aRoot.getAttributeValue("expiry");
    if (expiry != null) {
      request.setExpiry(Long.parseLong(expiry.trim()));
    }
    String lockAction = aRoot.getAttributeValue("lockAction");
    if (lockAction != null) {
      request.setLockAction(ELinWFSAllSome.fromValue(lockAction.trim()));
    }
    // Copied as the attribute stands, null when absent.
    request.setLockId(aRoot.getAttributeValue("lockId"));
    List<TLinOGCAbstractQueryExpression> queries = request.getAbstractQueryExpression();
    // WFS 1.x: wfs:Lock elements; WFS 2.0: wfs:Query elements
    for (Element lock : children(aRoot, "Lock")) {
      // Every Lock element is added before any Query element, whatever their order in the
      // document.
      queries.add(decodeQuery(lock, aDecoder));
    }
    for (Element query : children(aRoot, "Query")) {
      queries.add(decodeQuery(query, aDecoder));
    }
    return request;
  }

  // ---------------------------------------------------------------------------------------------
  // Transaction

  private static TLinWFSTransaction decodeTransaction(Element aRoot, TLinWFSDecoder aDecoder) {
    TLinWFSTransaction transaction = new TLinWFSTransaction();
    decodeBaseRequest(aRoot, transaction);
    transaction.setSrsName(aRoot.getAttributeValue("srsName"));
    String releaseAction = aRoot.getAttributeValue("releaseAction");
    if (releaseAction != null) {
      transaction.setReleaseAction(ELinWFSAllSome.fromValue(releaseAction.trim()));
    }
    String lockId = aRoot.getAttributeValue("lockId");
    // The 1.x LockId child wins over the lockId attribute when both are present: attribute "a"
    // with element "b" stores "b".
    Element lockIdElement = child(aRoot, "LockId");
    if (lockIdElement != null) {
      lockId = lockIdElement.getTextTrim();
    }
    transaction.setLockId(lockId);
    List<TLinWFSAbstractTransactionAction> actions = transaction.getAbstractTransactionAction();
    // The root's version attribute is passed to each update as a fallback for choosing the GML
    // format.
    String version = aRoot.getAttributeValue("version");
    for (Object child : aRoot.getChildren()) {
      Element element = (Element) child;
      // Actions keep document order; other children, such as LockId, fall to the default branch
      // and are skipped.
      switch (element.getName()) {
      case "Insert":
        actions.add(decodeInsert(element));
        break;
      case "Update":
        actions.add(decodeUpdate(element, version, aDecoder));
        break;
      case "Delete":
        actions.add(decodeDelete(element));
        break;
      case "Native":
        actions.add(decodeNative(element));
        break;
      default:
        break;
      }
    }
    return transaction;
  }

  /**
   * The features of an insert are kept as their XML elements; the server decodes them with the
   * feature decoder of their feature type.
   */
  private static TLinWFSInsert decodeInsert(Element aInsert) {
    TLinWFSInsert insert = new TLinWFSInsert();
    insert.setHandle(aInsert.getAttributeValue("handle"));
    insert.setInputFormat(aInsert.getAttributeValue("inputFormat"));
    insert.setSrsName(aInsert.getAttributeValue("srsName"));
    for (Object child : aInsert.getChildren()) {
      // Each child is cloned into a parentless copy, kept apart from the parsed request tree.
      insert.getAny().add(((Element) child).clone());
    }
    return insert;
  }

  private static TLinWFSUpdate decodeUpdate(Element aUpdate, String aVersion, TLinWFSDecoder aDecoder) {
    TLinWFSUpdate update = new TLinWFSUpdate();
    update.setHandle(aUpdate.getAttributeValue("handle"));
    update.setInputFormat(aUpdate.getAttributeValue("inputFormat"));
    update.setSrsName(aUpdate.getAttributeValue("srsName"));
    // A missing typeName fails the whole transaction; the property paths below are resolved
    // against this type.
    String typeName = aUpdate.getAttributeValue("typeName");
    if (typeName == null) {
      throw new IllegalArgumentException("Update without typeName");
    }
    update.setTypeName(qName(aUpdate, typeName));
    for (Element propertyElement : children(aUpdate, "Property")) {
      TLinWFSProperty property = new TLinWFSProperty();
      // Name is the 1.x element and ValueReference the 2.0 one; the first match of either is used.
      Element name = child(propertyElement, "Name");
      if (name == null) {
        name = child(propertyElement, "ValueReference");
      }
      if (name == null) {
        throw new IllegalArgumentException("Update property without name");
      }
      TLinWFSProperty.ValueReference reference = new TLinWFSProperty.ValueReference();
      String action = name.getAttributeValue("action");
      // A missing action attribute defaults to REPLACE.
      reference.setAction(action != null ? ELinWFSUpdateAction.fromValue(action) : ELinWFSUpdateAction.REPLACE);
      // The XPath keeps the name element's namespace declarations, so its prefixes can be resolved
      // later.
      reference.setValueObject(new TLcdXMLXPathString(name.getTextTrim(), namespaceContext(name)));
      property.setValueReference(reference);
      Element value = child(propertyElement, "Value");
      // Needs the update's type name, which is set above, to resolve the path.
      resolveProperty(property, update, name.getTextTrim(), value, aDecoder, aVersion);
      update.getProperty().add(property);
    }
    // The filter is optional for an update but required for a delete.
    Element filter = child(aUpdate, "Filter");
    if (filter != null) {
      update.setFilter(decodeFilter(filter));
    }
    return update;
  }

  /**
   * Resolves the path of an update property against the GML type of the feature type (when the
   * decoder has a GML type provider): the data properties along the path, and the value converted
   * to the type of the last one (GML geometry for geometric properties). Without a provider, or for
   * an unknown path, the value stays text (or the value's XML element).
   */
  private static void resolveProperty(TLinWFSProperty aProperty, TLinWFSUpdate aUpdate, String aPath, Element aValue, TLinWFSDecoder aDecoder,
                                      String aRequestVersion) {
    // The type stays null without a GML type provider, and then the path walk below skips every
    // step.
    TLcdDataType type = null;
    if (aDecoder.getGMLTypeProvider() != null) {
      ELinWFSFormat format = null;
      if (aUpdate.getInputFormat() != null) {
        try {
          // An inputFormat the enumeration does not accept is treated as absent and falls back to
          // the version below.
          format = ELinWFSFormat.getFormat(aUpdate.getInputFormat());
        } catch (IllegalArgumentException e) {
          format = null;
        }
      }
      if (format == null) {
        // Order of preference: the decoder's own version, then the request's version attribute,
        // then "1.1.0".
        String version = aDecoder.getVersion() != null ? aDecoder.getVersion() : aRequestVersion;
        format = ELinWFSVersion.fromValue(version != null ? version : "1.1.0").getWFSFormat();
      }
      type = aDecoder.getGMLTypeProvider().resolveDataType(aUpdate.getTypeName(), format);
    }
    List<TLcdDataProperty> properties = new ArrayList<TLcdDataProperty>();
    // With type name app:roads, "app:roads/app:address/app:city" skips the first step because it
    // names the feature type, then walks address and city, leaving two data properties.
    for (String step : aPath.split("/")) {
      String local = stripPrefix(step.trim());
      if (type == null || local.isEmpty() || local.equals(aUpdate.getTypeName().getLocalPart())) {
        continue;
      }
      TLcdDataProperty dataProperty = type.getProperty(local);
      // An unknown step discards every property found so far, so the value is then converted
      // without a target class.
      if (dataProperty == null) {
        properties.clear();
        type = null;
        break;
      }
      properties.add(dataProperty);
      type = dataProperty.getType();
    }
    if (!properties.isEmpty()) {
      aProperty.setProperties(properties);
    }
    if (aValue == null) {
      return;
    }
    // Element content is read as GML geometry from its first child element, serialized back to a
    // string; if reading fails, a copy of that element becomes the value.
    if (!aValue.getChildren().isEmpty()) {
      Element geometry = (Element) aValue.getChildren().get(0);
      try {
        aProperty.setValue(TLinGMLFeatureDecoderLibrary.readGeometry(new XMLOutputter().outputString(geometry)));
      } catch (XMLStreamException | RuntimeException e) {
        aProperty.setValue(geometry.clone());
      }
    } else {
      // Text is converted to the instance class of the last property on the path, or with a null
      // class when the path did not resolve.
      Class<?> instanceClass = properties.isEmpty() ? null : properties.get(properties.size() - 1).getType().getInstanceClass();
      aProperty.setValue(TLinGMLFeatureDecoderLibrary.convertValue(aValue.getText(), instanceClass));
    }
  }

  private static TLinWFSDelete decodeDelete(Element aDelete) {
    TLinWFSDelete delete = new TLinWFSDelete();
    delete.setHandle(aDelete.getAttributeValue("handle"));
    String typeName = aDelete.getAttributeValue("typeName");
    // A delete needs both typeName and Filter; a missing one aborts the transaction through the
    // IOException raised in decode.
    if (typeName == null) {
      throw new IllegalArgumentException("Delete without typeName");
    }
    delete.setTypeName(qName(aDelete, typeName));
    Element filter = child(aDelete, "Filter");
    if (filter == null) {
      throw new IllegalArgumentException("Delete without filter");
    }
    delete.setFilter(decodeFilter(filter));
    return delete;
  }

  private static TLinWFSNative decodeNative(Element aNative) {
    TLinWFSNative nativeAction = new TLinWFSNative();
    nativeAction.setHandle(aNative.getAttributeValue("handle"));
    nativeAction.setVendorId(aNative.getAttributeValue("vendorId"));
    // parseBoolean gives true only for "true" in any case; an absent attribute gives false.
    nativeAction.setSafeToIgnore(Boolean.parseBoolean(aNative.getAttributeValue("safeToIgnore")));
    // Only the element's own text is kept, trimmed; text inside child elements is not included.
    nativeAction.setContent(aNative.getTextTrim());
    return nativeAction;
  }

  // ---------------------------------------------------------------------------------------------
  // Helpers

  @SuppressWarnings("unchecked")
  private static List<Element> children(Element aParent, String aLocalName) {
    // Matches direct children on local name alone, in any namespace, and keeps document order.
    List<Element> result = new ArrayList<Element>();
    for (Element child : (List<Element>) aParent.getChildren()) {
      if (child.getName().equals(aLocalName)) {
        result.add(child);
      }
    }
    return result;
  }

  private static Element child(Element aParent, String aLocalName) {
    List<Element> children = children(aParent, aLocalName);
    // Returns the first matching child or null; later duplicates are ignored.
    return children.isEmpty() ? null : children.get(0);
  }

  private static String stripPrefix(String aName) {
    // The last colon is used, so "a:b:c" gives "c"; a slash leaves the string unchanged because it
    // is then a path, not a single name.
    int colon = aName.lastIndexOf(':');
    return colon >= 0 && aName.indexOf('/') < 0 ? aName.substring(colon + 1) : aName;
  }

  /**
   * Resolves "prefix:local" with the namespace declarations in scope of the element; a name
   * without prefix has no namespace.
   */
  static QName qName(Element aContext, String aPrefixedName) {
    // Only the first colon splits: "app:roads" with xmlns:app in scope gives the declared URI,
    // local part "roads" and prefix "app".
    String name = aPrefixedName.trim();
    int colon = name.indexOf(':');
    if (colon < 0) {
      return new QName(name);
    }
    String prefix = name.substring(0, colon);
    Namespace namespace = aContext.getNamespace(prefix);
    // An undeclared prefix is not an error; the QName gets no namespace URI but keeps the prefix.
    String uri = namespace != null ? namespace.getURI() : XMLConstants.NULL_NS_URI;
    return new QName(uri, name.substring(colon + 1), prefix);
  }

  private static NamespaceContext namespaceContext(final Element aElement) {
    return new NamespaceContext() {
      @Override
      public String getNamespaceURI(String aPrefix) {
        // Prefixes resolve through the element's in-scope declarations, and an unknown prefix
        // resolves to no namespace URI.
        Namespace namespace = aElement.getNamespace(aPrefix);
        return namespace != null ? namespace.getURI() : XMLConstants.NULL_NS_URI;
      }

      @Override
      public String getPrefix(String aNamespaceURI) {
        // Only prefix-to-URI lookup is supported; both reverse lookups report no prefix.
        return null;
      }

      @Override
      public java.util.Iterator<String> getPrefixes(String aNamespaceURI) {
        return java.util.Collections.<String>emptyList().iterator();
      }
    };
  }
}
