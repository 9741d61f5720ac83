/*
 * Streams one model as a WFS feature collection document through the streaming encoder. writeModel
 * opens the FeatureCollection element and leaves it open, onBeginFeature and onEndFeature wrap
 * each feature in the member element, and writeDocumentFooter closes the collection. The GML
 * version, descriptor class, feature property and member element are fixed by the subclass through
 * the constructor, so one subclass writes only one GML format. canEncodeDirectly decides which
 * models the GML data model already covers.
 */
package com.luciad.internal.ogc.wfs.gml;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.format.gml2.model.TLcdGML2DataTypes;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.format.gmlcommon.TLinGMLCrsUtil;
import com.luciad.internal.format.xml.bind.schema.TLinXMLSchemaBasedStreamingEncoder;
import com.luciad.internal.ogc.wfs.common.ELinWFSFormat;
import com.luciad.internal.ogc.wfs.common.model.TLinWFS11DataTypes;
import com.luciad.model.ILcdDataModelDescriptor;
import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelDescriptor;

import java.util.Arrays;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

/**
 * Writes models as a WFS feature collection: wfs:FeatureCollection with a gml:featureMember per
 * feature (and a lockId attribute for GetFeatureWithLock), for one GML version.
 */
abstract class ALinWfsFeatureCollectionEncoder extends GMLModelEncoder {

  /**
   * The same qualified name is used for every GML format; the element stays open from writeModel
   * until writeDocumentFooter.
   */
  private static final QName FEATURE_COLLECTION = new QName(TLinWFS11DataTypes.NAMESPACE_URI, "FeatureCollection", "wfs");

  private final TLcdDataModel fGmlModel;
  private final Class<? extends ILcdModelDescriptor> fGmlDescriptorClass;
  private final TLcdDataProperty fFeatureProperty;
  private final QName fFeatureMember;
  private final ELinWFSFormat fFormat;

  ALinWfsFeatureCollectionEncoder(TLcdXMLSchemaBasedEncoder aEncoder, TLcdDataModel aGmlModel,
                                  Class<? extends ILcdModelDescriptor> aGmlDescriptorClass, TLcdDataProperty aFeatureProperty,
                                  QName aFeatureMember, ELinWFSFormat aFormat) {
    super(aEncoder);
    fGmlModel = aGmlModel;
    fGmlDescriptorClass = aGmlDescriptorClass;
    fFeatureProperty = aFeatureProperty;
    fFeatureMember = aFeatureMember;
    fFormat = aFormat;
  }

  /**
   * The GML and WFS models to configure the encoder with; called from the super constructor,
   * before the fields of this class are set.
   */
  static TLcdDataModel createDataModel(TLcdDataModel aGmlModel, TLcdDataModel aWfsModel) {
    return TLcdDataModelBuilder.createAnonymousDataModel(Arrays.asList(aGmlModel, aWfsModel));
  }

  @Override
  protected boolean canEncodeDirectly(ILcdModel aModel) {
    // True when the descriptor is of the GML descriptor class, or when it carries a data model
    // that lists the GML data model among its dependencies. Because && binds tighter than ||, the
    // cast runs only after the instanceof check has succeeded.
    return fGmlDescriptorClass.isInstance(aModel.getModelDescriptor()) ||
           aModel.getModelDescriptor() instanceof ILcdDataModelDescriptor &&
           ((ILcdDataModelDescriptor) aModel.getModelDescriptor()).getDataModel().getDependencies().contains(fGmlModel);
  }

  @Override
  protected TLcdDataProperty getFeatureProperty() {
    // The property whose value is the feature inside each member element, as passed in by the
    // subclass.
    return fFeatureProperty;
  }

  @Override
  protected void writeModel(ILcdModel aModel, String aLockID, TLinXMLSchemaBasedStreamingEncoder aStreamingEncoder) throws XMLStreamException {
    // Opened here but not closed: the matching endElement is in writeDocumentFooter, and every
    // featureMember is written inside this element.
    aStreamingEncoder.startElement(FEATURE_COLLECTION);
    // The attribute must come right after the start element and before any child, because an XML
    // stream writer only accepts attributes there. Without a lock ID no attribute is written.
    if (aLockID != null) {
      aStreamingEncoder.getWriter().writeAttribute("lockId", aLockID);
    }
    if (fFormat == ELinWFSFormat.GML2) {
      // GML 2 requires the boundedBy of a feature collection
      aStreamingEncoder.getWriter().writeStartElement("gml", "boundedBy", TLcdGML2DataTypes.NAMESPACE_URI);
      // The boundedBy holds gml:null with the text unknown rather than an envelope, so no bounds
      // have to be computed before the features are streamed.
      aStreamingEncoder.getWriter().writeStartElement("gml", "null", TLcdGML2DataTypes.NAMESPACE_URI);
      aStreamingEncoder.getWriter().writeCharacters("unknown");
      aStreamingEncoder.getWriter().writeEndElement();
      aStreamingEncoder.getWriter().writeEndElement();
    }
    // geometries of the features are written with the srsName of the model
    String srsName = TLinGMLCrsUtil.formatModelReference(aModel.getModelReference(), aStreamingEncoder.getContext());
    // When the model reference cannot be formatted, the context is left as it was and no global
    // srsName is set here.
    if (srsName != null) {
      TLinGMLCrsUtil.setGlobalSrsName(srsName, aStreamingEncoder.getContext());
    }
  }

  @Override
  protected void onBeginFeature(TLinXMLSchemaBasedStreamingEncoder aStreamingEncoder) throws XMLStreamException {
    // Opened once per feature and closed by onEndFeature, so the two must be called in pairs
    // around each feature's content.
    aStreamingEncoder.startElement(fFeatureMember);
  }

  @Override
  protected void onEndFeature(TLinXMLSchemaBasedStreamingEncoder aStreamingEncoder) throws XMLStreamException {
    aStreamingEncoder.endElement();
  }

  @Override
  protected void writeDocumentFooter(TLinXMLSchemaBasedStreamingEncoder aStreamingEncoder) throws XMLStreamException {
    aStreamingEncoder.endElement(); // FeatureCollection
  }

  @Override
  public ELinWFSFormat getFormat() {
    return fFormat;
  }
}
