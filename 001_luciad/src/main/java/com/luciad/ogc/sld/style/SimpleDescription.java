/*
 * Keeps every description field in a description binding installed as the first value at
 * construction, and each getter and setter forwards to that binding. The six-argument constructor
 * runs the no-argument one first, so the binding exists before its setters run. Languages go in
 * through fromValue on the binding's language types and come out through value().
 */
package com.luciad.ogc.sld.style;

import com.luciad.format.xml.bind.description.model.DescriptionBinding;
import com.luciad.format.xml.bind.description.model.NameLanguage;
import com.luciad.format.xml.bind.description.model.TitleLanguage;
import com.luciad.format.xml.description.Descriptive;

/**
 * A SimpleDescription holds an identifier, role, abstract and title.
 */
public class SimpleDescription extends NamedValues implements Descriptive {

  public SimpleDescription() {
    super();
    setFirst( new DescriptionBinding() );
  }

  public SimpleDescription( String aId,
                            String aRole,
                            String aAbstract,
                            String aTitle,
                            String aLanguageCode,
                            String aLanguageScript ) {
    this();
    setIdentifier( aId );
    setRole( aRole );
    setAbstract( aAbstract );
    setTitle( aTitle );
    // The language code becomes the title language and the language script becomes the name
    // language.
    setTitleLanguage( aLanguageCode );
    setNameLanguage( aLanguageScript );
  }

  /**
   * Installs the binding here too, since every accessor forwards to whatever getBinding casts from
   * getFirst.
   */
  public SimpleDescription( com.luciad.datamodel.TLcdDataType aDataType ) {
    super( aDataType );
    setFirst( new DescriptionBinding() );
  }

  private DescriptionBinding getBinding(){
    return (DescriptionBinding) getFirst();
  }

  @Override
  public String getType() {
    // A fixed type string, the same for every instance.
    return "simple";
  }

  public String getAbstract() {
    return getBinding().getAbstract();
  }

  public String getRole() {
    return getBinding().getRole();
  }

  public String getAbstractLanguage() {
    return getBinding().getAbstractLanguage();
  }

  public String getTitle() {
    return getBinding().getTitle();
  }

  public String getTitleLanguage() {
    // An unset language reads as null rather than as a default.
    TitleLanguage language = getBinding().getTitleLanguage();
    return language != null ? language.value() : null;
  }

  public String getNameLanguage() {
    NameLanguage language = getBinding().getNameLanguage();
    return language != null ? language.value() : null;
  }

  public void setIdentifier( String aId ) {
    getBinding().setIdentifier(aId);
  }

  public void setRole( String aRole ) {
    getBinding().setRole( aRole );
  }

  public void setAbstract( String aAbstract ) {
    getBinding().setAbstract(aAbstract);
  }

  public void setTitle( String aTitle ) {
    getBinding().setTitle( aTitle );
  }

  public void setTitleLanguage( String aLanguageCode ) {
    getBinding().setTitleLanguage( TitleLanguage.fromValue( aLanguageCode ) );
  }

  public void setNameLanguage( String aLanguageScript ) {
    getBinding().setNameLanguage( NameLanguage.fromValue( aLanguageScript ) );
  }
}
