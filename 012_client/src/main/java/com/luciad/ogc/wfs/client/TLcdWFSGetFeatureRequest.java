package com.luciad.ogc.wfs.client;

import com.luciad.format.xml.TLcdXMLName;
import com.luciad.internal.ogc.filter.model.TLinOGCAbstractQueryExpression;
import com.luciad.internal.ogc.wfs.common.TLinWFSCommonUtil;
import com.luciad.internal.ogc.wfs.common.model.ELinWFSResultType;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSGetFeature;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSQuery;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSEncoder;
import com.luciad.internal.io.TLinIOUtil;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCSortBy;
import com.luciad.ogc.filter.model.TLcdOGCSortProperty;
import com.luciad.ogc.filter.model.TLcdOGCXPath;
import com.luciad.ogc.ows.model.ILcdOWSRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * <p>
 * Class representing a WFS GetFeature request.
 * </p>
 */
public class TLcdWFSGetFeatureRequest implements ILcdOWSRequest {

  /**
   * Pass these to setResultType. The XML encoding hands the value to ELinWFSResultType.fromValue.
   */
  public static final String RESULT_TYPE_HITS = "hits";
  public static final String RESULT_TYPE_RESULTS = "results";

  // Request base
  private WfsRequestEncoder requestBase = new WfsRequestEncoder();
  private QName[] typeNames;
  private TLcdOGCFilter[] filters;
  private TLcdOGCSortBy sortBy;
  private Map<String, String> namespaces = new HashMap<String, String>();
  /**
   * Decides the parameter names: COUNT, TYPENAMES and NAMESPACES for 2.0, otherwise MAXFEATURES,
   * TYPENAME and NAMESPACE.
   */
  private String fVersion;
  /**
   * Null unless given to the constructor; getWfsEncoder creates it on first use.
   */
  private TLinWFSEncoder wfsEncoder;

  TLcdWFSGetFeatureRequest(String aVersion) {
    requestBase.setRequestParameter("VERSION", aVersion);
    fVersion = aVersion;
  }

  TLcdWFSGetFeatureRequest(String aVersion, TLinWFSEncoder aWFSEncoder) {
    requestBase.setRequestParameter("VERSION", aVersion);
    fVersion = aVersion;
    wfsEncoder = aWFSEncoder;
  }

  public Object getTransportData() {
    return requestBase.getTransportData();
  }

  public void setTransportData(Object aTransportData) {
    requestBase.setTransportData(aTransportData);
  }

  /**
   * Set the feature type for which features will be retrieved.
   * @param aTypeName should not be {@code null}
   * @see #setTypeNames(QName[])
   */
  public void setTypeName(QName aTypeName) {
    if (aTypeName == null) {
      throw new NullPointerException("Type name must not be null");
    } else {
      String name = toPrefixedName(aTypeName);
      // Set the internal value
      typeNames = new QName[]{
          aTypeName
      };
      // Set the request parameter
      requestBase.setRequestParameter(getTypeNameKey(), name);
    }
  }

  private String getTypeNameKey() {
    return "TYPENAME" + (TLinWFSCommonUtil.isVersion20(fVersion) ? "S" : "");
  }

  /**
   * Set the feature type for which features will be retrieved.
   * @param aTypeNames should not be {@code null}
   * @see #setTypeName(QName)
   */
  public void setTypeNames(QName[] aTypeNames) {
    if (aTypeNames == null) {
      throw new NullPointerException("Type name array must not be null");
    } else {
      StringBuilder typeNameBuilder = new StringBuilder();
      for (QName typeName : aTypeNames) {
        if (typeName == null) {
          throw new NullPointerException("Type name array must not contain null values");
        }
        if (typeNameBuilder.length() > 0) {
          typeNameBuilder.append(",");
        }
        if (typeName.getLocalPart().length() > 0) {
          typeNameBuilder.append(toPrefixedName(typeName));
        }
      }
      // Set the internal value
      typeNames = aTypeNames;
      // Set the request parameter
      requestBase.setRequestParameter(getTypeNameKey(), typeNameBuilder.toString());
    }
  }

  private String toPrefixedName(QName aTypeName) {
    String name = aTypeName.getLocalPart();
    if (aTypeName.getPrefix() != null && aTypeName.getPrefix().length() > 0) {
      name = aTypeName.getPrefix() + ":" + aTypeName.getLocalPart();
      namespaces.put(aTypeName.getNamespaceURI(), aTypeName.getPrefix());
    }
    return name;
  }

  /**
   * Set the maximum number of features to request.
   * @param aMaxFeatures the maximum number of features to request, should be strictly positive
   */
  public void setMaxFeatures(int aMaxFeatures) {
    // Zero and negative values are rejected. fillGetFeature reads back the same version-specific
    // key and parses it as a long.
    if (aMaxFeatures < 1) {
      throw new IllegalArgumentException("Maximum number of features should be strictly positive");
    } else {
      // Set the request parameter
      if (TLinWFSCommonUtil.isVersion20(fVersion)) {
        requestBase.setRequestParameter("COUNT", Integer.toString(aMaxFeatures));
      } else {
        requestBase.setRequestParameter("MAXFEATURES", Integer.toString(aMaxFeatures));
      }
    }
  }

  /**
   * Set the output format for the features which will be retrieved.
   * @param aOutputFormat the output format, should not be {@code null}
   */
  public void setOutputFormat(String aOutputFormat) {
    if (aOutputFormat == null) {
      throw new NullPointerException("Output format must not be null");
    } else {
      requestBase.setRequestParameter("OUTPUTFORMAT", aOutputFormat);
    }
  }

  /**
   * Sets the {@link TLcdOGCFilter} for this {@code TLcdWFSGetFeatureRequest}. If the filter was set
   * using this method the previously set spatial BBOX will be ignored.
   * @param aFilter the filter, should not be {@code null}
   */
  public void setOGCFilter(TLcdOGCFilter aFilter) {
    // A null filter becomes a one-element array, so setOGCFilters throws for it.
    setOGCFilters(new TLcdOGCFilter[]{
        aFilter
    });
  }

  /**
   * Sets the set of {@link TLcdOGCFilter}s for similarly named operations in this
   * {@code TLcdWFSGetFeatureRequest}. If the filter was set using this method the previously set
   * spatial BBOX will be ignored.
   * @param aFilters should not be {@code null} or empty, should contain not {@code null} values
   */
  public void setOGCFilters(TLcdOGCFilter[] aFilters) {
    if (aFilters == null) {
      throw new NullPointerException("Filter array must not be null");
    } else if (aFilters.length == 0) {
      throw new IllegalArgumentException("Filter array must not be empty");
    } else {
      // Set the request parameter
      try {
        StringBuilder filterBuilder = new StringBuilder();
        for (TLcdOGCFilter filter : aFilters) {
          if (filter == null) {
            throw new NullPointerException("Filter must not be null");
          } else {
            // A filter that encodes to null adds nothing to FILTER, but it is still kept in
            // filters for the XML encoding.
            InputStream inputStream = requestBase.encode(filter);
            if (inputStream != null) {
              String filterAsString = TLinIOUtil.convertToString(inputStream);
              // Remove <?xml?> prefix
              filterAsString = filterAsString.replaceAll("<\\?xml.*\\?>", "");
              // With two or more filters each one is wrapped and they are concatenated without a
              // separator, as "(<Filter/>)(<Filter/>)". A single filter stays unwrapped.
              if (aFilters.length > 1) {
                filterBuilder.append("(" + filterAsString + ")");
              } else {
                filterBuilder.append(filterAsString);
              }
            }
          }
        }

        // Reached only after every filter has been encoded, so a null element or an IOException
        // leaves the previous filters and FILTER parameter unchanged.
        this.filters = aFilters;

        // Set the internal value
        requestBase.setRequestParameter("FILTER", filterBuilder.toString());
        // Clear the BBOX
        requestBase.clearRequestParameter("BBOX");
      } catch (IOException e) {
        // The IOException is kept as the cause so the encoding failure is not lost.
        IllegalArgumentException iae = new IllegalArgumentException("Could not encode OGC filter");
        iae.initCause(e);
        throw iae;
      }
    }
  }

  /**
   * Sets the {@link TLcdOGCSortBy} for this {@code TLcdWFSGetFeatureRequest}
   * @param aSortBy the sort order, should not be {@code null}
   */
  public void setOGCSortBy(TLcdOGCSortBy aSortBy) {
    if (aSortBy == null) {
      throw new NullPointerException("SortBy must not be null");
    }

    // Kept for the XML encoding, where the same sort order is set on every query.
    this.sortBy = aSortBy;

    String sortByParameter = "";

    // Two properties give, for example, "app:name A,@ns0:code D". Properties are joined by commas
    // and steps by "/".
    for (int i = 0; i < aSortBy.getSortPropertyCount(); i++) {
      if (sortByParameter.length() != 0) {
        sortByParameter += ",";
      }
      TLcdOGCSortProperty sortProperty = aSortBy.getSortProperty(i);
      TLcdOGCXPath path = sortProperty.getPropertyName().getXPath();
      String xpath = "";
      for (int j = 0; j < path.getStepCount(); j++) {
        if (xpath.length() != 0) {
          xpath += "/";
        }
        if ("ATTRIBUTE".equals(path.getAxis(j))) {
          xpath += "@";
        }
        TLcdXMLName xmlName = path.getStepName(j);
        // A step with an empty namespace URI gets no prefix.
        if (!"".equals(xmlName.getNameSpaceURI())) {
          if (namespaces.containsKey(xmlName.getNameSpaceURI())) {
            xpath += namespaces.get(xmlName.getNameSpaceURI());
            xpath += ":";
          } else {
            // Picks the first of ns0, ns1, ... not already used as a prefix and records it, so it
            // also appears in the NAMESPACE(S) parameter.
            int id = 0;
            String prefix;
            do {
              prefix = "ns" + id++;
            } while (namespaces.containsValue(prefix));
            namespaces.put(xmlName.getNameSpaceURI(), prefix);
            xpath += prefix;
            xpath += ":";
          }
        }
        xpath += xmlName.getLocalName();
        if (path.getPredicate(j) != null) {
          xpath += "[" + path.getPredicate(j) + "]";
        }
      }

      sortByParameter += xpath;
      // A descending sort order is encoded as D, any other as A
      if(sortProperty.getSortOrder() == TLcdOGCSortProperty.DESC){
        sortByParameter += " D";
      } else {
        sortByParameter += " A";
      }
    }

    requestBase.setRequestParameter("SORTBY", sortByParameter);
  }

  /**
   * Sets the Bounding Box for this {@code TLcdWFSGetFeatureRequest}. If the BBOX was set using this
   * method the previously set {@link TLcdOGCFilter}(s) will be ignored.
   * @param aMinX - Minimum longitude
   * @param aMaxX - Maximum longitude
   * @param aMinY - Minimum latitude
   * @param aMaxY - Maximum latitude
   */
  public void setBoundingBox(double aMinX, double aMaxX, double aMinY, double aMaxY) {
    // Set the request parameter
    requestBase.setRequestParameter("BBOX", new Object[]{
        aMinX,
        aMinY,
        aMaxX,
        aMaxY
    });
    // Clear the ogc filter
    filters = null;
    requestBase.clearRequestParameter("FILTER");
  }

  /**
   * Sets the Bounding Box for this {@code TLcdWFSGetFeatureRequest}. If the BBOX was set using this
   * method the previously set {@link TLcdOGCFilter}(s) will be ignored.
   * @param aMinX - Minimum longitude
   * @param aMaxX - Maximum longitude
   * @param aMinY - Minimum latitude
   * @param aMaxY - Maximum latitude
   * @param aSrsName - The reference system name to use for the box
   */
  public void setBoundingBox(double aMinX, double aMaxX, double aMinY, double aMaxY,
                             String aSrsName) {
    // Set the request parameter
    requestBase.setRequestParameter("BBOX", new Object[]{
        aMinX,
        aMinY,
        aMaxX,
        aMaxY,
        aSrsName
    });
    // Clear the ogc filter
    filters = null;
    requestBase.clearRequestParameter("FILTER");
  }

  /**
   * Set the result type for this request
   * @param aResultType the result type, should not be {@code null}, see public static final String
   *                    fields for predefined result types.
   * @see #RESULT_TYPE_HITS
   * @see #RESULT_TYPE_RESULTS
   */
  public void setResultType(String aResultType) {
    // Set the request parameter
    requestBase.setRequestParameter("RESULTTYPE", aResultType);
  }

  /**
   * Return the KVP encoding.
   * @return a {@code Map} which can be used to create a KVP encoding
   */
  public Map getKVPEncoding() {
    // Namespace entries are added here rather than in the setters, so prefixes that setOGCSortBy
    // adds later are still included.
    Map<String, Object> kvp = requestBase.getKVPEncoding();
    kvp.put("SERVICE", "WFS");
    kvp.put("REQUEST", "GetFeature");

    String namespaceParameter = "";
    for (Map.Entry<String, String> entry : this.namespaces.entrySet()) {
      if (namespaceParameter.length() != 0) {
        namespaceParameter += ",";
      }
      namespaceParameter += TLinWFSCommonUtil.createNameSpaceEntry(entry.getValue(),
                                                                   entry.getKey(),
                                                                   fVersion);
    }
    if (namespaceParameter.length() != 0) {
      kvp.put(getNamespaceKey(), namespaceParameter);
    }

    return kvp;
  }

  private String getNamespaceKey() {
    return "NAMESPACE" + (TLinWFSCommonUtil.isVersion20(fVersion) ? "S" : "");
  }

  public InputStream getXMLEncoding() {
    // This is null when no type names are set or the array is empty, and then no XML is produced.
    TLinWFSGetFeature getFeature = fillGetFeature(new TLinWFSGetFeature());

    return getFeature != null ? requestBase.encode(getFeature) : null;
  }

  private TLinWFSEncoder getWfsEncoder() {
    if (wfsEncoder == null) {
      wfsEncoder = TLinWFSCommonUtil.createWFSEncoder(fVersion);
    }

    return wfsEncoder;
  }

  /**
   * Package access lets the lock subclass encode its own request object.
   */
  WfsRequestEncoder getRequestBase() {
    return requestBase;
  }

  /**
   * Builds one query per type name, and they replace any query expressions already in aGetFeature.
   * A single filter and the sort order are shared by all queries; otherwise filter i goes with
   * type i. Returns its argument, or null when there are no type names.
   */
  TLinWFSGetFeature fillGetFeature(TLinWFSGetFeature aGetFeature) {
    // Fill the getFeature
    Map kvp = getKVPEncoding();
    if (typeNames != null) {
      List<TLinOGCAbstractQueryExpression> queries = new ArrayList<TLinOGCAbstractQueryExpression>(
          typeNames.length);

      for (int i = 0; i < typeNames.length; i++) {
        TLinWFSQuery query = new TLinWFSQuery();

        ArrayList<QName> names = new ArrayList<QName>();
        names.add(typeNames[i]);

        query.setTypeNames(names);
        query.setSortBy(sortBy);
        if (filters != null) {
          if (filters.length == 1) {
            query.setFilter(filters[0]);
          } else {
            query.setFilter(filters[i]);
          }
        }
        queries.add(query);
      }
      if (queries.size() > 0) {
        aGetFeature.getAbstractQueryExpression().clear();
        aGetFeature.getAbstractQueryExpression().addAll(queries);

        // Both this value and the VERSION read below come from getKVPEncoding, so they match what
        // the KVP request would send.
        String maxFeatures = (String) kvp.get(TLinWFSCommonUtil.isVersion20(fVersion) ? "COUNT" : "MAXFEATURES");
        if (maxFeatures != null) {
          aGetFeature.setCount(Long.parseLong(maxFeatures));
        }
        String resultType = requestBase.getRequestParameterString("RESULTTYPE");
        if (resultType != null) {
          aGetFeature.setResultType(ELinWFSResultType.fromValue(resultType));
        }
        aGetFeature.setService("WFS");
        aGetFeature.setVersion((String) kvp.get("VERSION"));
        aGetFeature.setOutputFormat((String) kvp.get("OUTPUTFORMAT"));

        return aGetFeature;
      } else {
        return null;
      }
    } else {
      return null;
    }
  }

  /**
   * A single filter may serve any number of type names. Two or more filters must match the type
   * names one-to-one, or fillGetFeature would index past the shorter array.
   */
  void checkQueryConsistency() throws IllegalStateException {
    if (typeNames == null || typeNames.length == 0) {
      throw new IllegalStateException("No feature type names set");
    }
    if (filters != null && filters.length > 1 && filters.length != typeNames.length) {
      throw new IllegalStateException(
          "Amount of OGC Filters and feature type names should match if more than one OGC Filter is set");
    }
  }

  public URI getRestEncoding(URI aBaseURI) {
    return null;
  }
}
