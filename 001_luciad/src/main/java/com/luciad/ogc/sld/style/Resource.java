/*
 * Holds a resource's version, name, owner description, qualified name, tags and child data objects
 * on a data object of the feature type style data type. Each value sits under one declared
 * property, picked by index.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

import java.util.List;

import javax.xml.namespace.QName;

abstract class Resource extends TLcdDataObject {

  /**
   * Index order decides the mapping: 0 version, 1 name, 2 owner, 3 qualified name, 4 tags, 5
   * children.
   */
  static final TLcdDataProperty PROP_VERSION =
          SldDataTypes.featureTypeStyleType.getDeclaredProperties().get( 0 );

  static final TLcdDataProperty PROP_NAME =
          SldDataTypes.featureTypeStyleType.getDeclaredProperties().get( 1 );

  static final TLcdDataProperty PROP_OWNER =
          SldDataTypes.featureTypeStyleType.getDeclaredProperties().get( 2 );

  static final TLcdDataProperty PROP_QNAME =
          SldDataTypes.featureTypeStyleType.getDeclaredProperties().get( 3 );

  static final TLcdDataProperty PROP_TAGS =
          SldDataTypes.featureTypeStyleType.getDeclaredProperties().get( 4 );

  static final TLcdDataProperty PROP_CHILDREN =
          SldDataTypes.featureTypeStyleType.getDeclaredProperties().get( 5 );

  public Resource() {
    this( SldDataTypes.featureTypeStyleType );
  }

  public Resource( TLcdDataType aDataType ) {
    super( aDataType );
  }

  public String getVersion() {
    return (String) getValue( PROP_VERSION );
  }

  public void setVersion( String aVersion ) {
    setValue( PROP_VERSION, aVersion );
  }

  public String getName() {
    return (String) getValue( PROP_NAME );
  }

  public void setName( String aName ) {
    setValue( PROP_NAME, aName );
  }

  public TitledDescription getOwner() {
    return (TitledDescription) getValue( PROP_OWNER );
  }

  public void setOwner( TitledDescription aOwner ) {
    setValue( PROP_OWNER, aOwner );
  }

  /**
   * Package-private, so only code in this package reads or sets the qualified name.
   */
  QName getQName() {
    return (QName) getValue( PROP_QNAME );
  }

  void setQName( QName aQName ) {
    setValue( PROP_QNAME, aQName );
  }

  @SuppressWarnings("unchecked")
  public List<String> getTags() {
    // Cast without checking elements, so a non-string stored in the list fails only when it is
    // read as a string.
    return (List<String>) getValue( PROP_TAGS );
  }

  @SuppressWarnings("unchecked")
  List<ILcdDataObject> getChildren() {
    // Children are typed only as generic data objects and, like the tags, have no setter here.
    return (List<ILcdDataObject>) getValue( PROP_CHILDREN );
  }
}
