/*
 * Record base class whose one declared property is a list of Dublin Core simple literal elements,
 * read through the generic property store it inherits from the abstract record.
 */
package com.luciad.ogc.csw.model;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.dc.model.TLcdDCElemSimpleLiteral;

import java.util.List;

abstract class ALcdCSWDCMIRecord extends TLcdCSWAbstractRecord {

  public static final TLcdDataProperty DC_ELEMENTS_PROPERTY = TLcdCSWDataTypes.DCMIRecordType.getDeclaredProperties().get( 0 );

  /**
   * Creates an instance of ALcdCSWDCMIRecord.
   */
  public ALcdCSWDCMIRecord() {
    this( TLcdCSWDataTypes.DCMIRecordType );
  }

  public ALcdCSWDCMIRecord( TLcdDataType aType ) {
    super( aType );
  }

  /**
   * Casts the stored value unchecked, and this class has no matching setter for the property.
   */
  public List<TLcdDCElemSimpleLiteral> getDCElements() {
    return (List<TLcdDCElemSimpleLiteral>) getValue( DC_ELEMENTS_PROPERTY );
  }
}
