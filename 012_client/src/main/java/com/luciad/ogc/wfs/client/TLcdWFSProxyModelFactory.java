package com.luciad.ogc.wfs.client;

import com.luciad.internal.ogc.common.client.TLinOWSRequestPropertiesHttpTransport;
import com.luciad.model.ILcdModelReferenceParser;
import com.luciad.ogc.wfs.common.model.TLcdWFSCapabilities;

import java.io.IOException;
import java.util.Properties;

import javax.xml.namespace.QName;

/**
 * Factory class for creating <code>TLcdWFSProxyModel</code> instances for WFS Feature Types. A
 * <code>TLcdWFSProxyModel</code> is a special <code>ILcdModel</code> that will use the WFS Client
 * when performing WFS queries.
 *
 * @see TLcdWFSProxyModel
 */
public class TLcdWFSProxyModelFactory {

  /**
   * This same Properties instance is handed to every transport and proxy model this factory
   * creates.
   */
  private Properties requestProperties = new Properties();
  /**
   * Read when a proxy model is created; reassigning it later does not change the value already
   * passed to earlier models.
   */
  private ILcdModelReferenceParser modelReferenceParser = null;

  /**
   * Create WFS Proxy Model from a <code>TLcdWFSClient</code>.
   *
   * @param aClient          The WFS client to be used
   * @param aFeatureTypeName The qualified name of the feature type to be used
   *
   * @return a <code>TLcdWFSProxyModel</code>
   */
  public TLcdWFSProxyModel createProxyModel( TLcdWFSClient aClient, QName aFeatureTypeName ) throws IOException {
    // A null decoder means no decorator is passed, leaving decoder choice to the proxy model.
    return createProxyModel( aClient, aFeatureTypeName, null );
  }

  /**
   * Create WFS Proxy Model from WFS capabilities.
   *
   * @param aCapabilities    The capabilities of the WFS
   * @param aFeatureTypeName The qualified name of the feature type to be used
   *
   * @return a <code>TLcdWFSProxyModel</code>
   */
  public TLcdWFSProxyModel createProxyModel( TLcdWFSCapabilities aCapabilities, QName aFeatureTypeName ) throws IOException {
    return createProxyModel( aCapabilities, aFeatureTypeName, null );
  }

  /**
   * Create WFS Proxy Model from WFS capabilities. This method provides the possibility to use a
   * custom decoder.
   *
   * @param aCapabilities    The capabilities of the WFS
   * @param aFeatureTypeName The qualified name of the feature type to be used
   * @param aModelDecoder    The model decoder that must be used.
   *
   * @return a <code>TLcdWFSProxyModel</code>
   */
  public TLcdWFSProxyModel createProxyModel( TLcdWFSCapabilities aCapabilities, QName aFeatureTypeName, ILcdWFSModelDecoder aModelDecoder ) throws IOException {
    // The transport carries the factory's request properties. A client passed in directly keeps
    // its own transport instead.
    TLinOWSRequestPropertiesHttpTransport transport = new TLinOWSRequestPropertiesHttpTransport( requestProperties );
    TLcdWFSClient client = TLcdWFSClient.createWFSClient( aCapabilities, transport );
    return createProxyModel( client, aFeatureTypeName, aModelDecoder );
  }

  /**
   * Create WFS Proxy Model from a <code>TLcdWFSClient</code>. This method provides the
   * possibility to use a custom decoder.
   *
   * @param aClient          The WFS client to be used
   * @param aFeatureTypeName The qualified name of the feature type to be used
   * @param aModelDecoder    The model decoder that must be used.
   *
   * @return a <code>TLcdWFSProxyModel</code>
   */
  public TLcdWFSProxyModel createProxyModel( TLcdWFSClient aClient, QName aFeatureTypeName, ILcdWFSModelDecoder aModelDecoder ) throws IOException {
    // A custom decoder is wrapped so that responses with the exception-report content type bypass
    // it and reach the built-in handling. Null stays null.
    return new TLcdWFSProxyModel(
        aClient, aFeatureTypeName,
        aModelDecoder != null ? new TLcdWFSModelDecoderDecorator( aModelDecoder ) : null,
        requestProperties,
        modelReferenceParser // Set GML model decoder parser, when set before creating the proxy model
    );
  }

  /**
   * @see TLcdWFSModelDecoderDecorator#setModelReferenceParser for docs on the
   * <code>ILcdModelReferenceParser</code>
   */
  public void setModelReferenceParser( ILcdModelReferenceParser aReferenceParser ) {
    this.modelReferenceParser = aReferenceParser;
  }

  /**
   * Returns the previously set model reference parser.
   *
   * @return the previously set model reference parser.
   */
  public ILcdModelReferenceParser getModelReferenceParser() {
    return modelReferenceParser;
  }

  /**
   * Sets the property with the given name to the given value on all requests performed using the
   * <code>TLcdWFSClient</code> instances created with this factory. Property names are case
   * sensitive. Setting a property to <code>null</code> removes it.
   *
   * @param aKey   the key of the request property to set.
   * @param aValue the value of the request property to set.
   */
  public void setRequestProperty( String aKey, String aValue ) {
    // Properties rejects null values, so null is mapped to removal.
    if ( aValue == null ) {
      requestProperties.remove( aKey );
    } else {
      requestProperties.setProperty( aKey, aValue );
    }
  }
}
