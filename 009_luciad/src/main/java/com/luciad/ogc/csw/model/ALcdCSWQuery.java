/*
 * Query model that extends the abstract query with type names, a constraint and a sort order. Each
 * of the three is read and written through the inherited property store by a typed get/set pair.
 */
package com.luciad.ogc.csw.model;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.filter.model.TLcdOGCSortBy;

import java.util.List;

import javax.xml.namespace.QName;

abstract class ALcdCSWQuery extends TLcdCSWAbstractQuery {

  /**
   * Bound by position to indices 0 to 3 of the declared properties of the query type; the
   * accessors depend on that order staying fixed.
   */
  public static final TLcdDataProperty TYPE_NAMES_PROPERTY = TLcdCSWDataTypes.QueryType.getDeclaredProperties().get( 0 );
  public static final TLcdDataProperty ELEMENTS_PROPERTY = TLcdCSWDataTypes.QueryType.getDeclaredProperties().get( 1 );
  public static final TLcdDataProperty CONSTRAINT_PROPERTY = TLcdCSWDataTypes.QueryType.getDeclaredProperties().get( 2 );
  public static final TLcdDataProperty SORT_BY_PROPERTY = TLcdCSWDataTypes.QueryType.getDeclaredProperties().get( 3 );

  /**
   * Creates an instance of ALcdCSWQuery.
   */
  public ALcdCSWQuery() {
    this( TLcdCSWDataTypes.QueryType );
  }

  public ALcdCSWQuery( TLcdDataType aType ) {
    super( aType );
  }

  public List<QName> getTypeNames() {
    return (List<QName>) getValue( TYPE_NAMES_PROPERTY );
  }

  public void setTypeNames( List<QName> aValue ) {
    setValue( TYPE_NAMES_PROPERTY, aValue );
  }

  /**
   * The constraint is itself a data object that holds a version string and a raw constraint value.
   */
  public TLcdCSWQueryConstraint getConstraint() {
    return (TLcdCSWQueryConstraint) getValue( CONSTRAINT_PROPERTY );
  }

  public void setConstraint( TLcdCSWQueryConstraint aValue ) {
    setValue( CONSTRAINT_PROPERTY, aValue );
  }

  public TLcdOGCSortBy getSortBy() {
    return (TLcdOGCSortBy) getValue( SORT_BY_PROPERTY );
  }

  public void setSortBy( TLcdOGCSortBy aValue ) {
    setValue( SORT_BY_PROPERTY, aValue );
  }

}
