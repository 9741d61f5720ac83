/*
 * Decodes the sample city file into a bounds-indexed model in geodetic coordinates. open locates
 * the bytes, and decode parses each data line into a City SampleFeature that it adds without
 * events. format produces the inverse line that the encoder writes back.
 */
package com.luciad.ogc.wfs.sample;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelDecoder;
import com.luciad.model.TLcd2DBoundsIndexedModel;
import com.luciad.reference.TLcdGeodeticReference;
import com.luciad.shape.shape2D.TLcdLonLatPoint;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the sample feature format: a UTF-8 text file with one city per line,
 * "id;name;population;longitude;latitude". Empty lines and lines starting with '#' are skipped.
 * The source is a file name or, when no such file exists, a resource on the class path.
 */
public class SampleModelDecoder implements ILcdModelDecoder {

  @Override
  public String getDisplayName() {
    return "Sample cities (CSV)";
  }

  @Override
  public boolean canDecodeSource(String aSourceName) {
    // Only the extension is checked, case-insensitively; a null name returns false instead of
    // throwing.
    return aSourceName != null && aSourceName.toLowerCase().endsWith(".csv");
  }

  @Override
  public ILcdModel decode(String aSourceName) throws IOException {
    // The descriptor keeps the source name, which the encoder later uses to decide whether the
    // model can be written back to a file.
    TLcd2DBoundsIndexedModel model = new TLcd2DBoundsIndexedModel(new TLcdGeodeticReference(), new SampleModelDescriptor(aSourceName));
    try (InputStream in = open(aSourceName);
         BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
      String line;
      // Counts every physical line, including skipped ones, so that error messages point at the
      // right line in the file.
      int lineNumber = 0;
      while ((line = reader.readLine()) != null) {
        lineNumber++;
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) {
          continue;
        }
        // split drops trailing empty fields, so "c1;Paris;2100000;2.35;" yields 4 fields and is
        // rejected. A name containing ';' is rejected as well.
        String[] fields = line.split(";");
        if (fields.length != 5) {
          throw new IOException(aSourceName + ":" + lineNumber + ": expected id;name;population;longitude;latitude");
        }
        // A malformed number, e.g. population "2.1M", becomes an IOException naming the source and
        // line. The partly filled model is then discarded.
        try {
          SampleFeature feature = new SampleFeature(SampleDataTypes.City);
          feature.setValue("id", fields[0].trim());
          feature.setValue("name", fields[1].trim());
          feature.setValue("population", Integer.valueOf(fields[2].trim()));
          // Fields are read in file order as longitude then latitude, matching the x, y order of
          // TLcdLonLatPoint.
          feature.setValue("location", new TLcdLonLatPoint(Double.parseDouble(fields[3].trim()), Double.parseDouble(fields[4].trim())));
          // NO_EVENT is used because the model is still being built and is not yet returned to
          // anyone who could listen.
          model.addElement(feature, ILcdModel.NO_EVENT);
        } catch (NumberFormatException e) {
          throw new IOException(aSourceName + ":" + lineNumber + ": " + e.getMessage(), e);
        }
      }
    }
    return model;
  }

  static InputStream open(String aSourceName) throws IOException {
    File file = new File(aSourceName);
    // An existing file takes precedence. Otherwise the name is resolved as an absolute class-path
    // resource, so "com/x/cities.csv" and "/com/x/cities.csv" find the same resource.
    if (file.isFile()) {
      return new FileInputStream(file);
    }
    InputStream in = SampleModelDecoder.class.getResourceAsStream(aSourceName.startsWith("/") ? aSourceName : "/" + aSourceName);
    if (in == null) {
      throw new IOException("No sample data at " + aSourceName);
    }
    return in;
  }

  /**
   * @return the line of a feature in the sample format
   */
  static String format(SampleFeature aFeature) {
    // Copies the location into a TLcdLonLatPoint so that x and y read as longitude and latitude;
    // the location must be an ILcdPoint, or the cast fails.
    TLcdLonLatPoint location = new TLcdLonLatPoint((com.luciad.shape.ILcdPoint) aFeature.getValue("location"));
    TLcdDataProperty population = SampleDataTypes.City.getProperty("population");
    return aFeature.getValue("id") + ";" + aFeature.getValue("name") + ";" + aFeature.getValue(population) + ";" +
           location.getX() + ";" + location.getY();
  }
}
