/* Stand-in for the core SDK class TLcdModelList, written from its callers in this project. */
package com.luciad.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 * A model that is the list of its child models: its elements are the elements of all children, in
 * order.
 */
public class TLcdModelList extends ALcdModel {

  private final List<ILcdModel> fModels = new ArrayList<ILcdModel>();

  public void addModel(ILcdModel aModel) {
    if (aModel != null && !fModels.contains(aModel)) {
      fModels.add(aModel);
      if (getModelReference() == null) {
        setModelReference(aModel.getModelReference());
      }
    }
  }

  public Enumeration models() {
    return Collections.enumeration(new ArrayList<ILcdModel>(fModels));
  }

  @Override
  public Enumeration elements() {
    Vector<Object> elements = new Vector<Object>();
    for (ILcdModel model : fModels) {
      Enumeration e = model.elements();
      while (e.hasMoreElements()) {
        elements.add(e.nextElement());
      }
    }
    return elements.elements();
  }
}
