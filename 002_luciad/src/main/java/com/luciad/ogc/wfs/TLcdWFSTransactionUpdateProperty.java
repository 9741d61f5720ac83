package com.luciad.ogc.wfs;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.format.xml.xpath.TLcdXMLXPathString;
import com.luciad.internal.ogc.wfs.common.model.ELinWFSUpdateAction;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSProperty;

import java.util.List;

/**
 * Represents a property of which the value should be changed in a WFS <code>Update</code> transaction.
 */
public final class TLcdWFSTransactionUpdateProperty {

  /**
   * All state lives in this delegate, and every getter reads straight from it.
   */
  private TLinWFSProperty property;

  /**
   * Wraps an existing delegate without copying it or setting any defaults.
   */
  TLcdWFSTransactionUpdateProperty( TLinWFSProperty aDelegate ) {
    property = aDelegate;
  }

  /**
   * <p>Creates a new property object for the given data properties, referenced by the given xpath,
   * whose value is to be replaced by the given value.</p>
   *
   * @param aDataProperties The single or list of data properties whose value needs to be replaced.
   * @param aXPathString    the xpath identification of the data property
   * @param aValue  the replacement value
   */
  public TLcdWFSTransactionUpdateProperty( List<TLcdDataProperty> aDataProperties, TLcdXMLXPathString aXPathString, Object aValue ) {
    this( aDataProperties, null, aXPathString, aValue, null );
  }

  /**
   * <p>Creates a new property object for the given data properties, referenced by the given xpath,
   * whose value is to be replaced by the given value.</p>
   *
   * @param aDataProperties The single or list of data properties whose value needs to be replaced.
   * @param aListIndices the list indices of the data property, if it is in a list
   * @param aXPathString    the xpath identification of the data property
   * @param aValue  the replacement value
   */
  public TLcdWFSTransactionUpdateProperty( List<TLcdDataProperty> aDataProperties, List<Integer> aListIndices, TLcdXMLXPathString aXPathString, Object aValue ) {
    this( aDataProperties, aListIndices, aXPathString, aValue, null);
  }

  /**
   * A null update action becomes REPLACE. Any other string is converted through
   * ELinWFSUpdateAction.fromValue. The xpath is stored as the value reference object.
   */
  TLcdWFSTransactionUpdateProperty( List<TLcdDataProperty> aDataProperty, List<Integer> aPredicates, TLcdXMLXPathString aXPathString, Object aValue, String aUpdateAction ) {
    property = new TLinWFSProperty();
    property.setProperties( aDataProperty );
    if ( aPredicates != null ) {
      property.setPredicates( aPredicates );
    }
    TLinWFSProperty.ValueReference valueReference = new TLinWFSProperty.ValueReference();
    if ( aUpdateAction != null ) {
      valueReference.setAction( ELinWFSUpdateAction.fromValue( aUpdateAction ) );
    }
    else {
      valueReference.setAction( ELinWFSUpdateAction.REPLACE );
    }
    valueReference.setValueObject( aXPathString );
    property.setValueReference( valueReference );
    property.setValue( aValue );
  }


  public List<TLcdDataProperty> getReferenceAsPropertyList() {
    return property.getProperties();
  }

  public List<Integer> getListIndices() {
    return property.getPredicates();
  }

  public Object getValue() {
    return property.getValue();
  }

  /**
   * Returns null only when the delegate has no action. That can happen only with the wrapping
   * constructor, because the other constructors always set one.
   */
  String getUpdateAction( ) {
    ELinWFSUpdateAction action = property.getValueReference().getAction();
    return action != null ? action.toString() : null;
  }

  public TLcdXMLXPathString getReferenceAsXPath() {
    return property.getValueReference().getValueObject();
  }

}
