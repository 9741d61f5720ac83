package com.luciad.ogc.wfs.common.model;

/**
 * A link to metadata about a feature type: the metadata standard (type, e.g. "FGDC" or
 * "19115"), the format of the document (e.g. "text/xml") and its URL.
 */
public class TLcdWFSMetadataURL {

  private String fType;
  private String fFormat;
  private String fURL;

  public TLcdWFSMetadataURL() {
  }

  public TLcdWFSMetadataURL(String aType, String aFormat, String aURL) {
    fType = aType;
    fFormat = aFormat;
    fURL = aURL;
  }

  public String getType() {
    return fType;
  }

  public void setType(String aType) {
    fType = aType;
  }

  public String getFormat() {
    return fFormat;
  }

  public void setFormat(String aFormat) {
    fFormat = aFormat;
  }

  public String getURL() {
    return fURL;
  }

  public void setURL(String aURL) {
    fURL = aURL;
  }

  @Override
  public String toString() {
    return fType + " " + fFormat + " " + fURL;
  }
}
