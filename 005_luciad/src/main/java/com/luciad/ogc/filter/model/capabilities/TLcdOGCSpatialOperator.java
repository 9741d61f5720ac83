/*
 * Represents one spatial operator as a data object of SpatialOperatorType: its "name" property is
 * set at construction, and its "GeometryOperands" property holds the list that every operand
 * method reads and writes directly. Unlike the capabilities class, addGeometryOperand here does
 * not filter out duplicates.
 */
package com.luciad.ogc.filter.model.capabilities;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;

import java.util.List;

/**
 * A supported spatial operator (such as "BBOX", "Intersects", "DWithin") with the geometry
 * operands it accepts.
 */
public class TLcdOGCSpatialOperator extends TLcdDataObject {

  public TLcdOGCSpatialOperator(String aName) {
    super(TLcdOGCFilterDataTypes.SpatialOperatorType);
    setValue("name", aName);
  }

  public TLcdOGCSpatialOperator(String aName, List<TLcdXMLName> aGeometryOperands) {
    this(aName);
    // A null list leaves the operand list as the data object provides it; otherwise addAll copies
    // the given elements, so later changes to aGeometryOperands are not seen.
    if (aGeometryOperands != null) {
      getGeometryOperands().addAll(aGeometryOperands);
    }
  }

  public String getName() {
    return (String) getValue("name");
  }

  /** The live list of geometry operands of this operator. */
  @SuppressWarnings("unchecked")
  public List<TLcdXMLName> getGeometryOperands() {
    // Returns the stored list itself, so changes made by a caller change this operator.
    return (List<TLcdXMLName>) getValue("GeometryOperands");
  }

  public void addGeometryOperand(TLcdXMLName aGeometryOperand) {
    getGeometryOperands().add(aGeometryOperand);
  }

  public TLcdXMLName getGeometryOperand(int aIndex) {
    return getGeometryOperands().get(aIndex);
  }

  public int getGeometryOperandCount() {
    return getGeometryOperands().size();
  }

  @Override
  public String toString() {
    return "SpatialOperator(" + getName() + ", " + getGeometryOperands() + ")";
  }
}
