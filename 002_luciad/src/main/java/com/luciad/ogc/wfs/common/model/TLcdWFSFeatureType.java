/*
 * Holds the capabilities description of one WFS feature type as plain mutable fields. Single
 * values are set and read directly: the qualified name, title, abstract, default SRS, the no-SRS
 * flag, and the operation and output format lists. Repeated values (keywords, other SRS, WGS84
 * bounding boxes, metadata URLs) are kept in insertion order; they are appended with add methods
 * and read by index together with a matching count. Nothing is checked on set or add, so nulls and
 * duplicates are stored as given. Index reads outside 0..count-1 throw IndexOutOfBoundsException.
 */
package com.luciad.ogc.wfs.common.model;

import com.luciad.ogc.ows.model.TLcdOWSKeywords;
import com.luciad.ogc.ows.model.TLcdOWSWGS84BoundingBox;

import java.util.ArrayList;
import java.util.List;
import javax.xml.namespace.QName;

/**
 * A feature type as advertised in WFS capabilities: name, title, abstract, keywords, SRS,
 * operations, output formats, WGS84 bounding boxes and metadata URLs.
 */
public class TLcdWFSFeatureType {

  private QName fName;
  private String fTitle;
  private String fAbstract;
  /**
   * The list fields are final and created here, so counts start at 0 and the lists are never null.
   * There is no remove or clear, so an entry stays once added.
   */
  private final List<TLcdOWSKeywords> fKeywords = new ArrayList<TLcdOWSKeywords>();
  private String fDefaultSRS;
  private final List<String> fOtherSRS = new ArrayList<String>();
  /**
   * This flag is independent of the default and other SRS fields; setting it does not clear them,
   * and setting an SRS does not reset it.
   */
  private boolean fNoSRS;
  private TLcdWFSOperationList fOperations;
  private TLcdWFSOutputFormatList fOutputFormats;
  private final List<TLcdOWSWGS84BoundingBox> fWGS84BoundingBoxes = new ArrayList<TLcdOWSWGS84BoundingBox>();
  private final List<TLcdWFSMetadataURL> fMetadataURLs = new ArrayList<TLcdWFSMetadataURL>();

  public QName getName() {
    return fName;
  }

  public void setName(QName aName) {
    fName = aName;
  }

  public String getTitle() {
    return fTitle;
  }

  public void setTitle(String aTitle) {
    fTitle = aTitle;
  }

  public String getAbstract() {
    return fAbstract;
  }

  public void setAbstract(String aAbstract) {
    fAbstract = aAbstract;
  }

  public int getKeywordsCount() {
    return fKeywords.size();
  }

  /**
   * Returns one added keywords group at the given position, not all keywords merged.
   */
  public TLcdOWSKeywords getKeywords(int aIndex) {
    return fKeywords.get(aIndex);
  }

  public void addKeywords(TLcdOWSKeywords aKeywords) {
    fKeywords.add(aKeywords);
  }

  public String getDefaultSRS() {
    return fDefaultSRS;
  }

  public void setDefaultSRS(String aDefaultSRS) {
    fDefaultSRS = aDefaultSRS;
  }

  public int getOtherSRSCount() {
    return fOtherSRS.size();
  }

  public String getOtherSRS(int aIndex) {
    return fOtherSRS.get(aIndex);
  }

  public void addOtherSRS(String aSRS) {
    fOtherSRS.add(aSRS);
  }

  /**
   * @return true when the feature type has no spatial reference (wfs:NoSRS)
   */
  public boolean isNoSRS() {
    return fNoSRS;
  }

  public void setNoSRS(boolean aNoSRS) {
    fNoSRS = aNoSRS;
  }

  public TLcdWFSOperationList getOperations() {
    return fOperations;
  }

  public void setOperations(TLcdWFSOperationList aOperations) {
    fOperations = aOperations;
  }

  /**
   * @return the output formats of this type, or null when the service-wide formats apply
   */
  public TLcdWFSOutputFormatList getOutputFormats() {
    return fOutputFormats;
  }

  public void setOutputFormats(TLcdWFSOutputFormatList aOutputFormats) {
    fOutputFormats = aOutputFormats;
  }

  public int getWGS84BoundingBoxCount() {
    return fWGS84BoundingBoxes.size();
  }

  public TLcdOWSWGS84BoundingBox getWGS84BoundingBox(int aIndex) {
    return fWGS84BoundingBoxes.get(aIndex);
  }

  public void addWGS84BoundingBox(TLcdOWSWGS84BoundingBox aBoundingBox) {
    fWGS84BoundingBoxes.add(aBoundingBox);
  }

  public int getMetadataURLCount() {
    return fMetadataURLs.size();
  }

  public TLcdWFSMetadataURL getMetadataURL(int aIndex) {
    return fMetadataURLs.get(aIndex);
  }

  public void addMetadataURL(TLcdWFSMetadataURL aMetadataURL) {
    fMetadataURLs.add(aMetadataURL);
  }

  @Override
  public String toString() {
    // Shows only the qualified name, giving "FeatureType null" when no name has been set.
    return "FeatureType " + fName;
  }
}
