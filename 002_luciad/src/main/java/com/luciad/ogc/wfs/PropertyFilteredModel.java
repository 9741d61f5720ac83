/*
 * Wraps an ILcdModel so that enumerating it yields elements reduced to a chosen set of properties.
 * Every other operation, including adds, removes, change notifications and listeners, goes
 * unchanged to the delegate. elements() returns a FilteredEnumeration that passes each delegate
 * element through an ElementWrapperSelector. Cloneable GML data objects come back as clones with
 * their unlisted nullable properties cleared. Other objects come back inside a shape-specific
 * wrapper, configured with the property names or the feature indices given at construction.
 */
package com.luciad.ogc.wfs;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.format.gml2.model.TLcdGML2DataTypes;
import com.luciad.format.gml31.model.TLcdGML31DataTypes;
import com.luciad.format.gml32.model.TLcdGML32DataTypes;
import com.luciad.internal.ogc.wfs.wrapper.BoundsWrapper;
import com.luciad.internal.ogc.wfs.wrapper.ComplexPolygonWrapper;
import com.luciad.internal.ogc.wfs.wrapper.DataObjectFeatureWrapper;
import com.luciad.internal.ogc.wfs.wrapper.ModelDescriptorWrapper;
import com.luciad.internal.ogc.wfs.wrapper.PointWrapper;
import com.luciad.internal.ogc.wfs.wrapper.PolygonWrapper;
import com.luciad.internal.ogc.wfs.wrapper.PolylineWrapper;
import com.luciad.internal.ogc.wfs.wrapper.PolypointWrapper;
import com.luciad.internal.ogc.wfs.wrapper.ShapeListWrapper;
import com.luciad.internal.ogc.wfs.wrapper.ShapeWrapper;
import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelDescriptor;
import com.luciad.model.ILcdModelEncoder;
import com.luciad.model.ILcdModelListener;
import com.luciad.model.ILcdModelReference;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdComplexPolygon;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.ILcdPolygon;
import com.luciad.shape.ILcdPolyline;
import com.luciad.shape.ILcdPolypoint;
import com.luciad.shape.ILcdShape;
import com.luciad.shape.ILcdShapeList;
import com.luciad.util.ILcdCloneable;
import com.luciad.util.ILcdFeatured;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 * <p>An ILcdModel wrapper that returns modified Objects from the wrapped ILcdModel.
 * <p/>
 * <p/>
 * Given a 'propertyNames' array, all modified Objects will only contain the properties
 * as mentioned in the propertyNames array.
 * </p>
 */
class PropertyFilteredModel implements ILcdModel {

  /**
   * Records are logged under the factory's logger rather than this class's.
   */
  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(TLcdWFSFilteredModelFactory.class);

  private ILcdModel delegate;
  /**
   * Set only by the feature-index constructor; while it is null, getModelDescriptor returns the
   * delegate's own descriptor.
   */
  private ModelDescriptorWrapper wrapperDescriptor;
  /**
   * Used only for elements that are ILcdFeatured but not data objects.
   */
  private int[] featureIndices;
  /**
   * Must be sorted ascending, because wrap looks names up with Arrays.binarySearch; in an unsorted
   * array, a listed property can appear to be absent.
   */
  private String[] propertyNames;

  /**
   * Constructs a new PropertyFilteredModel.
   *
   * @param aModel   The ILcdModel on which to apply its actions
   * @param aFeatureIndices Array of indices, that need to be included in the ModelDescriptors
   *  number of fields
   */
  public PropertyFilteredModel(ILcdModel aModel, int[] aFeatureIndices) {
    delegate = aModel;
    // The descriptor wrapper is built once, around the descriptor the delegate returns at
    // construction time.
    wrapperDescriptor = new ModelDescriptorWrapper(aModel.getModelDescriptor(), aFeatureIndices);
    featureIndices = aFeatureIndices;
  }

  /**
   * Constructs a new PropertyFilteredModel.
   *
   * @param aDelegate   The ILcdModel on which to apply its actions
   * @param aPropertyNames Array of properties, that need to be included
   */
  public PropertyFilteredModel(ILcdModel aDelegate, String[] aPropertyNames) {
    delegate = aDelegate;
    propertyNames = aPropertyNames;
  }

  /**
   * <p>Get the wrapped model.</p>
   *
   * @return ILcdModel The wrapped model;
   */
  protected ILcdModel getDelegateModel() {
    return delegate;
  }

  @Override
  public ILcdModelReference getModelReference() {
    return delegate.getModelReference();
  }

  @Override
  public ILcdModelDescriptor getModelDescriptor() {
    return wrapperDescriptor != null ? wrapperDescriptor : delegate.getModelDescriptor();
  }

  @Override
  public ILcdModelEncoder getModelEncoder() {
    return delegate.getModelEncoder();
  }

  @Override
  public Enumeration elements() {
    // Each call creates a new enumeration with its own selector, so separate enumerations never
    // share wrapper instances.
    Enumeration original_elements = delegate.elements();
    return new FilteredEnumeration(original_elements);
  }

  @Override
  public void addElement(Object aObject, int aIndex) throws IllegalArgumentException {
    // Objects added here go into the delegate as given; no filtering applies on the way in.
    delegate.addElement(aObject, aIndex);
  }

  @Override
  public boolean canAddElement(Object aObject) {
    return delegate.canAddElement(aObject);
  }

  @Override
  public void addElements(Vector aVector, int aIndex) {
    delegate.addElements(aVector, aIndex);
  }

  @Override
  public void removeElement(Object aObject, int aIndex) throws IllegalArgumentException {
    delegate.removeElement(aObject, aIndex);
  }

  @Override
  public boolean canRemoveElement(Object aObject) {
    return delegate.canRemoveElement(aObject);
  }

  @Override
  public void removeElements(Vector aVector, int aIndex) {
    delegate.removeElements(aVector, aIndex);
  }

  @Override
  public void removeAllElements(int aIndex) {
    delegate.removeAllElements(aIndex);
  }

  @Override
  public void elementChanged(Object aObject, int aIndex) {
    delegate.elementChanged(aObject, aIndex);
  }

  @Override
  public void elementsChanged(Vector aVector, int aIndex) {
    delegate.elementsChanged(aVector, aIndex);
  }

  @Override
  public void fireCollectedModelChanges() {
    delegate.fireCollectedModelChanges();
  }

  @Override
  public void addModelListener(ILcdModelListener aILcdModelListener) {
    // Listeners are registered directly on the delegate; this wrapper fires no events of its own.
    delegate.addModelListener(aILcdModelListener);
  }

  @Override
  public void removeModelListener(ILcdModelListener aILcdModelListener) {
    delegate.removeModelListener(aILcdModelListener);
  }

  @Override
  public void dispose() {
    // Disposing the wrapper also disposes the delegate.
    delegate.dispose();
  }

  /**
   * Filters lazily: an element is wrapped only when nextElement asks for it, and hasMoreElements
   * simply mirrors the source.
   */
  private class FilteredEnumeration implements Enumeration {

    private final Enumeration originalElements;

    private ElementWrapperSelector selector = new ElementWrapperSelector();

    public FilteredEnumeration(Enumeration aOriginalElements) {
      originalElements = aOriginalElements;
    }

    @Override
    public boolean hasMoreElements() {
      return originalElements.hasMoreElements();
    }

    @Override
    public Object nextElement() {
      return selector.wrap(originalElements.nextElement());
    }
  }

  /**
   * <p>Selects the appropriate wrapper used around a given object.</p>
   */
  private class ElementWrapperSelector {

    /**
     * Each wrapper is created once and reused. wrap returns the same instance for every element of
     * the same kind and calls setDataObject or setFeatured on it again for each one, so a caller
     * must finish with one element before fetching the next element of that kind.
     */
    private DataObjectFeatureWrapper defaultWrapper = new DataObjectFeatureWrapper();
    private DataObjectFeatureWrapper boundsWrapper = new BoundsWrapper();
    private DataObjectFeatureWrapper complexPolygonWrapper = new ComplexPolygonWrapper();
    private DataObjectFeatureWrapper shapeWrapper = new ShapeWrapper();
    private DataObjectFeatureWrapper polygonWrapper = new PolygonWrapper();
    private DataObjectFeatureWrapper polylineWrapper = new PolylineWrapper();
    private DataObjectFeatureWrapper shapeListWrapper = new ShapeListWrapper();
    private DataObjectFeatureWrapper pointWrapper = new PointWrapper();
    private DataObjectFeatureWrapper polypointWrapper = new PolypointWrapper();

    /**
     * Returns either a filtered clone, for a cloneable GML data object, or one of the shared
     * wrappers; the clone path returns early and skips wrapper selection.
     */
    public Object wrap(Object aObject) {
      if (aObject instanceof ILcdDataObject) {
        ILcdDataObject dataObject = (ILcdDataObject) aObject;
        TLcdDataModel dataModel = dataObject.getDataType().getDataModel();
        // A data object counts as GML when its data model is the GML 3.2, 3.1 or 2 model, or lists
        // one of these among its dependencies.
        if (TLcdGML32DataTypes.getDataModel().equals(dataModel) ||
                dataModel.getDependencies().contains(TLcdGML32DataTypes.getDataModel()) ||
                TLcdGML31DataTypes.getDataModel().equals(dataModel) ||
                dataModel.getDependencies().contains(TLcdGML31DataTypes.getDataModel()) ||
                TLcdGML2DataTypes.getDataModel().equals(dataModel) ||
                dataModel.getDependencies().contains(TLcdGML2DataTypes.getDataModel())) {
          if (aObject instanceof ILcdCloneable) {
            // Changes are made on a clone, so the delegate's stored object keeps all of its
            // values.
            ILcdDataObject clone = (ILcdDataObject) ((ILcdCloneable) aObject).clone();

            List<TLcdDataProperty> properties = clone.getDataType().getProperties();

            for (TLcdDataProperty property : properties) {
              // Only nullable properties are cleared, and non-nullable ones stay even when
              // unlisted. Example: with propertyNames {"geometry", "name"}, a nullable
              // single-valued "height" is set to null, a nullable list property becomes an empty
              // list, and "name" keeps its value.
              if (property.isNullable() &&
                  Arrays.binarySearch(propertyNames, property.getName()) < 0) {
                if (property.getCollectionType() == TLcdDataProperty.CollectionType.LIST) {
                  clone.setValue(property, Collections.EMPTY_LIST);
                } else {
                  // Single-valued properties named id or fid are never cleared, even when they are
                  // not listed.
                  if (!"id".equals(property.getName()) && !"fid".equals(property.getName())) {
                    clone.setValue(property, null);
                  }
                }
              }
            }
            return clone;
          }
        } else {
          sLogger.warn("Property filtering is not available on the following object because it does not implement ILcdCloneable: "
                               + aObject + ". Object class: " + aObject.getClass() );
        }
      }
      // Non-data objects, non-GML data objects and GML data objects that cannot be cloned all
      // reach this point. The first matching interface wins, so ILcdShapeList and
      // ILcdComplexPolygon are tested before ILcdPolygon, and ILcdShape comes last to catch the
      // remaining shapes; anything else gets the default wrapper.
      DataObjectFeatureWrapper wrapper = defaultWrapper;
      if(aObject instanceof ILcdShapeList){
        wrapper = shapeListWrapper;
      }else if(aObject instanceof ILcdComplexPolygon){
        wrapper = complexPolygonWrapper;
      }else if(aObject instanceof ILcdPolygon){
        wrapper = polygonWrapper;
      }else if(aObject instanceof ILcdPolyline){
        wrapper = polylineWrapper;
      }else if(aObject instanceof ILcdPolypoint){
        wrapper = polypointWrapper;
      }else if(aObject instanceof ILcdBounds){
        wrapper = boundsWrapper;
      } else if(aObject instanceof ILcdPoint){
        wrapper = pointWrapper;
      } else if(aObject instanceof ILcdShape){
        wrapper = shapeWrapper;
      }
      // Data objects are configured by property names and featured objects by feature indices; for
      // an object that is neither, the chosen wrapper is returned without a set call for it.
      if (aObject instanceof ILcdDataObject) {
        wrapper.setDataObject((ILcdDataObject) aObject, propertyNames);
      } else if (aObject instanceof ILcdFeatured) {
        wrapper.setFeatured((ILcdFeatured) aObject, featureIndices);
      }

      return wrapper;
    }
  }
}
