package com.luciad.ogc.wfs.sample;

import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelEncoder;
import com.luciad.ogc.common.ILcdInitializationConfig;
import com.luciad.ogc.common.ILcdOGCModelDecoderFactory;
import com.luciad.ogc.common.ILcdOGCModelProvider;
import com.luciad.ogc.filter.ILcdOGCFeatureIDRetriever;
import com.luciad.ogc.wfs.ALcdOGCWFSCommandDispatcherFactory;
import com.luciad.ogc.wfs.ILcdWFSClientModelEncoderFactory;
import com.luciad.ogc.wfs.ILcdWFSFeatureTypeList;
import com.luciad.ogc.wfs.ILcdWFSFeatureTypeListDecoder;
import com.luciad.ogc.wfs.ILcdWFSServerModelEncoderFactory;
import com.luciad.ogc.wfs.TLcdWFSFeatureType;
import com.luciad.ogc.wfs.TLcdWFSFeatureTypeList;

import javax.xml.namespace.QName;

/**
 * A deployer's WFS setup: serves the sample cities file as the feature type sample:City, with the
 * default GML encoders, the default feature id retriever (the primary key "id") and saving of
 * transactions back to the file.
 * <p>
 * Servlet init-parameters: {@code wfs.command.dispatcher.factory.class} names this class;
 * {@code wfs.sample.data} is the data file (default: the cities.csv shipped on the class path,
 * which transactions change in memory only).
 */
public class SampleWFSCommandDispatcherFactory extends ALcdOGCWFSCommandDispatcherFactory {

  /** Init-parameter with the path of the data file. */
  public static final String DATA_PARAMETER = "wfs.sample.data";
  public static final String DEFAULT_DATA = "com/luciad/ogc/wfs/sample/cities.csv";

  public SampleWFSCommandDispatcherFactory() {
  }

  @Override
  protected ILcdOGCModelDecoderFactory createModelDecoderFactory() {
    return aModelURL -> new SampleModelDecoder();
  }

  @Override
  protected ILcdWFSClientModelEncoderFactory createClientModelEncoderFactory() {
    // the default GML 2 / 3.1 / 3.2 encoders
    return null;
  }

  @Override
  protected ILcdWFSServerModelEncoderFactory createServerModelEncoderFactory() {
    return new ILcdWFSServerModelEncoderFactory() {
      @Override
      public ILcdModelEncoder createModelEncoder(ILcdModel aModel) {
        return aModel.getModelDescriptor() instanceof SampleModelDescriptor ? new SampleModelEncoder() : null;
      }
    };
  }

  @Override
  protected ILcdWFSFeatureTypeListDecoder createWFSFeatureTypeListDecoder(ILcdOGCModelProvider aModelProvider) {
    return new ILcdWFSFeatureTypeListDecoder() {
      @Override
      public ILcdWFSFeatureTypeList decodeWFSFeatureTypeList(ILcdInitializationConfig aConfig) {
        String source = aConfig.getParameter(DATA_PARAMETER);
        TLcdWFSFeatureType cities = new TLcdWFSFeatureType();
        cities.setQName(new QName(SampleDataTypes.NAMESPACE_URI, "City", "sample"));
        cities.setTitle("Cities");
        cities.setAbstract("Sample cities with their population");
        cities.setKeywords(new String[]{"cities", "sample"});
        cities.setSource(source != null && source.length() > 0 ? source : DEFAULT_DATA);
        cities.setFeatureIDRetriever(ILcdOGCFeatureIDRetriever.createDefaultFeatureIDRetriever(null));
        cities.setLockingEnabled(true);
        cities.setTransactionEnabled(true);
        TLcdWFSFeatureTypeList list = new TLcdWFSFeatureTypeList();
        list.addFeatureType(cities);
        return list;
      }
    };
  }
}
