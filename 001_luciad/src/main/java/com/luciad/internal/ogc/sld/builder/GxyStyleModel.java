/*
 * Style entry that keeps a data type, a FeatureTypeStyleModel, a StyleContext view and two
 * optional panels, and exposes the model's FeatureTypeStyle as the entry's style. Replacing the
 * style swaps in a fresh model instead of editing the current one.
 */
package com.luciad.internal.ogc.sld.builder;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.gui.Panel;
import com.luciad.ogc.sld.style.FeatureTypeStyle;
import com.luciad.ogc.sld.view.gxy.StyleContext;
import com.luciad.util.logging.Logger;
import com.luciad.util.logging.LoggerFactory;

class GxyStyleModel extends StyleEntry {

  static Logger sLogger = LoggerFactory.getLogger(GxyStyleModel.class.getName());

  private TLcdDataType type;
  private StyleContext view;
  private FeatureTypeStyleModel model;
  private Panel leftPanel;
  private Panel rightPanel;

  public GxyStyleModel(TLcdDataType type,
                       FeatureTypeStyleModel
                           model, StyleContext aView) {
    this.type = type;
    this.model = model;
    this.view = aView;
    // The three-argument form leaves both panels null; only the five-argument constructor sets
    // them.
    leftPanel = null;
  }

  public GxyStyleModel(TLcdDataType type, FeatureTypeStyleModel model,
                       Panel leftPanel, Panel rightPanel, StyleContext aView) {
    this(type, model, aView);
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }

  @Override
  public Object clone() {
    // Copies field references, so the clone shares the model object until one side calls setStyle
    // and gets a model of its own.
    return new GxyStyleModel(type, model, leftPanel, rightPanel, view);
  }

  @Override
  public FeatureTypeStyleModel getModel() {
    return model;
  }

  public StyleContext getView() {
    return view;
  }

  @Override
  public FeatureTypeStyle getStyle() {
    return model.getFeatureTypeStyle();
  }

  @Override
  public void setStyle(FeatureTypeStyle aStyle) {
    model = new FeatureTypeStyleModel(aStyle);
  }
}
