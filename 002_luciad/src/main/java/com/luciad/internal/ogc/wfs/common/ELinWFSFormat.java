package com.luciad.internal.ogc.wfs.common;


import com.luciad.datamodel.TLcdDataModel;
import com.luciad.format.gml2.model.TLcdGML2DataTypes;
import com.luciad.format.gml31.model.TLcdGML31DataTypes;
import com.luciad.format.gml32.model.TLcdGML32DataTypes;
import com.luciad.format.gmlcommon.transformation.ALcdGMLNameAnnotation;
import com.luciad.format.gmlcommon.transformation.TLcdGMLTransformer;
import com.luciad.format.gmlcommon.transformation.TLcdGMLTransformerBuilder;

import java.util.Locale;

/**
 * The feature encodings a WFS reads and writes: GML 2.1.2, GML 3.1.1 (plain and the simple
 * features profile) and GML 3.2.1 (plain and the simple features profile). Each has its MIME type
 * (the outputFormat value of WFS 1.1/2.0) and the element name WFS 1.0 capabilities use.
 */
public enum ELinWFSFormat {

  GML2("text/xml; subtype=gml/2.1.2", "GML2"),
  GML31("text/xml; subtype=gml/3.1.1", "GML3"),
  GML31SFP("text/xml; subtype=gml/3.1.1/profiles/gmlsf/1.0.0/0", "GML3SFP"),
  GML32("application/gml+xml; version=3.2", "GML32"),
  GML32SFP("application/gml+xml; version=3.2; profile=http://www.opengis.net/def/profile/ogc/0/gmlsf2", "GML32SFP");

  private final String fMimeType;
  private final String fWFS10SafeString;

  ELinWFSFormat(String aMimeType, String aWFS10SafeString) {
    fMimeType = aMimeType;
    fWFS10SafeString = aWFS10SafeString;
  }

  /**
   * @return the MIME type of this format, e.g. "text/xml; subtype=gml/3.1.1"
   */
  public String getMimeType() {
    return fMimeType;
  }

  /**
   * @return the name of this format that is a valid XML element name, as WFS 1.0 capabilities list
   *         result formats (e.g. "GML2")
   */
  public String getWFS10SafeString() {
    return fWFS10SafeString;
  }

  /**
   * @return the GML data model of this format (GML 2, 3.1 or 3.2)
   */
  public TLcdDataModel getBaseModel() {
    switch (this) {
    case GML2:
      return TLcdGML2DataTypes.getDataModel();
    case GML31:
    case GML31SFP:
      return TLcdGML31DataTypes.getDataModel();
    default:
      return TLcdGML32DataTypes.getDataModel();
    }
  }

  /**
   * @return true when the data model is the GML model of this format or builds on it
   */
  public boolean isModelOfFormat(TLcdDataModel aDataModel) {
    TLcdDataModel base = getBaseModel();
    return aDataModel != null && (aDataModel.equals(base) || aDataModel.getDependencies().contains(base));
  }

  /**
   * @return the suffix added to the namespace of a native data model to name its GML application
   *         schema in this format, so that each format has its own namespace
   */
  public String getNamespaceSuffix() {
    return "/" + fWFS10SafeString.toLowerCase(Locale.ROOT);
  }

  /**
   * @return the annotation class by which a native data type names its GML counterpart
   */
  public Class<? extends ALcdGMLNameAnnotation> getNameAnnotationClass() {
    return ALcdGMLNameAnnotation.class;
  }

  /**
   * @return a transformer of the native data model into a GML application schema of this format
   *         with the given namespace
   */
  public TLcdGMLTransformer createTransformation(TLcdDataModel aNativeModel, String aNamespace,
                                                 TLcdGMLTransformerBuilder.IdFactory aIdFactory) {
    return TLcdGMLTransformerBuilder.newBuilder(getBaseModel())
                                    .sourceDataModel(aNativeModel)
                                    .targetNamespace(aNamespace)
                                    .idFactory(aIdFactory)
                                    .build();
  }

  /**
   * Finds the format for a MIME type. Parameters may come in any order and with any spacing and
   * case ("text/xml;subtype=gml/3.1.1" is GML31); the bare subtype ("gml/3.1.1") and the WFS 1.0
   * name ("GML2") are accepted too.
   *
   * @param aMimeType a MIME type
   * @return the format
   * @throws IllegalArgumentException if no format has that MIME type
   */

  public static ELinWFSFormat getFormat(String aMimeType) {
    if (aMimeType == null) {
      throw new IllegalArgumentException("No output format given");
    }
    String normalized = normalize(aMimeType);
    for (ELinWFSFormat format : values()) {
      if (normalize(format.fMimeType).equals(normalized)) {
        return format;
      }
    }
    for (ELinWFSFormat format : values()) {
      // The WFS 1.0 names (GML2, GML3) are output formats of WFS 1.0 requests.
      if (format.fWFS10SafeString.equalsIgnoreCase(aMimeType.trim())) {
        return format;
      }
      String mime = format.fMimeType;
      int subtype = mime.indexOf("subtype=");
      if (subtype >= 0 && mime.substring(subtype + "subtype=".length()).equalsIgnoreCase(aMimeType.trim())) {
        return format;
      }
    }
    throw new IllegalArgumentException("Unsupported format: " + aMimeType);
  }

  /**
   * Lower case, no spaces or quotes, parameters sorted, so that equivalent MIME types compare equal.
   */
  private static String normalize(String aMimeType) {
    String[] parts = aMimeType.replace("\"", "").replace(" ", "").toLowerCase(Locale.ROOT).split(";");
    java.util.Arrays.sort(parts, 1, parts.length);
    return String.join(";", parts);
  }

  @Override
  public String toString() {
    return fMimeType;
  }
}
