/*
 * Temporal counterpart of the spatial capabilities: a data object of Temporal_CapabilitiesType
 * whose "TemporalOperands" and "TemporalOperators" list properties are read on every use and
 * shared by all methods. Operands are kept unique by equality. Operators are appended without any
 * name check, so the same name can appear more than once.
 */
package com.luciad.ogc.filter.model.capabilities;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;

import java.util.List;

/**
 * The temporal capabilities: the temporal operands (GML time primitives) and temporal operators
 * supported.
 */
public class TLcdOGCTemporalFilterCapabilities extends TLcdDataObject {

  private static final String GML = "http://www.opengis.net/gml";

  /**
   * Operand constants for GML time primitives; addTemporalOperand compares them with equals
   * through contains.
   */
  public static final TLcdXMLName TIME_INSTANT = TLcdXMLName.getInstance(GML, "TimeInstant");
  public static final TLcdXMLName TIME_PERIOD = TLcdXMLName.getInstance(GML, "TimePeriod");

  public TLcdOGCTemporalFilterCapabilities() {
    super(TLcdOGCFilterDataTypes.Temporal_CapabilitiesType);
  }

  @SuppressWarnings("unchecked")
  private List<TLcdXMLName> operands() {
    return (List<TLcdXMLName>) getValue("TemporalOperands");
  }

  @SuppressWarnings("unchecked")
  private List<TLcdOGCTemporalOperator> operators() {
    return (List<TLcdOGCTemporalOperator>) getValue("TemporalOperators");
  }

  /** Adds a temporal operand; an operand already present is not added twice. */
  public void addTemporalOperand(TLcdXMLName aTemporalOperand) {
    if (!operands().contains(aTemporalOperand)) {
      operands().add(aTemporalOperand);
    }
  }

  public TLcdXMLName getTemporalOperand(int aIndex) {
    return operands().get(aIndex);
  }

  public int getTemporalOperandCount() {
    return operands().size();
  }

  public void addTemporalOperator(TLcdOGCTemporalOperator aTemporalOperator) {
    // Unlike addSpatialOperator, there is no name match: adding two operators named "After" gives
    // a count of 2.
    operators().add(aTemporalOperator);
  }

  public TLcdOGCTemporalOperator getTemporalOperator(int aIndex) {
    return operators().get(aIndex);
  }

  public int getTemporalOperatorCount() {
    return operators().size();
  }
}
