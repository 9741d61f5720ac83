/*
 * Stand-in for the core SDK class com.luciad.format.gml3.model.geometry.TLcdGML3Envelope, written from its callers in this project.
 */
package com.luciad.format.gml3.model.geometry;

public class TLcdGML3Envelope implements ILcdGML3Envelope {

  private String fSrsName;
  private ILcdGML3DirectPosition fLowerCorner;
  private ILcdGML3DirectPosition fUpperCorner;

  public TLcdGML3Envelope() {
  }

  public TLcdGML3Envelope(String aSrsName, ILcdGML3DirectPosition aLowerCorner, ILcdGML3DirectPosition aUpperCorner) {
    fSrsName = aSrsName;
    fLowerCorner = aLowerCorner;
    fUpperCorner = aUpperCorner;
  }

  public String getSrsName() {
    return fSrsName;
  }

  public void setSrsName(String aSrsName) {
    fSrsName = aSrsName;
  }

  public ILcdGML3DirectPosition getLowerCorner() {
    return fLowerCorner;
  }

  public void setLowerCorner(ILcdGML3DirectPosition aLowerCorner) {
    fLowerCorner = aLowerCorner;
  }

  public ILcdGML3DirectPosition getUpperCorner() {
    return fUpperCorner;
  }

  public void setUpperCorner(ILcdGML3DirectPosition aUpperCorner) {
    fUpperCorner = aUpperCorner;
  }

  @Override
  public String toString() {
    return "Envelope[" + fSrsName + " " + fLowerCorner + " " + fUpperCorner + "]";
  }
}
