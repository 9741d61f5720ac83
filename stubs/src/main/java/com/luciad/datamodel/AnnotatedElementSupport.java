/* Part of the stand-in for the core SDK data model, written from its callers in this project. */
package com.luciad.datamodel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** A data model element (model, type, property) that keeps its annotations, at most one of each class. */
abstract class AnnotatedElementSupport implements ILcdAnnotatedElement {

  private final List<ILcdAnnotation> fAnnotations = new ArrayList<>();

  @Override
  @SuppressWarnings("unchecked")
  public synchronized <T extends ILcdAnnotation> T addAnnotation(ILcdAnnotation aAnnotation) {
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

  @Override
  public synchronized <T extends ILcdAnnotation> T getAnnotation(Class<T> aClass) {
    for (ILcdAnnotation annotation : fAnnotations) {
      if (aClass.isInstance(annotation)) {
        return aClass.cast(annotation);
      }
    }
    return null;
  }

  @Override
  public boolean isAnnotationPresent(Class<? extends ILcdAnnotation> aClass) {
    return getAnnotation(aClass) != null;
  }

  @Override
  public synchronized <T extends ILcdAnnotation> T removeAnnotation(Class<T> aClass) {
    T annotation = getAnnotation(aClass);
    fAnnotations.remove(annotation);
    return annotation;
  }

  @Override
  public synchronized Collection<ILcdAnnotation> getAnnotations() {
    return Collections.unmodifiableList(new ArrayList<>(fAnnotations));
  }
}
