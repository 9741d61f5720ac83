package com.luciad.ogc.wfs.client;

import com.luciad.internal.ogc.wfs.common.TLinWFSCommonUtil;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSDescribeFeatureType;
import com.luciad.ogc.ows.model.ILcdOWSRequest;

import java.io.InputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * <p>
 * Class representing a WFS DescribeFeatureType request.
 * </p>
 */
public class TLcdWFSDescribeFeatureTypeRequest implements ILcdOWSRequest {

  // Request base
  private WfsRequestEncoder requestBase = new WfsRequestEncoder();
  /**
   * Kept alongside the TYPENAME(S) parameter because the XML encoding needs the QNames themselves.
   * It stays null until a setter is called.
   */
  private QName[] typeNames;
  /**
   * Maps namespace URI to prefix. It is filled only by toPrefixedName and never cleared, so
   * prefixes from earlier setTypeName calls still go into the NAMESPACE(S) parameter.
   */
  private Map<String, String> namespaces = new HashMap<String, String>();
  private final String fVersion;

  TLcdWFSDescribeFeatureTypeRequest(String aVersion) {
    fVersion = aVersion;
    requestBase.setRequestParameter("VERSION", aVersion);
  }

  public Object getTransportData() {
    return requestBase.getTransportData();
  }

  public void setTransportData(Object aTransportData) {
    requestBase.setTransportData(aTransportData);
  }

  /**
   * Set the feature type for which a description will be requested.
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
    // Gives "TYPENAMES" for versions isVersion20 accepts, and "TYPENAME" for all others.
    return "TYPENAME" + (TLinWFSCommonUtil.isVersion20(fVersion) ? "S" : "");
  }

  /**
   * Set the feature types for which a description will be requested.
   * @param aTypeNames should not be {@code null}
   * @see #setTypeName(QName)
   */
  public void setTypeNames(QName[] aTypeNames) {
    if (aTypeNames == null) {
      throw new NullPointerException("Type name array must not be null");
    } else {
      StringBuffer typeNameBuffer = new StringBuffer();
      for (int i = 0; i < aTypeNames.length; i++) {
        QName typeName = aTypeNames[i];
        if (typeName == null) {
          throw new NullPointerException(
              "Type name array must not contain null values");
        }
        // The separator is added before the empty-name check, so an empty local part leaves an
        // empty slot: {a:x, "", a:y} gives "a:x,,a:y".
        if (typeNameBuffer.length() > 0) {
          typeNameBuffer.append(",");
        }
        if (typeName.getLocalPart().length() > 0) {
          typeNameBuffer.append(toPrefixedName(typeName));
        }
      }
      // Set the internal value
      typeNames = aTypeNames;
      // Set the request parameter
      requestBase.setRequestParameter(getTypeNameKey(),
                                      typeNameBuffer.toString());
    }
  }

  /**
   * {prefix "app", local "Road"} gives "app:Road" and records the namespace URI under "app". With
   * no prefix it returns "Road" and records nothing. If two prefixes share a URI, the last one
   * recorded wins.
   */
  private String toPrefixedName(QName aTypeName) {
    String name = aTypeName.getLocalPart();
    if (aTypeName.getPrefix() != null && aTypeName.getPrefix().length() > 0) {
      name = aTypeName.getPrefix() + ":" + aTypeName.getLocalPart();
      namespaces.put(aTypeName.getNamespaceURI(), aTypeName.getPrefix());
    }
    return name;
  }

  /**
   * Set the output format for the schema.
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
   * Return the KVP encoding.
   * @return a {@code Map} which can be used to create a KVP encoding
   */
  public Map getKVPEncoding() {
    Map kvp = requestBase.getKVPEncoding();
    kvp.put("SERVICE", "WFS");
    kvp.put("REQUEST", "DescribeFeatureType");

    // Joins one entry per recorded namespace with commas, in HashMap order. The key is left out
    // entirely when no prefixed name was set.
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
    // Called to read VERSION and OUTPUTFORMAT back. OUTPUTFORMAT is null if setOutputFormat was
    // never called.
    Map kvp = getKVPEncoding();

    TLinWFSDescribeFeatureType describeFeatureType = new TLinWFSDescribeFeatureType();
    describeFeatureType.setService("WFS");
    if (typeNames != null) {
      for (int i = 0; i < typeNames.length; i++) {
        describeFeatureType.getTypeName().add(typeNames[i]);
      }
    }
    describeFeatureType.setVersion((String) kvp.get("VERSION"));
    describeFeatureType.setOutputFormat((String) kvp.get("OUTPUTFORMAT"));

    return requestBase.encode(describeFeatureType);
  }

  public URI getRestEncoding(URI aBaseURI) {
    return null;
  }
}
