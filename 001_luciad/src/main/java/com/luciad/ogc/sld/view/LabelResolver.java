package com.luciad.ogc.sld.view;

import com.luciad.ogc.sld.style.SimpleDescription;

/**
 * Resolves labels.
 */
public interface LabelResolver {

  /**
   * Returns the label for the given description.
   *
   * @param aText a simple description.
   * @return the label for <code>aText</code>
   */
  String resolve(SimpleDescription aText);
}
