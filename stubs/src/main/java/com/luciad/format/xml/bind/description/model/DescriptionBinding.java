/* Stand-in for the core SDK XLink simple-link attribute group (here named DescriptionBinding), written from its callers in this project. */
package com.luciad.format.xml.bind.description.model;

/**
 * The attributes of an XLink simple link: href (identifier), role, arcrole (abstract), title,
 * show (title language) and actuate (name language).
 */
public class DescriptionBinding {
  private String fIdentifier;
  private String fRole;
  private String fAbstract;
  private String fAbstractLanguage;
  private String fTitle;
  private TitleLanguage fTitleLanguage;
  private NameLanguage fNameLanguage;

  public String getIdentifier() { return fIdentifier; }

  public void setIdentifier(String aIdentifier) { fIdentifier = aIdentifier; }

  public String getRole() { return fRole; }

  public void setRole(String aRole) { fRole = aRole; }

  public String getAbstract() { return fAbstract; }

  public void setAbstract(String aAbstract) { fAbstract = aAbstract; }

  public String getAbstractLanguage() { return fAbstractLanguage; }

  public void setAbstractLanguage(String aLanguage) { fAbstractLanguage = aLanguage; }

  public String getTitle() { return fTitle; }

  public void setTitle(String aTitle) { fTitle = aTitle; }

  public TitleLanguage getTitleLanguage() { return fTitleLanguage; }

  public void setTitleLanguage(TitleLanguage aShow) { fTitleLanguage = aShow; }

  public NameLanguage getNameLanguage() { return fNameLanguage; }

  public void setNameLanguage(NameLanguage aActuate) { fNameLanguage = aActuate; }
}
