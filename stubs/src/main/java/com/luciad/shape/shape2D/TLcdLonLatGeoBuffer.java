/* Stand-in for the core SDK class TLcdLonLatGeoBuffer, written from its callers in this project. */
package com.luciad.shape.shape2D;

import com.luciad.geodesy.ILcdEllipsoid;
import com.luciad.geodesy.TLcdEllipsoid;
import com.luciad.geodesy.TLcdEllipsoidUtil;
import com.luciad.shape.ILcdBounds;

import org.locationtech.jts.geom.Envelope;

/** A lon/lat buffer: the area within its width (metres) of its base shape on an ellipsoid. */
public class TLcdLonLatGeoBuffer extends TLcdXYGeoBuffer {

  private ILcdEllipsoid fEllipsoid = TLcdEllipsoid.DEFAULT;

  public TLcdLonLatGeoBuffer() {
  }

  public ILcdEllipsoid getEllipsoid() {
    return fEllipsoid;
  }

  public void setEllipsoid(ILcdEllipsoid aEllipsoid) {
    fEllipsoid = aEllipsoid;
  }

  @Override
  public ILcdBounds getBounds() {
    Envelope e = TLcdEllipsoidUtil.bufferGeometry(getBaseShape(), getWidth(), getEndCapStyle(), getJoinStyle(), fEllipsoid).getEnvelopeInternal();
    return new TLcdLonLatBounds(e.getMinX(), e.getMinY(), e.getWidth(), e.getHeight());
  }
}
