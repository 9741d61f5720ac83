/*
 * Answers a GetFeature request for hit counts. export counts the model's elements and writes only
 * a self-closing WFS FeatureCollection element carrying that count, plus a timestamp when one can
 * be made. The output goes to a stream the factory creates for the destination name. Counting uses
 * the first matching strategy and falls back to plain enumeration. Saving is not supported, while
 * export accepts any model.
 */
package com.luciad.ogc.wfs;

import com.luciad.internal.model.ILinInteractable;
import com.luciad.io.ILcdOutputStreamFactory;
import com.luciad.model.ILcd2DBoundsIndexedModel;
import com.luciad.model.ILcdIntegerIndexedModel;
import com.luciad.model.ILcdModel;
import com.luciad.util.ILcdFunction;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Enumeration;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Encodes a model by only writing the number of model elements to match the GetFeatures
 * <code>HITS</code> attribute.
 */
class HitsModelEncoder implements ILcdWFSModelEncoder {

  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger( HitsModelEncoder.class.getName() );

  private final ILcdOutputStreamFactory outputStreamFactory;

  public HitsModelEncoder( ILcdOutputStreamFactory aOutputStreamFactory ) {
    outputStreamFactory = aOutputStreamFactory;
  }

  public String getDisplayName() {
    return "Hits model encoder";
  }

  public boolean canSave( ILcdModel aModel ) {
    return false;
  }

  public void save( ILcdModel aModel ) throws IllegalArgumentException, IOException {
    throw new UnsupportedOperationException( "Saving model" );
  }

  public boolean canExport( ILcdModel aModel, String aDestinationName ) {
    return true;
  }

  public void export( ILcdModel aModel, String aDestinationName ) throws IllegalArgumentException, IOException {
    int featureCount = 0;
    // The branches are tried in this order, so a model implementing several of these interfaces is
    // counted by the first one that matches.
    if ( aModel instanceof ILinInteractable ) {
      FeatureCounter featureCounter = new FeatureCounter();
      ( (ILinInteractable) aModel ).applyOnElements( featureCounter );
      featureCount = featureCounter.getFeatureCount();
    } else if (aModel instanceof ILcdIntegerIndexedModel) {
      featureCount = ((ILcdIntegerIndexedModel) aModel).size();
    } else if (aModel instanceof ILcd2DBoundsIndexedModel) {
      // Walks the elements interacting with the model's own bounds, with zero precision values,
      // and counts each element the model hands to the function.
      FeatureCounter featureCounter = new FeatureCounter();
      ((ILcd2DBoundsIndexedModel) aModel).applyOnInteract2DBounds(((ILcd2DBoundsIndexedModel) aModel).getBounds(), true, featureCounter, 0.0, 0.0 );
      featureCount = featureCounter.getFeatureCount();
    } else {
      // Fallback for any other model: it steps through the enumeration only to count, discarding
      // each element.
      Enumeration<Object> enumeration = aModel.elements();
      while (enumeration.hasMoreElements()) {
        enumeration.nextElement();
        featureCount++;
      }
    }
    XMLGregorianCalendar date = null;
    try {
      date = DatatypeFactory.newInstance().newXMLGregorianCalendar( new GregorianCalendar() );
    } catch (DatatypeConfigurationException e) {
      // A missing date factory is not fatal: date stays null and the timeStamp attribute is left
      // out.
      sLogger.warn("Failed to create xml date.", e);
    }

    Writer writer = new OutputStreamWriter( outputStreamFactory.createOutputStream( aDestinationName ), "UTF-8" );

    try {
      writer.write( "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" );
      writer.write( "<wfs:FeatureCollection\n" );
      writer.write( "  xmlns:wfs=\"http://www.opengis.net/wfs\"\n" );
      writer.write( "  xmlns:gml=\"http://www.opengis.net/gml\"\n" );
      writer.write( "  xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n" );
      writer.write( "  xsi:schemaLocation=\"\n" );
      writer.write( "      http://www.opengis.net/gml http://schemas.opengis.net/gml/3.1.1/base/gml.xsd\n" );
      writer.write( "      http://www.w3.org/2001/XMLSchema http://www.w3.org/2001/XMLSchema.xsd\n" );
      writer.write( "      http://www.opengis.net/wfs http://schemas.opengis.net/wfs/1.1.0/wfs.xsd\n" );
      writer.write( "    \"\n" );
      // For a model of 3 elements this writes numberOfFeatures="3", and an empty model gives "0".
      writer.write( "  numberOfFeatures=\"" + featureCount + "\"\n" );
      if (date != null) {
        writer.write("  timeStamp=\"" + date.toXMLFormat() + "\"\n");
      }
      writer.write( "/>" );

      writer.flush();
    }
    finally {
      // Closing in finally releases the stream created by the factory even when a write fails.
      writer.close();
    }
  }

  public String getContentType() {
    // GML 3.1.1
    return "text/xml; subtype=gml/3.1.1";
  }

  // Inner classes

  private static class FeatureCounter implements ILcdFunction {

    private int featureCount;

    /**
     * Called once per element. It returns true every time, so it never asks the traversal to stop.
     */
    public boolean applyOn( Object aObject ) throws IllegalArgumentException {
      featureCount++;
      return true;
    }

    public int getFeatureCount() {
      return featureCount;
    }
  }

}
