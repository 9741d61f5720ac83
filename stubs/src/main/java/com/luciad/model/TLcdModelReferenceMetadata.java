/* Stand-in for the core SDK class TLcdModelReferenceMetadata, written from its callers in this project. */
package com.luciad.model;

/**
 * The name of a model reference and the authority (name and code) that defines it.
 */
public class TLcdModelReferenceMetadata {

  private final String fName;
  private final String fAuthorityName;
  private final String fAuthorityCode;

  public TLcdModelReferenceMetadata(String aName, String aAuthorityName, String aAuthorityCode) {
    fName = aName;
    fAuthorityName = aAuthorityName;
    fAuthorityCode = aAuthorityCode;
  }

  public String getName() {
    return fName;
  }

  public String getAuthorityName() {
    return fAuthorityName;
  }

  public String getAuthorityCode() {
    return fAuthorityCode;
  }

  @Override
  public String toString() {
    return fAuthorityName + ":" + fAuthorityCode;
  }
}
