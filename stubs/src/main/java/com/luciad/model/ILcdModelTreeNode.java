/* Stand-in for the core SDK interface ILcdModelTreeNode, written from its callers in this project. */
package com.luciad.model;

import java.util.Enumeration;

/**
 * A model that also holds child models.
 */
public interface ILcdModelTreeNode extends ILcdModel {

  boolean addModel(ILcdModel aModel);

  int modelCount();

  ILcdModel getModel(int aIndex);

  Enumeration models();
}
