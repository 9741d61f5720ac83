/*
 * Holds a GetCapabilities request as a data object of the version-neutral OWS model, with its
 * accepted versions stored as a nested data object under one declared property. Callers add
 * versions one at a time, and the container is created on first use. A transport object travels
 * with the request as a plain field outside the data model.
 */
package com.luciad.internal.ogc.ows.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.ows.model.TLcdOWSDataTypes;

import java.util.List;

/**
 * An OWS GetCapabilities request: the versions the client accepts, sections and formats.
 */
public class TLinOWSGetCapabilities extends TLcdDataObject {

  /**
   * Resolved from the neutral GetCapabilitiesType, so it works for subclasses built with another
   * type only if that type declares this same property.
   */
  public static final TLcdDataProperty ACCEPT_VERSIONS_PROPERTY = TLcdOWSDataTypes.GetCapabilitiesType.getDeclaredProperty("AcceptVersions");

  /**
   * Kept as a Java field rather than a data-model property, so it is not part of the typed values
   * of the object.
   */
  private Object transportData;

  public TLinOWSGetCapabilities() {
    this(TLcdOWSDataTypes.GetCapabilitiesType);
  }

  public TLinOWSGetCapabilities(TLcdDataType aType) {
    super(aType);
  }

  public AcceptVersions getAcceptVersions() {
    return (AcceptVersions) getValue(ACCEPT_VERSIONS_PROPERTY);
  }

  public void setAcceptVersions(AcceptVersions aValue) {
    setValue(ACCEPT_VERSIONS_PROPERTY, aValue);
  }

  /**
   * Returns 0 when no AcceptVersions object has been set, rather than failing on the missing
   * container.
   */
  public int getAcceptVersionCount() {
    AcceptVersions versions = getAcceptVersions();
    return versions == null ? 0 : versions.getVersion().size();
  }

  /**
   * Creates the container lazily on first add; later adds append to the same list, so order of
   * calls is the order of preference.
   */
  public void addAcceptVersion(String aVersion) {
    if (getAcceptVersions() == null) {
      setAcceptVersions(new AcceptVersions());
    }
    getAcceptVersions().getVersion().add(aVersion);
  }

  public void setTransportData(Object aTransportData) {
    transportData = aTransportData;
  }

  public Object getTransportData() {
    return transportData;
  }

  /**
   * The list of versions a client accepts, most preferred first.
   */
  public static class AcceptVersions extends TLcdDataObject {

    public static final TLcdDataProperty VERSION_PROPERTY = TLcdOWSDataTypes.AcceptVersionsType.getDeclaredProperty("Version");

    public AcceptVersions() {
      this(TLcdOWSDataTypes.AcceptVersionsType);
    }

    public AcceptVersions(TLcdDataType aType) {
      super(aType);
    }

    /**
     * The cast is unchecked because the data model returns values as Object; it assumes the
     * Version property holds a list of strings.
     */
    @SuppressWarnings("unchecked")
    public List<String> getVersion() {
      return (List<String>) getValue(VERSION_PROPERTY);
    }
  }
}
