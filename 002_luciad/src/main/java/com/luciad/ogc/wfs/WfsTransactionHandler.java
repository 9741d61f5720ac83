/*
 * Applies WFS transaction actions (insert, update and delete) to feature models and writes the
 * touched models out on commit. Every model is obtained through a wrapping provider that hands out
 * one TransactionModel per source; that model records adds and removes instead of applying them,
 * and its element view replays the recorded changes over the delegate's elements, so later actions
 * in the same transaction see earlier ones. Update and delete select features with a filtered
 * model, obtained either through a lock from the lock factory or straight from the filtered model
 * factory. commit creates every encoder first, then applies all recorded changes to the delegates,
 * then saves each source. The setters must be called before any action runs.
 */
package com.luciad.ogc.wfs;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.format.gml2.model.TLcdGML2DataTypes;
import com.luciad.format.gml31.model.TLcdGML31DataTypes;
import com.luciad.format.gml32.model.TLcdGML32DataTypes;
import com.luciad.format.gmlcommon.transformation.TLcdGMLTransformer;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDataTypes;
import com.luciad.internal.format.xml.bind.schema.TLinXMLSimpleDataObjectUtil;
import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelDescriptor;
import com.luciad.model.ILcdModelEncoder;
import com.luciad.model.ILcdModelListener;
import com.luciad.model.ILcdModelReference;
import com.luciad.ogc.common.ALcdRequestContext;
import com.luciad.ogc.common.ILcdOGCModelProvider;
import com.luciad.ogc.common.TLcdOGCServiceException;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.util.ILcdCloneable;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Class that handles WFS transactions.
 */
class WfsTransactionHandler extends ALcdWFSTransactionHandler {

  /**
   * Shared logger for skipped non-data-object features, failed updates and commits, and trace
   * messages.
   */
  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(WfsTransactionHandler.class.getName());

  private ILcdWFSFilteredModelFactory filteredModelFactory;
  private ILcdWFSServerModelEncoderFactory serverModelEncoderFactory;
  /**
   * Created by setModelProvider; all actions and commit go through it, so its per-source
   * TransactionModel map holds the pending changes of this handler.
   */
  private ModelProviderWrapper transactionModelProvider;
  private ILcdWFSFeatureTypeList featureTypeList;
  /**
   * When null, update and delete select features through filteredModelFactory without taking any
   * lock.
   */
  private ILcdWFSLockFactory lockFactory;

  public void setFilteredModelFactory(ILcdWFSFilteredModelFactory aFilteredModelFactory) {
    filteredModelFactory = aFilteredModelFactory;
  }

  public void setServerModelEncoderFactory(ILcdWFSServerModelEncoderFactory aServerModelEncoderFactory) {
    serverModelEncoderFactory = aServerModelEncoderFactory;
  }

  /**
   * Each call builds a new wrapper, so any TransactionModels and recorded changes held by the
   * previous wrapper are no longer reachable from this handler.
   */
  public void setModelProvider(ILcdOGCModelProvider aModelProvider) {
    transactionModelProvider = new ModelProviderWrapper(aModelProvider);
  }

  public void setFeatureTypeList(ILcdWFSFeatureTypeList aFeatureTypeList) {
    featureTypeList = aFeatureTypeList;
  }

  public void setLockFactory(ILcdWFSLockFactory aLockFactory) {
    lockFactory = aLockFactory;
  }

  @Override
  public List<Object> handleInsert(ILcdWFSFeatureType aFeatureType, List<Object> aNewFeatures, String aHandle, TLcdWFSRequestContext aContext) throws TLcdWFSServiceException {
    try {
      for (Object feature : aNewFeatures) {
        transactionModelProvider.getModel(aFeatureType.getSource(), aContext).addElement(feature, ILcdModel.NO_EVENT);
      }
    } catch (IOException e) {
      throw new TLcdWFSServiceException(
          "Failed to insert feature: " + aHandle + " Error message: " + e.getMessage(),
          TLcdOGCServiceException.INVALID_REQUEST,
          "Insert",
          aContext.getVersion());
    }
    return aNewFeatures;
  }

  /**
   * Selects the features matching the filter, builds a modified copy of each, sets every update
   * property on that copy, and records a swap of the old feature for the new one in the source's
   * TransactionModel. Features whose data model is neither GML-based nor the update properties'
   * model are transformed into the GML form first and transformed back afterwards. The updated
   * features are appended to aUpdatedFeaturesSFCT, and the size of that whole list is returned,
   * including any entries it held before the call.
   */
  @Override
  public int handleUpdateSFCT(ILcdWFSFeatureType aFeatureType, List<TLcdWFSTransactionUpdateProperty> aUpdateProperties, List<Object> aUpdatedFeaturesSFCT, List<Object> aNewFeaturesSFCT, TLcdOGCFilter aFilter, String aHandle, TLcdWFSRequestContext aContext) throws TLcdWFSServiceException {

    List<Object> result = new ArrayList<>();

    // A lock carried by the request is reused and left locked; otherwise a fresh lock is created
    // here and released in the finally block.
    ALcdWFSLock userLock = aContext.getLock();
    String version = aContext.getVersion();

    ALcdWFSLock lock = null;

    try {
      ILcdModel filtered_model = null;

      if (lockFactory != null) {
        if (userLock == null) {
          lock = lockFactory.createLock(ALcdWFSLock.defaultLockDuration);
        } else {
          lock = userLock;
        }
        try {
          // The new context carries the transaction provider, so the lock reads features from the
          // TransactionModels, pending changes included, and it is restricted to this single
          // feature type.
          TLcdWFSRequestContext newRequestContext = new TLcdWFSRequestContext(
              aContext.getRequest(),
              aContext.getAvailableFeatureTypes(),
              transactionModelProvider,
              new ILcdWFSFeatureType[]{aFeatureType},
              filteredModelFactory,
              lock,
              version
          );
          filtered_model = lock.getFeaturesWithLock(new TLcdWFSGetFeatureConstraints(
              aFeatureType,
              -1,
              aFilter,
              null,
              null,
              newRequestContext
          ), ALcdWFSLock.LockAction.ALL, newRequestContext);

        } catch (TLcdWFSServiceException e) {
          // A failed lock request without a user lock is reported as a missing LockId. With a user
          // lock, the original error is rethrown with this request's version.
          if (userLock == null) {
            throw new TLcdWFSServiceException("No lock id specified.", TLcdWFSServiceException.MISSING_PARAMETER_VALUE, "LockId", version);
          } else {
            throw new TLcdWFSServiceException(e.getMessage(), e.getCode(), e.getLocator(), version);
          }
        }
      } else {
        // Without a lock factory, the filter is applied to the source model through the
        // transaction provider, which also makes pending changes visible.
        filtered_model = createFilteredModel(
            aFilter,
            aFeatureType,
            transactionModelProvider,
            aContext
        );
      }

      // Ends as the data model of the declaring type of the first path step of the last update
      // property with a non-empty path. It stays null when every path is empty.
      TLcdDataModel propertyDataModel = null;

      for (TLcdWFSTransactionUpdateProperty updateProperty : aUpdateProperties) {
        if (updateProperty.getReferenceAsPropertyList().size() > 0) {
          propertyDataModel = updateProperty.getReferenceAsPropertyList().get(0).getDeclaringType().getDataModel();
        }
      }

      //features with a data model that is not GML based and differs from the update properties' model are converted first
      ILcdModel sourceModel = transactionModelProvider.getModel(aFeatureType.getSource(), aContext);
      // currentDataModel remembers the data model of the previous transformed feature, so the
      // transformer is fetched again only when that model changes.
      TLcdDataModel nativeDataModel = null;
      TLcdDataModel currentDataModel = null;
      TLcdGMLTransformer transformer = null;
      Enumeration<?> enum_elements = filtered_model.elements();
      while (enum_elements.hasMoreElements()) {
        Object old_object = enum_elements.nextElement();
        // Features that are not data objects are logged and skipped, so they stay in the model
        // unchanged.
        if (!(old_object instanceof ILcdDataObject)) {
          WfsTransactionHandler.sLogger.error(old_object + " is not an ILcdDataObject!");
          continue;
        }
        ILcdDataObject featured = (ILcdDataObject) old_object;
        nativeDataModel = featured.getDataType().getDataModel();
        boolean isConverted = false;
        ILcdDataObject new_featured;
        // A non-GML model that differs from the update model is transformed, using a context built
        // from the source model's reference, and marked for the inverse transform. Otherwise the
        // feature is cloned, so the stored original is not touched until the swap at the end.
        if (!dependsOnGml(nativeDataModel) && !nativeDataModel.equals(propertyDataModel)) {
          if (currentDataModel != nativeDataModel) {
            transformer = WfsTypeCache.getInstance().getTransformer(aFeatureType, aContext);
            currentDataModel = nativeDataModel;
          }
          Map<Object, Object> context = transformer.createTransformationContext(sourceModel.getModelReference());
          new_featured = (ILcdDataObject) transformer.transform(featured, context);
          isConverted = true;
        } else {
          if (!(featured instanceof ILcdCloneable) || !(featured instanceof ILcdDataObject)) {
            // A feature that cannot be cloned is logged and skipped rather than failing the whole
            // update.
            WfsTransactionHandler.sLogger.error(old_object + " is not a ILcdCloneable, or not ILcdDataObject!");
            continue;
          }
          new_featured = (ILcdDataObject) ((ILcdCloneable) featured).clone();
        }

        // Maps each list touched by an indexed write or a single-value replacement to its size
        // before the first indexed write. Several indexed updates on one feature are then judged
        // against that original size: for a list of 2 with indices 1, 2 and 3, index 1 replaces an
        // element, and indices 2 and 3 both append because each is at least 2.
        Map<List, Integer> modifiedLists = new HashMap<>();
        for (TLcdWFSTransactionUpdateProperty wfsProperty : aUpdateProperties) {
          ILcdDataObject propertyParent = new_featured;
          List<TLcdDataProperty> wfsProperties = wfsProperty.getReferenceAsPropertyList();

          // A property path that resolved to no data properties is rejected with
          // INVALID_PROPERTY_NAME.
          if (wfsProperties.size() == 0)
            throw new TLcdWFSServiceException("Invalid value reference in update action: " + wfsProperty.getReferenceAsXPath().getExpression() + " handle: " + aHandle,
                                              TLcdWFSServiceException.INVALID_PROPERTY_NAME,
                                              aHandle,
                                              aContext.getVersion());
          // Walks the path one step at a time. When the previous value is a data object it becomes
          // the parent for the next step; otherwise the parent stays where it was. When the index
          // list is non-empty it is read by position, so it needs an entry for every path step,
          // and a non-null entry picks that element from a list value. Afterwards propertyParent
          // owns the last step and currentPredicate holds that step's index.
          Object currentValue = null;
          List<Integer> predicates = wfsProperty.getListIndices();
          int predicateIndex = 0;
          Integer currentPredicate = null;
          for (TLcdDataProperty property : wfsProperties) {
            if (currentValue != null && currentValue instanceof ILcdDataObject) {
              propertyParent = (ILcdDataObject) currentValue;
            }
            currentValue = propertyParent.getValue(property);
            if (predicates != null && predicates.size() > 0) {
              currentPredicate = predicates.get(predicateIndex);
              if (currentValue instanceof List && currentPredicate != null) {
                currentValue = ((List) currentValue).get(currentPredicate);
              }
            }
            predicateIndex += 1;
          }

          // The last step is the property that gets written, on propertyParent.
          TLcdDataProperty property = wfsProperties.get(wfsProperties.size() - 1);
          Object updateValue = wfsProperty.getValue();

          // A null value means removal, which is only allowed for nullable properties.
          if (updateValue == null && property.isNullable() == false) {
            throw new TLcdWFSServiceException(
                "Trying to delete a required property: '" + wfsProperty.getReferenceAsXPath() + "' in update request: '" + aHandle + "'.", TLcdWFSServiceException.INVALID_PARAMETER_VALUE, "Update", version
            );
          }

          // For a list-valued property, null clears the list and a List value replaces it. A
          // single value with an index replaces the element when the index is below the original
          // size and appends when it is at or past that size; a negative index is ignored. A
          // single value without an index replaces the whole list.
          if (property.getCollectionType() == TLcdDataProperty.CollectionType.LIST) {
            List<Object> values = (List<Object>) propertyParent.getValue(property);
            if (updateValue == null) {
              values.clear();
            } else {
              if (updateValue instanceof List) {
                propertyParent.setValue(property, updateValue);
              } else {
                if (currentPredicate != null) {
                  List<Object> valueList = (List<Object>) propertyParent.getValue(property);
                  int originalSize = valueList.size();
                  if (modifiedLists.containsKey(valueList)) {
                    originalSize = modifiedLists.get(valueList);
                  } else {
                    modifiedLists.put(valueList, originalSize);
                  }
                  if (currentPredicate >= 0 && currentPredicate < originalSize)
                    valueList.set(currentPredicate, updateValue);
                  else if (currentPredicate >= originalSize) {
                    valueList.add(updateValue);
                  }
                } else {
                  values.clear();
                  if (updateValue instanceof ILcdDataObject) {
                    values.add(updateValue);
                  } else {
                    if (property.getType().isDataObjectType()) {

                      ILcdDataObject newValue = property.getType().newInstance();
                      if (TLinXMLSimpleDataObjectUtil.isSimpleDataObjectType(property.getType())) {

                        TLinXMLSimpleDataObjectUtil.setValue(newValue, updateValue);
                        values.add(newValue);
                      } else {
                        throw new IOException("Could not update property of type: " + property.getType() + " With new value: " + updateValue);
                      }
                    } else {
                      throw new IOException("Could not update property of type: " + property.getType() + " With new value: " + updateValue);
                    }
                  }
                  // Records the list with its new size, so later indexed writes on the same list
                  // count from the replaced content.
                  modifiedLists.put(values, values.size());
                }
              }
            }
          } else {
            // For a single-valued property the checks run in order. Null clears the value, and an
            // existing simple data object is updated in place. For a List value each element is
            // set in turn, so the last element's value remains. String values are parsed for
            // float, boolean, date and dateTime types.
            Object value = propertyParent.getValue(property);
            if (updateValue == null) {
              propertyParent.setValue(property, null);
            } else if (TLinXMLSimpleDataObjectUtil.isSimpleDataObject(value)) {
              TLinXMLSimpleDataObjectUtil.setValue((ILcdDataObject) value, updateValue);
            } else if (updateValue instanceof List) {
              List<Object> content = (List<Object>) updateValue;
              for (Object o : content) {
                if (property.getType().isPrimitive()) {
                  propertyParent.setValue(property, o);
                } else {
                  ILcdDataObject newInstance = property.getType().newInstance();
                  if (newInstance != null) {
                    assignValue(newInstance, o);
                    propertyParent.setValue(property, newInstance);
                  }
                }
              }

            } else if (updateValue instanceof String && TLcdCoreDataTypes.FLOAT_TYPE.equals(property.getType())) {
              try {
                propertyParent.setValue(property, Float.valueOf((String) updateValue));
              } catch (NumberFormatException e) {
                throw new IOException("Trying to assign new value: " + updateValue + " to a property with type: " + property.getType());
              }
            } else if (updateValue instanceof String && TLcdCoreDataTypes.BOOLEAN_TYPE.equals(property.getType())) {
              boolean boolValue = false;
              // Accepts true, false, 1 and 0 in any case, so "TRUE" gives true and "yes" fails
              // with an IOException.
              if ("true".equalsIgnoreCase((String) updateValue) || "1".equalsIgnoreCase((String) updateValue)) {
                boolValue = true;
              } else if ("false".equalsIgnoreCase((String) updateValue) || "0".equalsIgnoreCase((String) updateValue)) {
                boolValue = false;
              } else {
                throw new IOException("Trying to assign new value: " + updateValue + " to a property with type: " + property.getType());
              }
              propertyParent.setValue(property, boolValue);
            } else if (updateValue instanceof String && TLcdXMLBuiltInDataTypes.Date.equals(property.getType())) {
              try {
                XMLGregorianCalendar newDate = DatatypeFactory.newInstance().newXMLGregorianCalendar((String) updateValue);
                // The lexical value is parsed, and any hour, minute, second or fractional part is
                // rejected, so a Date property holds only a calendar date. Unparsable text becomes
                // INVALID_PARAMETER_VALUE.
                if (newDate.getHour() != DatatypeConstants.FIELD_UNDEFINED || newDate.getMinute() != DatatypeConstants.FIELD_UNDEFINED ||
                    newDate.getSecond() != DatatypeConstants.FIELD_UNDEFINED || newDate.getMillisecond() != DatatypeConstants.FIELD_UNDEFINED ||
                    newDate.getFractionalSecond() != null) {
                  throw new TLcdWFSServiceException("Invalid Date value: '" + updateValue + "' in update request with handle: '" +
                                                    aHandle + "'. Properties of type 'Date' can not have an associated time.",
                                                    TLcdWFSServiceException.INVALID_PARAMETER_VALUE, "Update", version);
                }
                propertyParent.setValue(property, newDate);
              } catch (DatatypeConfigurationException e) {
                throw new RuntimeException("Error while creating DatatypeFactory.", e);
              } catch (IllegalArgumentException e) {
                throw new TLcdWFSServiceException("Invalid Date value: '" + updateValue + "' in update request with handle: '" +
                                                  aHandle + "'.", TLcdWFSServiceException.INVALID_PARAMETER_VALUE, "Update", version);
              }
            } else if (updateValue instanceof String && TLcdXMLBuiltInDataTypes.DateTime.equals(property.getType())) {
              try {
                propertyParent.setValue(
                    property,
                    DatatypeFactory.newInstance().newXMLGregorianCalendar((String) updateValue)
                );
              } catch (DatatypeConfigurationException e) {
                throw new RuntimeException("Error while creating DatatypeFactory.", e);
              } catch (IllegalArgumentException e) {
                throw new TLcdWFSServiceException("Invalid DateTime value: '" + updateValue + "' in update request with handle: '" +
                                                  aHandle + "'.", TLcdWFSServiceException.INVALID_PARAMETER_VALUE, "Update", version);
              }
            } else if (!Object.class.equals(property.getType().getInstanceClass()) &&
                       property.getType().getInstanceClass().isAssignableFrom(updateValue.getClass())) {
              propertyParent.setValue(property, updateValue);
            } else if (value instanceof ILcdDataObject && assignValue((ILcdDataObject) value, updateValue)) {
              //already assigned
            } else {
              WfsTransactionHandler.sLogger.warn("Trying to assign new value: " + updateValue + " to a property with type: " + property.getType());
              throw new IOException("Trying to assign new value: " + updateValue + " to a property with type: " + property.getType());
            }
          }
          WfsTransactionHandler.sLogger.trace("updated feature");
        }

        // Removes every null entry from each tracked list once all updates for this feature are
        // done; each remove call drops one null, and the loop repeats until none are left.
        Set<List> allLists = modifiedLists.keySet();
        for (List list : allLists) {
          while (list.remove(null)) {
          }
        }

        //now convert back to the native datamodel
        if (isConverted) {
          // The updated feature is mapped back to its native data model before it is stored.
          new_featured = (ILcdDataObject) transformer.getInverse().transform(new_featured);
        }
        // sourceModel is the TransactionModel, so this remove-then-add pair is only recorded and
        // reaches the real model at commit.
        sourceModel.removeElement(old_object, ILcdModel.NO_EVENT);
        sourceModel.addElement(new_featured, ILcdModel.NO_EVENT);

        result.add(new_featured);

      }
      WfsTransactionHandler.sLogger.trace("Update success.");

    } catch (IOException e) {
      // IOExceptions, including those raised for values that cannot be assigned, become
      // INVALID_REQUEST. Service exceptions thrown above pass through unchanged.
      WfsTransactionHandler.sLogger.error("Update failed: " + e.getMessage(), this, e);
      throw new TLcdWFSServiceException(
          "Updating features failed. Handle: " + aHandle + " Error message: " + e.getMessage(),
          TLcdOGCServiceException.INVALID_REQUEST,
          "Update",
          aContext.getVersion());
    } finally {
      // Only a lock created by this call is released; a lock supplied with the request keeps its
      // features locked.
      if (lock != null && userLock == null)
        lock.unlockAllFeatures();
    }
    aUpdatedFeaturesSFCT.addAll(result);
    return aUpdatedFeaturesSFCT.size();
  }

  /**
   * True when the model's dependency set contains the GML 2, GML 3.1 or GML 3.2 data model.
   */
  private boolean dependsOnGml(TLcdDataModel aNativeDataModel) {
    Set<TLcdDataModel> dependencies = aNativeDataModel.getDependencies();
    return dependencies.contains(TLcdGML31DataTypes.getDataModel()) ||
           dependencies.contains(TLcdGML32DataTypes.getDataModel()) ||
           dependencies.contains(TLcdGML2DataTypes.getDataModel());
  }

  /**
   * Only acts when aNew is a data object. It stores aNew in the first property of aOld's type
   * whose type accepts aNew's type and is not the generic object type, and returns true. It
   * returns false when no property matches or aNew is not a data object. For example, with
   * properties of Object type and of type T, an aNew whose type is a subtype of T goes into the T
   * property.
   */
  private boolean assignValue(ILcdDataObject aOld, Object aNew) {
    if (aNew instanceof ILcdDataObject) {
      List<TLcdDataProperty> properties = aOld.getDataType().getProperties();
      for (TLcdDataProperty property : properties) {
        if (aNew instanceof ILcdDataObject) {
          if (property.getType().isAssignableFrom(((ILcdDataObject) aNew).getDataType()) &&
              !TLcdCoreDataTypes.OBJECT_TYPE.equals(property.getType())) {
            aOld.setValue(property, aNew);
            return true;
          }
        } else {
          if (property.getType().getInstanceClass().isAssignableFrom(aNew.getClass())) {
            aOld.setValue(property, aNew);
            return true;
          }

        }
      }
    }
    return false;

  }

  /**
   * Selects the matching features, locked or not in the same way as update, and records each one
   * as removed in the source's TransactionModel. The removed features are appended to
   * aDeletedFeaturesSFCT, and the count from this call alone is returned. The lock context is
   * built with featureTypeList, while the constraints keep the caller's context.
   */
  @Override
  public int handleDeleteSFCT(ILcdWFSFeatureType aFeatureType, List<Object> aDeletedFeaturesSFCT, TLcdOGCFilter aFilter, String aHandle, TLcdWFSRequestContext aContext) throws TLcdWFSServiceException {
    List<Object> result = new ArrayList<>();
    String version = aContext.getVersion();
    ALcdWFSLock lock = null;
    ALcdWFSLock userLock = aContext.getLock();

    try {
      ILcdModel filtered_model = null;

      if (lockFactory != null) {
        if (userLock == null) {
          lock = lockFactory.createLock(ALcdWFSLock.defaultLockDuration);
        } else {
          lock = userLock;
        }
        try {
          filtered_model = lock.getFeaturesWithLock(new TLcdWFSGetFeatureConstraints(
              aFeatureType,
              -1,
              aFilter,
              null,
              null,
              aContext
          ), ALcdWFSLock.LockAction.ALL, new TLcdWFSRequestContext(aContext.getRequest(), featureTypeList, transactionModelProvider, new ILcdWFSFeatureType[]{aFeatureType}, filteredModelFactory, lock, version));
        } catch (TLcdWFSServiceException e) {
          if (userLock == null) {
            throw new TLcdWFSServiceException("No lock id specified.", TLcdWFSServiceException.MISSING_PARAMETER_VALUE, "LockId", version);
          } else {
            throw new TLcdWFSServiceException(e.getMessage(), e.getCode(), e.getLocator(), version);
          }
        }
      } else {

        filtered_model = createFilteredModel(
            aFilter,
            aFeatureType,
            transactionModelProvider,
            aContext
        );
      }

      ILcdModel sourceModel = transactionModelProvider.getModel(aFeatureType.getSource(), aContext);
      // Each selected feature is recorded as a removal; the delegate model is only changed at
      // commit.
      Enumeration enum_elements = filtered_model.elements();
      while (enum_elements.hasMoreElements()) {
        Object obj = enum_elements.nextElement();
        sourceModel.removeElement(obj, ILcdModel.NO_EVENT);
        result.add(obj);
      }

    } catch (IOException e) {
      throw new TLcdWFSServiceException(
          "Delete action failed. Handle: " + aHandle + " Error message: " + e.getMessage(),
          TLcdOGCServiceException.INVALID_REQUEST,
          "Delete",
          aContext.getVersion());
    } finally {
      if (lock != null && userLock == null)
        lock.unlockAllFeatures();
    }

    aDeletedFeaturesSFCT.addAll(result);
    return result.size();
  }

  /**
   * Builds constraints for the feature type and filter, then lets filteredModelFactory filter the
   * source model obtained from the given provider. With the transaction wrapper as provider, that
   * model includes pending changes.
   */
  private ILcdModel createFilteredModel(TLcdOGCFilter aFilter, ILcdWFSFeatureType aFeatureType, ILcdOGCModelProvider aModelProvider, TLcdWFSRequestContext aRequestContext) throws TLcdWFSServiceException, IOException {
    TLcdWFSGetFeatureConstraints constraints = new TLcdWFSGetFeatureConstraints(
        aFeatureType,
        -1,
        aFilter,
        null,
        null,
        aRequestContext
    );
    return filteredModelFactory.createFilteredModel(
        aModelProvider.getModel(aFeatureType.getSource(), aRequestContext),
        constraints
    );
  }


  /**
   * Writes every touched source through the wrapper. An IOException is logged and becomes
   * INVALID_REQUEST, with the handle as locator.
   */
  @Override
  public void commit(String aHandle, TLcdWFSRequestContext aContext) throws TLcdWFSServiceException {
    try {
      transactionModelProvider.saveModels();
    } catch (IOException e) {
      WfsTransactionHandler.sLogger.error("Could not commit transaction: " + aHandle, e);
      throw new TLcdWFSServiceException(
          "Applying transaction failed. Handle: " + aHandle + " Error message: " + e.getMessage(),
          TLcdOGCServiceException.INVALID_REQUEST,
          aHandle,
          aContext.getVersion());
    }
  }

  /**
   * Takes no action, so the changes recorded in the wrapper's TransactionModels remain.
   */
  @Override
  public void rollback(TLcdWFSRequestContext aContext) {
  }

  /**
   * Model provider wrapper
   */
  private class ModelProviderWrapper implements ILcdOGCModelProvider {
    private ILcdOGCModelProvider baseModelProvider;
    private Map<String, TransactionModel> models;

    private ModelProviderWrapper(ILcdOGCModelProvider aBaseModelProvider) {
      baseModelProvider = aBaseModelProvider;
      models = new HashMap<>();
    }

    @Override
    public ILcdModel getModel(String aSourceName, ALcdRequestContext aContext) throws IOException {
      TransactionModel model = models.get(aSourceName);
      if (model == null) {
        model = new TransactionModel(
            baseModelProvider.getModel(aSourceName, aContext)
        );
        models.put(aSourceName, model);
      }
      return model;
    }

    /**
     * Works in three phases. It first creates an encoder for every source, so an unsupported model
     * fails before any delegate is changed. It then applies the recorded changes in memory, and
     * finally saves. The encoder list is built and consumed in the same entrySet order of an
     * unchanged map, which pairs each encoder with its source.
     */
    public void saveModels() throws IOException {
      List<ILcdModelEncoder> encoders = new ArrayList<>(models.size());
      for (Map.Entry<String, TransactionModel> entry : models.entrySet()) {
        TransactionModel model = entry.getValue();
        ILcdModelEncoder model_encoder = serverModelEncoderFactory.createModelEncoder(model.getDelegate());
        if (model_encoder == null) {
          throw new IOException("Unsupported model: " + model + " Type: " + model.getModelDescriptor().getTypeName());
        }
        encoders.add(model_encoder);
      }

      // Now apply all modifications in memory
      for (TransactionModel model : models.values()) {
        model.applyChanges();
      }

      // Now save; all needed encoders have been created already.
      Iterator<ILcdModelEncoder> encoderIterator = encoders.iterator();
      for (Map.Entry<String, TransactionModel> entry : models.entrySet()) {
        String src = entry.getKey();
        try {
          TransactionModel model = entry.getValue();
          ILcdModelEncoder model_encoder = encoderIterator.next();
          WfsTransactionHandler.sLogger.trace("  " + src);
          model_encoder.save(model.getDelegate());
        } catch (RuntimeException e) {
          // On a save failure the source is dropped from a caching base provider so it gets
          // reloaded, and the exception is rethrown. Sources later in the iteration are then not
          // saved, while earlier ones already are.
          if (baseModelProvider instanceof CachingModelProvider) {
            // Drop the source from the cache so that it gets reloaded
            ((CachingModelProvider) baseModelProvider).removeFromCache(src);
          }
          throw e;
        } catch (IOException e) {
          // Drop the source from the cache so that it gets reloaded
          if (baseModelProvider instanceof CachingModelProvider) {
            ((CachingModelProvider) baseModelProvider).removeFromCache(src);
          }
          throw e;
        }
      }
    }


    /**
     * Model wrapper that captures all changes.
     */
    private class TransactionModel implements ILcdModel {
      private ILcdModel delegate;
      private List<ModelChange> changes = new ArrayList<>();

      public ILcdModel getDelegate() {
        return delegate;
      }

      /**
       * Replays the recorded changes in order with FIRE_LATER, then fires the collected events
       * once.
       */
      public void applyChanges() {
        for (ModelChange entry : changes) {
          if (entry.isRemove()) {
            delegate.removeElement(entry.getObject(), ILcdModel.FIRE_LATER);
          } else {
            delegate.addElement(entry.getObject(), ILcdModel.FIRE_LATER);
          }
        }
        delegate.fireCollectedModelChanges();
      }

      /**
       * One recorded add or remove of an element.
       */
      private class ModelChange {
        private boolean remove;
        private Object object;

        private ModelChange(Object aObject, boolean aRemove) {
          object = aObject;
          remove = aRemove;
        }

        public boolean isRemove() {
          return remove;
        }

        public Object getObject() {
          return object;
        }
      }

      private TransactionModel(ILcdModel aDelegate) {
        delegate = aDelegate;
      }

      @Override
      public void addElement(Object aElement, int aEventMode) {
        changes.add(new ModelChange(aElement, false));
      }

      @Override
      public void addElements(Vector aElements, int aEventMode) {
        for (Object element : aElements) {
          changes.add(new ModelChange(element, false));
        }
      }

      @Override
      public void addModelListener(ILcdModelListener aModelListener) {
        delegate.addModelListener(aModelListener);
      }

      @Override
      public boolean canAddElement(Object aElement) {
        return delegate.canAddElement(aElement);
      }

      @Override
      public boolean canRemoveElement(Object aElement) {
        return delegate.canRemoveElement(aElement);
      }

      @Override
      public void dispose() {
        delegate.dispose();
      }

      @Override
      public void elementChanged(Object aElement, int aEventMode) {
        delegate.elementChanged(aElement, aEventMode);
      }

      @Override
      public Enumeration elements() {
        // Starts from the delegate's elements as a set and replays the recorded changes, so the
        // result shows the pending state without a defined order. For example, delegate {A, B}
        // with "remove A, add C" yields {B, C}.
        Set elements = new HashSet(Collections.list(delegate.elements()));
        for (ModelChange entry : changes) {
          if (entry.isRemove()) {
            elements.remove(entry.getObject());
          } else {
            elements.add(entry.getObject());
          }
        }
        return Collections.enumeration(elements);
      }

      @Override
      public void elementsChanged(Vector aElements, int aEventMode) {
        delegate.elementsChanged(aElements, aEventMode);
      }

      @Override
      public void fireCollectedModelChanges() {
        delegate.fireCollectedModelChanges();
      }

      @Override
      public ILcdModelDescriptor getModelDescriptor() {
        return delegate.getModelDescriptor();
      }

      @Override
      public ILcdModelEncoder getModelEncoder() {
        return delegate.getModelEncoder();
      }

      @Override
      public ILcdModelReference getModelReference() {
        return delegate.getModelReference();
      }

      /**
       * Bulk clearing is not supported; elements must be removed one at a time so that each
       * removal is recorded.
       */
      @Override
      public void removeAllElements(int aEventMode) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void removeElement(Object aElement, int aEventMode) {
        changes.add(new ModelChange(aElement, true));
      }

      @Override
      public void removeElements(Vector aElements, int aEventMode) {
        for (Object element : aElements) {
          changes.add(new ModelChange(element, true));
        }
      }

      @Override
      public void removeModelListener(ILcdModelListener aModelListener) {
        delegate.removeModelListener(aModelListener);
      }
    }
  }
}
