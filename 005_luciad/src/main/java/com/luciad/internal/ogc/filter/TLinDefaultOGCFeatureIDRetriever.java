package com.luciad.internal.ogc.filter;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.database.TLcdPrimaryKeyAnnotation;
import com.luciad.internal.datamodel.TLinAnnotatedElementUtil;
import com.luciad.internal.util.ILinIdentifiable;
import com.luciad.ogc.filter.ILcdOGCFeatureIDRetriever;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.util.Objects;

/**
 * <p>
 * Default implementation of {@link ILcdOGCFeatureIDRetriever}.
 * Will provide the ID of {@link ILinIdentifiable} objects, the primary key of
 * {@link ILcdDataObject}s, or the identity hash code of other objects.
 * </p>
 * <p>
 * If the data does not contain a TLcdPrimaryKeyAnnotation, or the primary key
 * is {@code null}, an ID based on the identity hash code of the object will be
 * returned instead.
 * </p>
 */
public final class TLinDefaultOGCFeatureIDRetriever
    implements ILcdOGCFeatureIDRetriever {

  private static final ILcdLogger sLogger = TLcdLoggerFactory.getLogger(ILcdOGCFeatureIDRetriever.class);

  @Override
  public String retrieveFeatureID(Object aObject) {
    // Throws NullPointerException for a null object.
    Objects.requireNonNull(aObject);

    // Checked first, so an identifiable data object uses its own ID rather than its primary key.
    if (aObject instanceof ILinIdentifiable) {
      return ((ILinIdentifiable) aObject).getId();
    }
    if (!(aObject instanceof ILcdDataObject)) {
      sLogger.trace("Object is not ILcdDataObject: the default ILcdOGCFeatureIDRetriever will return an ID based on System.identityHashCode");
      // Identity hash codes are per instance and not guaranteed unique. These IDs may collide and
      // differ between runs, and the "HC_" prefix marks them.
      return "HC_" + System.identityHashCode(aObject);
    }
    ILcdDataObject dataObject = (ILcdDataObject) aObject;

    TLcdPrimaryKeyAnnotation primaryKeyAnnotation = TLinAnnotatedElementUtil.getAnnotation(
        dataObject.getDataType(),
        TLcdPrimaryKeyAnnotation.class);
    if (primaryKeyAnnotation == null) {
      sLogger.trace("Object is ILcdDataObject, but has no TLcdPrimaryKeyAnnotation: the default ILcdOGCFeatureIDRetriever will return an ID based on System.identityHashCode");
      return "HC_" + System.identityHashCode(aObject);
    }

    Object primaryKey = dataObject.getValue(primaryKeyAnnotation.getProperty());
    if (primaryKey == null) {
      sLogger.warn("Object has null primary key (based on TLcdPrimaryKeyAnnotation): the default ILcdOGCFeatureIDRetriever will return an ID based on System.identityHashCode instead");
      return "HC_" + System.identityHashCode(aObject);
    }

    // Any non-null key type is accepted and turned into text with String.valueOf.
    return String.valueOf(primaryKey);
  }

  public static boolean isDefaultOGCFeatureIDRetriever(ILcdOGCFeatureIDRetriever aInstance) {
    // The class is final, so this matches exactly this implementation.
    return aInstance instanceof TLinDefaultOGCFeatureIDRetriever;
  }

}
