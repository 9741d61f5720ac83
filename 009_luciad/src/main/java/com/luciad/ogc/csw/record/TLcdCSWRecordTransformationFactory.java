package com.luciad.ogc.csw.record;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.transformation.ILcdObjectTransformation;
import com.luciad.format.metadata.dc.model.TLcdDCElemSimpleLiteral;
import com.luciad.format.metadata.model.metadataentityset.TLcdISO19115Metadata;
import com.luciad.internal.datamodel.transformation.TLinBasicTypeTransformations;
import com.luciad.internal.ogc.csw.xml.TLinCSWConstants;
import com.luciad.internal.ogc.ows.xmlsuper.TLinOWSConstants;
import com.luciad.ogc.csw.model.TLcdCSWBriefRecord;
import com.luciad.ogc.csw.model.TLcdCSWDCMIRecord;
import com.luciad.ogc.csw.model.TLcdCSWElementSet;
import com.luciad.ogc.csw.model.TLcdCSWQuery;
import com.luciad.ogc.csw.model.TLcdCSWRecord;
import com.luciad.ogc.csw.model.TLcdCSWSummaryRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Factory for transforming discovered records returned by the CSW servers, and search requests.
 */
public class TLcdCSWRecordTransformationFactory {

  // Mapping from schema to transformation TO that schema from the internal queryableSchema

  private final Map<String, ILcdObjectTransformation> transformationsBySchema = new HashMap<>();

  {
    // Keys are schema namespaces, and each value maps the internal queryable model to that schema.
    // An input schema is used only through getInverse(), so its entry must supply a usable
    // inverse.
    transformationsBySchema.put("http://www.opengis.net/cat/csw/super", new QueryableToCswRecord());
    transformationsBySchema.put("http://www.isotc211.org/2005/gmd", new QueryableToIso19115Transformation());
    transformationsBySchema.put("http://www.w3.org/2005/Atom", new QueryableAtomEntryTransformation());
  }

  /**
   * Keyed by element-set code. FULL passes the record through unchanged, so only SUMMARY and BRIEF
   * reduce it.
   */
  private final Map<String, ILcdObjectTransformation> cswRefinements = new HashMap<>();

  {
    cswRefinements.put(TLcdCSWElementSet.SUMMARY.getCode(), new SummaryRecordTransformation());
    cswRefinements.put(TLcdCSWElementSet.BRIEF.getCode(), new BriefRecordTransformation());
    cswRefinements.put(TLcdCSWElementSet.FULL.getCode(), TLinBasicTypeTransformations.AS_IS_TRANSFORMATION);
  }

  /**
   * Uses the same codes as cswRefinements and applies when the output is ISO.
   */
  private final Map<String, ILcdObjectTransformation> isoRefinements = new HashMap<>();

  {
    isoRefinements.put(TLcdCSWElementSet.SUMMARY.getCode(), new MetadataDeepCopyTransformation());
    isoRefinements.put(TLcdCSWElementSet.BRIEF.getCode(), new MetadataSubsetTransformation());
    isoRefinements.put(TLcdCSWElementSet.FULL.getCode(), TLinBasicTypeTransformations.AS_IS_TRANSFORMATION);
  }

  /**
   * Create a transformation to transform the given <code>aRecord</code> and <code>aQuery</code> to
   * the given output <code>aOutputFormat</code>. <p> The directed chain of possible outputs is:
   * DCMI (CSW) <-> ATOM, DCMI <-> DCMI (CSW), DCMI <-> ISO-19115. </p> <p> If the incoming record
   * does not support the given output record type, an exception is thrown. </p>
   *
   * @param aRecord       the original record
   * @param aOutputFormat the requested output format
   * @param aQuery        the emitting query
   * @return the created transformation
   */
  public ILcdObjectTransformation createOutputTransformation(ILcdDataObject aRecord, TLcdCSWRecordType aOutputFormat, TLcdCSWQuery aQuery) {
    // Any record that is neither DCMI nor ISO 19115 throws IllegalArgumentException here, before
    // the output format is looked at.
    String recordSchema = getRecordSchema(aRecord);
    ILcdObjectTransformation transformation = findSchemaTransformation(recordSchema, aOutputFormat.getNamespace());
    // Compared by reference, so only these constants get element-name or element-set refinement.
    // Any other output type falls through to the schema transformation alone.
    if (aOutputFormat == TLcdCSWRecordType.CSW_202 || aOutputFormat == TLcdCSWRecordType.CSW_300) {
      // An explicit element-name list takes precedence, and the element set name is then ignored.
      if (aQuery.getElements()!=null) {
        return transformation.andThen(limitProperties(aQuery.getElements()));
      } else {
        return refineByElementSet(aQuery, transformation, cswRefinements);
      }
    } else if (aOutputFormat == TLcdCSWRecordType.ISO) {
      return refineByElementSet(aQuery, transformation, isoRefinements);
    } else {
      return transformation;
    }
  }

  /**
   * With no element set name, the schema transformation is returned unrefined. A code absent from
   * the map throws IllegalArgumentException.
   */
  private static ILcdObjectTransformation refineByElementSet(TLcdCSWQuery aQuery, ILcdObjectTransformation aTransformation, Map<String, ILcdObjectTransformation> aRefinements) {
    if (aQuery.getElementSetName() != null) {
      ILcdObjectTransformation elementSetTransformation = aRefinements.get(aQuery.getElementSetName().getElementSet().getCode());
      if (elementSetTransformation == null) {
        throw new IllegalArgumentException("Cannot refine to element set '" + aQuery.getElementSetName().getElementSet().getCode() + "'");
      }
      return aTransformation.andThen(elementSetTransformation);
    } else {
      return aTransformation;
    }
  }

  /**
   * Create a transformation to transform the given <code>aRecordToFilter</code> to the schema of the
   * first type name of the given query. <p> The supported transformations are DCMI (CSW) <-> DCMI <-> ISO-19115. </p> <p> If
   * the incoming record does not support the given output record type, an exception is thrown. </p>
   *
   * @param aRecordToFilter the original record
   * @param aQuery          the emitting query
   * @return the created transformation
   */
  public ILcdObjectTransformation createQueryTransformation(ILcdDataObject aRecordToFilter, TLcdCSWQuery aQuery) {
    // Only the first type name decides the target schema, and an empty list fails with
    // IndexOutOfBoundsException.
    String querySchema = aQuery.getTypeNames().get(0).getNamespaceURI();
    String recordSchema = getRecordSchema(aRecordToFilter);
    return findSchemaTransformation(recordSchema, querySchema);
  }

  // In theory this should be store in the metadata of the records.
  private static String getRecordSchema(ILcdDataObject aInputRecord) {
    String recordSchema;
    // DCMI records are always read as the csw/super schema, the same key that
    // findSchemaTransformation maps 2.0.2 and 3.0 outputs to.
    if (aInputRecord instanceof TLcdCSWDCMIRecord) {
      recordSchema = "http://www.opengis.net/cat/csw/super";
    } else if (aInputRecord instanceof TLcdISO19115Metadata) {
      recordSchema = "http://www.isotc211.org/2005/gmd";
    } else {
      throw new IllegalArgumentException("Unsupported input record type, cannot transform " + aInputRecord.getDataType());
    }
    return recordSchema;
  }

  /**
   * Find a transformation from the record's schema to the schema of the given query.
   */
  private ILcdObjectTransformation findSchemaTransformation(String aInputSchema, String aOutputSchema) {
    // The cat/csw/2.0.2, cat/csw/3.0, and cat/csw/super schemas actually have the same structure, and conversion between the three is the identity.
    // We treat them as equals here
    if ("http://www.opengis.net/cat/csw/2.0.2".equals(aOutputSchema) || "http://www.opengis.net/cat/csw/3.0".equals(aOutputSchema)) {
      // Only the output side is normalized. getRecordSchema already yields csw/super for DCMI
      // input, so a DCMI record requested as CSW 2.0.2 or 3.0 reaches the identity case below.
      aOutputSchema = "http://www.opengis.net/cat/csw/super";
    }
    if (aInputSchema.equals(aOutputSchema)) {
      return TLinBasicTypeTransformations.AS_IS_TRANSFORMATION;
    }

    // Checked before the lookup so an unknown schema gives a message naming it instead of a null
    // lookup result.
    if (!transformationsBySchema.containsKey(aInputSchema)) {
      throw new IllegalArgumentException("Unsupported input schema " + aInputSchema);
    }
    if (!transformationsBySchema.containsKey(aOutputSchema)) {
      throw new IllegalArgumentException("Unsupported output schema " + aOutputSchema);
    }

    // Every conversion passes through the queryable model. For example, ISO to Atom is the inverse
    // of the gmd entry followed by the Atom entry.
    ILcdObjectTransformation toOutput = transformationsBySchema.get(aOutputSchema);
    ILcdObjectTransformation toQueryable = transformationsBySchema.get(aInputSchema).getInverse();
    return TLinBasicTypeTransformations.createTransformation(toQueryable, toOutput);
  }

  /**
   * Converts ISO 19115 metadata to a queryable, then the queryable to a CSW record.
   */
  static ILcdObjectTransformation createQueryableChain() {
    return TLinBasicTypeTransformations.createTransformation(new CswQueryableTransformation(), new QueryableToCswRecord());
  }

  /**
   * Builds a fresh TLcdCSWRecord that holds only the requested properties. Input other than
   * TLcdCSWRecord throws. The transformation is one-way: getInverse() is null.
   */
  private static ILcdObjectTransformation limitProperties(List<QName> aPropertiesToInclude) {
    return new ILcdObjectTransformation() {
      @Override
      public Object transform(Object aObject, Map<Object, Object> aContext) {
        TLcdCSWRecord limitedRecord = new TLcdCSWRecord();
        if (aObject instanceof TLcdCSWRecord) {
          copyRequestedProperties((TLcdCSWRecord) aObject, limitedRecord, aPropertiesToInclude);
        } else {
          throw new IllegalArgumentException("Unsupported input: " + aObject);
        }
        return limitedRecord;
      }

      @Override
      public ILcdObjectTransformation getInverse() {
        return null;
      }
    };
  }

  /**
   * Each DC element goes into the target property whose name equals the element's local name (with
   * a trailing '_' for abstract). List properties are appended to. A property whose value is null
   * is set only when it is "type"; otherwise the element is dropped. Names with no matching
   * property are ignored. The source
   * record is returned, not the target.
   */
  private static TLcdCSWRecord copyDcElements(TLcdCSWRecord aSourceRecord, ILcdDataObject aTargetDataObject) {
    List<TLcdDCElemSimpleLiteral> elements = aSourceRecord.getDCElements();
    //This copy should work for all XML Records, e.g. ISO, DC and ATOM

    for (TLcdDCElemSimpleLiteral element : elements) {
      String propertyName = element.getType().getLocalPart();

      for (TLcdDataProperty property : aTargetDataObject.getDataType().getDeclaredProperties()) {
        // dct:abstract goes into the property abstract_ (abstract is a Java keyword)
        if (property.getName().equals(propertyName) || property.getName().equals(propertyName + "_")) {
          if (aTargetDataObject.getValue(property) == null) {
            //Currently the only non-list property in deleted and type
            if (propertyName.equals("type")) {
              aTargetDataObject.setValue(propertyName, element);
            }
          } else {
            ((List<TLcdDCElemSimpleLiteral>) aTargetDataObject.getValue(property)).add(element);
          }
        }
      }
    }
    // Title and identifier always end with at least one entry, an empty literal if nothing was
    // copied. The target must hold non-null lists for both.
    if (((List<TLcdDCElemSimpleLiteral>) aTargetDataObject.getValue("title")).isEmpty()) {
      ((List<TLcdDCElemSimpleLiteral>) aTargetDataObject.getValue("title")).add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.TITLE, ""));
    }
    if (((List<TLcdDCElemSimpleLiteral>) aTargetDataObject.getValue("identifier")).isEmpty()) {
      ((List<TLcdDCElemSimpleLiteral>) aTargetDataObject.getValue("identifier")).add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.IDENTIFIER, ""));
    }
    return aSourceRecord;
  }

  /**
   * DC elements are matched on their exact QName, while bounding box and temporal extent are
   * matched after normalizeQName. Other names select nothing. A name listed twice copies the
   * bounding boxes or temporal extents twice.
   */
  private static void copyRequestedProperties(TLcdCSWRecord aSourceRecord, TLcdCSWRecord aTargetRecord, List<QName> aPropertyNames) {
    for (TLcdDCElemSimpleLiteral element : aSourceRecord.getDCElements()) {
      if (aPropertyNames.contains(element.getType())) {
        aTargetRecord.getDCElements().add(element);
      }
    }

    for (QName propertyName : aPropertyNames) {
      QName name = TLcdCSWRecordPropertyRetrieverProvider.normalizeQName(propertyName);
      if (TLinOWSConstants.OWS.Name.BoundingBox.equals(name)) {
        aTargetRecord.getBoundingBox().addAll(aSourceRecord.getBoundingBox());
      } else if (TLinCSWConstants.CSW.Name.TemporalExtent.equals(name)) {
        aTargetRecord.getTemporalExtent().addAll(aSourceRecord.getTemporalExtent());
      }
    }
  }

  /**
   * The summary set holds DC elements, bounding boxes, temporal extents and the deleted flag. The
   * transformation is one-way.
   */
  static class SummaryRecordTransformation implements ILcdObjectTransformation {

    @Override
    public Object transform(Object aObject, Map<Object, Object> aContext) {
      TLcdCSWSummaryRecord summaryRecord = new TLcdCSWSummaryRecord();
      if (aObject instanceof TLcdCSWRecord) {
        TLcdCSWRecord sourceRecord = (TLcdCSWRecord) aObject;
        copyDcElements(sourceRecord, summaryRecord);
        summaryRecord.getBoundingBox().addAll(sourceRecord.getBoundingBox());
        summaryRecord.getTemporalExtent().addAll(sourceRecord.getTemporalExtent());
        summaryRecord.setDeleted(sourceRecord.getDeleted());
      } else {
        throw new IllegalArgumentException("Unsupported input: " + aObject);
      }
      return summaryRecord;
    }

    @Override
    public ILcdObjectTransformation getInverse() {
      return null;
    }
  }

  /**
   * The brief set is like the summary but without temporal extents.
   */
  static class BriefRecordTransformation implements ILcdObjectTransformation {
    @Override
    public Object transform(Object aObject, Map<Object, Object> aContext) {
      TLcdCSWBriefRecord briefRecord = new TLcdCSWBriefRecord();
      if (aObject instanceof TLcdCSWRecord) {
        TLcdCSWRecord sourceRecord = (TLcdCSWRecord) aObject;
        copyDcElements(sourceRecord, briefRecord);
        briefRecord.getBoundingBox().addAll(sourceRecord.getBoundingBox());
        briefRecord.setDeleted(sourceRecord.getDeleted());
      } else {
        throw new IllegalArgumentException("Unsupported input: " + aObject);
      }
      return briefRecord;
    }

    @Override
    public ILcdObjectTransformation getInverse() {
      return null;
    }
  }
}
