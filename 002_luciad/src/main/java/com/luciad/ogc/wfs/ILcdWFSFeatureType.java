package com.luciad.ogc.wfs;

import com.luciad.ogc.filter.ILcdOGCFeatureIDRetriever;
import com.luciad.ogc.wfs.common.model.TLcdWFSMetadataURL;
import com.luciad.ogc.wfs.common.model.TLcdWFSOutputFormatList;

import javax.xml.namespace.QName;

/**
 * Describes the feature type of a WFS service.
 */
public interface ILcdWFSFeatureType {

  /**
   * @return the name of the feature type.
   */
  String getName();

  /**
   * Returns the QName representation of the name.
   *
   * @return the QName representation.
   */
  QName getQName();

  /**
   * @return a title for this feature type.
   */
  String getTitle();

  /**
   * @return the abstract for this feature type.
   */
  String getAbstract();

  /**
   * Returns the source for this feature type.
   *
   * @return the source for this feature type.
   */
  String getSource();

  /**
   * @return the name of the CRS in which this feature type is served, or {@code null} when the
   * feature type is described in EPSG:4326.
   */
  String getSRS();

  /**
   * @return an OGC feature id retriever for this feature type.
   * </p>OGC feature id retrievers are used by <code>ILcdOGCFilterRequestExtractor</code>s in order
   * to be able to create an <code>ILcdOGCFeatureIdProvider</code> that can retrieve id's of
   * the features of this type. It is up to the servlets and service implementors to provide
   * implementations for these.</p>
   */
  ILcdOGCFeatureIDRetriever getFeatureIDRetriever();

  /**
   * Method used by the WFS server to set the default SRS of the feature type.
   *
   * @param aSRS The default SRS name
   */
  void setSRS(String aSRS);

  /**
   * @return the number of keywords that describe this feature type.
   */
  int getKeywordCount();

  /**
   * Returns the indexed keyword as a string, where the keyword index starts at 0.
   *
   * @param aIndex the index of the keyword
   * @return the indexed keyword as a string, where the keyword index starts at 0.
   * @throws IndexOutOfBoundsException if the index is out of range (index &lt; 0 or
   * index &gt;= getKeywordCount()).
   */
  String getKeyword(int aIndex) throws IndexOutOfBoundsException;

  /**
   * Returns the number of metadata URLs for this feature type.
   *
   * @return the number of metadata URLs for this feature type.
   */
  int getMetadataURLCount();

  /**
   * Returns the indexed metadata URL, where the metadata URL index starts at 0.
   *
   * @param aIndex the index of the metadata URL to be returned
   * @return the indexed metadata URL, where the metadata URL index starts at 0.
   * @throws IndexOutOfBoundsException if the index is out of range (index &lt; 0 or
   * index &gt;= getMetadataURLCount()).
   */
  TLcdWFSMetadataURL getMetadataURL(int aIndex) throws IndexOutOfBoundsException;

  /**
   * @return <code>true</code> if this feature type may be used as input in <code>Transaction</code> requests.
   */
  boolean isTransactionEnabled();

  /**
   * @return <code>true</code> if this feature type may be used as input in <code>LockFeature</code> requests.
   */
  boolean isLockingEnabled();

  /**
   * @return an object to retrieve the supported output formats for this feature type.
   */
  TLcdWFSOutputFormatList getSupportedOutputFormats();

}
