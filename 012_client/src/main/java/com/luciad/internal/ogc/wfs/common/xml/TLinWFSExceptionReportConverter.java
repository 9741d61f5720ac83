package com.luciad.internal.ogc.wfs.common.xml;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.ogc.ows.model.TLcdOWSException;
import com.luciad.ogc.ows.model.TLcdOWSExceptionReport;

import java.util.List;

/**
 * Converts between the exception report data objects of an OWS data model (ExceptionReport with
 * version and a list of Exception objects with exceptionCode, locator and ExceptionText) and
 * {@link TLcdOWSExceptionReport}. The converter of a WFS data model converts data objects into the
 * WFS object model; its inverse converts the other way.
 */
public final class TLinWFSExceptionReportConverter {

  private final boolean fToObjectModel;

  TLinWFSExceptionReportConverter( boolean aToObjectModel ) {
    fToObjectModel = aToObjectModel;
  }

  /**
   * @return the converter in the other direction
   */
  public TLinWFSExceptionReportConverter getInverse() {
    return new TLinWFSExceptionReportConverter( !fToObjectModel );
  }

  /**
   * Converts an exception report data object into a TLcdOWSExceptionReport (the inverse direction).
   *
   * @param aDataObject an ExceptionReport data object
   * @return the TLcdOWSExceptionReport
   * @throws IllegalArgumentException if this converter goes the other way or the object is no exception report
   */
  public Object transform( ILcdDataObject aDataObject ) {
    if ( fToObjectModel ) {
      throw new IllegalArgumentException( "This converter converts WFS objects into data objects; use its inverse" );
    }
    if ( aDataObject.getDataType().getProperty( "Exception" ) == null ) {
      throw new IllegalArgumentException( "Not an exception report: " + aDataObject.getDataType() );
    }
    TLcdOWSExceptionReport report = new TLcdOWSExceptionReport();
    report.setVersion( (String) aDataObject.getValue( "version" ) );
    List<?> exceptions = (List<?>) aDataObject.getValue( "Exception" );
    for ( Object item : exceptions ) {
      ILcdDataObject exceptionObject = (ILcdDataObject) item;
      TLcdOWSException exception = new TLcdOWSException();
      exception.setExceptionCode( (String) exceptionObject.getValue( "exceptionCode" ) );
      exception.setLocator( (String) exceptionObject.getValue( "locator" ) );
      List<?> texts = (List<?>) exceptionObject.getValue( "ExceptionText" );
      for ( Object text : texts ) {
        exception.addExceptionText( String.valueOf( text ) );
      }
      report.addException( exception );
    }
    return report;
  }
}
