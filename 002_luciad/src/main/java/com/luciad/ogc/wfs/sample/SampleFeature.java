package com.luciad.ogc.wfs.sample;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.shape.ILcdBounded;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdShape;
import com.luciad.util.ILcdCloneable;

/**
 * A feature of the sample data: a data object whose bounds are those of its geometry, so that it
 * can be kept in a bounds-indexed model, and which can be cloned (the WFS clones features before it
 * updates them).
 */
public class SampleFeature extends TLcdDataObject implements ILcdBounded, ILcdCloneable {

  public SampleFeature(TLcdDataType aType) {
    super(aType);
  }

  @Override
  public ILcdBounds getBounds() {
    Object geometry = getValue("location");
    return geometry instanceof ILcdShape ? ((ILcdShape) geometry).getBounds() : null;
  }
}
