/* Stand-in for the core SDK interface ILcdIntegerIndexedModel, written from its callers in this project. */
package com.luciad.model;

/** A model whose elements have an index. */
public interface ILcdIntegerIndexedModel extends ILcdModel {

  int size();

  Object elementAt(int aIndex);

  int indexOf(Object aElement);
}
