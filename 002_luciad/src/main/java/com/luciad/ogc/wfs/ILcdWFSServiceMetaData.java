package com.luciad.ogc.wfs;

/**
 * Encapsulates general WFS service information.
 */
public interface ILcdWFSServiceMetaData {

  /**
   * @return the name of this service.
   */
  String getName();

  /**
   * @return the title of this service.
   */
  String getTitle();

  /**
   * @return the abstract describing this service.
   */
  String getAbstract();

  /**
   * @return a comma-separated list of fees or <code>NONE</code> if no fees apply.
   */
  String getFees();

  /**
   * @return the number of keywords.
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
   * @return the number of constraints associated with accessing this service.
   */
  int getAccessConstraintCount();

  /**
   * Returns the indexed access constraint as a string, where the constraint index starts at 0.
   *
   * @param aIndex the index of the access constraint
   * @return the indexed access constraint as a string, where the constraint index starts at 0.
   * @throws IndexOutOfBoundsException if the index is out of range (index &lt; 0 or
   * index &gt;= getAccessConstraintCount()).
   */
  String getAccessConstraint(int aIndex) throws IndexOutOfBoundsException;

}
