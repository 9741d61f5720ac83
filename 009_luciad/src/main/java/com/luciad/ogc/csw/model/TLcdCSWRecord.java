/*
 * Adds list-valued bounding boxes and temporal extents to the record fields inherited from
 * TLcdCSWDCMIRecord; both are read through their lists and have no setters.
 */
package com.luciad.ogc.csw.model;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.ows.model.TLcdOWSBoundingBox;
import java.util.List;

/**
 * Generated-style data object of the CSW model type RecordType.
 */
public class TLcdCSWRecord extends TLcdCSWDCMIRecord {

  /**
   * Positions 0 and 1 count only the properties that RecordType declares itself, not those
   * inherited from its super type.
   */
  public static final TLcdDataProperty BOUNDING_BOX_PROPERTY = TLcdCSWDataTypes.RecordType.getDeclaredProperties().get( 0 );
  public static final TLcdDataProperty TEMPORAL_EXTENT_PROPERTY = TLcdCSWDataTypes.RecordType.getDeclaredProperties().get( 1 );

  public TLcdCSWRecord() {
    this( TLcdCSWDataTypes.RecordType );
  }

  public TLcdCSWRecord( TLcdDataType aType ) {
    super( aType );
  }

  public List<TLcdOWSBoundingBox> getBoundingBox() {
    return (List<TLcdOWSBoundingBox>) getValue( BOUNDING_BOX_PROPERTY );
  }

  public List<TLcdCSWTemporalExtent> getTemporalExtent() {
    return (List<TLcdCSWTemporalExtent>) getValue( TEMPORAL_EXTENT_PROPERTY );
  }
}
