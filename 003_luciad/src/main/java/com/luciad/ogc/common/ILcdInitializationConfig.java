package com.luciad.ogc.common;

import java.util.Enumeration;

/**
 * Loader and initializer classes use instances of this interface
 * as containers holding internal initialization data or external initialization parameters.
 *
 */
public interface ILcdInitializationConfig {

  public String getParameter(String aParameterName);

  public Enumeration getParameterNames();
}
