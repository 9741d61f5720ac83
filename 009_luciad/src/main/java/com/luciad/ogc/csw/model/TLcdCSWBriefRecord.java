/*
 * Brief record model that adds identifiers, titles, a single type and bounding boxes to the
 * abstract record, which still supplies the deleted flag. Identifier, title and bounding box are
 * lists with getters only. Type is a single literal with both a getter and a setter.
 */
package com.luciad.ogc.csw.model;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.dc.model.TLcdDCElemSimpleLiteral;
import com.luciad.ogc.ows.model.TLcdOWSBoundingBox;

import java.util.List;

public class TLcdCSWBriefRecord extends TLcdCSWAbstractRecord {

  /**
   * Positions 0 to 3 in the declared property list of the brief record type; each accessor depends
   * on that order.
   */
  public static final TLcdDataProperty IDENTIFIER_PROPERTY = TLcdCSWDataTypes.BriefRecordType.getDeclaredProperties().get( 0 );
  public static final TLcdDataProperty TITLE_PROPERTY = TLcdCSWDataTypes.BriefRecordType.getDeclaredProperties().get( 1 );
  public static final TLcdDataProperty TYPE_PROPERTY = TLcdCSWDataTypes.BriefRecordType.getDeclaredProperties().get( 2 );
  public static final TLcdDataProperty BOUNDING_BOX_PROPERTY = TLcdCSWDataTypes.BriefRecordType.getDeclaredProperties().get( 3 );

  /**
   * Creates an instance of TLcdCSWBriefRecord.
   */
  public TLcdCSWBriefRecord() {
    this( TLcdCSWDataTypes.BriefRecordType );
  }

  public TLcdCSWBriefRecord( TLcdDataType aType ) {
    super( aType );
  }

  public List<TLcdDCElemSimpleLiteral> getIdentifier() {
    return (List<TLcdDCElemSimpleLiteral>) getValue( IDENTIFIER_PROPERTY );
  }

  public List<TLcdDCElemSimpleLiteral> getTitle() {
    return (List<TLcdDCElemSimpleLiteral>) getValue( TITLE_PROPERTY );
  }

  /**
   * Unlike the list-valued properties, type holds one literal, so setType replaces any earlier
   * value.
   */
  public TLcdDCElemSimpleLiteral getType() {
    return (TLcdDCElemSimpleLiteral) getValue( TYPE_PROPERTY );
  }

  public void setType( TLcdDCElemSimpleLiteral aValue ) {
    setValue( TYPE_PROPERTY, aValue );
  }

  /**
   * Bounding boxes are held as a list, so one record can carry more than one box.
   */
  public List<TLcdOWSBoundingBox> getBoundingBox() {
    return (List<TLcdOWSBoundingBox>) getValue( BOUNDING_BOX_PROPERTY );
  }

}
