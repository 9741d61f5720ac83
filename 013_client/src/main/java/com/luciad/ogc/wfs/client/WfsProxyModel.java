/*
 * Stands in for a WFS feature type by holding the server connection and the feature type name, and
 * forwards data model, type and annotation queries to an optional delegate. Without a delegate,
 * the data model and type queries return null, and the annotation queries behave as if no
 * annotation exists. Annotation calls reach the delegate only when it also implements
 * ILcdAnnotatedElement. The descriptor lookup in c works from the given element alone and never
 * consults the delegate.
 */
package com.luciad.ogc.wfs.client;

import com.luciad.datamodel.ILcdAnnotatedElement;
import com.luciad.datamodel.ILcdAnnotation;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.model.aa;
import com.luciad.model.e;
import com.luciad.ogc.wfs.a.a.i;
import com.luciad.util.D;
import com.luciad.util.E;
import com.luciad.util.F;
import com.luciad.util.Y;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import javax.xml.namespace.QName;

public class WfsProxyModel extends aa implements ILcdAnnotatedElement, e, F {

  /**
   * Both constructors pass this type string to the superclass.
   */
  public static final String TYPE_WFS_PROXY = "WFS_PROXY";

  private i connection;
  private QName featureTypeName;
  /**
   * May be null; every forwarding method below checks for that before delegating.
   */
  private e delegate;

  /**
   * Constructs a new WFS proxy model without a delegate.
   *
   * @param aModelReference  the reference of the model.
   * @param anUrlOrLabel     the URL or label of the model.
   * @param aConnection      the connection to the server.
   * @param aFeatureTypeName the name of the feature type.
   */
  public WfsProxyModel(String aModelReference, String anUrlOrLabel, i aConnection, QName aFeatureTypeName) {
    this(aModelReference, anUrlOrLabel, aConnection, aFeatureTypeName, null);
  }

  public WfsProxyModel(String aModelReference, String anUrlOrLabel,
                       i aConnection,
                       QName aFeatureTypeName,
                       e aDelegate) {
    super(aModelReference, TYPE_WFS_PROXY, anUrlOrLabel);
    connection = aConnection;
    featureTypeName = aFeatureTypeName;
    delegate = aDelegate;
  }

  public i getConnection() {
    return connection;
  }

  public QName getFeatureTypeName() {
    return featureTypeName;
  }

  @Override
  public E c(D aModelElement) {
    // Checks run in order (Y, then F, then E), so an element that matches several types takes the
    // first matching branch.
    if (aModelElement instanceof Y) {
      Y aft = (Y) aModelElement;
      return aft.getFeaturedDescriptor();
    } else if (aModelElement instanceof F) {
      return ((F) aModelElement).c(aModelElement);
    }
    if (aModelElement instanceof E) {
      return (E) aModelElement;
    }
    // A null element fails every instanceof test and then throws NullPointerException from
    // getClass instead of this exception.
    throw new IllegalArgumentException("Can't retrieve descriptor for " + aModelElement.getClass().getName());
  }
  
  @Override
  public TLcdDataModel getDataModel() {
    if (delegate != null) {
      return delegate.getDataModel();
    } else {
      return null;
    }
  }

  @Override
  public Set<TLcdDataType> getModelElementTypes() {
    if (delegate != null) {
      return delegate.getModelElementTypes();
    } else {
      return null;
    }
  }

  @Override
  public Set<TLcdDataType> getModelTypes() {
    if (delegate != null) {
      return delegate.getModelTypes();
    } else {
      return null;
    }

  }

  @Override
  public <T extends ILcdAnnotation> T addAnnotation(ILcdAnnotation a) {
    // This local variable shadows the field and is null when the delegate lacks annotation
    // support.
    ILcdAnnotatedElement delegate = getAnnotatedDelegate();
    return delegate == null ? null : delegate.<T>addAnnotation(a);
  }

  private ILcdAnnotatedElement getAnnotatedDelegate() {
    return (delegate instanceof ILcdAnnotatedElement) ? (ILcdAnnotatedElement) delegate : null;
  }

  @Override
  public <T extends ILcdAnnotation> T getAnnotation(Class<T> aClass) {
    ILcdAnnotatedElement delegate = getAnnotatedDelegate();
    return delegate == null ? null : delegate.getAnnotation(aClass);
  }

  @Override
  public Collection<ILcdAnnotation> getAnnotations() {
    ILcdAnnotatedElement delegate = getAnnotatedDelegate();
    // Returns an empty list, not null, when there is no annotated delegate.
    return delegate == null ? Collections.<ILcdAnnotation>emptyList() : delegate.getAnnotations();
  }

  @Override
  public boolean isAnnotationPresent(Class<? extends ILcdAnnotation> aClass) {
    ILcdAnnotatedElement delegate = getAnnotatedDelegate();
    // Short-circuits to false when there is no annotated delegate.
    return delegate != null && delegate.isAnnotationPresent(aClass);
  }

  @Override
  public <T extends ILcdAnnotation> T removeAnnotation(Class<T> aClass) {
    ILcdAnnotatedElement delegate = getAnnotatedDelegate();
    return delegate == null ? null : delegate.removeAnnotation(aClass);
  }

}
