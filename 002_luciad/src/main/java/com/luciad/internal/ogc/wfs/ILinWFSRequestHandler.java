/*
 * Request handler contract that also receives, through two setters, the feature type list and the
 * filtered model factory it serves requests from.
 */
package com.luciad.internal.ogc.wfs;

import com.luciad.ogc.common.ILcdRequestHandler;
import com.luciad.ogc.wfs.ILcdWFSFeatureTypeList;
import com.luciad.ogc.wfs.ILcdWFSFilteredModelFactory;

public interface ILinWFSRequestHandler extends ILcdRequestHandler {

  void setFeatureTypeList(ILcdWFSFeatureTypeList anList);

  void setFilteredModelFactory(ILcdWFSFilteredModelFactory anModelFactory);

}
