/*
 * Turns a feature object into a string ID. Objects that are Identifiable supply their own ID. Data
 * objects whose type carries a primary key annotation use that property's value. Every other
 * object, and a data object whose key value is null, gets an ID derived from
 * System.identityHashCode, which stays fixed for the object's lifetime but is not guaranteed
 * unique.
 */
package com.luciad.internal.ogc.filter;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.database.PrimaryKeyAnnotation;
import com.luciad.internal.datamodel.AnnotationUtil;
import com.luciad.internal.util.Identifiable;
import com.luciad.ogc.evaluator.ValueFormatter;
import com.luciad.util.logging.Logger;
import com.luciad.util.logging.LoggerFactory;

import java.util.Objects;

/**
 * An ILcdOGCFeatureIDRetriever for ILcdDataObject, which looks at the TLcdPrimaryKeyAnnotation to
 * retrieve the feature IDs.
 */
public final class PrimaryKeyFeatureIdRetriever implements ValueFormatter {

  private static final Logger logger = LoggerFactory.getLogger(ValueFormatter.class);

  @Override
  public String retrieveId(Object aObject) {
    Objects.requireNonNull(aObject);
    // Identifiable is checked first, so an object that is also a data object uses getId and its
    // annotation is never read.
    if (aObject instanceof Identifiable) {
      return ((Identifiable) aObject).getId();
    } else if (aObject instanceof ILcdDataObject) {
      ILcdDataObject dataObject = (ILcdDataObject) aObject;
      PrimaryKeyAnnotation primaryKey = AnnotationUtil.findAnnotation(dataObject.getDataType(), PrimaryKeyAnnotation.class);
      if (primaryKey != null) {
        Object primaryKeyValue = dataObject.getValue(primaryKey.getProperty());
        if (primaryKeyValue == null) {
          logger.warn("Object has null primary key (based on TLcdPrimaryKeyAnnotation): " +
                      "the default ILcdOGCFeatureIDRetriever will return an ID based on System.identityHashCode instead");
          // The declared type of the key property picks the fallback format: a numeric key gives
          // digits only, e.g. "12345", while any other key gives "HC_12345".
          if (Number.class.isAssignableFrom(primaryKey.getProperty().getType().getInstanceClass())) {
            // numeric primary keys get a purely numeric fallback ID
            return String.valueOf(System.identityHashCode(aObject));
          } else {
            return "HC_" + System.identityHashCode(aObject);
          }
        } else {
          return String.valueOf(primaryKeyValue);
        }
      } else {
        logger.trace("Object is ILcdDataObject, but has no TLcdPrimaryKeyAnnotation: " +
                     "the default ILcdOGCFeatureIDRetriever will return an ID based on System.identityHashCode");
      }
    } else {
      logger.trace("Object is not ILcdDataObject: " +
                   "the default ILcdOGCFeatureIDRetriever will return an ID based on System.identityHashCode");
    }
    // Reached when the data object has no primary key annotation or the object is not a data
    // object.
    return "HC_" + System.identityHashCode(aObject);
  }

  public static boolean isPrimaryKeyRetriever(ValueFormatter aFeatureIdRetriever) {
    return aFeatureIdRetriever instanceof PrimaryKeyFeatureIdRetriever;
  }
}
