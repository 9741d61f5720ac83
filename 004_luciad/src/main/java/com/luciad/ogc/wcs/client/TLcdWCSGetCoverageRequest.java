package com.luciad.ogc.wcs.client;

import com.luciad.internal.ogc.common.client.TLinOWSRequestSupport;
import com.luciad.ogc.ows.model.ILcdOWSRequest;
import com.luciad.ogc.wcs.common.model.TLcdWCSInterpolationMethod;

import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Parameters for a GetCoverage call, sent by TLcdWCSClient.getCoverage. TLcdWCSClient creates instances
 * with the negotiated VERSION.
 */
public class TLcdWCSGetCoverageRequest implements ILcdOWSRequest {
  private final TLinOWSRequestSupport parameters;

  TLcdWCSGetCoverageRequest(String version) {
    this.parameters = new TLinOWSRequestSupport();
    parameters.setRequestParameter("VERSION", version);
  }

  public Object getTransportData() {
    return parameters.getTransportData();
  }

  public void setTransportData(Object aTransportData) {
    parameters.setTransportData(aTransportData);
  }

  /**
   * Sets the name of the coverage to get.
   *
   * @param coverage the name of the coverage
   */
  public void setCoverageName(String coverage) {
    if (coverage == null) {
      throw new NullPointerException("Coverage name must not be null");
    }
    parameters.setRequestParameter("COVERAGE", coverage);
  }

  /**
   * Sets the CRS in which the request envelope is expressed.
   *
   * @param crs the name of the request CRS as specified in the capabilities
   */
  public void setRequestCRS(String crs) {
    if (crs == null) {
      throw new NullPointerException("Request CRS must not be null");
    }
    parameters.setRequestParameter("CRS", crs);
  }

  /**
   * Sets the CRS in which the response envelope should be expressed.
   *
   * @param crs the name of the response CRS as specified in the capabilities
   */
  public void setResponseCRS(String crs) {
    if (crs == null) {
      throw new NullPointerException("Response CRS must not be null");
    }
    parameters.setRequestParameter("RESPONSE_CRS", crs);
  }

  /**
   * Package-private read access to the value stored by setResponseCRS.
   */
  String getResponseCRS() {
    return parameters.getRequestParameterString("RESPONSE_CRS");
  }

  /**
   * Sets the 1D bounding box of the coverage to get.
   *
   * @param minx the minimum x value of the coverage to get
   * @param maxx the maximum x value of the coverage to get
   */
  public void setBoundingBox(double minx,
                        double maxx) {
    parameters.setRequestParameter("BBOX", new Object[]{minx, maxx});
  }

  /**
   * Sets the 2D bounding box of the coverage to get
   *
   * @param minx the minimum x value of the coverage to get
   * @param maxx the maximum x value of the coverage to get
   * @param miny the minimum y value of the coverage to get
   * @param maxy the maximum y value of the coverage to get
   */
  public void setBoundingBox(double minx,
                        double maxx,
                        double miny,
                        double maxy) {
    // The arguments come per axis as min, max and are stored as minx, miny, maxx, maxy. For
    // example, setBoundingBox(0, 5, 10, 20) stores 0, 10, 5, 20.
    parameters.setRequestParameter("BBOX", new Object[]{minx, miny, maxx, maxy});
  }

  /**
   * Sets the 3D bounding box of the coverage to get
   *
   * @param minx the minimum x value of the coverage to get
   * @param maxx the maximum x value of the coverage to get
   * @param miny the minimum y value of the coverage to get
   * @param maxy the maximum y value of the coverage to get
   * @param minz the minimum z value of the coverage to get
   * @param maxz the maximum z value of the coverage to get
   */
  public void setBoundingBox(double minx,
                        double maxx,
                        double miny,
                        double maxy,
                        double minz,
                        double maxz) {
    // Same layout for three axes, stored as minx, miny, maxx, maxy, minz, maxz.
    parameters.setRequestParameter("BBOX", new Object[]{minx, miny, maxx, maxy, minz, maxz});
  }

  /**
   * Sets the time instants for which data returned.
   *
   * @param timeInstants the time instants for which data returned
   */
  public void setTimeInstants(String[] timeInstants) {
    if (timeInstants == null) {
      throw new NullPointerException("Time instant array must not be null");
    }
    // Every element is checked before TIME is written, so a rejected array leaves the previous
    // value.
    for (int i = 0; i < timeInstants.length; i++) {
      if (timeInstants[i] == null) {
        throw new NullPointerException(String.format("Time instant array must not contain null values: value at index %d is 'null'.", i));
      }
    }
    parameters.setRequestParameter("TIME", (Object[]) timeInstants);
  }

  /**
   * Sets the time intervals for which data returned.
   *
   * @param timeIntervals the time intervals for which data returned
   */
  public void setTimeIntervals(String[][] timeIntervals) {
    if (timeIntervals == null) {
      throw new NullPointerException("Time interval array must not be null");
    }
    // TIME is stored only after the loop, so a failure on any element leaves the previous value.
    List list = new ArrayList(timeIntervals.length);
    for (int i = 0; i < timeIntervals.length; i++) {
      if (timeIntervals[i] == null) {
        throw new NullPointerException(String.format("Time interval array must not contain null values: value at index %d is 'null'.", i));
      }
      //Set a time interval (ISO format)
      list.add(timeIntervals[i][0] + "/" + timeIntervals[i][1] + "/" + timeIntervals[i][2]);
    }
    parameters.setRequestParameterList("TIME", list);
  }

  /**
   * Sets the width of the coverage to get, optional.
   *
   * @param width the width of the coverage to get
   */
  public void setWidth(int width) {
    // No range check. The integer is sent as its decimal text, for example 256 becomes "256".
    parameters.setRequestParameter("WIDTH", Integer.toString(width));
  }

  /**
   * Sets the height of the coverage to get, optional.
   *
   * @param height the height of the coverage to get
   */
  public void setHeight(int height) {
    parameters.setRequestParameter("HEIGHT", Integer.toString(height));
  }

  /**
   * Sets the depth of the coverage to get, optional.
   *
   * @param depth the depth of the coverage to get
   */
  public void setDepth(int depth) {
    parameters.setRequestParameter("DEPTH", Integer.toString(depth));
  }

  /**
   * Sets the desired x-resolution of the coverage to get.
   *
   * @param resx the desired x-resolution of the coverage to get
   */
  public void setResX(double resx) {
    // Double.toString output is sent as is. For example, 0.5 becomes "0.5", but 1e-7 becomes
    // "1.0E-7".
    parameters.setRequestParameter("RESX", Double.toString(resx));
  }

  /**
   * Sets the desired y-resolution of the coverage to get.
   *
   * @param resy the desired y-resolution of the coverage to get
   */
  public void setResY(double resy) {
    parameters.setRequestParameter("RESY", Double.toString(resy));
  }

  /**
   * Sets the desired z-resolution of the coverage to get.
   *
   * @param resz the desired z-resolution of the coverage to get
   */
  public void setResZ(double resz) {
    parameters.setRequestParameter("RESZ", Double.toString(resz));
  }

  /**
   * Sets the desired interpolation method to use with the request.
   *
   * @param interpolationMethod the desired interpolation method
   */
  public void setInterpolation(TLcdWCSInterpolationMethod interpolationMethod) {
    if (interpolationMethod == null) {
      throw new NullPointerException("Interpolation method must not be null");
    }
    // The value sent is whatever the method's toString returns.
    parameters.setRequestParameter("INTERPOLATION", interpolationMethod.toString());
  }

  /**
   * Sets the format of the coverage to get.
   *
   * @param format the format of the coverage to get
   */
  public void setFormat(String format) {
    if (format == null) {
      throw new NullPointerException("Format must not be null");
    }
    parameters.setRequestParameter("FORMAT", format);
  }

  /**
   * Sets a HTTP GET extra parameter, vendor specific.
   *
   * @param key   http get param
   * @param value http get param value
   */
  public void setParameter(String key,
                           String value) {
    // Any key can be set, including standard ones. Only SERVICE and REQUEST are reset by
    // getKVPEncoding.
    parameters.setRequestParameter(key, value);
  }

  /**
   * Sets a slashed parameter with the given key and 2 values.
   *
   * @param key    http get param
   * @param first  first half of the value
   * @param second second half of the value
   */
  public void setSlashedParameter3(String key,
                                   String first,
                                   String second) {
    // Joins two values with a slash. For example, ("a", "b") gives "a/b".
    parameters.setRequestParameter(key, first + "/" + second);
  }

  /**
   * Sets a slashed parameter with the given key and 3 values.
   *
   * @param key    http get param
   * @param first  first third of the value
   * @param second second third of the value
   * @param third  third third of the value
   */
  public void setSlashedParameter4(String key,
                                   String first,
                                   String second,
                                   String third) {
    // Joins three values with slashes. For example, ("a", "b", "c") gives "a/b/c".
    parameters.setRequestParameter(key, first + "/" + second + "/" + third);
  }

  @Override
  public Map getKVPEncoding() {
    Map parameterMap = parameters.getKVPEncoding();
    // Put on every call, over any same-named entry, including one set through setParameter.
    parameterMap.put("SERVICE", "WCS");
    parameterMap.put("REQUEST", "GetCoverage");
    return parameterMap;
  }

  @Override
  public InputStream getXMLEncoding() {
    return null;
  }

  @Override
  public URI getRestEncoding(URI aBaseURI) {
    return null;
  }
}
