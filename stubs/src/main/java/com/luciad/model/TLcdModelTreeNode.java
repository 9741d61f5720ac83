/* Stand-in for the core SDK class TLcdModelTreeNode, written from its callers in this project. */
package com.luciad.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * A model with child models. Its own elements are kept in a vector model; the children are listed
 * by {@link #models()}.
 */
public class TLcdModelTreeNode extends TLcdVectorModel implements ILcdModelTreeNode {

  private final List<ILcdModel> fModels = new ArrayList<ILcdModel>();

  @Override
  public boolean addModel(ILcdModel aModel) {
    if (aModel == null || fModels.contains(aModel)) {
      return false;
    }
    return fModels.add(aModel);
  }

  @Override
  public int modelCount() {
    return fModels.size();
  }

  @Override
  public ILcdModel getModel(int aIndex) {
    return fModels.get(aIndex);
  }

  @Override
  public Enumeration models() {
    return Collections.enumeration(new ArrayList<ILcdModel>(fModels));
  }
}
