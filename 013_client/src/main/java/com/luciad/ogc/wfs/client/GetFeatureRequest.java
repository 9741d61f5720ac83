package com.luciad.ogc.wfs.client;

import com.luciad.format.xml.XmlName;
import com.luciad.internal.io.StreamUtil;
import com.luciad.internal.ogc.wfs.common.WfsVersionSupport;
import com.luciad.internal.ogc.wfs.common.model.GetFeature;
import com.luciad.internal.ogc.wfs.common.model.Query;
import com.luciad.internal.ogc.wfs.common.model.ResultType;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSEncoder;
import com.luciad.ogc.common.client.OgcRequest;
import com.luciad.ogc.filter.model.OgcFilter;
import com.luciad.ogc.filter.model.PropertyPath;
import com.luciad.ogc.filter.model.SortBy;
import com.luciad.ogc.filter.model.SortProperty;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Represents a WFS GetFeature request.
 *
 * <p>Use the {@link #setTypeName(QName)} or {@link #setTypeNames(QName[])} methods to specify the feature type(s) to query.</p>
 *
 * <p>Use the {@link #setFilter(OgcFilter)} method or its variants to set a single filter or a filter per type name.</p>
 *
 * <p>Use the {@link #setBoundingBox(double, double, double, double)} (and its variant) method to set the bounding box manually.
 * Setting a bounding box removes a previously set filter, and setting a filter removes a previously set bounding box.</p>
 *
 * <p>Use the {@link #setOutputFormat(String)} to indicate which format should be used for encoding the result of a getFeature request.</p>
 *
 * <p>Use {@link #setResultType(String)} to limit the amount of information the WFS server is requested to send you.</p>
 */
public class GetFeatureRequest implements OgcRequest {

  public static final String RESULT_TYPE_HITS = "hits";
  public static final String RESULT_TYPE_RESULTS = "results";


  /**
   * Holds the key-value parameters and the payload, and is also the writer used to encode filters
   * and the request body.
   */
  private WfsRequestWriter parameters = new WfsRequestWriter();

  private javax.xml.namespace.QName[] typeNames;
  private com.luciad.ogc.filter.model.OgcFilter[] filters;
  private com.luciad.ogc.filter.model.SortBy sortBy;
  private Map<String, String> namespacePrefixes = new HashMap<String, String>();

  private String version;
  private TLinWFSEncoder encoder;

  /**
   * No encoder is given here; getEncoder creates one from the version the first time it is needed.
   */
  GetFeatureRequest(String version) {
    this.parameters.setParameter("VERSION", version);
    this.version = version;

  }

  GetFeatureRequest(String version, TLinWFSEncoder encoder) {
    this.parameters.setParameter("VERSION", version);
    this.version = version;
    this.encoder = encoder;
  }

  /**
   * Returns a previously set payload. Use {@link #setPayload(Object)} to specify a payload.
   *
   * @return a payload or {@code null}.
   */
  public Object getPayload() {
    return parameters.getPayload();
  }

  /**
   * Sets an object as a payload for the request.
   *
   * @param payload the payload for an encoder.
   */
  public void setPayload(Object payload) {
    this.parameters.setPayload(payload);
  }

  /**
   * Sets the name of the feature type to query.
   *
   * @param typeName type name
   * @throws NullPointerException     when typeName is {@code null}
   */
  public void setTypeName(javax.xml.namespace.QName typeName) {
    if (typeName == null) {
      throw new NullPointerException("Type name must not be null");
    }

    // Converting first also records the name's namespace prefix, so getParameters can declare it
    // in NAMESPACE(S).
    String prefixedName = toPrefixedName(typeName);

    this.typeNames = new javax.xml.namespace.QName[]{typeName};
    this.parameters.setParameter(getTypeNameKey(), prefixedName);

  }

  /**
   * WFS 2 servers expect TYPENAMES, earlier versions TYPENAME. The same version test picks COUNT
   * or MAXFEATURES and NAMESPACES or NAMESPACE.
   */
  private String getTypeNameKey() {
    return "TYPENAME" + (WfsVersionSupport.isWfs2(version) ? "S" : "");
  }

  /**
   * Sets the names of the feature types to query.
   *
   * @param typeNames type names
   *
   * @throws NullPointerException if {@code typeNames} or one of the names in the array is {@code null}
   */
  public void setTypeNames(javax.xml.namespace.QName[] typeNames) {
    if (typeNames == null) {
      throw new NullPointerException("Type name array must not be null");
    }

    // Names are joined with commas, for example {a:Roads, a:Rivers} gives "a:Roads,a:Rivers".
    StringBuilder prefixedNames = new StringBuilder();
    for (QName typeName : typeNames) {
      if (typeName == null) {
        throw new NullPointerException("Type name array must not contain null values");
      }
      if (prefixedNames.length() > 0) {
        prefixedNames.append(",");
      }
      // A name with an empty local part adds no text, but the whole array is still stored below.
      // The TYPENAME list can then hold fewer entries than typeNames.
      if (typeName.getLocalPart().length() > 0) {
        prefixedNames.append(toPrefixedName(typeName));
      }
    }

    // The array is stored without copying, so later changes by the caller show up in buildRequest.
    this.typeNames = typeNames;
    this.parameters.setParameter(getTypeNameKey(), prefixedNames.toString());

  }

  /**
   * Returns "prefix:local" when a prefix is present, else the bare local part. The URI-to-prefix
   * mapping is only ever added to or overwritten, never removed, so names set earlier stay
   * declared.
   */
  private String toPrefixedName(QName typeName) {
    String prefixedName = typeName.getLocalPart();
    if (typeName.getPrefix() != null && typeName.getPrefix().length() > 0) {
      prefixedName = typeName.getPrefix() + ":" + typeName.getLocalPart();
      namespacePrefixes.put(typeName.getNamespaceURI(), typeName.getPrefix());
    }
    return prefixedName;
  }

  /**
   * Sets the maximum amount of features that will be fetched.
   *
   * @param maxFeatures a positive integer
   *
   * @throws IllegalArgumentException when maxFeatures is zero or negative
   */
  public void setMaxFeatures(int maxFeatures) {
    if (maxFeatures < 1) {
      throw new IllegalArgumentException("Maximum number of features should be strictly positive");
    }
    // buildRequest reads the count back under the same version-dependent key.
    if (WfsVersionSupport.isWfs2(version)) {
      this.parameters.setParameter("COUNT", Integer.toString(maxFeatures));
    }
    else {
      this.parameters.setParameter("MAXFEATURES", Integer.toString(maxFeatures));
    }
  }

  /**
   * Sets the output format to use when encoding the result of a GetFeature request.
   *
   * @param outputFormat Name of the format in which the server should provide the results.
   *
   * @throws NullPointerException when {@code outputFormat} is {@code null}
   */
  public void setOutputFormat(String outputFormat) {

    if (outputFormat == null) {
      throw new NullPointerException("Output format must not be null");
    }
    parameters.setParameter("OUTPUTFORMAT", outputFormat);
  }

  /**
   * Sets the OGC filter.
   *
   * @param filter OGC filter
   *
   * @throws NullPointerException when filter is {@code null}
   */
  public void setFilter(com.luciad.ogc.filter.model.OgcFilter filter) {
    setFilters(new OgcFilter[]{filter});
  }

  /**
   * Sets the OGC filters.
   *
   * @param filters OGC filters
   *
   * @throws NullPointerException when filters is {@code null}
   * @throws IllegalArgumentException when filters is empty
   */
  public void setFilters(com.luciad.ogc.filter.model.OgcFilter[] filters) {
    if (filters == null) {
      throw new NullPointerException("Filter array must not be null");
    }
    // An empty array is rejected because buildRequest reads filters[0] whenever filters is set.
    if (filters.length == 0) {
      throw new IllegalArgumentException("Filter array must not be empty");
    }

    try {
      StringBuilder stringBuilder = new StringBuilder();
      for (OgcFilter filter : filters) {
        if (filter == null) throw new NullPointerException("Filter must not be null");
        // Filters are encoded with the same encoder as the full request, so their XML matches the
        // request version. A null stream adds nothing to the value.
        InputStream is = this.parameters.encode(filter, getEncoder());
        if (is != null) {
          // The XML declaration is stripped so several filter documents can share one parameter
          // value.
          String s = StreamUtil.convertToString(is).replaceAll("<\\?xml.*\\?>", "");
          // Several filters are each wrapped in parentheses, for example "(<Filter…>)(<Filter…>)",
          // one per type name in order. A single filter is not wrapped.
          if (filters.length > 1) {
            stringBuilder.append("(" + s + ")");
          }
          else {
            stringBuilder.append(s);
          }
        }
      }

      // State changes only after every filter has encoded. A null element or an encoding error
      // leaves the previous filter or BBOX in place.
      this.filters = filters;
      this.parameters.setParameter("FILTER", stringBuilder.toString());
      // Filter and BBOX exclude each other; setBoundingBox removes FILTER in turn.
      this.parameters.removeParameter("BBOX");
    }
    catch (IOException e) {
      // The checked IOException is turned into an unchecked one, keeping it as the cause.
      IllegalArgumentException iae = new IllegalArgumentException("Could not encode OGC filter");
      iae.initCause(e);
      throw iae;
    }
  }

  /**
   * Sets an attribute based sort order
   *
   * @param sortBy attribute based sort order
   *
   * @throws NullPointerException when sortBy is {@code null}
   */
  public void setSortBy(SortBy sortBy) {
    if (sortBy == null) {
      throw new NullPointerException("SortBy must not be null");
    }
    // Kept for buildRequest, which puts the same SortBy on every query.
    this.sortBy = sortBy;

    // Builds entries like "ns0:name D,@id A": each property path is followed by " A" or " D", and
    // entries are joined with commas.
    String sortByString = "";
    for (int i = 0; i < sortBy.getSortPropertyCount(); i++) {
      if (sortByString.length() != 0) {
        sortByString = sortByString + ",";
      }
      SortProperty sortByType = sortBy.getSortProperty(i);
      PropertyPath propertyName = sortByType.getPropertyName().getPath();
      String propertyNameString = "";
      for (int j = 0; j < propertyName.getStepCount(); j++) {
        if (propertyNameString.length() != 0) {
          propertyNameString = propertyNameString + "/";
        }
        if ("ATTRIBUTE".equals(propertyName.getStepAxis(j))) {
          propertyNameString = propertyNameString + "@";
        }
        XmlName stepName = propertyName.getStepName(j);
        // Steps with an empty namespace URI are written without a prefix. Other steps reuse a
        // recorded prefix, including those from type names, or get a new one.
        if (!"".equals(stepName.getNamespaceUri())) {
          if (namespacePrefixes.containsKey(stepName.getNamespaceUri())) {
            propertyNameString = propertyNameString + namespacePrefixes.get(stepName.getNamespaceUri());
            propertyNameString = propertyNameString + ":";
          }
          else {
            // Generate a prefix ("ns0", "ns1", ...) that is not in use yet
            String prefix;
            // Picks the lowest unused "ns<n>". The new mapping is recorded, so it is also declared
            // in NAMESPACE(S).
            int index = 0;
            do {
              prefix = "ns" + index;
              index++;
            }
            while (namespacePrefixes.containsValue(prefix));
            namespacePrefixes.put(stepName.getNamespaceUri(), prefix);
            propertyNameString = propertyNameString + prefix + ":";
          }
        }
        propertyNameString = propertyNameString + stepName.getLocalName();
        if (propertyName.getStepPredicate(j) != null) {
          propertyNameString = propertyNameString + "[" + propertyName.getStepPredicate(j) + "]";
        }
      }
      sortByString = sortByString + propertyNameString;
      // Only order code 2 gives descending; every other value gives ascending.
      if (sortByType.getSortOrder() == 2) {
        sortByString = sortByString + " D";
      }
      else {
        sortByString = sortByString + " A";
      }
    }
    this.parameters.setParameter("SORTBY", sortByString);
  }

  /**
   * Sets a geographic bounding box. This restricts the extent of the
   * fetched features to this bounding box, and removes a previously set filter.
   *
   * @param minx the minimum x-coordinate
   * @param miny the minimum y-coordinate
   * @param maxx the maximum x-coordinate
   * @param maxy the maximum y-coordinate
   */
  public void setBoundingBox(double minx, double miny, double maxx, double maxy) {
    this.parameters.setParameterValues("BBOX", new Object[]{minx, miny, maxx, maxy});
    // Clearing filters also keeps buildRequest from attaching a filter to the queries.
    this.filters = null;
    this.parameters.removeParameter("FILTER");
  }

  /**
   * Sets a geographic bounding box and specifies its reference coordinate system.
   * This restricts the extent of the fetched features to this bounding box, and
   * removes a previously set filter.
   *
   * @param minx the minimum x-coordinate
   * @param miny the minimum y-coordinate
   * @param maxx the maximum x-coordinate
   * @param maxy the maximum y-coordinate
   * @param srs  Name of the srs to query in
   */
  public void setBoundingBoxWithCrs(double minx, double miny, double maxx, double maxy, String srs) {
    this.parameters.setParameterValues("BBOX", new Object[]{minx, miny, maxx, maxy, srs});
    this.filters = null;
    this.parameters.removeParameter("FILTER");
  }

  /**
   * Sets WFS result type. This request parameter is used to limit the amount of information
   * that the WFS server is requested to send.
   *
   * @param resultType {@link #RESULT_TYPE_RESULTS} or {@link #RESULT_TYPE_HITS}
   */
  public void setResultType(String resultType) {
    parameters.setParameter("RESULTTYPE", resultType);
  }

  /**
   * Returns the parameters of this request.
   *
   * @see com.luciad.ogc.common.client.OgcRequest#getParameters()
   */
  public Map getParameters() {
    Map result = parameters.getParameters();
    // SERVICE and REQUEST are always written into the map taken from the writer, whatever it
    // already holds.
    result.put("SERVICE", "WFS");
    result.put("REQUEST", "GetFeature");

    String namespace = "";
    // Entries follow HashMap order, so the order of the namespace declarations is not fixed.
    for (Map.Entry<String, String> e : namespacePrefixes.entrySet()) {
      if (namespace.length() != 0) {
        namespace = namespace + ",";
      }
      namespace = namespace + WfsVersionSupport.formatNamespace(e.getValue(), e.getKey(), version);
    }
    // The key is left out entirely when no prefix has been recorded.
    if (namespace.length() != 0) {
      result.put(getNamespaceKey(), namespace);
    }

    return result;
  }

  private String getNamespaceKey() {
    return "NAMESPACE" + (WfsVersionSupport.isWfs2(version) ? "S" : "");
  }

  /**
   * Returns the encoded XML request document, or {@code null} when no feature type names are set.
   *
   * @return an InputStream
   */
  public InputStream encode() {
    GetFeature request = buildRequest(new GetFeature());
    return request != null ? parameters.encode(request, getEncoder()) : null;
  }

  /**
   * The encoder is created lazily and then reused by filter encoding and by encode().
   */
  private TLinWFSEncoder getEncoder() {
    if (encoder == null) {
      encoder = WfsVersionSupport.createEncoder(version);
    }
    return encoder;
  }

  /**
   * Returns the request parameters.
   *
   * @return the request parameters
   */
  WfsRequestWriter getRequestParameters() {
    return parameters;
  }

  /**
   * Fills the given model with one Query per type name. Subclasses pass their own model type.
   * Returns null when there are no type names or the array is empty.
   */
  GetFeature buildRequest(GetFeature getFeatureRequest) {
    // This is a virtual call, so a subclass's extra parameters are included. VERSION, OUTPUTFORMAT
    // and the count are read from this map.
    Map p = getParameters();

    if (typeNames != null) {

      List queries = new ArrayList(typeNames.length);

      for (int i = 0; i < typeNames.length; i++) {

        Query query = new Query();
        List<QName> featureNames = new ArrayList<QName>();
        featureNames.add(typeNames[i]);
        query.setTypeNames(featureNames);

        query.setSortBy(sortBy);

        // A single filter applies to every type name. Otherwise filters[i] goes with typeNames[i],
        // which validate requires to line up one-to-one.
        if (filters != null) {
          if (filters.length == 1) {
            query.setFilter(filters[0]);
          }
          else {
            query.setFilter(filters[i]);
          }
        }

        queries.add(query);
      }


      if (queries.size() > 0) {
        // Replaces any queries the given model already held.
        getFeatureRequest.getQueries().clear();
        getFeatureRequest.getQueries().addAll(queries);

        String maxfeatures = (String) p.get(WfsVersionSupport.isWfs2(version) ? "COUNT" : "MAXFEATURES");
        if (maxfeatures != null) {
          // The value is always a decimal from setMaxFeatures, so parsing cannot fail on stored
          // input.
          getFeatureRequest.setMaxFeatures(Long.parseLong(maxfeatures));
        }

        String resultType = parameters.getParameter("RESULTTYPE");
        if (resultType != null) {
          getFeatureRequest.setResultType(ResultType.fromValue(resultType));
        }

        getFeatureRequest.setService("WFS");
        getFeatureRequest.setVersion((String) p.get("VERSION"));
        getFeatureRequest.setOutputFormat((String) p.get("OUTPUTFORMAT"));

        return getFeatureRequest;

      }
      else {
        return null;
      }
    }
    else {
      return null;
    }

  }

  /**
   * Requires at least one type name. With more than one filter, the filter count must equal the
   * type name count.
   */
  void validate() throws IllegalStateException {

    if (typeNames == null || typeNames.length == 0) throw new IllegalStateException("No feature type names set");
    if (filters != null && filters.length > 1 && filters.length != typeNames.length) {
      throw new IllegalStateException("Amount of OGC Filters and feature type names should match if more than one OGC Filter is set");
    }
  }

  /**
   * This request does not resolve URIs.
   *
   * @param baseUri a base URI
   *
   * @return always {@code null}
   */
  public URI resolve(URI baseUri) {
    return null;
  }
}
