/*
 * One temporal operator: the name is stored in "name" at construction, and the "TemporalOperands"
 * list is returned as stored, so callers fill it directly because there is no add method.
 */
package com.luciad.ogc.filter.model.capabilities;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;

import java.util.List;

/**
 * A supported temporal operator (such as "After", "During") with the temporal operands it accepts.
 */
public class TLcdOGCTemporalOperator extends TLcdDataObject {

  public TLcdOGCTemporalOperator(String aName) {
    super(TLcdOGCFilterDataTypes.TemporalOperatorType);
    setValue("name", aName);
  }

  public String getName() {
    return (String) getValue("name");
  }

  @SuppressWarnings("unchecked")
  public List<TLcdXMLName> getTemporalOperands() {
    return (List<TLcdXMLName>) getValue("TemporalOperands");
  }

  @Override
  public String toString() {
    // The string form shows only the name, not the operands.
    return "TemporalOperator(" + getName() + ")";
  }
}
