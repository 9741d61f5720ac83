/* Stand-in for the core SDK class TLinAnnotatedElementUtil, written from its callers in this project. */
package com.luciad.internal.datamodel;

import com.luciad.datamodel.ILcdAnnotation;
import com.luciad.datamodel.TLcdDataType;

/** Annotation lookups on data model elements. */
public final class TLinAnnotatedElementUtil {

  private TLinAnnotatedElementUtil() {
  }

  /** The annotation of the given class on the type or, failing that, on its nearest super type. */
  public static <T extends ILcdAnnotation> T getAnnotation(TLcdDataType aType, Class<T> aAnnotationClass) {
    for (TLcdDataType type = aType; type != null; type = type.getSuperType()) {
      T annotation = type.getAnnotation(aAnnotationClass);
      if (annotation != null) {
        return annotation;
      }
    }
    return null;
  }
}
