package com.luciad.ogc.filter.xml;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.transformation.TLcdTransformer;
import com.luciad.format.gml31.xml.TLcdGML31EncoderLibrary;
import com.luciad.format.gml32.model.TLcdGML32DataTypes;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedEncoderLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInEncoderLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaMappingAnnotation;
import com.luciad.format.xml.bind.xlink.xml.TLcdXLinkEncoderLibrary;
import com.luciad.internal.format.gml31.xml.TLinGML31GeometryExportEncoderLibrary;
import com.luciad.internal.format.gml32.xml.TLinGML32GeometryExportEncoderLibrary;
import com.luciad.internal.ogc.filter.xml.TLinFilterDataModelTransformationFactory;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterTypeMapping;
import com.luciad.internal.ogc.filter20.xml.FilterEncoderLibrary;
import com.luciad.internal.ogc.ows.model.TLinOWS11DataTypes;
import com.luciad.io.ILcdOutputStreamFactory;
import com.luciad.io.ILcdOutputStreamFactoryCapable;
import com.luciad.io.TLcdFileOutputStreamFactory;
import com.luciad.ogc.filter.model.TLcdOGCFilter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

/**
 * The OGC filter encoder supports two filter model. <ul> <li>Object representation of the of the
 * OGC Filter Implementation Specification, version 1.1.0, documented in the interface
 * <code>ILcdOGCFilter</code> and its sub-interfaces.</li> <li>Object representation of the OGC
 * Filter Encoding 2.0 Encoding Standard, version 2.0.0 OGC 09-026r2.</li>
 * <ul>
 */
public class TLcdOGCFilterEncoder implements ILcdOutputStreamFactoryCapable {

  /**
   * The version is fixed per instance. It selects the model transformer, the encoder libraries and
   * which encode call is used.
   */
  private final Version version;
  private final TLcdTransformer modelTransformer;
  private final TLcdXMLSchemaBasedEncoder schemaEncoder;

  /**
   * The filter versions that can be encoded by the TLcdOGCFilterEncoder.
   */
  public enum Version {
    /** The OGC filter with Implementation Specification, version 1.1.0 */
    VERSION_1_1_0,
    /** The OGC Filter Encoding 2.0 Encoding Standard, version 2.0.0 OGC 09-026r2. */
    VERSION_2_0_0,
  }

  /**
   * Aggregate all necessary encoder libraries for a TLcdOGCFilter encoding.
   *
   * @param aVersion the filter version
   *
   * @return An ArrayList of the ILcdXMLSchemaBasedEncoderLibrary that are neccessary to encode the TLcdOGCFilter.
   */
  private static List<ILcdXMLSchemaBasedEncoderLibrary> createEncoderLibraries(Version aVersion) {
    List<ILcdXMLSchemaBasedEncoderLibrary> libraries = new ArrayList<>();
    // The built-in XML and XLink libraries are needed by both versions, so they are added before
    // the switch.
    libraries.add(new TLcdXMLBuiltInEncoderLibrary());
    libraries.add(new TLcdXLinkEncoderLibrary());
    switch (aVersion) {
      case VERSION_1_1_0:
        libraries.add(new TLcdGML31EncoderLibrary());
        libraries.add(new TLinGML31GeometryExportEncoderLibrary());
        libraries.add(new TLcdOGCFilterEncoderLibrary());
        break;
      case VERSION_2_0_0:
        // The GML 3.2 encoder library is taken from the data model's schema mapping annotation.
        // The cast relies on that annotation being present.
        libraries.add(((TLcdXMLSchemaMappingAnnotation) TLcdGML32DataTypes.getDataModel() //gml encoder library (required for filter geometry support).
            .getAnnotation(TLcdXMLSchemaMappingAnnotation.class))
                          .getEncoderLibrary());
        libraries.add(new TLinGML32GeometryExportEncoderLibrary());
        libraries.add(new FilterEncoderLibrary());  //FES encoding.
        libraries.add(((TLcdXMLSchemaMappingAnnotation) TLinOWS11DataTypes.getDataModel() //ows encoder libraries (filter has support for ows exceptions)
            .getAnnotation(TLcdXMLSchemaMappingAnnotation.class))
                          .getEncoderLibrary());
        break;
      default:
        // This is reached only by an enum constant that has no case here. A null version already
        // fails at the switch with a NullPointerException.
        throw new IllegalArgumentException("Unsupported version " + aVersion);
    }
    return libraries;
  }

  /**
   * Creates a new encoder for the OGC filter version 1.1.0.
   */
  public TLcdOGCFilterEncoder() {
    this(Version.VERSION_1_1_0);
  }

  /**
   * Creates a new encoder for the OGC filter with the given version.
   *
   * @param aVersion the filter version.
   */
  public TLcdOGCFilterEncoder(Version aVersion) {
    version = aVersion;
    // Any version other than VERSION_2_0_0 gets the 1.1 transformer.
    modelTransformer = version == Version.VERSION_2_0_0 ?
        TLinFilterDataModelTransformationFactory.createSuperTo20Transformer() :
        TLinFilterDataModelTransformationFactory.createSuperTo11Transformer();
    schemaEncoder = new TLcdXMLSchemaBasedEncoder(createEncoderLibraries(aVersion), null);
    // By default, encode(Object, String) writes to a file named by aSourceName. Installing another
    // output stream factory changes where that name leads.
    schemaEncoder.setOutputStreamFactory(new TLcdFileOutputStreamFactory());
  }

  @Override
  public void setOutputStreamFactory(ILcdOutputStreamFactory aOutputStreamFactory) {
    schemaEncoder.setOutputStreamFactory(aOutputStreamFactory);
  }

  @Override
  public ILcdOutputStreamFactory getOutputStreamFactory() {
    return schemaEncoder.getOutputStreamFactory();
  }

  /**
   * Encodes this encoder's OGC Filter to an output stream that points to the given source. The
   * source can either be a file path, or a URI (file name).
   *
   * @param aFilterModelObject the filter (object) to encode in this encoder's version (object model).
   * @param aSourceName        The given source.
   *
   * @throws IOException
   * @see com.luciad.ogc.filter.model.ILcdOGCFilter
   */
  public void encode(Object aFilterModelObject, String aSourceName) throws IOException {
    try {
      // Data objects in the common filter model are converted to this encoder's version first.
      // Other objects are passed on unchanged and must already be in this version's model.
      if (aFilterModelObject instanceof ILcdDataObject) {
        aFilterModelObject = modelTransformer.transform((ILcdDataObject) aFilterModelObject);
      }
      // For 2.0.0 the schema encoder determines the root element itself. For 1.1.0 the root QName
      // is looked up from the object's type, and a new document context is created for each call.
      if (version == Version.VERSION_2_0_0) {
        schemaEncoder.encode(aFilterModelObject, aSourceName);
      } else {
        schemaEncoder.encode(aFilterModelObject, getRootQName(aFilterModelObject), aSourceName, schemaEncoder.createDocumentContext());
      }
    } catch (XMLStreamException e) {
      throw new IOException(e);
    }
  }

  /**
   * Encodes this encoder's OGC Filter to the given output stream.
   *
   * @param aFilterModelObject the filter (object) to encode in this encoder's version (object model).
   * @param aOutputStream      The output stream in which to encode the object.
   *
   * @throws IOException
   * @see com.luciad.ogc.filter.model.ILcdOGCFilter
   */
  public final void encode(Object aFilterModelObject, OutputStream aOutputStream) throws IOException {
    try {
      // Same conversion as in encode(Object, String): only data objects are transformed to this
      // encoder's version.
      if (aFilterModelObject instanceof ILcdDataObject) {
        aFilterModelObject = modelTransformer.transform((ILcdDataObject) aFilterModelObject);
      }
      if (version == Version.VERSION_2_0_0) {
        schemaEncoder.encode(aFilterModelObject, aOutputStream);
      } else {
        schemaEncoder.encode(aFilterModelObject, getRootQName(aFilterModelObject), aOutputStream, schemaEncoder.createDocumentContext());
      }
    } catch (XMLStreamException e) {
      throw new IOException(e);
    }
  }

  /**
   * Looks up the 1.1.0 root element name from the instance's type.
   */
  private QName getRootQName(Object anInstance) {
    return TLinOGCFilterTypeMapping.getQName(anInstance);
  }

  /**
   * Encodes a <code>TLcdOGCFilter</code> instance to an XML String
   * @param aOGCFilter The aOGCFilter to encode
   * @return An OGC 1.1 compliant representation of the aOGCFilter as a String
   * @throws IOException If any error occurs while encoding the filter
   */
  public static String encodeToString(TLcdOGCFilter aOGCFilter) throws IOException{
    // This always encodes with the 1.1.0 encoder. The result is converted to a string with the
    // UTF-8 document encoding.
    try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
      new TLcdOGCFilterEncoder().encode(aOGCFilter, outputStream);
      return outputStream.toString("UTF-8");
    }
  }
}
