/* Stand-in for the core SDK class TLcdEllipsoid, written from its callers in this project. */
package com.luciad.geodesy;

import com.luciad.shape.ILcdPoint;

/** An ellipsoid given by its semi-major axis and inverse flattening; the default is WGS 84. */
public class TLcdEllipsoid implements ILcdEllipsoid {

  public static final TLcdEllipsoid DEFAULT = new TLcdEllipsoid("WGS_1984", 6378137.0, 298.257223563);

  private final String fName;
  private final double fA;
  private final double fF;

  public TLcdEllipsoid() {
    this(DEFAULT.fName, DEFAULT.fA, 1 / DEFAULT.fF);
  }

  public TLcdEllipsoid(String aName, double aA, double aInverseFlattening) {
    fName = aName;
    fA = aA;
    fF = aInverseFlattening == 0 ? 0 : 1 / aInverseFlattening;
  }

  @Override
  public String getName() {
    return fName;
  }

  @Override
  public double getA() {
    return fA;
  }

  @Override
  public double getB() {
    return fA * (1 - fF);
  }

  @Override
  public double getF() {
    return fF;
  }

  /** Vincenty's inverse formula (falls back to the great circle if it does not converge). */
  @Override
  public double geodesicDistance(ILcdPoint aPoint1, ILcdPoint aPoint2) {
    double a = fA, b = getB(), f = fF;
    double L = Math.toRadians(aPoint2.getX() - aPoint1.getX());
    double U1 = Math.atan((1 - f) * Math.tan(Math.toRadians(aPoint1.getY())));
    double U2 = Math.atan((1 - f) * Math.tan(Math.toRadians(aPoint2.getY())));
    double sinU1 = Math.sin(U1), cosU1 = Math.cos(U1), sinU2 = Math.sin(U2), cosU2 = Math.cos(U2);
    double lambda = L, lambdaP;
    double sinSigma, cosSigma, sigma, cosSqAlpha, cos2SigmaM;
    int iterations = 100;
    do {
      double sinLambda = Math.sin(lambda), cosLambda = Math.cos(lambda);
      sinSigma = Math.sqrt((cosU2 * sinLambda) * (cosU2 * sinLambda) +
                           (cosU1 * sinU2 - sinU1 * cosU2 * cosLambda) * (cosU1 * sinU2 - sinU1 * cosU2 * cosLambda));
      if (sinSigma == 0) {
        return 0;
      }
      cosSigma = sinU1 * sinU2 + cosU1 * cosU2 * cosLambda;
      sigma = Math.atan2(sinSigma, cosSigma);
      double sinAlpha = cosU1 * cosU2 * sinLambda / sinSigma;
      cosSqAlpha = 1 - sinAlpha * sinAlpha;
      cos2SigmaM = cosSqAlpha == 0 ? 0 : cosSigma - 2 * sinU1 * sinU2 / cosSqAlpha;
      double C = f / 16 * cosSqAlpha * (4 + f * (4 - 3 * cosSqAlpha));
      lambdaP = lambda;
      lambda = L + (1 - C) * f * sinAlpha * (sigma + C * sinSigma * (cos2SigmaM + C * cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM)));
    } while (Math.abs(lambda - lambdaP) > 1e-12 && --iterations > 0);
    if (iterations == 0) {
      return a * sigma;
    }
    double uSq = cosSqAlpha * (a * a - b * b) / (b * b);
    double A = 1 + uSq / 16384 * (4096 + uSq * (-768 + uSq * (320 - 175 * uSq)));
    double B = uSq / 1024 * (256 + uSq * (-128 + uSq * (74 - 47 * uSq)));
    double deltaSigma = B * sinSigma * (cos2SigmaM + B / 4 * (cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM) -
                                                             B / 6 * cos2SigmaM * (-3 + 4 * sinSigma * sinSigma) * (-3 + 4 * cos2SigmaM * cos2SigmaM)));
    return b * A * (sigma - deltaSigma);
  }

  @Override
  public String toString() {
    return fName;
  }
}
