package com.luciad.ogc.ows.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One exception of an OWS exception report: an exception code, an optional locator and any number
 * of exception texts.
 */
public class TLcdOWSException {

  private String fExceptionCode;
  private String fLocator;
  private final List<String> fExceptionTexts = new ArrayList<String>();

  public TLcdOWSException() {
  }

  public String getExceptionCode() {
    return fExceptionCode;
  }

  public void setExceptionCode(String aExceptionCode) {
    fExceptionCode = aExceptionCode;
  }

  public String getLocator() {
    return fLocator;
  }

  public void setLocator(String aLocator) {
    fLocator = aLocator;
  }

  public void addExceptionText(String aExceptionText) {
    fExceptionTexts.add(aExceptionText);
  }

  public int getExceptionTextCount() {
    return fExceptionTexts.size();
  }

  public String getExceptionText(int aIndex) {
    return fExceptionTexts.get(aIndex);
  }

  @Override
  public String toString() {
    return "[" + fExceptionCode + "] " + (fLocator == null ? "" : fLocator + ": ") + String.join(" ", fExceptionTexts);
  }
}
