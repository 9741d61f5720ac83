package com.luciad.internal.ogc.common.client;

import com.luciad.ogc.ows.model.ILcdOWSRequest;
import com.luciad.ogc.ows.model.TLcdOWSHttpTransport;

import java.net.HttpURLConnection;
import java.util.Properties;

/**
 * An HTTP transport that sends the given request properties as HTTP request headers with every
 * request.
 */
public class TLinOWSRequestPropertiesHttpTransport extends TLcdOWSHttpTransport {

  private final Properties fRequestProperties;
  private final boolean fFollowRedirects;

  public TLinOWSRequestPropertiesHttpTransport(Properties aRequestProperties) {
    this(aRequestProperties, false, true);
  }

  /**
   * @param aPreferPost      see {@link TLcdOWSHttpTransport#TLcdOWSHttpTransport(boolean)}
   * @param aFollowRedirects whether HTTP redirects are followed
   */
  public TLinOWSRequestPropertiesHttpTransport(Properties aRequestProperties, boolean aPreferPost, boolean aFollowRedirects) {
    super(aPreferPost);
    fRequestProperties = aRequestProperties == null ? new Properties() : aRequestProperties;
    fFollowRedirects = aFollowRedirects;
  }

  @Override
  protected void configureConnection(HttpURLConnection aConnection, ILcdOWSRequest aRequest) {
    aConnection.setInstanceFollowRedirects(fFollowRedirects);
    for (String key : fRequestProperties.stringPropertyNames()) {
      aConnection.setRequestProperty(key, fRequestProperties.getProperty(key));
    }
  }
}
