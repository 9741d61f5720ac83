/*
 * Builds a fresh TLcdISO19115Metadata from a source record, carrying over a chosen set of its
 * properties rather than every one. transform copies the top-level fields, then walks each
 * identification entry and dispatches on its type. It fills a new entry of the same class through
 * the private helpers here and the static helpers of MetadataSubsetTransformation. Distribution
 * and data quality are rebuilt last. Some nested objects are cloned, some are rebuilt with only a
 * few fields, and plain list values are added as the same element objects.
 */
package com.luciad.ogc.csw.record;

import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.format.metadata.model.citation.TLcdISO19115Citation;
import com.luciad.format.metadata.model.citation.TLcdISO19115Date;
import com.luciad.format.metadata.model.citation.TLcdISO19115DateTypeCode;
import com.luciad.format.metadata.model.citation.TLcdISO19115OnlineResource;
import com.luciad.format.metadata.model.citation.TLcdISO19115ResponsibleParty;
import com.luciad.format.metadata.model.citation.TLcdISO19115RoleCode;
import com.luciad.format.metadata.model.constraint.TLcdISO19115Constraints;
import com.luciad.format.metadata.model.constraint.TLcdISO19115LegalConstraints;
import com.luciad.format.metadata.model.dataquality.TLcdISO19115DataQuality;
import com.luciad.format.metadata.model.distribution.TLcdISO19115DigitalTransferOptions;
import com.luciad.format.metadata.model.distribution.TLcdISO19115Distribution;
import com.luciad.format.metadata.model.distribution.TLcdISO19115Format;
import com.luciad.format.metadata.model.identification.TLcdISO19115DataIdentification;
import com.luciad.format.metadata.model.identification.TLcdISO19115Identification;
import com.luciad.format.metadata.model.identification.TLcdISO19115ServiceIdentification;
import com.luciad.format.metadata.model.metadataentityset.TLcdISO19115Metadata;
import com.luciad.format.metadata.model.service.TLcdISO19119OperationMetadata;
import com.luciad.format.metadata.model.service.TLcdISO19119ServiceIdentification;
import com.luciad.util.ILcdCloneable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class MetadataDeepCopyTransformation extends ALcdObjectTransformation {

  @Override
  public Object transform(Object aObject, Map<Object, Object> aContext) {
    // The cast throws ClassCastException for an argument that is not a TLcdISO19115Metadata; a
    // null argument passes the cast and fails at the first getter instead.
    TLcdISO19115Metadata from = (TLcdISO19115Metadata) aObject;
    TLcdISO19115Metadata to = new TLcdISO19115Metadata();

    to.setFileIdentifier(from.getFileIdentifier());
    to.setLanguage(from.getLanguage());
    to.setCharacterSet(from.getCharacterSet());
    // These lists receive the source's own elements; only the list in the target is new.
    to.getHierarchyLevel().addAll(from.getHierarchyLevel());
    to.getHierarchyLevelName().addAll(from.getHierarchyLevelName());
    to.setMetadataStandardName(from.getMetadataStandardName());
    to.setMetadataStandardVersion(from.getMetadataStandardVersion());

    // Reference system entries are instead cloned one by one through cloneAll rather than shared.
    to.getReferenceSystemInfo().addAll(cloneAll(from.getReferenceSystemInfo()));

    // Each entry goes to the first branch whose instanceof test matches; an entry matching none of
    // the three types is left out of the copy.
    for (TLcdISO19115Identification fromInfo : from.getIdentificationInfo()) {

      if (fromInfo instanceof TLcdISO19115DataIdentification) {

        TLcdISO19115DataIdentification fromDataInfo = (TLcdISO19115DataIdentification) fromInfo;
        TLcdISO19115DataIdentification toInfo = new TLcdISO19115DataIdentification();
        to.getIdentificationInfo().add(toInfo);
        toInfo.setAbstract(fromInfo.getAbstract());

        // Only some contacts, legal constraints and citation dates survive; the helpers below
        // decide which.
        copyPointsOfContact(fromDataInfo, toInfo);
        copyLegalConstraints(fromInfo, toInfo);
        copyRevisionDates(fromInfo, toInfo);
        MetadataSubsetTransformation.copyCitationTitle(fromInfo, toInfo);
        MetadataSubsetTransformation.copyBrowseGraphics(fromInfo, toInfo);

        // Representation types, languages, character sets and topic categories are shared element
        // values, while spatial resolutions are cloned.
        toInfo.getSpatialRepresentationType().addAll(fromDataInfo.getSpatialRepresentationType());
        toInfo.getSpatialResolution().addAll(cloneAll(fromDataInfo.getSpatialResolution()));
        toInfo.getLanguage().addAll(fromDataInfo.getLanguage());
        toInfo.getCharacterSet().addAll(fromDataInfo.getCharacterSet());
        toInfo.getTopicCategory().addAll(fromDataInfo.getTopicCategory());
        MetadataSubsetTransformation.copyExtents(fromDataInfo, toInfo);

      } else if (fromInfo instanceof TLcdISO19115ServiceIdentification) {

        // This branch fills the same shared identification fields as the data branch but has no
        // data-specific lists to carry.
        TLcdISO19115ServiceIdentification toInfo = new TLcdISO19115ServiceIdentification();
        to.getIdentificationInfo().add(toInfo);
        toInfo.setAbstract(fromInfo.getAbstract());

        copyPointsOfContact(fromInfo, toInfo);
        copyLegalConstraints(fromInfo, toInfo);
        copyRevisionDates(fromInfo, toInfo);
        MetadataSubsetTransformation.copyCitationTitle(fromInfo, toInfo);
        MetadataSubsetTransformation.copyBrowseGraphics(fromInfo, toInfo);

      } else if (fromInfo instanceof TLcdISO19119ServiceIdentification) {

        // An ISO 19119 service entry keeps its service type, versions, coupling information and
        // operations, and gets no abstract, contacts, constraints, title or graphics.
        TLcdISO19119ServiceIdentification serviceInfo = (TLcdISO19119ServiceIdentification) fromInfo;
        TLcdISO19119ServiceIdentification toInfo = new TLcdISO19119ServiceIdentification();
        to.getIdentificationInfo().add(toInfo);

        toInfo.setServiceType(serviceInfo.getServiceType());
        toInfo.getServiceTypeVersions().addAll(serviceInfo.getServiceTypeVersions());
        // Coupled resources are added as the same objects, while operations are rebuilt by
        // copyContainedOperations.
        toInfo.getCoupledResources().addAll(serviceInfo.getCoupledResources());
        toInfo.setCouplingType(serviceInfo.getCouplingType());
        toInfo.getContainsOperations().addAll(copyContainedOperations(serviceInfo.getContainsOperations()));

        // When the source has a citation, this creates one on the new entry to hold the revision
        // dates, since nothing else in this branch sets a citation.
        copyRevisionDates(fromInfo, toInfo);
      }
    }
    copyDistribution(from, to);
    copyDataQuality(from, to);

    return to;
  }

  /**
   * Rebuilds each operation with only its DCP entries, name and connect points; the result has one
   * new operation per source operation in source order, and is empty for an empty input.
   */
  private Collection<? extends TLcdISO19119OperationMetadata> copyContainedOperations(List<TLcdISO19119OperationMetadata> aContainsOperations) {
    List<TLcdISO19119OperationMetadata> result = new ArrayList<>();

    for (TLcdISO19119OperationMetadata op : aContainsOperations) {
      TLcdISO19119OperationMetadata toMetadata = new TLcdISO19119OperationMetadata();
      toMetadata.getDCP().addAll(op.getDCP());
      toMetadata.setOperationName(op.getOperationName());

      toMetadata.getConnectPoints().addAll(copyConnectPoints(op.getConnectPoints()));

      result.add(toMetadata);
    }

    return result;
  }

  /**
   * Keeps only the linkage of each online resource; other properties of the source resource are
   * not carried over.
   */
  private Collection<? extends TLcdISO19115OnlineResource> copyConnectPoints(List<TLcdISO19115OnlineResource> aConnectPoint) {
    List<TLcdISO19115OnlineResource> result = new ArrayList<>();

    for (TLcdISO19115OnlineResource resource : aConnectPoint) {
      // Resources with a null linkage are dropped, so three inputs of which one lacks a linkage
      // give a two-element result.
      if (resource.getLinkage() != null) {
        TLcdISO19115OnlineResource toResource = new TLcdISO19115OnlineResource();
        toResource.setLinkage(resource.getLinkage());

        result.add(toResource);
      }
    }

    return result;
  }

  /**
   * One new data quality entry is made per source entry, holding only the lineage, which is the
   * same object as in the source.
   */
  private void copyDataQuality(TLcdISO19115Metadata aFrom, TLcdISO19115Metadata aTo) {
    for (TLcdISO19115DataQuality fromQuality : aFrom.getDataQualityInfo()) {
      TLcdISO19115DataQuality toQuality = new TLcdISO19115DataQuality();
      aTo.getDataQualityInfo().add(toQuality);
      toQuality.setLineage(fromQuality.getLineage());
    }
  }

  private void copyDistribution(TLcdISO19115Metadata aFrom, TLcdISO19115Metadata aTo) {
    // With no source distribution, the target's distribution info stays as the new
    // TLcdISO19115Metadata made it.
    if (aFrom.getDistributionInfo() != null) {
      TLcdISO19115Distribution toDistribution = new TLcdISO19115Distribution();
      aTo.setDistributionInfo(toDistribution);

      // Formats keep only their name and version.
      if (!aFrom.getDistributionInfo().getDistributionFormat().isEmpty()) {
        for (TLcdISO19115Format fromFormat : aFrom.getDistributionInfo().getDistributionFormat()) {
          TLcdISO19115Format toFormat = new TLcdISO19115Format();
          toFormat.setName(fromFormat.getName());
          toFormat.setVersion(fromFormat.getVersion());
          toDistribution.getDistributionFormat().add(toFormat);
        }
      }

      // Each transfer option is rebuilt with its online resources cloned; other properties of the
      // option are not copied.
      for (TLcdISO19115DigitalTransferOptions fromTransferOptions : aFrom.getDistributionInfo().getTransferOptions()) {
        TLcdISO19115DigitalTransferOptions toTransferOptions = new TLcdISO19115DigitalTransferOptions();
        toDistribution.getTransferOptions().add(toTransferOptions);

        toTransferOptions.getOnLine().addAll(cloneAll(fromTransferOptions.getOnLine()));
      }

    }
  }

  /**
   * Adds a new TLcdISO19115Date, keeping type and date, for each source citation date typed
   * REVISION; dates of other types are dropped, and nothing happens when the source has no
   * citation.
   */
  private void copyRevisionDates(TLcdISO19115Identification fromInfo, TLcdISO19115Identification aToInfo) {
    if (fromInfo.getCitation() != null) {
      // An existing target citation is reused, so dates are appended to it rather than replacing
      // it.
      if (aToInfo.getCitation() == null) {
        aToInfo.setCitation(new TLcdISO19115Citation());
      }
      fromInfo.getCitation().getDate().stream()
              .filter(date -> date.getDateType() == TLcdISO19115DateTypeCode.REVISION)
              .forEach(date -> aToInfo.getCitation()
                                      .getDate()
                                      .add(new TLcdISO19115Date(date.getDateType(), date.getDate())));
    }
  }

  /**
   * Clones only constraints that are TLcdISO19115LegalConstraints with at least one access
   * constraint; other constraint types, and legal ones with an empty access constraint list, are
   * dropped.
   */
  private void copyLegalConstraints(TLcdISO19115Identification fromInfo, TLcdISO19115Identification aToInfo) {
    for (TLcdISO19115Constraints constraint : fromInfo.getResourceConstraints()) {
      if (constraint instanceof TLcdISO19115LegalConstraints) {
        if (!((TLcdISO19115LegalConstraints) constraint).getAccessConstraints().isEmpty()) {
          aToInfo.getResourceConstraints().add((TLcdISO19115Constraints) constraint.clone());
        }
      }
    }
  }

  /**
   * Clones each contact whose role is ORIGINATOR, PUBLISHER or AUTHOR and skips any other or null
   * role, so a source with an author and a custodian yields one contact.
   */
  private void copyPointsOfContact(TLcdISO19115Identification aFrom, TLcdISO19115Identification aTo) {
    for (TLcdISO19115ResponsibleParty fromParty : aFrom.getPointOfContact()) {
      if (fromParty.getRole() == TLcdISO19115RoleCode.ORIGINATOR ||
          fromParty.getRole() == TLcdISO19115RoleCode.PUBLISHER ||
          fromParty.getRole() == TLcdISO19115RoleCode.AUTHOR) {
        aTo.getPointOfContact().add((TLcdISO19115ResponsibleParty) fromParty.clone());
      }
    }
  }

  /**
   * Returns its argument unchanged; no reverse mapping is performed.
   */
  @Override
  protected Object invert(Object aObject, Map<Object, Object> aContext) {
    return aObject;
  }

  /**
   * Returns a new list holding each element's clone() cast back to T without a type check; an
   * empty input gives an empty list.
   */
  private <T extends ILcdCloneable> List<T> cloneAll(List<T> aList) {
    return aList.stream()
                .map(i -> (T) i.clone())
                .collect(Collectors.toList());
  }
}
