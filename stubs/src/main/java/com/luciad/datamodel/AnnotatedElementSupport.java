/* Part of the stand-in for the core SDK data model, written from its callers in this project. */
package com.luciad.datamodel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Keeps the annotations of a data model element, at most one of each class. */
class AnnotatedElementSupport {

  private final List<ILcdAnnotation> fAnnotations = new ArrayList<>();

  @SuppressWarnings("unchecked")
  synchronized <T extends ILcdAnnotation> T add(ILcdAnnotation aAnnotation) {
    if (aAnnotation == null) {
      return null;
    }
    for (int i = 0; i < fAnnotations.size(); i++) {
      if (fAnnotations.get(i).getClass() == aAnnotation.getClass()) {
        return (T) fAnnotations.set(i, aAnnotation);
      }
    }
    fAnnotations.add(aAnnotation);
    return null;
  }

  synchronized <T extends ILcdAnnotation> T get(Class<T> aClass) {
    for (ILcdAnnotation annotation : fAnnotations) {
      if (aClass.isInstance(annotation)) {
        return aClass.cast(annotation);
      }
    }
    return null;
  }

  synchronized <T extends ILcdAnnotation> T remove(Class<T> aClass) {
    T annotation = get(aClass);
    fAnnotations.remove(annotation);
    return annotation;
  }

  synchronized Collection<ILcdAnnotation> all() {
    return Collections.unmodifiableList(new ArrayList<>(fAnnotations));
  }
}
