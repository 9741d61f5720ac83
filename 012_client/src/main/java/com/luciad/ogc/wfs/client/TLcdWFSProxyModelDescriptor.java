/*
 * Describes a proxy model for one WFS feature type, keeping the server capabilities and the
 * qualified feature type name. Data model, type and annotation queries go to an optional data
 * model descriptor. When that descriptor is absent, the data model and type getters return null
 * and the annotation methods return null, false or an empty list. Featured descriptors are taken
 * from the feature object itself, never from the data model descriptor.
 */
package com.luciad.ogc.wfs.client;

import com.luciad.datamodel.ILcdAnnotatedElement;
import com.luciad.datamodel.ILcdAnnotation;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.model.ILcdDataModelDescriptor;
import com.luciad.model.TLcdModelDescriptor;
import com.luciad.ogc.wfs.common.model.TLcdWFSCapabilities;
import com.luciad.util.ILcdFeatured;
import com.luciad.util.ILcdFeaturedDescriptor;
import com.luciad.util.ILcdFeaturedDescriptorProvider;
import com.luciad.util.ILcdSelfDescribedFeatured;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import javax.xml.namespace.QName;

/**
 * <code>ILcdModelDescriptor</code> that describes a WFS Proxy Model.
 *
 * @see TLcdWFSProxyModel
 */
public class TLcdWFSProxyModelDescriptor extends TLcdModelDescriptor implements ILcdAnnotatedElement, ILcdDataModelDescriptor, ILcdFeaturedDescriptorProvider {

  /**
   * Passed to the superclass constructor as the model type, so every instance of this descriptor
   * reports the same type string.
   */
  public static final String TYPE = "WFS_PROXY";

  private TLcdWFSCapabilities capabilities;
  private QName featureTypeName;
  /**
   * May be null, because the four-argument constructor passes null; each data model and annotation
   * method checks for that before delegating.
   */
  private ILcdDataModelDescriptor dataModelDescriptor;

  public TLcdWFSProxyModelDescriptor( String aSourceName, String aDisplayName, TLcdWFSCapabilities aCapabilities, QName aFeatureTypeName ) {
    this( aSourceName, aDisplayName, aCapabilities, aFeatureTypeName, null );
  }

  public TLcdWFSProxyModelDescriptor( String aSourceName, String aDisplayName, TLcdWFSCapabilities aCapabilities, QName aFeatureTypeName,
                                      ILcdDataModelDescriptor aDataModelDescriptor ) {
    super( aSourceName, TYPE, aDisplayName );
    this.capabilities = aCapabilities;
    this.featureTypeName = aFeatureTypeName;
    this.dataModelDescriptor = aDataModelDescriptor;
  }

  public TLcdWFSCapabilities getCapabilities() {
    return capabilities;
  }

  public QName getFeatureTypeName() {
    return featureTypeName;
  }

  /**
   * Tries the object's capabilities in a fixed order: a self-described object supplies its own
   * descriptor, a provider object is asked about itself, and an object that is already a
   * descriptor is returned as is.
   */
  @Override
  public ILcdFeaturedDescriptor getFeaturedDescriptor( ILcdFeatured aObject ) {
    if ( aObject instanceof ILcdSelfDescribedFeatured ) {
      return ( (ILcdSelfDescribedFeatured) aObject ).getFeaturedDescriptor();
    }

    if ( aObject instanceof ILcdFeaturedDescriptorProvider ) {
      return ( (ILcdFeaturedDescriptorProvider) aObject ).getFeaturedDescriptor( aObject );
    }

    if ( aObject instanceof ILcdFeaturedDescriptor ) {
      return (ILcdFeaturedDescriptor) aObject;
    }

    // Reached when the object matches none of the three interfaces; a null argument reaches
    // getClass() here and raises a NullPointerException instead.
    throw new IllegalArgumentException( "Can't retrieve descriptor for " + aObject.getClass().getName() );
  }

  @Override
  public TLcdDataModel getDataModel() {
    return dataModelDescriptor != null ? dataModelDescriptor.getDataModel() : null;
  }

  /**
   * Returns the set of {@link TLcdDataType}s for the top level data objects in the model.
   *
   * @return the set of {@link TLcdDataType}s for the top level data objects in the model, or
   *         <code>null</code> when the element types are unknown.
   */
  @Override
  public Set<TLcdDataType> getModelElementTypes() {
    if ( dataModelDescriptor != null ) {
      return dataModelDescriptor.getModelElementTypes();
    } else {
      return null;
    }
  }

  /**
   * Returns the Set of {@link TLcdDataType}s describing the model.
   *
   * @return the model types, or <code>null</code> when the type is unknown
   */
  @Override
  public Set<TLcdDataType> getModelTypes() {
    if ( dataModelDescriptor != null ) {
      return dataModelDescriptor.getModelTypes();
    } else {
      return null;
    }
  }

  /**
   * This descriptor stores no annotations of its own, so without an annotatable data model
   * descriptor the annotation is not kept and null is returned.
   */
  @Override
  public <T extends ILcdAnnotation> T addAnnotation( ILcdAnnotation aAnnotation ) {
    ILcdAnnotatedElement asAnnotatedElement = getAnnotatedElement();
    if ( asAnnotatedElement == null ) {
      return null;
    }
    return asAnnotatedElement.addAnnotation( aAnnotation );
  }

  /**
   * The instanceof test is false for null, so a missing descriptor and one that cannot hold
   * annotations are both treated as having no annotations; every annotation method below relies on
   * this single check.
   */
  private ILcdAnnotatedElement getAnnotatedElement() {
    if ( dataModelDescriptor instanceof ILcdAnnotatedElement ) {
      return (ILcdAnnotatedElement) dataModelDescriptor;
    }
    return null;
  }

  @Override
  public <T extends ILcdAnnotation> T getAnnotation( Class<T> aAnnotationClass ) {
    ILcdAnnotatedElement asAnnotatedElement = getAnnotatedElement();
    if ( asAnnotatedElement == null ) {
      return null;
    }
    return asAnnotatedElement.getAnnotation( aAnnotationClass );
  }

  @Override
  public Collection<ILcdAnnotation> getAnnotations() {
    ILcdAnnotatedElement asAnnotatedElement = getAnnotatedElement();
    if ( asAnnotatedElement == null ) {
      // Returns an empty list rather than null, so callers can iterate the result without a null
      // check.
      return Collections.emptyList();
    }
    return asAnnotatedElement.getAnnotations();
  }

  @Override
  public boolean isAnnotationPresent( Class<? extends ILcdAnnotation> aAnnotationClass ) {
    ILcdAnnotatedElement asAnnotatedElement = getAnnotatedElement();
    if ( asAnnotatedElement == null ) {
      // False here matches getAnnotation returning null, so both calls agree when there is no
      // annotatable descriptor.
      return false;
    }
    return asAnnotatedElement.isAnnotationPresent( aAnnotationClass );
  }

  @Override
  public <T extends ILcdAnnotation> T removeAnnotation( Class<T> aAnnotationClass ) {
    ILcdAnnotatedElement asAnnotatedElement = getAnnotatedElement();
    if ( asAnnotatedElement == null ) {
      return null;
    }
    return asAnnotatedElement.removeAnnotation( aAnnotationClass );
  }
}
