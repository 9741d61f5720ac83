package com.luciad.ogc.wfs.client;

import com.luciad.datamodel.TLcdDataType;

import java.util.Set;

import javax.xml.namespace.QName;

/**
 * Proxy model that reports the given model element types and model types when they are set,
 * and falls back to the inherited implementations otherwise.
 */
class TypedProxyModel extends WfsProxyModel {

  final TLcdWFSProxyModel owner;
  /**
   * Raw sets are returned as Set<TLcdDataType> without checks. A null set means the inherited
   * types are used.
   */
  final Set modelElementTypes;
  final Set modelTypes;

  TypedProxyModel(TLcdWFSProxyModel owner, String client, String version,
                  com.luciad.ogc.wfs.capabilities.model.WfsCapabilities capabilities,
                  QName featureType, com.luciad.model.ModelSchema schema, Set modelElementTypes, Set modelTypes) {

    super(client, version, capabilities, featureType, schema);
    this.owner = owner;
    this.modelElementTypes = modelElementTypes;
    this.modelTypes = modelTypes;
  }

  @Override
  public Set<TLcdDataType> getModelElementTypes() {
    if (modelElementTypes != null) {
      return modelElementTypes;
    }
    else {
      return super.getModelElementTypes();
    }
  }

  @Override
  public Set<TLcdDataType> getModelTypes() {
    if (modelTypes != null) {
      return modelTypes;
    }
    else {
      return super.getModelTypes();
    }
  }
}
