/*
 * Writes the filter 1.1 Spatial_Capabilities element from TLcdOGCSpatialFilterCapabilities.
 * contents lists GeometryOperands only when at least one operand exists, and always lists
 * SpatialOperators. Both pairs carry the whole capabilities object as their content. The content
 * adapter is null, so the superclass chooses the adapter for each content.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLElementAdapterProvider;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes the filter 1.1 Spatial_Capabilities element: GeometryOperands (when there are any) and SpatialOperators.
 */
@Deprecated
class SpatialCapabilities11Adapter extends ContentListAdapter {

  public SpatialCapabilities11Adapter(ILcdXMLElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider) {
    // A null content adapter makes the base ask the superclass for each index's adapter.
    super(aElementAdapterProvider, aElementNameProvider, null);
  }

  @Override
  protected List<Object[]> contents(ILcdXMLObjectStack aObjectStack) {
    List<Object[]> result = new ArrayList<>();
    if (aObjectStack.peekObject() instanceof TLcdOGCSpatialFilterCapabilities) {
      TLcdOGCSpatialFilterCapabilities capabilities = (TLcdOGCSpatialFilterCapabilities) aObjectStack.peekObject();
      // With no operands only SpatialOperators is written; otherwise the order is
      // GeometryOperands, then SpatialOperators.
      if (capabilities.getGeometryOperandCount() > 0) {
        result.add(new Object[]{TLcdXMLName.getInstance(OGC, "GeometryOperands"), capabilities});
      }
      result.add(new Object[]{TLcdXMLName.getInstance(OGC, "SpatialOperators"), capabilities});
    }
    return result;
  }
}
