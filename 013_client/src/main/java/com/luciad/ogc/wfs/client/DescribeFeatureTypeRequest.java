package com.luciad.ogc.wfs.client;

import com.luciad.internal.ogc.wfs.common.WFSUtil;
import com.luciad.internal.ogc.wfs.common.model.DescribeFeatureTypeXMLRequest;

import java.io.InputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Represents a WFS DescribeFeatureType request. A request is constructed using a {@link com.luciad.ogc.wfs.client.WfsClient} object and can subsequently be executed.
 *
 * A DescribeFeatureType request has the following properties:
 * <ul>
 * <li>A payload.</li>
 * <li>One or multiple type names. Each of them identify a query root node. The WFS will report schema information for the selected root nodes.</li>
 * <li>An output format. How the WFS will encode the schema information.</li>
 * </ul>
 */

public class DescribeFeatureTypeRequest implements com.luciad.ogc.ows.client.OWSRequest {
  /**
   * Holds the key-value parameters. The version is fixed at construction and also controls how
   * namespaces are encoded.
   */
  private WfsRequestWriter parameters = new WfsRequestWriter();
  private QName[] typeNames;
  private Map<String, String> namespacePrefixes = new HashMap<String, String>();
  private final String version;

  DescribeFeatureTypeRequest(String aVersion) {
    version = aVersion;
    parameters.setParameter("VERSION", aVersion);
  }

  public Object getPayload() {
    return parameters.getPayload();
  }

  public void setPayload(Object aPayload) {
    parameters.setPayload(aPayload);
  }

  /**
   * Sets the name of the type to describe. The data type will be encoded in the request as '<prefix>:<local>'.
   * The prefix can be determined from the qualified name by a call to <code>QName.getPrefix()</code>. If
   * the prefix is not provided with the QName object, the constructed URL cannot be guaranteed to be resolvable.
   * @param aTypeName the qualified type name.
   */
  public void setTypeName(QName aTypeName) {
    if (aTypeName == null) {
      throw new NullPointerException("Type name must not be null");
    }
    // As a side effect this records the prefix for the namespace. Prefixes recorded by earlier
    // calls are never cleared and still appear in the namespace parameter.
    String type_name = qualifiedName(aTypeName);
    // Replaces any type names set before.
    typeNames = new QName[]{aTypeName};
    parameters.setParameter(typeNameKey(), type_name);
  }

  private String typeNameKey() {
    return "TYPENAME";
  }

  /**
   * Sets the names of the type(s) to describe. The data type(s) will be encoded in the request as a concatenated list.
   * The prefix can be determined from the qualified name by a call to <code>QName.getPrefix()</code>. If
   * the prefix is not provided with the QName object, the constructed URL cannot be guaranteed to be resolvable.
   * @param aTypeNames the types to describe
   */
  public void setTypeNames(QName[] aTypeNames) {
    if (aTypeNames == null) {
      throw new NullPointerException("Type name array must not be null");
    }
    StringBuffer type_names = new StringBuffer();
    String qname;
    // Builds a comma-separated list. For example, prefix "a" on Roads and prefix "b" on Rivers
    // gives "a:Roads,b:Rivers".
    for (int i = 0; i < aTypeNames.length; i++) {
      QName cur_type_name = aTypeNames[i];
      if (cur_type_name == null) {
        throw new NullPointerException("Type name array must not contain null values");
      }

      if (type_names.length() > 0) {
        type_names.append(",");
      }
      if (cur_type_name.getLocalPart().length() > 0) {
        qname = qualifiedName(cur_type_name);
        type_names.append(qname);
      }
    }
    // The XML encoding uses this full array, including entries with an empty local part that the
    // parameter string leaves out.
    typeNames = aTypeNames;
    parameters.setParameter(typeNameKey(), type_names.toString());
  }

  /**
   * Without a prefix only the local part is sent and the namespace is not recorded. Mappings are
   * keyed by namespace URI, so a later prefix for the same URI replaces an earlier one.
   */
  private String qualifiedName(QName aQName) {
    String result = aQName.getLocalPart();
    if (aQName.getPrefix() != null && aQName.getPrefix().length() > 0) {
      result = aQName.getPrefix() + ":" + aQName.getLocalPart();
      namespacePrefixes.put(aQName.getNamespaceURI(), aQName.getPrefix());
    }
    return result;
  }


  /**
   * Sets the output format of this request.
   * @param aOutputFormat the output format
   */
  public void setOutputFormat(String aOutputFormat) {
    if (aOutputFormat == null) {
      throw new NullPointerException("Output format must not be null");
    }
    parameters.setParameter("OUTPUTFORMAT", aOutputFormat);
  }

  public Map getParameters() {
    Map result = parameters.getParameters();
    result.put("SERVICE", "WFS");
    result.put("REQUEST", "DescribeFeatureType");
    String prefixes = "";
    Map.Entry ns_prefix;
    // All recorded namespace/prefix pairs are joined with commas. The parameter is left out when
    // no prefix has been recorded.
    for (Iterator j = namespacePrefixes.entrySet().iterator(); j.hasNext(); ) {
      ns_prefix = (Map.Entry) j.next();
      if (prefixes.length() != 0) {
        prefixes+=",";
      }
      prefixes+=WFSUtil.encodeNamespace((String) ns_prefix.getValue(), (String) ns_prefix.getKey(), version);
    }
    if (prefixes.length() != 0) {
      result.put(namespaceKey(), prefixes);
    }

    return result;
  }

  private String namespaceKey() {
    // Gives "NAMESPACES" when WFSUtil.usesNamespacesKey is true for the version, and "NAMESPACE"
    // otherwise.
    return "NAMESPACE"+ (WFSUtil.usesNamespacesKey(version)? "S":"");
  }

  public InputStream encode() {
    Map params = getParameters();
    DescribeFeatureTypeXMLRequest xml_request = new DescribeFeatureTypeXMLRequest();
    xml_request.setService("WFS");
    // The XML body carries the full QNames, while version and output format come from the
    // parameter map. The output format is null if it was never set.
    if (typeNames != null) {
      for (int i = 0; i < typeNames.length; i++) {
        xml_request.getTypeNames().add(typeNames[i]);
      }
    }
    xml_request.setVersion((String) params.get("VERSION"));
    xml_request.setOutputFormat((String) params.get("OUTPUTFORMAT"));

    return parameters.toStream(xml_request);
  }

  public URI resolve(URI aBaseUri) {
    return null;
  }
}
