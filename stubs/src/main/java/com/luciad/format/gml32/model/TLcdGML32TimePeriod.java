/* Stand-in for the core SDK class TLcdGML32TimePeriod, written from its callers in this project. */
package com.luciad.format.gml32.model;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

/**
 * A GML 3.2 time period: a begin and an end, each a time position or a time instant.
 */
public class TLcdGML32TimePeriod extends TLcdGML32AbstractTimeGeometricPrimitive {

  public static final TLcdDataProperty BEGIN_PROPERTY = TLcdGML32DataTypes.TimePeriodType.getProperty("begin");
  public static final TLcdDataProperty END_PROPERTY = TLcdGML32DataTypes.TimePeriodType.getProperty("end");

  public TLcdGML32TimePeriod() {
    this(TLcdGML32DataTypes.TimePeriodType);
  }

  public TLcdGML32TimePeriod(TLcdDataType aType) {
    super(aType);
  }

  public TLcdGML32TimePeriod(ILcdDataObject aBegin, ILcdDataObject aEnd) {
    this();
    setBegin(aBegin);
    setEnd(aEnd);
  }

  public ILcdDataObject getBegin() {
    return (ILcdDataObject) getValue(BEGIN_PROPERTY);
  }

  public void setBegin(ILcdDataObject aBegin) {
    setValue(BEGIN_PROPERTY, aBegin);
  }

  public ILcdDataObject getEnd() {
    return (ILcdDataObject) getValue(END_PROPERTY);
  }

  public void setEnd(ILcdDataObject aEnd) {
    setValue(END_PROPERTY, aEnd);
  }
}
