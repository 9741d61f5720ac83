package com.luciad.ogc.ows.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;

import java.util.List;

/**
 * An OGC exception report sent by a server instead of the requested response. It is the data
 * object of the ows:ExceptionReport element, as decoders produce it.
 */
public class TLcdOWSExceptionReport extends TLcdDataObject {

  public TLcdOWSExceptionReport() {
    this(TLcdOWSDataTypes.ExceptionReport);
  }

  public TLcdOWSExceptionReport(TLcdDataType aDataType) {
    super(aDataType);
  }

  public String getVersion() {
    return (String) getValue("version");
  }

  public void setVersion(String aVersion) {
    setValue("version", aVersion);
  }

  public void addException(TLcdOWSException aException) {
    getExceptions().add(aException);
  }

  public int getExceptionCount() {
    return getExceptions().size();
  }

  public TLcdOWSException getException(int aIndex) {
    return getExceptions().get(aIndex);
  }

  @SuppressWarnings("unchecked")
  private List<TLcdOWSException> getExceptions() {
    return (List<TLcdOWSException>) getValue("Exception");
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("Exception report");
    for (TLcdOWSException exception : getExceptions()) {
      builder.append(": ").append(exception);
    }
    return builder.toString();
  }
}
