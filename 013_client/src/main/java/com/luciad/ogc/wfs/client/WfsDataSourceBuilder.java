package com.luciad.ogc.wfs.client;

import java.net.URI;

import javax.xml.namespace.QName;

/**
 * The WfsDataSourceBuilder can be used to build TLcdWFSDataSource instances.
 */

public class WfsDataSourceBuilder {

  private URI uri = null;
  private QName featureTypeName;

  /**
   * Creates a new WfsDataSourceBuilder instance.
   */
  WfsDataSourceBuilder() {
  }

  /**
   * Configures a wfs URI for dataSource creation.
   * This method can also initiate featureTypeName to the value of the parameter Data|TypeName|TypeNames
   * @param aWfsUri The wfs URI
   * @return The builder instance.
   */
  public WfsDataSourceBuilder withUri(URI aWfsUri) {
    uri = aWfsUri;
    com.luciad.internal.io.query.QueryParameters urlParams = new com.luciad.internal.io.query.QueryParameters(aWfsUri.getQuery());
    // The parameters are checked in the order Data, Typename, Typenames, and the first one present
    // wins.
    String typeNameString = urlParams.getParameter("Data");
    if (typeNameString == null) {
      typeNameString = urlParams.getParameter("Typename");
      if (typeNameString == null) {
        typeNameString = urlParams.getParameter("Typenames");
      }
    }
    // If the URI carries no type name, a feature type name set earlier is kept.
    if (typeNameString != null) {
      withFeatureTypeName(typeNameString);
    }
    return this;
  }

  /**
   * @see WfsDataSourceBuilder#withUri(URI)
   * @param aWfsUri The wfs URI String.
   * @return The builder instance
   */
  public WfsDataSourceBuilder withUriString(String aWfsUri) {
    // URI.create throws IllegalArgumentException for a malformed string.
    return withUri(URI.create(aWfsUri));
  }

  /**
   * Configures the qualified name of the FeatureType that this TLcdWFSDataSource can return.
   * @param aWfsFeatureTypeName the FeatureTypeName
   * @return the builder instance
   */
  public WfsDataSourceBuilder withFeatureTypeName(String aWfsFeatureTypeName) {
    // QName.valueOf reads the "{namespace}local" form. A string such as "ns:Roads" becomes a local
    // part containing the colon, with no namespace and no prefix.
    featureTypeName = QName.valueOf(aWfsFeatureTypeName);
    return this;
  }

  /**
   * Configures the qualified name of the FeatureType that this TLcdWFSDataSource can return.
   * @param aWfsFeatureTypeName the FeatureTypeName
   * @return the builder instance
   */
  public WfsDataSourceBuilder withFeatureTypeName(QName aWfsFeatureTypeName) {
    featureTypeName = aWfsFeatureTypeName;
    return this;
  }

  /**
   * Configures the current builder from an existing dataSource using its URI and FeatureTypeName configuration.
   * @param aWfsDataSource a WfsDataSource to copy the configuration
   * @return the builder instance
   */
  public WfsDataSourceBuilder from(TLcdWFSDataSource aWfsDataSource) {
    // The URI is applied first so that the data source's own feature type name overrides any name
    // parsed from its URI.
    withUri(aWfsDataSource.getURI());
    withFeatureTypeName(aWfsDataSource.getFeatureTypeName());
    return this;
  }

  /**
   * Build a WfsDataSource instance with the current builder configuration
   * @return a TLcdWFSDataSource
   */
  public TLcdWFSDataSource build() {
    // Both values are required. The URI is checked first, so it is the one reported when both are
    // missing.
    if (uri == null) {
      throw new IllegalArgumentException("URI is mandatory when using " + TLcdWFSDataSource.class.getSimpleName() + "." +WfsDataSourceBuilder.class.getSimpleName());
    } else if (featureTypeName == null) {
      throw new IllegalArgumentException("FeatureTypeName is mandatory when using " + TLcdWFSDataSource.class.getSimpleName() + "." +WfsDataSourceBuilder.class.getSimpleName());
    } else {
      return new TLcdWFSDataSource(uri, featureTypeName);
    }
  }
}
