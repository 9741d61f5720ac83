/* Stand-in for the core SDK interface ILcdAnnotatedElement, written from its callers in this project. */
package com.luciad.datamodel;

import java.util.Collection;

/** An element that carries annotations, at most one of each class. */
public interface ILcdAnnotatedElement {

  /** Adds the annotation and returns the one of the same class that it replaces, or null. */
  <T extends ILcdAnnotation> T addAnnotation(ILcdAnnotation aAnnotation);

  <T extends ILcdAnnotation> T getAnnotation(Class<T> aAnnotationClass);

  boolean isAnnotationPresent(Class<? extends ILcdAnnotation> aAnnotationClass);

  Collection<ILcdAnnotation> getAnnotations();

  /** Removes and returns the annotation of the given class, or null. */
  <T extends ILcdAnnotation> T removeAnnotation(Class<T> aAnnotationClass);
}
