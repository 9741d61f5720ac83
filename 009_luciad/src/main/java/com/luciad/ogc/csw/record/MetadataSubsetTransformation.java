/*
 * Produces a reduced TLcdISO19115Metadata holding only the file identifier, hierarchy levels and,
 * per identification entry, the citation title, browse graphic file names, bounding-box extents or
 * service type and versions. transform dispatches on each entry's type as
 * MetadataDeepCopyTransformation does. That class reuses the three static helpers here for its own
 * data and service branches, so changing them changes both outputs.
 */
package com.luciad.ogc.csw.record;

import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.format.metadata.model.citation.TLcdISO19115Citation;
import com.luciad.format.metadata.model.extent.TLcdISO19115Extent;
import com.luciad.format.metadata.model.extent.TLcdISO19115GeographicBoundingBox;
import com.luciad.format.metadata.model.extent.TLcdISO19115GeographicExtent;
import com.luciad.format.metadata.model.identification.TLcdISO19115BrowseGraphic;
import com.luciad.format.metadata.model.identification.TLcdISO19115DataIdentification;
import com.luciad.format.metadata.model.identification.TLcdISO19115Identification;
import com.luciad.format.metadata.model.identification.TLcdISO19115ServiceIdentification;
import com.luciad.format.metadata.model.metadataentityset.TLcdISO19115Metadata;
import com.luciad.format.metadata.model.service.TLcdISO19119ServiceIdentification;

import java.util.List;
import java.util.Map;

class MetadataSubsetTransformation extends ALcdObjectTransformation {

  @Override
  public Object transform(Object aObject, Map<Object, Object> aContext) {
    TLcdISO19115Metadata from = (TLcdISO19115Metadata) aObject;
    TLcdISO19115Metadata to = new TLcdISO19115Metadata();

    to.setFileIdentifier(from.getFileIdentifier());
    // Hierarchy levels are added as the same element objects held by the source.
    to.getHierarchyLevel().addAll(from.getHierarchyLevel());

    // An entry matching none of the three types is left out; the first matching instanceof test
    // wins.
    for (TLcdISO19115Identification fromInfo : from.getIdentificationInfo()) {

      if (fromInfo instanceof TLcdISO19115DataIdentification) {

        TLcdISO19115DataIdentification toInfo = new TLcdISO19115DataIdentification();
        to.getIdentificationInfo().add(toInfo);
        copyCitationTitle(fromInfo, toInfo);
        copyBrowseGraphics(fromInfo, toInfo);
        copyExtents((TLcdISO19115DataIdentification) fromInfo, toInfo);

      } else if (fromInfo instanceof TLcdISO19115ServiceIdentification) {

        TLcdISO19115ServiceIdentification toInfo = new TLcdISO19115ServiceIdentification();
        to.getIdentificationInfo().add(toInfo);

        copyCitationTitle(fromInfo, toInfo);
        copyBrowseGraphics(fromInfo, toInfo);

      } else if (fromInfo instanceof TLcdISO19119ServiceIdentification) {

        // ISO 19119 service entries keep only their type and versions here, with no title or
        // graphics.
        TLcdISO19119ServiceIdentification serviceInfo = (TLcdISO19119ServiceIdentification) fromInfo;
        TLcdISO19119ServiceIdentification toInfo = new TLcdISO19119ServiceIdentification();
        to.getIdentificationInfo().add(toInfo);

        toInfo.setServiceType(serviceInfo.getServiceType());
        toInfo.getServiceTypeVersions().addAll(serviceInfo.getServiceTypeVersions());
      }
    }

    return to;
  }

  /**
   * Returns its argument unchanged; no reverse mapping is performed.
   */
  @Override
  protected Object invert(Object aObject, Map<Object, Object> aContext) {
    return aObject;
  }

  /**
   * Adds one new extent per source extent even when it holds no bounding box, so such a source
   * extent appears in the target as an empty extent.
   */
  static void copyExtents(TLcdISO19115DataIdentification fromInfo, TLcdISO19115DataIdentification aToInfo) {
    for (TLcdISO19115Extent extent : fromInfo.getExtent()) {
      TLcdISO19115Extent toExtent = new TLcdISO19115Extent();
      aToInfo.getExtent().add(toExtent);

      for (TLcdISO19115GeographicExtent element : extent.getGeographicElement()) {
        if (element instanceof TLcdISO19115GeographicBoundingBox) {
          // Each bounding box is cloned; other kinds of geographic element are dropped.
          toExtent.getGeographicElement().add((TLcdISO19115GeographicExtent) element.clone());
        }
      }
    }
  }

  /**
   * Copies only the file name of each browse graphic, skipping graphics whose file name is null.
   */
  static void copyBrowseGraphics(TLcdISO19115Identification fromInfo, TLcdISO19115Identification aToInfo) {
    for (TLcdISO19115BrowseGraphic graphic : fromInfo.getGraphicOverview()) {
      if (graphic.getFileName() != null) {
        TLcdISO19115BrowseGraphic toGraphic = new TLcdISO19115BrowseGraphic();
        toGraphic.setFileName(graphic.getFileName());
        aToInfo.getGraphicOverview().add(toGraphic);
      }
    }
  }

  /**
   * Replaces the target's citation with a new one holding only the title; if the source has no
   * citation or no title, the target's citation is left as it was.
   */
  static void copyCitationTitle(TLcdISO19115Identification fromInfo, TLcdISO19115Identification aToInfo) {
    if (fromInfo.getCitation() != null && fromInfo.getCitation().getTitle() != null) {
      TLcdISO19115Citation citation = new TLcdISO19115Citation();
      citation.setTitle(fromInfo.getCitation().getTitle());
      aToInfo.setCitation(citation);
    }
  }
}
