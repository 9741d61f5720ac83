package com.luciad.ogc.sld.binding;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.internal.format.gml31.xml.TLinGML31GeometryExportEncoderLibrary;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInEncoderLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.constants.SeQNames;
import com.luciad.internal.ogc.factory.SeDataModel;
import com.luciad.internal.ogc.sld.model.ILinSLDDataModelProvider;
import com.luciad.internal.ogc.sld.transform.DataModelBindings;
import com.luciad.internal.ogc.sld.transform.SldCustomTypes;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.transform.SldResources;
import com.luciad.internal.ogc.sld.transform.SldTransformerFactory;
import com.luciad.io.TLcdFileOutputStreamFactory;
import com.luciad.io.ILcdOutputStreamFactory;
import com.luciad.io.ILcdOutputStreamFactoryCapable;
import com.luciad.ogc.filter.xml.TLcdOGCFilterEncoderLibrary;
import com.luciad.ogc.sld.style.FeatureTypeStyle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

/**
 * Class that can be used to write a FeatureTypeStyle to a stream of SLD content.
 * <p/>
 */
public class SldWriter implements ILcdOutputStreamFactoryCapable {

  /**
   * toXmlString reuses one writer per thread instead of building a schema on every call.
   */
  private static final ThreadLocal<SldWriter> threadLocalWriter = ThreadLocal.withInitial(SldWriter::new);

  /**
   * The schema used by this SLD manager.
   */
  private TLcdXMLSchemaBasedEncoder binder = createSchema(ILinSLDDataModelProvider.getAllDataModels());


  /**
   * Resources are initialized before any configurator is created.
   */
  static TLcdXMLSchemaBasedEncoder createSchema(Collection<TLcdDataModel> aDataModels) {
    SldResources.initialize();

    List configurators = new ArrayList<>();

    configurators.add(new TLcdXMLBuiltInEncoderLibrary());

    // SeSchemaConfigurator is missing; the SE model is configured below, its OGC filter content here
    configurators.add(new TLcdOGCFilterEncoderLibrary());

    // no XML extension configurator in this build

    configurators.add(new SldEncoderConfig());

    configurators.add(new TLinGML31GeometryExportEncoderLibrary());

    // The encoder is built from the configurators in list order: core, SE, extension, SLD, GML
    // 3.1.
    TLcdXMLSchemaBasedEncoder binder = DataModelBindings.createEncoder(configurators, aDataModels);

    // Register the element of the SE and SLD data model on the schema
    binder.configure(SeDataModel.getDataModel());
    // The SE and SLD custom data models are registered on top of the given data models.
    binder.configure(SldCustomTypes.getDataModel());

    return binder;
  }

  /**
   * Creates a SldWriter which will encode SLD documents based on the <code>FeatureTypeStyle</code> objects.
   */
  public SldWriter() {
    // Each writer starts with a DefaultOutputStreamFactory; setOutputStreamFactory replaces it on
    // this writer's encoder only.
    binder.setOutputStreamFactory(new TLcdFileOutputStreamFactory());
  }

  public void setOutputStreamFactory(ILcdOutputStreamFactory aOutputStreamFactory) {
    this.binder.setOutputStreamFactory(aOutputStreamFactory);
  }

  public ILcdOutputStreamFactory getOutputStreamFactory() {
    return binder.getOutputStreamFactory();
  }

  /**
   * Converts the given FeatureTypeStyle object to a XML representation, and returns this representation as a String.
   *
   * @param aFeatureTypeStyle The FeatureTypeStyle to convert to XML.
   * @return The XML-representation of the FeatureTypeStyle object.
   * @throws java.io.IOException           is thrown in case something went wrong during encoding to XML.
   * @see #writeString(FeatureTypeStyle, String)
   */
  public static String toXmlString(FeatureTypeStyle aFeatureTypeStyle) throws IOException {
    try (ByteArrayOutputStream out = new ByteArrayOutputStream()){
      threadLocalWriter.get().writeTo(aFeatureTypeStyle, out);
      return out.toString("UTF-8");
    }
  }

  /**
   * Writes the given FeatureTypeStyle object to the given output destination.
   *
   * @param aFeatureTypeStyle The FeatureTypeStyle to write.
   * @param aOutput The output destination.
   * @throws java.io.IOException           is thrown in case something went wrong during writing.
   */
  public void writeString(FeatureTypeStyle aFeatureTypeStyle, String aOutput) throws IOException {
    // aOutput names a destination, not XML text; write passes it to the encoder's String overload.
    write(aFeatureTypeStyle, aOutput);
  }

  public final void writeTo(FeatureTypeStyle aFeatureTypeStyle, OutputStream aOutput) throws IOException {
    write(aFeatureTypeStyle, aOutput);
  }

  private void write(FeatureTypeStyle aFeatureTypeStyle, Object aOutput) throws IOException {
    ILcdDataObject fts = aFeatureTypeStyle;
    QName qName = SldNames.featureTypeStyleElement;

    // Only version "1.1.0" is converted to SE and written under the SE FeatureTypeStyle element;
    // any other version, including null, is written as SLD unchanged.
    if ("1.1.0".equals(aFeatureTypeStyle.getVersion())) {
      // Convert old style SLD to SE
      fts = (ILcdDataObject)SldTransformerFactory.createTransformer(ILinSLDDataModelProvider.getAllDataModels()).transform(fts);
      qName = SeQNames.FEATURE_TYPE_STYLE_QNAME;
    }

    try {
      ILcdXMLDocumentContext wc = binder.createDocumentContext();

      // The same version test must match the branch above. Changes to binder.getNamespacePrefixes() persist
      // across calls on this writer, so each branch sets or removes both namespaces, while schema
      // locations and context prefixes apply only to wc.
      if ("1.1.0".equals(aFeatureTypeStyle.getVersion())) {
        TLcdXMLSchemaBasedEncoder.getContextPrefixes(wc).put(SeDataModel.getDataModel().getName(), "");
        binder.getNamespacePrefixes().remove("http://www.opengis.net/sld");
        TLcdXMLSchemaBasedEncoder.getContextSchemaLocations(wc).put("http://www.opengis.net/sld", null);
      } else {
        binder.getNamespacePrefixes().put("http://www.opengis.net/sld", "sld");
        TLcdXMLSchemaBasedEncoder.getContextSchemaLocations(wc).put(SeDataModel.getDataModel().getName(), null);
        binder.getNamespacePrefixes().remove(SeDataModel.getDataModel().getName());
      }

      // Only String or OutputStream arrive here, through writeString or writeTo; any other type
      // fails the cast.
      if (aOutput instanceof String) {
        binder.encode(fts, qName, (String)aOutput, wc);
      } else {
        binder.encode(fts, qName, (OutputStream)aOutput, wc);
      }
    } catch (XMLStreamException e) {
      // The public methods declare only IOException, so the stream error is wrapped with its cause
      // kept.
      IOException ioe = new IOException(e.getMessage());
      ioe.initCause(e);
      throw ioe;
    }
  }
}
