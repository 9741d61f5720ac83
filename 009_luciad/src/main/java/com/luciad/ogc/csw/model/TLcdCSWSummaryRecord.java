/*
 * Gives typed access to a SummaryRecordType data object, a record with Dublin Core style fields,
 * bounding boxes and temporal extents. Every field except the type is list-valued and reached only
 * through its getter. The type is the single simple literal and the only property with a setter.
 * Each accessor casts the value stored in its property, so the stored value must match the
 * declared Java type.
 */
package com.luciad.ogc.csw.model;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.dc.model.TLcdDCElemSimpleLiteral;
import com.luciad.ogc.ows.model.TLcdOWSBoundingBox;
import java.util.List;

/**
 * Generated-style data object of the CSW model type SummaryRecordType.
 */
public class TLcdCSWSummaryRecord extends TLcdCSWAbstractRecord {

  /**
   * Positions 0 to 10 count only the properties that SummaryRecordType declares, not any inherited
   * from the type behind TLcdCSWAbstractRecord, and they must follow the declaration order.
   */
  public static final TLcdDataProperty IDENTIFIER_PROPERTY = TLcdCSWDataTypes.SummaryRecordType.getDeclaredProperties().get( 0 );
  public static final TLcdDataProperty TITLE_PROPERTY = TLcdCSWDataTypes.SummaryRecordType.getDeclaredProperties().get( 1 );
  public static final TLcdDataProperty TYPE_PROPERTY = TLcdCSWDataTypes.SummaryRecordType.getDeclaredProperties().get( 2 );
  public static final TLcdDataProperty SUBJECT_PROPERTY = TLcdCSWDataTypes.SummaryRecordType.getDeclaredProperties().get( 3 );
  public static final TLcdDataProperty FORMAT_PROPERTY = TLcdCSWDataTypes.SummaryRecordType.getDeclaredProperties().get( 4 );
  public static final TLcdDataProperty RELATION_PROPERTY = TLcdCSWDataTypes.SummaryRecordType.getDeclaredProperties().get( 5 );
  public static final TLcdDataProperty MODIFIED_PROPERTY = TLcdCSWDataTypes.SummaryRecordType.getDeclaredProperties().get( 6 );
  public static final TLcdDataProperty ABSTRACT_PROPERTY = TLcdCSWDataTypes.SummaryRecordType.getDeclaredProperties().get( 7 );
  public static final TLcdDataProperty SPATIAL_PROPERTY = TLcdCSWDataTypes.SummaryRecordType.getDeclaredProperties().get( 8 );
  public static final TLcdDataProperty BOUNDING_BOX_PROPERTY = TLcdCSWDataTypes.SummaryRecordType.getDeclaredProperties().get( 9 );
  public static final TLcdDataProperty TEMPORAL_EXTENT_PROPERTY = TLcdCSWDataTypes.SummaryRecordType.getDeclaredProperties().get( 10 );

  public TLcdCSWSummaryRecord() {
    this( TLcdCSWDataTypes.SummaryRecordType );
  }

  public TLcdCSWSummaryRecord( TLcdDataType aType ) {
    super( aType );
  }

  /**
   * Identifier and title are lists, so a record may carry several of each, and the caller reads an
   * element rather than a single value.
   */
  public List<TLcdDCElemSimpleLiteral> getIdentifier() {
    return (List<TLcdDCElemSimpleLiteral>) getValue( IDENTIFIER_PROPERTY );
  }

  public List<TLcdDCElemSimpleLiteral> getTitle() {
    return (List<TLcdDCElemSimpleLiteral>) getValue( TITLE_PROPERTY );
  }

  /**
   * Unlike the other literal fields, the type holds one literal rather than a list and is replaced
   * as a whole through setType.
   */
  public TLcdDCElemSimpleLiteral getType() {
    return (TLcdDCElemSimpleLiteral) getValue( TYPE_PROPERTY );
  }

  public void setType( TLcdDCElemSimpleLiteral aValue ) {
    setValue( TYPE_PROPERTY, aValue );
  }

  public List<TLcdDCElemSimpleLiteral> getSubject() {
    return (List<TLcdDCElemSimpleLiteral>) getValue( SUBJECT_PROPERTY );
  }

  public List<TLcdDCElemSimpleLiteral> getFormat() {
    return (List<TLcdDCElemSimpleLiteral>) getValue( FORMAT_PROPERTY );
  }

  public List<TLcdDCElemSimpleLiteral> getRelation() {
    return (List<TLcdDCElemSimpleLiteral>) getValue( RELATION_PROPERTY );
  }

  /**
   * Modification dates are kept as simple literals, not as calendars, so any date parsing is left
   * to the caller.
   */
  public List<TLcdDCElemSimpleLiteral> getModified() {
    return (List<TLcdDCElemSimpleLiteral>) getValue( MODIFIED_PROPERTY );
  }

  public List<TLcdDCElemSimpleLiteral> getAbstract() {
    return (List<TLcdDCElemSimpleLiteral>) getValue( ABSTRACT_PROPERTY );
  }

  public List<TLcdDCElemSimpleLiteral> getSpatial() {
    return (List<TLcdDCElemSimpleLiteral>) getValue( SPATIAL_PROPERTY );
  }

  /**
   * Bounding boxes use the OWS type, whose getBounds turns the corners into x and y bounds for the
   * reference named by its CRS.
   */
  public List<TLcdOWSBoundingBox> getBoundingBox() {
    return (List<TLcdOWSBoundingBox>) getValue( BOUNDING_BOX_PROPERTY );
  }

  public List<TLcdCSWTemporalExtent> getTemporalExtent() {
    return (List<TLcdCSWTemporalExtent>) getValue( TEMPORAL_EXTENT_PROPERTY );
  }
}
