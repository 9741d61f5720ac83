package com.luciad.internal.ogc.wfs.gml;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.format.gml32.model.TLcdGML32AbstractGML;
import com.luciad.format.gml32.model.TLcdGML32DataTypes;
import com.luciad.format.gml32.xml.TLcdGML32ModelDescriptor;
import com.luciad.format.gmlcommon.transformation.TLcdGMLTransformer;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.xlink.model.TLcdXLinkSimpleLink;
import com.luciad.internal.format.gml32.xml.TLinGML32Constants;
import com.luciad.internal.format.gmlcommon.transformation.ALinGMLDataModelFactory;
import com.luciad.internal.format.xml.bind.schema.TLinXMLSchemaBasedStreamingEncoder;
import com.luciad.internal.format.xml.bind.xlink.TLinXLinkSupport;
import com.luciad.internal.ogc.wfs.common.ELinWFSFormat;
import com.luciad.internal.ogc.wfs.common.TLinWFSCommonUtil;
import com.luciad.internal.ogc.wfs.common.model.TLinWFS20DataTypes;
import com.luciad.internal.ogc.wfs.common.xml20.TLinWFS20Constants;
import com.luciad.model.ILcdDataModelDescriptor;
import com.luciad.model.ILcdModel;
import com.luciad.shape.ILcdBounded;

import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.stream.XMLStreamException;

/**
 * Common base class for GML 3.2 based WFS encoders. It's responsible for keeping track of additional objects of WFS 2.0 responses.
 */
public abstract class AbstractGML32WFSEncoder extends GMLModelEncoder {

  /**
   * Key for the referenced-object map in the document context. As a private new Object, only this
   * class can look the map up.
   */
  private static final Object additionalValuesKey = new Object();

  private final String fVersion;

  public AbstractGML32WFSEncoder(TLcdXMLSchemaBasedEncoder aEncoder,
                                 String aVersion) {
    super(aEncoder);
    fVersion = aVersion;
  }

  /**
   * Encoded directly only when the descriptor is a GML 3.2 descriptor, or when its data model
   * depends on the GML 3.2 data model.
   */
  @Override
  protected boolean canEncodeDirectly(ILcdModel aModel) {
    //TODO come up with a generic way to handle data models that are based on GML3 schema's
    return aModel.getModelDescriptor() instanceof TLcdGML32ModelDescriptor ||
           aModel.getModelDescriptor() instanceof ILcdDataModelDescriptor && ((ILcdDataModelDescriptor) aModel.getModelDescriptor()).getDataModel().getDependencies().contains(TLcdGML32DataTypes.getDataModel());
  }

  /**
   * The feature is written first. Referenced objects are only recorded here and are written later
   * by writeDocumentFooter. Outside WFS 2.0 nothing is collected.
   */
  @Override
  protected void encodeFeature(Object aFeature) throws XMLStreamException {
    super.encodeFeature(aFeature);
    // In a WFS 2.0 context, we have to collect additional objects
    if (TLinWFSCommonUtil.isVersion20(fVersion)) {
      collectAdditionalValues(aFeature);
    }
  }

  private void collectAdditionalValues(Object aFeature) {
    // A response object can contain references to other response objects. In this case, the
    // referenced object should also be encoded withing the response!
    // We keep track of the referenced objects by only encoding the gml:id. All referenced objects are collected in the encoding context. When the closing
    // 'wfs:FeatureCollection' tag is written (see writeDocumentFooter method), the 'wfs:additionalObjects' is encoded, containing all referenced objects
    // (including their referenced objects)
    Map<String, TLcdGML32AbstractGML> additionalValues = getAdditionalValues(getStreamingEncoder().getContext());
    collectReferencedObjects(aFeature, additionalValues);
  }

  /**
   * Walks contained properties depth-first. Keys are gml:id values. A null value marks an id
   * already visited, and it is dropped before the footer is written. A non-null value is a
   * resolved link target still to be written in wfs:additionalObjects.
   */
  private void collectReferencedObjects(Object aObject, Map<String, TLcdGML32AbstractGML> aAdditionalValues) {
    if (aObject instanceof ILcdDataObject) {
      ILcdDataObject dataObject = (ILcdDataObject) aObject;

      // First add the object to the collector, with 'null' as value, to ensure infinite recursion is broken
      if (TLcdGML32DataTypes.AbstractGMLType.isInstance(dataObject)) {
        // Entered with null so a later link to this id is not followed again. This also overwrites
        // an entry already holding the object, so an object reached by containment is not written
        // as an additional object.
        aAdditionalValues.put((String) dataObject.getValue(TLcdGML32AbstractGML.ID_PROPERTY), null);
      }

      // Recursively collect the referenced object
      for (TLcdDataProperty p : dataObject.getDataType().getProperties()) {
        if (p.isContained() && dataObject.hasValue(p)) {
          if (p.isCollection()) {
            // First make sure all nested referencess are added to the additionValues collector
            for (Object o : (Collection<Object>) dataObject.getValue(p)) {
              collectReferencedObjects(o, aAdditionalValues);
            }
          } else {
            Object value = dataObject.getValue(p);
            // Links are not descended into like contained values. Only a resolved target that is a
            // TLcdGML32AbstractGML is collected; an unresolved link adds nothing.
            if (value instanceof TLcdXLinkSimpleLink) {
              // If the link is resolved, recursively collect objects for the linked object!
              // If not resolved, we can't do anything at this point
              Object o = TLinXLinkSupport.getLinkedObject(value);
              if (o instanceof TLcdGML32AbstractGML) {
                TLcdGML32AbstractGML objectToLink = (TLcdGML32AbstractGML) o;
                // containsKey also matches null placeholders. This check is what stops cycles
                // between linked objects.
                if (!aAdditionalValues.containsKey(objectToLink.getId())) {
                  collectReferencedObjects(objectToLink, aAdditionalValues);
                  // The recursive call has already put this id with null. Replacing it with the
                  // object lets it survive removeUnresolvedValues.
                  aAdditionalValues.put(objectToLink.getId(), objectToLink);
                }
              }
            } else {
              collectReferencedObjects(value, aAdditionalValues);
            }
          }
        }
      }
    }
  }


  /**
   * One map per document, kept in GLOBAL scope and created on first use, so all features of a
   * response share it.
   */
  private Map<String, TLcdGML32AbstractGML> getAdditionalValues(ILcdXMLDocumentContext aContext) {
    // Use a map to collect data values. This will ensure:
    // - the WFS response won't contain duplicate objects
    // - infinite recursion won't occur because a collection of referenced objects references each other
    Map<String, TLcdGML32AbstractGML> result = (Map<String, TLcdGML32AbstractGML>) aContext.get(additionalValuesKey, ILcdXMLDocumentContext.Scope.GLOBAL);
    if (result == null) {
      result = new HashMap<String, TLcdGML32AbstractGML>();
      aContext.put(additionalValuesKey, ILcdXMLDocumentContext.Scope.GLOBAL, result);
    }
    return result;
  }

  /**
   * In WFS 2.0 the additional objects must come before the closing tag. endElement closes the
   * collection element opened in writeModel.
   */
  @Override
  protected void writeDocumentFooter(TLinXMLSchemaBasedStreamingEncoder aStreamingEncoder) throws XMLStreamException {
    if (TLinWFSCommonUtil.isVersion20(fVersion)) {
      encodeAdditionalObjects(aStreamingEncoder);
    }
    aStreamingEncoder.endElement();  // FeatureCollection
  }

  private void encodeAdditionalObjects(TLinXMLSchemaBasedStreamingEncoder aStreamingEncoder) throws XMLStreamException {
    Map<String, TLcdGML32AbstractGML> additionalValues = getAdditionalValues(aStreamingEncoder.getContext());
    // Leaves only resolved link targets.
    removeUnresolvedValues(additionalValues);
    // With nothing left, no wfs:additionalObjects element is written at all.
    if (!additionalValues.isEmpty()) {
      aStreamingEncoder.startElement(TLinWFS20Constants.WFS.Name.additionalObjects);

      // Use the 'wfs:ValueCollection' for all additional values
      aStreamingEncoder.startElement(TLinWFS20Constants.WFS.Name.ValueCollection);
      for (TLcdGML32AbstractGML o : additionalValues.values()) {
        // super.encodeFeature is used so that writing these objects does not collect into the map
        // whose values are being iterated.
        super.encodeFeature(o);
      }
      aStreamingEncoder.endElement();

      aStreamingEncoder.endElement(); // End additionalObjects
    }
  }

  /**
   * Iterator.remove is used because removing through the map during iteration would throw
   * ConcurrentModificationException.
   */
  private void removeUnresolvedValues(Map<String, TLcdGML32AbstractGML> additionalValues) {
    //remove the null values from the collection
    Iterator<Map.Entry<String, TLcdGML32AbstractGML>> iterator = additionalValues.entrySet().iterator();

    while (iterator.hasNext()) {
      if (iterator.next().getValue() == null) {
        iterator.remove();
      }
    }
  }

  /**
   * Before 2.0 this writes gml:FeatureCollection with the fixed gml:id "WFS_FC". For 2.0 it writes
   * wfs:FeatureCollection with numberMatched "unknown", numberReturned (the number of elements of
   * the model), the current UTC timeStamp and an optional lockId.
   */
  @Override
  protected void writeModel(ILcdModel aModel,
                            String aLockID,
                            TLinXMLSchemaBasedStreamingEncoder aStreamingEncoder) throws XMLStreamException {
    if (!TLinWFSCommonUtil.isVersion20(fVersion)) {
      aStreamingEncoder.startElement(TLinGML32Constants.GML32.Name.FeatureCollection);
      aStreamingEncoder.encode(
          TLinGML32Constants.GML32.Name.id,
          "WFS_FC"
      );
    } else {
      aStreamingEncoder.startElement(TLinWFS20Constants.WFS.Name.FeatureCollection);
      aStreamingEncoder.encode(
          TLinWFS20Constants.WFS.Name.numberMatched_unqual,
          "unknown"
      );
      int numberReturned = 0;
      for (Enumeration<?> elements = aModel.elements(); elements.hasMoreElements(); elements.nextElement()) {
        numberReturned++;
      }
      aStreamingEncoder.encode(TLinWFS20Constants.WFS.Name.numberReturned_unqual, String.valueOf(numberReturned));

      // The checked exception is rethrown unchecked, because this method only declares
      // XMLStreamException.
      try {
        // TODO move this somewhere so that we don't have to create a new datatype factory for each document
        XMLGregorianCalendar currentDate = DatatypeFactory.newInstance().
            newXMLGregorianCalendar(new GregorianCalendar(TimeZone.getTimeZone("UTC")));
        aStreamingEncoder.encode(
            TLinWFS20Constants.WFS.Name.timeStamp_unqual,
            currentDate);
      } catch (DatatypeConfigurationException e) {
        throw new RuntimeException(e);
      }

      if (aLockID != null) {
        aStreamingEncoder.encode(
            TLinWFS20Constants.WFS.Name.lockId_unqual,
            aLockID
        );
      }
    }

    // Written after the attributes, since a streaming writer needs attributes before any child
    // element.
    encodeBoundedBy(aStreamingEncoder, aModel);
  }

  /**
   * Each feature is wrapped in wfs:member for 2.0, otherwise in gml:featureMember. onEndFeature
   * closes the wrapper.
   */
  @Override
  protected void onBeginFeature(TLinXMLSchemaBasedStreamingEncoder aStreamingEncoder) throws XMLStreamException {
    if (TLinWFSCommonUtil.isVersion20(fVersion)) {
      aStreamingEncoder.startElement(TLinWFS20Constants.WFS.Name.member);
    } else {
      aStreamingEncoder.startElement(TLinGML32Constants.GML32.Name.featureMember);
    }
  }

  @Override
  protected void onEndFeature(TLinXMLSchemaBasedStreamingEncoder aStreamingEncoder) throws XMLStreamException {
    aStreamingEncoder.endElement();
  }

  /**
   * Must match the wrapper element opened in onBeginFeature.
   */
  @Override
  protected TLcdDataProperty getFeatureProperty() {
    if (TLinWFSCommonUtil.isVersion20(fVersion)) {
      return TLinWFS20DataTypes.MemberPropertyType.getProperty("content");
    } else {
      return TLcdGML32DataTypes.FeatureArrayPropertyType.getProperty("AbstractFeature");
    }
  }

  /**
   * Combines both models so that GML 3.2 and WFS 2.0 types can be encoded in one document.
   */
  @Override
  protected TLcdDataModel createDataModel() {
    return TLcdDataModelBuilder.createAnonymousDataModel(Arrays.asList(
        TLcdGML32DataTypes.getDataModel(),
        TLinWFS20DataTypes.getDataModel()
    ));
  }

  @Override
  public ELinWFSFormat getFormat() {
    return ELinWFSFormat.GML32;
  }

  /**
   * boundedBy is omitted without error when the model is not bounded, has null bounds or has no
   * transformer.
   */
  private void encodeBoundedBy(TLinXMLSchemaBasedStreamingEncoder aEncoder, ILcdModel aModel) throws XMLStreamException {
    if (aModel instanceof ILcdBounded) {
      ILcdBounded bounded = (ILcdBounded) aModel;
      if (bounded.getBounds() != null) {
        TLcdGMLTransformer transformer = getTransformer(aModel);
        if (transformer != null) {
          Map<Object, Object> context = transformer.createTransformationContext(aModel.getModelReference());
          Object gmlBounded = transformer.getProvider().getObjectTransformation(ALinGMLDataModelFactory.BOUNDS_TYPE, TLcdGML32DataTypes.BoundingShapeType).transform(bounded.getBounds(), context);
          aEncoder.encode(TLinWFSCommonUtil.isVersion20(fVersion) ? TLinWFS20Constants.WFS.Name.boundedBy : TLinGML32Constants.GML32.Name.boundedBy, gmlBounded);
        }
      }
    }
  }

}
