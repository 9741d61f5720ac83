package com.luciad.ogc.filter;

import com.luciad.shape.ILcdBounds;

/**
 * <p/>
 * Identifier interface for filters relying on spatial information.
 * This interface has one operation, which allows classes to define the
 * geometric area of interest.
 * <p/>
 */
public interface ILcdOGCSpatialFilter extends ILcdOGCFilter {


  /**
   * Returns a bounding box enclosing the total possible selection area or <code>null</code> if unrestricted area.
   */
  public ILcdBounds getBoundingBox();
}
