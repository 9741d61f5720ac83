package com.luciad.ogc.common;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.ServletConfig;

/**
 * Wraps a <code>ServletConfig</code> object by reading all the initialization
 * parameters into a hashtable. This allows links to this parameters object to
 * stay available during all the time of application's lifetime.
 */
public class TLcdServletConfigWrapper implements ILcdInitializationConfig {

  /**
   * Filled once in the constructor; later changes to the ServletConfig are not seen.
   */
  Hashtable parameters = new Hashtable();

  public TLcdServletConfigWrapper(  ServletConfig aConfig ) {
    Enumeration names = aConfig.getInitParameterNames();
    while (names.hasMoreElements()) {
      String name = (String)names.nextElement();
      // Hashtable rejects null values, so a name whose getInitParameter returns null makes put
      // throw NullPointerException.
      String value = aConfig.getInitParameter(name);
      parameters.put(name, value);
    }
  }

  /**
   * Returns the value of an initialization parameter.
   */
  public String getParameter( String aName ) {
    // Returns null for a name that was not an init parameter.
    return (String) parameters.get(aName);
  }

  /**
   * Returns an enumeration of all parameter names. The enumeration contains a
   * String for each initialization parameter registered to this
   * TLcdServletConfigWrapper object. If there are no parameters,
   * this method returns an empty enumeration.
   */
  public Enumeration getParameterNames() {
    // Hashtable defines no order for the keys.
    return parameters.keys();
  }
}
