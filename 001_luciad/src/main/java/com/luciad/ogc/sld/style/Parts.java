/*
 * Keeps four named data objects, parts one to four, on a data object of the channel selection data
 * type. Each part sits under the declared property at index 0 to 3.
 */
package com.luciad.ogc.sld.style;

abstract class Parts extends com.luciad.datamodel.TLcdDataObject {
  /**
   * Each constant is fixed by position, so part N maps to declared property N−1, and reordering
   * the type's properties would swap parts.
   */
  static final com.luciad.datamodel.TLcdDataProperty PART_1 =
          SldDataTypes.channelSelectionType.getDeclaredProperties().get( 0 );

  static final com.luciad.datamodel.TLcdDataProperty PART_2 =
          SldDataTypes.channelSelectionType.getDeclaredProperties().get( 1 );

  static final com.luciad.datamodel.TLcdDataProperty PART_3 =
          SldDataTypes.channelSelectionType.getDeclaredProperties().get( 2 );

  static final com.luciad.datamodel.TLcdDataProperty PART_4 =
          SldDataTypes.channelSelectionType.getDeclaredProperties().get( 3 );

  public Parts() {
    this( SldDataTypes.channelSelectionType );
  }

  public Parts( com.luciad.datamodel.TLcdDataType aDataType ) {
    super( aDataType );
  }

  /**
   * Getters and setters pair up by number, and nothing links one part's value to another's.
   */
  public NamedDataObject getPart1() {
    return (NamedDataObject) getValue( PART_1 );
  }

  public void setPart1( NamedDataObject aChannel1 ) {
    setValue( PART_1, aChannel1 );
  }

  public NamedDataObject getPart2() {
    return (NamedDataObject) getValue( PART_2 );
  }

  public void setPart2( NamedDataObject aChannel2 ) {
    setValue( PART_2, aChannel2 );
  }

  public NamedDataObject getPart3() {
    return (NamedDataObject) getValue( PART_3 );
  }

  public void setPart3( NamedDataObject aChannel3 ) {
    setValue( PART_3, aChannel3 );
  }

  public NamedDataObject getPart4() {
    return (NamedDataObject) getValue( PART_4 );
  }

  public void setPart4( NamedDataObject aChannel4 ) {
    setValue( PART_4, aChannel4 );
  }
}
