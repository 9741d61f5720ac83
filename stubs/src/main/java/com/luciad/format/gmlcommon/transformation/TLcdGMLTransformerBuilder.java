/* Stand-in for the core SDK class TLcdGMLTransformerBuilder, written from its callers in this project. */
package com.luciad.format.gmlcommon.transformation;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;

import java.util.Map;

/**
 * Builds a {@link TLcdGMLTransformer} from a native data model to a GML application schema of one
 * GML version (given by its base data model: GML 2, 3.1 or 3.2).
 */
public class TLcdGMLTransformerBuilder {

  /**
   * Gives the gml:id (fid for GML 2) of a feature; null for none.
   */
  public interface IdFactory {
    String createGmlId(ILcdDataObject aFeature, Map<Object, Object> aContext);
  }

  private final TLcdDataModel fGMLBaseModel;
  private TLcdDataModel fSourceDataModel;
  private String fTargetNamespace;
  private IdFactory fIdFactory;

  private TLcdGMLTransformerBuilder(TLcdDataModel aGMLBaseModel) {
    fGMLBaseModel = aGMLBaseModel;
  }

  /**
   * @param aGMLBaseModel the GML data model (TLcdGML2DataTypes, TLcdGML31DataTypes or
   *                      TLcdGML32DataTypes) the application schema is built on
   */
  public static TLcdGMLTransformerBuilder newBuilder(TLcdDataModel aGMLBaseModel) {
    return new TLcdGMLTransformerBuilder(aGMLBaseModel);
  }

  public TLcdGMLTransformerBuilder sourceDataModel(TLcdDataModel aSourceDataModel) {
    fSourceDataModel = aSourceDataModel;
    return this;
  }

  public TLcdGMLTransformerBuilder targetNamespace(String aTargetNamespace) {
    fTargetNamespace = aTargetNamespace;
    return this;
  }

  public TLcdGMLTransformerBuilder idFactory(IdFactory aIdFactory) {
    fIdFactory = aIdFactory;
    return this;
  }

  public TLcdGMLTransformer build() {
    if (fSourceDataModel == null) {
      throw new IllegalStateException("No source data model");
    }
    String namespace = fTargetNamespace != null ? fTargetNamespace : fSourceDataModel.getName();
    return new TLcdGMLTransformer(fSourceDataModel, fGMLBaseModel, namespace, fIdFactory);
  }
}
