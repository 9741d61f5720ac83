/* Stand-in for the core SDK XLink simple-link attribute group (here named DescriptionBinding), written from its callers in this project. */
package com.luciad.format.xml.bind.description.model;

import com.luciad.format.xml.bind.link.model.LinkInfo;

/**
 * The xlink attributes of a simple link. Its callers set the href through {@link #setIdentifier}
 * and read it through {@link #getAbstract}; they set the arcrole through {@link #setAbstract} and
 * read it through {@link #getAbstractLanguage}.
 */
public class DescriptionBinding extends LinkInfo {

  public DescriptionBinding() {
    super(null);
  }

  /** The href: the same XLink link as {@link LinkInfo}. */
  @Override
  public String getLink() { return fHref; }

  private String fHref;
  private String fRole;
  private String fArcrole;
  private String fTitle;
  private TitleLanguage fTitleLanguage;
  private NameLanguage fNameLanguage;

  public void setIdentifier(String aHref) { fHref = aHref; }

  public String getAbstract() { return fHref; }

  public String getRole() { return fRole; }

  public void setRole(String aRole) { fRole = aRole; }

  public void setAbstract(String aArcrole) { fArcrole = aArcrole; }

  public String getAbstractLanguage() { return fArcrole; }

  public String getTitle() { return fTitle; }

  public void setTitle(String aTitle) { fTitle = aTitle; }

  public TitleLanguage getTitleLanguage() { return fTitleLanguage; }

  public void setTitleLanguage(TitleLanguage aShow) { fTitleLanguage = aShow; }

  public NameLanguage getNameLanguage() { return fNameLanguage; }

  public void setNameLanguage(NameLanguage aActuate) { fNameLanguage = aActuate; }
}
