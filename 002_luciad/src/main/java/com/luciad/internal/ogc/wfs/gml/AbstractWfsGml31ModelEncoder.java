package com.luciad.internal.ogc.wfs.gml;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.format.gml31.model.TLcdGML31DataTypes;
import com.luciad.format.gml31.xml.TLcdGML31ModelDescriptor;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.format.gmlcommon.TLinGMLCrsUtil;
import com.luciad.internal.format.gml31.xml.TLinGML31Constants;
import com.luciad.internal.ogc.wfs.common.ELinWFSFormat;
import com.luciad.internal.ogc.wfs.common.model.TLinWFS11DataTypes;
import com.luciad.internal.format.xml.bind.schema.TLinXMLSchemaBasedStreamingEncoder;
import com.luciad.model.ILcdDataModelDescriptor;
import com.luciad.model.ILcdModel;

import java.util.Arrays;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

/**
 * Writes models as a WFS 1.1.0 feature collection in GML 3.1.1: wfs:FeatureCollection with a
 * gml:featureMember per feature (and a lockId attribute for GetFeatureWithLock).
 */
public abstract class AbstractWfsGml31ModelEncoder extends GMLModelEncoder {

  static final QName FEATURE_COLLECTION = new QName(TLinWFS11DataTypes.NAMESPACE_URI, "FeatureCollection", "wfs");

  protected AbstractWfsGml31ModelEncoder(TLcdXMLSchemaBasedEncoder aEncoder) {
    super(aEncoder);
  }

  @Override
  protected TLcdDataModel createDataModel() {
    return TLcdDataModelBuilder.createAnonymousDataModel(Arrays.asList(TLcdGML31DataTypes.getDataModel(),
                                                                       TLinWFS11DataTypes.getDataModel()));
  }

  @Override
  protected boolean canEncodeDirectly(ILcdModel aModel) {
    return aModel.getModelDescriptor() instanceof TLcdGML31ModelDescriptor ||
           aModel.getModelDescriptor() instanceof ILcdDataModelDescriptor &&
           ((ILcdDataModelDescriptor) aModel.getModelDescriptor()).getDataModel().getDependencies().contains(TLcdGML31DataTypes.getDataModel());
  }

  @Override
  protected TLcdDataProperty getFeatureProperty() {
    return TLcdGML31DataTypes.FeatureAssociationType.getProperty("_Feature");
  }

  @Override
  protected void writeModel(ILcdModel aModel, String aLockID, TLinXMLSchemaBasedStreamingEncoder aStreamingEncoder) throws XMLStreamException {
    aStreamingEncoder.startElement(FEATURE_COLLECTION);
    if (aLockID != null) {
      aStreamingEncoder.getWriter().writeAttribute("lockId", aLockID);
    }
    // geometries of the features are written with the srsName of the model
    String srsName = TLinGMLCrsUtil.formatModelReference(aModel.getModelReference(), aStreamingEncoder.getContext());
    if (srsName != null) {
      TLinGMLCrsUtil.setGlobalSrsName(srsName, aStreamingEncoder.getContext());
    }
  }

  @Override
  protected void onBeginFeature(TLinXMLSchemaBasedStreamingEncoder aStreamingEncoder) throws XMLStreamException {
    aStreamingEncoder.startElement(TLinGML31Constants.GML31.Name.featureMember);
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
    return ELinWFSFormat.GML31;
  }
}
