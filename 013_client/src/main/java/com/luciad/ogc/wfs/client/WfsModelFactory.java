package com.luciad.ogc.wfs.client;

import com.luciad.model.z;
import com.luciad.ogc.wfs.a.a.i;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import javax.xml.namespace.QName;

/**
 * <p>Utility for instantiating {@link m} for a WFS service.
 *
 * @see m
 */
@Deprecated
public class WfsModelFactory {

  private Properties properties;
  private z model;

  public WfsModelFactory() {
    properties = new Properties();
  }

  /**
   * <p>Creates a map model for the given server and feature type.</p>
   * @param aServer the server to be used
   * @param aFeatureTypeName the name of the featuretype
   * @return a WFS model
   * @throws java.io.IOException in case of IO error
   */
  public m createModel(c aServer, QName aFeatureTypeName) throws IOException {
    return createModel(aServer, aFeatureTypeName, null);
  }

  /**
   * <p>Creates a map model for the given server and feature type.</p>
   *
   * @param aConnection the connection to be used to define the server
   * @param aFeatureTypeName the name of the featuretype
   * @return a WFS model
   * @throws java.io.IOException in case of IO error
   */
  public m createModelForConnection(i aConnection, QName aFeatureTypeName) throws IOException {
    return createModelForConnection(aConnection, aFeatureTypeName, null);
  }

  /**
   * <p>Creates a map model for the given server and feature type.</p>
   *
   * @param aConnection the connection to be used to define the server
   * @param aFeatureTypeName the name of the featuretype
   * @param aModelDecoder the decoder to be used to parse the model contents
   * @return a WFS model
   * @throws java.io.IOException in case of IO error
   */
  public m createModelForConnection(i aConnection, QName aFeatureTypeName, a aModelDecoder) throws IOException {
    com.luciad.internal.ogc.a.a.c caps = new com.luciad.internal.ogc.a.a.c(properties);
    c server = c.a(aConnection, caps);
    // The factory's properties go into the capabilities object and are also copied onto the model
    // in createModel.
    return createModel(server, aFeatureTypeName, aModelDecoder);
  }

  /**
   * <p>Creates a map model for the given server and feature type.</p>
   * <p>All properties set on this factory are passed on to the model.</p>
   *
   * @param aServer the server to be used
   * @param aFeatureTypeName the name of the featuretype
   * @param aModelDecoder the decoder to be used to parse the model contents
   * @return a WFS model
   * @throws java.io.IOException in case of IO error
   */
  public m createModel(c aServer, QName aFeatureTypeName, a aModelDecoder) throws IOException {

    // The model set through setModel is handed to the builder and may be null. A null decoder is
    // passed on as is.
    q builder = q.eZc()
        .a(aServer)
        .O(aFeatureTypeName)
        .b(aModelDecoder)
        .b(model);

    // Only keys stored in this Properties are enumerated. setProperty stores only strings, so the
    // cast holds.
    Enumeration propertyNames = properties.keys();
    while (propertyNames.hasMoreElements()) {
      String name = (String) propertyNames.nextElement();
      builder.dj(name, properties.getProperty(name));
    }

    m model = builder.eZd();

    // These three settings are applied to every model this factory returns, after the builder has
    // run.
    model.MT(0);
    model.U(null);
    model.c(null);

    return model;
  }

  public void setModel(z aModel) {
    model = aModel;
  }

  public z getModel() {
    return model;
  }

  public void setProperty(String aName, String aValue) {
    // A null value removes the property, so later models are built without it.
    if (aValue == null) {
      properties.remove(aName);
    } else {
      properties.setProperty(aName, aValue);
    }
  }
}
