/*
 * Mutable bean describing one feature type a WFS server advertises: its qualified name, title,
 * abstract, data source, SRS, keywords, metadata links, output formats and transaction and locking
 * flags. Values are set through setters and read back as stored. The source string is what the
 * DescribeFeatureType handler passes to the model provider to load the data.
 */
package com.luciad.ogc.wfs;

import com.luciad.ogc.filter.ILcdOGCFeatureIDRetriever;
import com.luciad.ogc.wfs.common.model.TLcdWFSMetadataURL;
import com.luciad.ogc.wfs.common.model.TLcdWFSOutputFormatList;

import javax.xml.namespace.QName;

/**
 * <p>Implementation of the ILcdWFSFeatureType interface used to describe the features a server advertizes to support</p>
 * The objects of this class can be used directly as well as within the context of a ILcdWFSFeatureTypeList.
 * @see ILcdWFSFeatureType
 * @see ILcdWFSFeatureTypeList
 */
public class TLcdWFSFeatureType implements ILcdWFSFeatureType {

  /**
   * getName reads the local part of this name, so a name must be set before getName is called.
   */
  private QName qName;
  private String title;
  private String abstractText;
  private String source;
  private String srs;
  private ILcdOGCFeatureIDRetriever featureIDRetriever;
  /**
   * Arrays are stored as given, not copied; a null array reports a count of zero.
   */
  private String[] keywords = null;
  private TLcdWFSMetadataURL[] metadataURLs;
  /**
   * Transactions and locking are off until enabled explicitly.
   */
  private boolean transactionEnabled = false;
  private boolean lockingEnabled = false;
  /**
   * Both dates stay null until set.
   */
  private Long expiryDate = null;
  private Long modificationDate = null;
  private TLcdWFSOutputFormatList supportedOutputFormats;

  @Override
  public String getName() {
    return qName.getLocalPart();
  }

  @Override
  public QName getQName() {
    return qName;
  }

  @Override
  public String getSRS() {
    return srs;
  }

  public void setName(String aName) {
    // Creates a name with no namespace, replacing any namespace set earlier through setQName.
    qName = new QName(aName);
  }

  public void setQName(QName aName) {
    qName = aName;
  }

  @Override
  public String getTitle() {
    return title;
  }

  public void setTitle(String aTitle) {
    title = aTitle;
  }

  @Override
  public String getAbstract() {
    return abstractText;
  }

  public void setAbstract(String aAbstract) {
    abstractText = aAbstract;
  }

  public void setSource(String aSource) {
    source = aSource;
  }

  @Override
  public String getSource() {
    return source;
  }

  @Override
  public void setSRS(String aSRS) {
    srs = aSRS;
  }

  @Override
  public ILcdOGCFeatureIDRetriever getFeatureIDRetriever() {
    return featureIDRetriever;
  }

  public void setFeatureIDRetriever(ILcdOGCFeatureIDRetriever aFeatureIDRetriever) {
    featureIDRetriever = aFeatureIDRetriever;
  }

  @Override
  public int getKeywordCount() {
    return keywords != null ? keywords.length : 0;
  }

  @Override
  public String getKeyword(int aIndex) throws IndexOutOfBoundsException {
    // Indexes the stored array directly, so the index must be below getKeywordCount.
    return keywords[aIndex];
  }

  public void setKeywords(String[] aKeywords) {
    keywords = aKeywords;
  }

  @Override
  public int getMetadataURLCount() {
    return metadataURLs != null ? metadataURLs.length : 0;
  }

  @Override
  public TLcdWFSMetadataURL getMetadataURL(int aIndex) throws IndexOutOfBoundsException {
    // The index must be below getMetadataURLCount.
    return metadataURLs[aIndex];
  }

  public void setMetadataURLs(TLcdWFSMetadataURL[] aMetadataURLs) {
    metadataURLs = aMetadataURLs;
  }

  @Override
  public boolean isLockingEnabled() {
    return lockingEnabled;
  }

  public void setLockingEnabled(boolean aLockingEnabled) {
    lockingEnabled = aLockingEnabled;
  }

  @Override
  public boolean isTransactionEnabled() {
    return transactionEnabled;
  }

  public void setTransactionEnabled(boolean aTransactionEnabled) {
    transactionEnabled = aTransactionEnabled;
  }

  public void setExpiryDate(long aDate) {
    // Takes a primitive value, so the expiry date cannot be reset to null once set, unlike the
    // modification date.
    expiryDate = new Long(aDate);
  }

  public Long getExpiryDate() {
    return expiryDate;
  }

  public void setModificationDate(Long aDate) {
    modificationDate = aDate;
  }

  public Long getModificationDate() {
    return modificationDate;
  }

  public void setSupportedOutputFormats(TLcdWFSOutputFormatList aSupportedOutputFormatList) {
    supportedOutputFormats = aSupportedOutputFormatList;
  }

  @Override
  public TLcdWFSOutputFormatList getSupportedOutputFormats() {
    return supportedOutputFormats;
  }
}
