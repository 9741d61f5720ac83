package com.luciad.ogc.wfs.client;

import com.luciad.internal.util.Checks;
import com.luciad.ogc.common.client.CapabilitiesException;
import com.luciad.ogc.common.client.ConnectionException;
import com.luciad.ogc.common.client.ServiceException;
import com.luciad.ogc.common.client.VersionException;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

import javax.xml.namespace.QName;

/**
 * Instances of this class can be used to build a {@link TLcdWFSProxyModel}
 * by providing some mandatory and optional details.
 * <p>
 *   Obtain a new instance with {@link #create()}.
 * </p>
 */
public final class ProxyModelBuilder {

  /**
   * Maximum feature count passed to the built proxy model.
   */
  private static final int DEFAULT_MAX_FEATURE_COUNT = 50_000;

  /**
   * Each builder can build only one model; create a new one for every model.
   */
  public static ProxyModelBuilder create() {
    return new ProxyModelBuilder();
  }

  private final Properties properties;
  private final Map<String, ILcdWFSModelDecoder> modelDecoders;

  /**
   * Set only in build(), after the required fields are checked.
   */
  private boolean built;

  private WfsClient server;
  private QName featureTypeName;
  private ILcdWFSModelDecoder modelDecoder;
  private com.luciad.model.DataModel dataModel;

  private final boolean canBuild;

  private ProxyModelBuilder() {
    built = false;
    this.properties = new Properties();
    this.modelDecoders = new HashMap<>();
    this.canBuild = true;
  }

  /**
   * Configure a WFS server with its capabilities document located at {@code capabilitiesURL}.
   * <p>Use {@link #setServer(WfsClient)} to provide the server directly.</p>
   */
  public ProxyModelBuilder fromUrl(String capabilitiesURL) {
    checkNotBuilt();
    try {
      return fromUri(new URI(capabilitiesURL));
    }
    catch (URISyntaxException e) {
      // Malformed URLs are rethrown unchecked so calls can still be chained.
      throw new RuntimeException(e);
    }
  }

  /**
   * Configure a WFS server with its capabilities document located at {@code capabilitiesURI}.
   * <p>Use {@link #setServer(WfsClient)} to provide the server directly.</p>
   */
  public ProxyModelBuilder fromUri(URI capabilitiesURI) {
    checkNotBuilt();
    try {
      return setServer(WfsClient.open(capabilitiesURI));
    }
    catch (CapabilitiesException | ServiceException | ConnectionException | VersionException e) {
      // Checked client exceptions are rethrown unchecked, keeping the cause.
      throw new RuntimeException(e);
    }
  }

  /**
   * Configure a WFS server for which the capabilities document is provided in memory.
   * <p>Use {@link #setServer(WfsClient)} to provide the server directly.</p>
   */
  public ProxyModelBuilder fromCapabilities(com.luciad.ogc.wfs.capabilities.model.WfsCapabilities capabilities) {
    checkNotBuilt();
    try {
      return setServer(WfsClient.fromCapabilities(capabilities, new com.luciad.internal.ogc.client.support.ClientSettings(properties)));
    }
    catch (VersionException | ConnectionException | CapabilitiesException | ServiceException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * @param dataSource must be a {@link TLcdWFSDataSource}. Other types of data sources are not supported.
   */
  public ProxyModelBuilder fromDataSource(com.luciad.model.DataSource dataSource) {
    checkNotBuilt();
    // Any other type, including null, is rejected with a RuntimeException.
    if (dataSource instanceof TLcdWFSDataSource) {
      TLcdWFSDataSource wfsDataSource = (TLcdWFSDataSource) dataSource;
      this.fromUri(wfsDataSource.getURI());
      this.setFeatureTypeName(wfsDataSource.getFeatureTypeName());
      return this;
    }
    else {
      throw new RuntimeException("Invalid datasource:" + dataSource);
    }
  }

  /**
   * Configure the feature type name that the built proxy model should work with.
   *
   * @param featureTypeName a string like {@code "ns:LocalName"}, where {@code ns}
   *                        is a namespace prefix, or a string in the
   *                        {@code "{namespace}LocalName"} form.
   */
  public ProxyModelBuilder setFeatureTypeName(String featureTypeName) {
    checkNotBuilt();
    QName qName;
    // Accepts "{uri}Local", "prefix:Local" or a bare "Local".
    if (featureTypeName.indexOf("{") != -1) {
      qName = QName.valueOf(featureTypeName);
    }
    else {
      int index = featureTypeName.indexOf(":");
      if (index != -1) {
        // Splits at the first colon with an empty namespace URI: "gml:Point" gives local part
        // Point and prefix gml.
        qName = new QName("", featureTypeName.substring(index + 1), featureTypeName.substring(0, index));
      }
      else {
        qName = new QName(featureTypeName);
      }
    }
    return setFeatureTypeName(qName);
  }

  /**
   * Configure the feature type name that the built proxy model should work with.
   *
   * @param featureTypeName a {@link QName} that designates the feature type name.
   */
  public ProxyModelBuilder setFeatureTypeName(javax.xml.namespace.QName featureTypeName) {
    checkNotBuilt();
    this.featureTypeName = featureTypeName;
    return this;
  }

  /**
   * Configures an {@link ILcdWFSModelDecoder} for a specific output format with this builder.
   * <p>Only model decoders capable of handling the specified output format by returning <code>true</code> from
   * {@link ILcdWFSModelDecoder#canDecodeModel(String)} are accepted by this method.</p>
   *
   * @param outputFormat the output format to be decoded by the specified model decoder.
   * @param modelDecoder the {@link ILcdWFSModelDecoder}.
   */
  public ProxyModelBuilder setModelDecoderForFormat(String outputFormat, ILcdWFSModelDecoder modelDecoder) {
    checkNotBuilt();
    // The decoder must accept the format before it is stored. It is wrapped, and a second call for
    // the same format replaces the first.
    Checks.checkTrue(modelDecoder.canDecodeModel(outputFormat),
                 "When configuring a model decoder for a specific output format [" + outputFormat + "], the model decoder " +
                 "should return true for ILcdWFSModelDecoder#canDecodeModel with that output format.");
    this.modelDecoders.put(outputFormat, new TLcdWFSModelDecoderDecorator(modelDecoder));
    return this;
  }

  /**
   * Configures the model decoder for the built proxy model.
   *
   * @param modelDecoder the custom model decoder.
   *
   * @see #setModelDecoderForFormat(String, ILcdWFSModelDecoder)
   */
  public ProxyModelBuilder setModelDecoder(ILcdWFSModelDecoder modelDecoder) {
    checkNotBuilt();
    this.modelDecoder = modelDecoder;
    return this;
  }

  public ProxyModelBuilder setDataModel(com.luciad.model.DataModel dataModel) {
    checkNotBuilt();
    this.dataModel = dataModel;
    return this;
  }

  /**
   * Adds the provided property to the {@link Properties} used while building
   * the {@link TLcdWFSProxyModel}.
   *
   * @param key the key
   * @param value the value
   */
  public ProxyModelBuilder setProperty(String key, String value) {
    checkNotBuilt();
    properties.put(key, value);
    return this;
  }

  /**
   * Builds a {@link TLcdWFSProxyModel} with the provided configuration.
   * <br/>
   * This method consumes this instance. Any further calls to this instance
   * or any of the configuration methods will throw an exception.
   *
   * @return a new {@link TLcdWFSProxyModel}.
   * @throws IOException if the model cannot be built.
   */
  public TLcdWFSProxyModel build() throws IOException {
    checkNotBuilt();
    // Only the server and the feature type name are required; decoders, data model and properties
    // are optional.
    Objects.requireNonNull(server, "Call one of the 'server' methods " +
                                   "before attempting to build the TLcdWFSProxyModel");
    Objects.requireNonNull(featureTypeName, "Call one of the 'featureTypeName' methods " +
                                            "before attempting to build the TLcdWFSProxyModel");

    // The builder counts as used before the model is constructed, so a failing constructor still
    // consumes it.
    built = true;
    return new TLcdWFSProxyModel(
        server,
        featureTypeName,
        modelDecoders,
        modelDecoder != null ? new TLcdWFSModelDecoderDecorator(modelDecoder) : null,
        properties,
        dataModel,
        2,
        DEFAULT_MAX_FEATURE_COUNT
    );
  }

  /**
   * Configure a {@link WfsClient} to perform WFS operations with.
   */
  public ProxyModelBuilder setServer(WfsClient server) {
    checkNotBuilt();
    this.server = server;
    return this;
  }

  /**
   * Every configuration method and build() calls this, so any use after build() throws.
   */
  private void checkNotBuilt() {
    Checks.checkFalse(built, "The TLcdWFSProxyModel.Builder instance can only be used to build one proxy model. " +
                "It cannot be used anymore once the build() method has been called.");
  }

}
