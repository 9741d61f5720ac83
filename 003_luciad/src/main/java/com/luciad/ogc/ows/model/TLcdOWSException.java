package com.luciad.ogc.ows.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;

import java.util.List;

/**
 * One exception of an OWS exception report: an exception code, an optional locator and any number
 * of exception texts. It is the data object of the ows:ExceptionType, as decoders produce it.
 */
public class TLcdOWSException extends TLcdDataObject {

  public TLcdOWSException() {
    this(TLcdOWSDataTypes.ExceptionType);
  }

  public TLcdOWSException(TLcdDataType aDataType) {
    super(aDataType);
  }

  public String getExceptionCode() {
    return (String) getValue("exceptionCode");
  }

  public void setExceptionCode(String aExceptionCode) {
    setValue("exceptionCode", aExceptionCode);
  }

  public String getLocator() {
    return (String) getValue("locator");
  }

  public void setLocator(String aLocator) {
    setValue("locator", aLocator);
  }

  public void addExceptionText(String aExceptionText) {
    getExceptionTexts().add(aExceptionText);
  }

  public int getExceptionTextCount() {
    return getExceptionTexts().size();
  }

  public String getExceptionText(int aIndex) {
    return getExceptionTexts().get(aIndex);
  }

  @SuppressWarnings("unchecked")
  private List<String> getExceptionTexts() {
    return (List<String>) getValue("ExceptionText");
  }

  @Override
  public String toString() {
    return "[" + getExceptionCode() + "] " + (getLocator() == null ? "" : getLocator() + ": ") + String.join(" ", getExceptionTexts());
  }
}
