package com.luciad.internal.ogc.wfs.common;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.internal.ogc.common.TLinOGCVersion;
import com.luciad.internal.ogc.wfs.common.model.TLinWFS11DataTypes;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFS10DataTypes;

/**
 * The WFS versions this code knows, newest first: the first constant a version filter accepts is
 * the default version of a server.
 */
public enum ELinWFSVersion {

  V2_0_0(TLinOGCVersion.V2_0_0, ELinWFSFormat.GML32),
  V1_1_0(TLinOGCVersion.V1_1_0, ELinWFSFormat.GML31),
  V1_0_0(TLinOGCVersion.V1_0_0, ELinWFSFormat.GML2);

  private final TLinOGCVersion fVersion;
  private final ELinWFSFormat fFormat;

  ELinWFSVersion(TLinOGCVersion aVersion, ELinWFSFormat aFormat) {
    fVersion = aVersion;
    fFormat = aFormat;
  }

  public TLinOGCVersion getVersion() {
    return fVersion;
  }

  /**
   * @return the version text, e.g. "1.1.0"
   */
  public String value() {
    return fVersion.toString();
  }

  /**
   * @return the default feature format of this version (GML2 for 1.0.0, GML 3.1.1 for 1.1.0,
   *         GML 3.2 for 2.0.0)
   */
  public ELinWFSFormat getWFSFormat() {
    return fFormat;
  }

  /**
   * @return the MIME type of the default feature format of this version
   */
  public String getDefaultGMLFormat() {
    return fFormat.getMimeType();
  }

  /**
   * @param aVersion a version text such as "1.1.0"
   * @return the matching version
   * @throws IllegalArgumentException if the version is not a known WFS version
   */
  public static ELinWFSVersion fromValue(String aVersion) {
    for (ELinWFSVersion version : values()) {
      if (version.value().equals(aVersion)) {
        return version;
      }
    }
    throw new IllegalArgumentException("Unsupported WFS version: " + aVersion);
  }

  /**
   * @return the version whose WFS data model the given model is (or builds on); 2.0.0 for the
   *         shared request and response model
   */
  public static ELinWFSVersion getVersion(TLcdDataModel aDataModel) {
    if (isModel(aDataModel, TLinWFS10DataTypes.getDataModel())) {
      return V1_0_0;
    }
    if (isModel(aDataModel, TLinWFS11DataTypes.getDataModel())) {
      return V1_1_0;
    }
    return V2_0_0;
  }

  private static boolean isModel(TLcdDataModel aDataModel, TLcdDataModel aWFSModel) {
    return aDataModel != null && (aDataModel.equals(aWFSModel) || aDataModel.getDependencies().contains(aWFSModel));
  }

  @Override
  public String toString() {
    return value();
  }
}
