/* Stand-in for the core SDK class LinkInfo (the link of an XLink-bearing element), written from its callers in this project. */
package com.luciad.format.xml.bind.link.model;

/** The target of a link, as its href string. */
public class LinkInfo {

  private final String fLink;

  public LinkInfo(String aLink) {
    fLink = aLink;
  }

  public String getLink() {
    return fLink;
  }

  @Override
  public boolean equals(Object aObject) {
    return aObject instanceof LinkInfo && java.util.Objects.equals(getLink(), ((LinkInfo) aObject).getLink());
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hashCode(getLink());
  }

  @Override
  public String toString() {
    return getLink();
  }
}
