package com.luciad.ogc.wfs.sample;

import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;

/**
 * Writes models of sample features in the sample format. {@link #save} writes the model back to its
 * source file; a model read from the class path has no file to save to and cannot be saved (its
 * changes stay in memory).
 */
public class SampleModelEncoder implements ILcdModelEncoder {

  @Override
  public String getDisplayName() {
    return "Sample cities (CSV)";
  }

  @Override
  public boolean canSave(ILcdModel aModel) {
    return aModel.getModelDescriptor() instanceof SampleModelDescriptor &&
           new File(aModel.getModelDescriptor().getSourceName()).isFile();
  }

  @Override
  public void save(ILcdModel aModel) throws IllegalArgumentException, IOException {
    if (!(aModel.getModelDescriptor() instanceof SampleModelDescriptor)) {
      throw new IllegalArgumentException("Not a sample model: " + aModel);
    }
    String source = aModel.getModelDescriptor().getSourceName();
    if (!new File(source).isFile()) {
      // read from the class path: nothing to write back to
      return;
    }
    export(aModel, source);
  }

  @Override
  public boolean canExport(ILcdModel aModel, String aDestinationName) {
    return aModel.getModelDescriptor() instanceof SampleModelDescriptor;
  }

  @Override
  public void export(ILcdModel aModel, String aDestinationName) throws IllegalArgumentException, IOException {
    try (Writer writer = new OutputStreamWriter(new FileOutputStream(aDestinationName), StandardCharsets.UTF_8)) {
      writer.write("# id;name;population;longitude;latitude\n");
      Enumeration elements = aModel.elements();
      while (elements.hasMoreElements()) {
        writer.write(SampleModelDecoder.format((SampleFeature) elements.nextElement()));
        writer.write('\n');
      }
    }
  }
}
