/*
 * Paints, labels and edits domain objects of one feature type by sending each call to the rule
 * painters that apply. Each view-based call first keeps the rules whose matches accepts the view,
 * then keeps those whose filter accepts the current domain object, and sets the scale index and
 * object on each rule it keeps. The provider methods set the domain object and return this same
 * instance, so setObject must come before paint, edit or label calls. The shared state is the list
 * of active painters, the domain object and the cached editor, and each lookup rewrites it.
 */
package com.luciad.ogc.sld.view.gxy;

import com.luciad.internal.ogc.sld.label.LabelPainters;
import com.luciad.internal.view.gxy.util.GraphicsStateUtil;
import com.luciad.shape.shape2D.ILcd2DEditableBounds;
import com.luciad.util.TLcdNoBoundsException;
import com.luciad.view.TLcdLabelIdentifier;
import com.luciad.view.TLcdLabelLocation;
import com.luciad.view.gxy.ILcdGXYContext;
import com.luciad.view.gxy.ILcdGXYEditor;
import com.luciad.view.gxy.ILcdGXYEditorProvider;
import com.luciad.view.gxy.ILcdGXYLabelPainter;
import com.luciad.view.gxy.ILcdGXYLayer;
import com.luciad.view.gxy.ILcdGXYMultiLabelPainter;
import com.luciad.view.gxy.ILcdGXYPainter;
import com.luciad.view.gxy.ILcdGXYPainterProvider;
import com.luciad.view.gxy.ILcdGXYView;
import com.luciad.view.gxy.TLcdGXYContext;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

/**
 * A painter, label painter and editor for the elements of a feature type.
 * The painter maintains several RulePainter values and selects the ones that apply to the view
 * and the domain object. {@link FeatureStyleBuilder} creates instances of this class.
 */
public class FeatureTypeStylePainter extends FeatureTypeStyleBase implements ILcdGXYEditor, ILcdGXYPainterProvider, ILcdGXYEditorProvider {

  /**
   * Rewritten by every lookup, from view matching or from the full rule set, and then read by
   * selectPainters, so it holds only the result of the latest call.
   */
  private List<RulePainter> activePainters = new ArrayList<RulePainter>();//painters matched by the view
  /**
   * Set by setObject and by the three provider methods, and handed to every rule painter that
   * selectPainters keeps.
   */
  private Object domainObject;
  /**
   * Cached result of the latest editor lookup, read by getCreationClickCount and acceptSnapTarget;
   * it is only overwritten and never cleared here.
   */
  private ILcdGXYEditor editor;

  // labeling
  private boolean labelsEnabled = false;
  /**
   * Stored for the label painter interface; the label helpers get this painter as an argument.
   */
  private int labelIndex;
  private int locationIndex;
  private TLcdLabelLocation labelLocation;

  /**
   * Initializes a FeatureTypeStylePainter based on the features to be rendered.
   *
   * @param aFeatureTypeName the FeatureTypeName to be rendered.
   * @param aRules           array of RulePainter values to be used for rendering the given feature type
   */
  public FeatureTypeStylePainter(String aFeatureTypeName, RulePainter[] aRules) {
    super(aFeatureTypeName, aRules);
  }

  /**
   * Used to check whether the feature type painter holds a relevant rule painter for the given view.
   *
   * @param aNormalizedView the given view
   * @return whether there is one or more rule that is relevant to the given view.
   */
  public boolean anyMatches(ILcdGXYView aNormalizedView) {
    // Stops at the first rule that matches, and returns false when there are no rules.
    boolean result = false;
    for (int i = 0; i < getRuleCount() && !result; i++) {
      result = getRule(i).matches(aNormalizedView);
    }
    return result;
  }

  @Override
  public void setObject(Object aDomainObject) {
    // accept always returns true here, so the else branch runs only in a subclass that overrides
    // accept; a rejected object then also empties the active list.
    if (accept(aDomainObject)) {
      this.domainObject = aDomainObject;
    } else {
      this.domainObject = null;
      this.activePainters.clear();
    }
  }

  @Override
  protected boolean accept(Object aDomainObject) {
    return true;
  }

  private void collectMatching(ILcdGXYView aNormalizedView) {
    // Cleared first so that rules matched for an earlier view do not carry over.
    activePainters.clear();
    for (int i = 0; i < getRuleCount(); i++) {
      RulePainter rule = getRule(i);
      if (rule.matches(aNormalizedView)) {
        activePainters.add(rule);
      }
    }
  }

  /**
   * aCheckElse makes a second else rule an error, and aCheckAll takes rules whose filter rejects
   * the object; aLabelIndex is the scale index given to each chosen rule.
   */
  private List<RulePainter> selectPainters(boolean aCheckElse, boolean aCheckAll, int aLabelIndex) {
    List<RulePainter> result = new ArrayList<RulePainter>();

    RulePainter elseRule = null;
    for (int i = 0; i < activePainters.size(); i++) {
      RulePainter r = activePainters.get(i);
      // With aCheckAll set, the filter is skipped and every active rule is taken, else rules
      // included.
      if (r.accept(domainObject) || aCheckAll) {
        if (r.isElseRule()) {
          // Only the first else rule is kept. A later one throws when aCheckElse is set and is
          // skipped when it is not.
          if (elseRule == null) {
            r.setScaleIndex(aLabelIndex);
            r.setObject(domainObject);
            result.add(r);

            elseRule = r;
          } else {
            if (aCheckElse) {
              throw new InternalError("Only one else filter is allowed for a given scale. Please check the rules, this painter is based on.");
            }
          }
        } else {
          r.setScaleIndex(aLabelIndex);
          r.setObject(domainObject);
          result.add(r);
        }
      }
    }

    // The else rule is dropped when any other rule applies. For example, active rules A (filter
    // accepts), E (else) and B (filter rejects) first give [A, E], and removing E leaves [A]; if
    // only E applies, [E] stays.
    if (result.size() > 1 && elseRule != null) {
      result.remove(elseRule);
    }

    return result;
  }

  private List<RulePainter> getPaintersFor(ILcdGXYView aNormalizedView) {
    // Every view-based call except anchorPointSFCT asks for all three scale flags.
    return getPaintersForScale(aNormalizedView, FLAG_LOW | FLAG_MID | FLAG_HIGH);
  }

  private List<RulePainter> getPaintersForScale(ILcdGXYView aNormalizedView, int aScaleIndex) {
    collectMatching(aNormalizedView);
    //Now I have all matching rule painters, select the one currently in use
    return selectPainters(true, false, aScaleIndex);
  }

  private List<RulePainter> getAllPainters(boolean aCheckAll) {
    // Unlike collectMatching, no view is checked here, so rules outside the view's scale range are
    // still taken.
    activePainters.clear();
    for (int i = 0; i < getRuleCount(); i++) {
      activePainters.add(getRule(i));
    }
    //Now I have all rule painters, select the one currently in use
    return selectPainters(false, aCheckAll, FLAG_LOW | FLAG_MID | FLAG_HIGH);
  }

  /**
   * The last rule painter that is an editor is kept unless a symbolizer editor is found, and that
   * symbolizer ends the search at once.
   */
  private void updateEditorForView(ILcdGXYContext aContext) {
    // use the rule painters that match the view of the context
    List<RulePainter> painters = getPaintersFor(aContext.getGXYView());
    for (int i = 0; i < painters.size(); i++) {
      Object p = painters.get(i);
      if (p instanceof RulePainter) {
        if (p instanceof ILcdGXYEditor) {
          editor = (ILcdGXYEditor) p;
        } else {
          RulePainter rp = (RulePainter) p;
          int count = rp.getSymbolizerCount();
          for (int j = 0; j < count; j++) {
            Symbolizer symb = rp.getSymbolizer(j);
            if (symb instanceof ILcdGXYEditor) {
              editor = (ILcdGXYEditor) symb;
              return;
            }
          }
        }
      }
    }
  }

  /**
   * First match wins, and a rule painter that is itself an editor comes before its symbolizers.
   */
  private void updateEditorFromAll(boolean aCheckAll) {
    // find the first rule painter or symbolizer that is an editor
    List<RulePainter> painters = getAllPainters(aCheckAll);
    for (int i = 0; i < painters.size(); i++) {
      RulePainter p = painters.get(i);
      if (p != null) {
        if (p instanceof ILcdGXYEditor) {
          editor = (ILcdGXYEditor) p;
          return;
        } else {
          int count = p.getSymbolizerCount();
          for (int j = 0; j < count; j++) {
            Symbolizer symb = p.getSymbolizer(j);
            if (symb instanceof ILcdGXYEditor) {
              editor = (ILcdGXYEditor) symb;
              return;
            }
          }
        }
      }
    }
  }

  @Override
  public Object getObject() {
    return domainObject;
  }

  /**
   * Enables or disables the display of labels.
   * By default labels are not enabled.
   *
   * @param aEnable true if its enabled
   */
  public final void setLabelsEnabled(boolean aEnable) {
    if (labelsEnabled != aEnable) {
      labelsEnabled = aEnable;
    }
  }

  /**
   * Indicates whether the display of labels is enabled.
   * By default labels are not enabled.
   *
   * @return true if its enabled
   */
  public final boolean isLabelsEnabled() {
    return labelsEnabled;
  }

  @Override
  public boolean edit(Graphics aGraphics, int aMode, ILcdGXYContext aContext) {
    List<RulePainter> painters = getPaintersFor(aContext.getGXYView());

    // Any of the bits 0x100, 0x200 or 0x400 in aMode selects the branch that gives the edit to one
    // editor.
    boolean touchMode = ((aMode & 0x200) != 0 ||
                         (aMode & 0x100) != 0 ||
                         (aMode & 0x400) != 0);

    boolean result = false;

    if (touchMode) {
      // The outer loop ends at the first editor that returns true. Inside a rule, only the first
      // symbolizer that is both editor and painter is tried.
      outerloop:
      for (int i = 0; i < painters.size(); i++) {
        Object p = painters.get(i);
        if (p instanceof RulePainter) {
          if (p instanceof ILcdGXYEditor) {
            result = ((ILcdGXYEditor) p).edit(aGraphics, aMode, aContext);
          } else {
            RulePainter rp = (RulePainter) p;
            int count = rp.getSymbolizerCount();
            for (int j = 0; j < count; j++) {
              Symbolizer symb = rp.getSymbolizer(j);
              if (symb instanceof ILcdGXYEditor && symb instanceof ILcdGXYPainter) {
                result = ((ILcdGXYEditor) symb).edit(aGraphics, aMode, aContext);
                break;
              }
            }

          }
          if (result) break outerloop;
        }
      }
    } else {
      if (labelsEnabled) {
        // The touch test for labels starts from the fixed mode 35, and only bits 0x40 and 0x80 are
        // copied from aMode.
        int modeLabel = 35;

        if ((aMode & 0x40) != 0) {
          modeLabel |= 0x40;
        }

        if ((aMode & 0x80) != 0) {
          modeLabel |= 0x80;
        }

        for (int i = 0; i < painters.size(); i++) {
          Object p = painters.get(i);
          if (p instanceof RulePainter) {
            if (p instanceof ILcdGXYEditor && p instanceof ILcdGXYPainter &&
                ((ILcdGXYPainter) p).isTouched(aGraphics, modeLabel, aContext)) {
              // Each touched editor is called and its result replaces the earlier one, so the
              // method returns the result of the last touched editor.
              result = ((ILcdGXYEditor) p).edit(aGraphics, aMode, aContext);
            } else {
              RulePainter rp = (RulePainter) p;
              int count = rp.getSymbolizerCount();
              for (int j = 0; j < count; j++) {
                Symbolizer symb = rp.getSymbolizer(j);
                if (symb instanceof ILcdGXYEditor && symb instanceof ILcdGXYPainter &&
                    ((ILcdGXYPainter) symb).isTouched(aGraphics, modeLabel, aContext)) {
                  result = ((ILcdGXYEditor) symb).edit(aGraphics, aMode, aContext);
                }
              }
            }
          }
        }
      } else {
        for (int i = 0; i < painters.size(); i++) {
          Object p = painters.get(i);
          if (p instanceof RulePainter) {
            if (p instanceof ILcdGXYEditor) {
              // The results are combined with OR so that every editor is still called, and the
              // method returns true if any of them edited.
              result |= ((ILcdGXYEditor) p).edit(aGraphics, aMode, aContext);
            } else {
              RulePainter rp = (RulePainter) p;
              int count = rp.getSymbolizerCount();
              for (int j = 0; j < count; j++) {
                Symbolizer symb = rp.getSymbolizer(j);
                if (symb instanceof ILcdGXYEditor) {
                  result |= ((ILcdGXYEditor) symb).edit(aGraphics, aMode, aContext);
                }
              }
            }
          }
        }
      }
    }

    return result;
  }

  /**
   * Returns the creation click count of the first editor found in the rules.
   *
   * @return the click count
   */
  @Override
  public int getCreationClickCount() {
    // The first pass looks only at rules whose filter accepts the current object; the second takes
    // every rule, filter or not.
    updateEditorFromAll(false);
    if (editor == null) {
      updateEditorFromAll(true);
    }

    if (editor != null) {
      return editor.getCreationClickCount();
    } else {
      // Reached only when no rule painter or symbolizer implements ILcdGXYEditor.
      throw new IllegalStateException(this + "cannot be used as an ILcdGXYEditor" +
                                      "because it does not contain symbolizer painters which implement ILcdGXYEditor.");
    }
  }

  @Override
  public boolean acceptSnapTarget(Graphics aGraphics, ILcdGXYContext aContext) {
    // Rules that match the view of the context are tried first, then all rules that accept the
    // object, before the method fails.
    updateEditorForView(aContext);
    if (editor != null) {
      return editor.acceptSnapTarget(aGraphics, aContext);
    }

    updateEditorFromAll(false);

    if (editor != null) {
      return editor.acceptSnapTarget(aGraphics, aContext);
    }
    throw new IllegalStateException(this + "cannot be used as an ILcdGXYEditor" +
                                    "because it does not contain symbolizer painters which implement ILcdGXYEditor.");
  }

  @Override
  public void paint(Graphics aGraphics, int aStartAtSymbolizerInd, ILcdGXYContext aContext) {
    List<RulePainter> painters = getPaintersFor(aContext.getGXYView());
    // Symbolizer painting is handed to the shared support code with the selected rules, so an else
    // rule is painted only when no other rule applies.
    com.luciad.internal.ogc.sld.label.PainterSupport.paintAll(painters, aGraphics, aStartAtSymbolizerInd, aContext);
  }

  @Override
  public void boundsSFCT(Graphics aGraphics, int aStartAtSymbolizerInd, ILcdGXYContext aContext, ILcd2DEditableBounds aBoundsSFCT) throws TLcdNoBoundsException {
    List<RulePainter> painters = getPaintersFor(aContext.getGXYView());
    com.luciad.internal.ogc.sld.label.PainterSupport.computeBounds(painters, aGraphics, aStartAtSymbolizerInd, aContext, aBoundsSFCT);
  }

  @Override
  public boolean isTouched(Graphics aGraphics, int aTolerance, ILcdGXYContext aContext) {
    List<RulePainter> painters = getPaintersFor(aContext.getGXYView());
    return com.luciad.internal.ogc.sld.label.PainterSupport.isTouched(painters, aGraphics, aTolerance, aContext);
  }

  @Override
  public void anchorPointSFCT(Graphics aGraphics, int aClickTolerance, ILcdGXYContext aContext,
                              Point aAnchorPointSFCT) throws TLcdNoBoundsException {
    // Unlike the other calls, only the low scale flag is passed here.
    List<RulePainter> painters = getPaintersForScale(aContext.getGXYView(), FLAG_LOW);
    com.luciad.internal.ogc.sld.label.PainterSupport.computeAnchorPoint(painters, aGraphics, aClickTolerance, aContext, aAnchorPointSFCT);
  }

  public String getDisplayName() {
    return "Feature Type Style Painter";
  }

  @Override
  public void setLocationIndex(int aLocationIndex) {
    locationIndex = aLocationIndex;
  }

  @Override
  public int getLocationIndex() {
    return locationIndex;
  }

  @Override
  public void paintLabel(Graphics aGraphics, int aStartAtSymbolizerInd, ILcdGXYContext aContext) {
    // the graphics state is restored after the labels are painted
    Object graphicsState = GraphicsStateUtil.saveState(aGraphics, true);
    try {
      // The finally block restores the graphics state even when a label painter throws, so clip,
      // color and the like do not leak into later painting.
      List<RulePainter> painters = getPaintersFor(aContext.getGXYView());
      LabelPainters.paintLabel(painters, this, aGraphics, aStartAtSymbolizerInd, aContext);
    } finally {
      GraphicsStateUtil.restoreState(aGraphics, graphicsState);
    }
  }

  @Override
  public int getPossibleLocationCount(Graphics aGraphics) {
    // Only the rules that accept the current domain object are taken into account.
    List<RulePainter> painters = getAllPainters(false);
    return com.luciad.internal.ogc.sld.label.LabelPainters.maxLocationCount(painters, aGraphics);
  }

  @Override
  public double labelBoundsSFCT(Graphics aGraphics, int aStartAtSymbolizerInd, ILcdGXYContext aContext, Rectangle aBounds) throws TLcdNoBoundsException {
    List<RulePainter> painters = getPaintersFor(aContext.getGXYView());
    return LabelPainters.labelBounds(painters, this, aGraphics, aStartAtSymbolizerInd, aContext, aBounds);
  }

  /**
   * Returns this same instance for every object, so a caller that keeps it sees only the latest
   * object set.
   */
  public ILcdGXYLabelPainter getGXYLabelPainter(Object aDomainObject) {
    setObject(aDomainObject);
    return this;
  }

  @Override
  public boolean supportSnap(Graphics aGraphics, ILcdGXYContext aContext) {
    return com.luciad.internal.ogc.sld.label.PainterSupport.supportsSnap(getPaintersFor(aContext.getGXYView()), aGraphics, aContext);
  }

  @Override
  public Object snapTarget(Graphics aGraphics, ILcdGXYContext aContext) {
    List<RulePainter> painters = getPaintersFor(aContext.getGXYView());
    return com.luciad.internal.ogc.sld.label.PainterSupport.getSnapTarget(painters, aGraphics, aContext);
  }

  @Override
  public Cursor getCursor(Graphics aGraphics, int aTolerance, ILcdGXYContext aContext) {
    // The cursor comes from the first symbolizer that is a painter, and a rule painter itself is
    // never asked.
    ILcdGXYPainter ed = findEditor(aContext);
    if (ed != null) {
      return ed.getCursor(aGraphics, aTolerance, aContext);
    }
    return null;
  }

  /**
   * Returns the first symbolizer that is a ILcdGXYPainter, whether or not it is also an editor.
   */
  private ILcdGXYPainter findEditor(ILcdGXYContext aContext) {
    List<RulePainter> painters = getPaintersFor(aContext.getGXYView());
    for (int i = 0; i < painters.size(); i++) {
      Object p = painters.get(i);
      // Only symbolizers are searched. A rule painter that is itself an editor is skipped here,
      // unlike in edit.
      if (p instanceof RulePainter) {
        int count = ((RulePainter) p).getSymbolizerCount();
        for (int j = 0; j < count; j++) {
          Symbolizer symb = ((RulePainter) p).getSymbolizer(j);
          if (symb instanceof ILcdGXYPainter) {
            return (ILcdGXYPainter) symb;
          }
        }
      }
    }
    // A null return makes getCursor return null as well.
    return null;
  }

  public void addPropertyChangeListener(PropertyChangeListener aPropertyChangeListener) {
    // Does nothing.
  }

  public void removePropertyChangeListener(PropertyChangeListener aPropertyChangeListener) {
    // Does nothing.
  }

  @Override
  public ILcdGXYPainter getGXYPainter(Object aDomainObject) {
    setObject(aDomainObject);
    return this;
  }

  @Override
  public ILcdGXYEditor getGXYEditor(Object aDomainObject) {
    setObject(aDomainObject);
    return this;
  }

  /**
   * Return a clone of the given feature type painter.
   *
   * @return a {@link Object}
   */
  @Override
  public Object clone() {
    FeatureTypeStylePainter result = (FeatureTypeStylePainter) super.clone();
    // Let the active painters of the clone refer to the rules of the clone
    result.activePainters = new ArrayList<RulePainter>(activePainters.size());
    // Goes by rule index, so the clone's list keeps rule order and holds the clone's rule at each
    // position whose original rule was active.
    for (int i = 0; i < getRuleCount(); i++) {
      RulePainter r = getRule(i);
      if (activePainters.contains(r)) {
        result.activePainters.add(result.getRule(i));
      }
    }
    return result;
  }

  @Override
  public void setLabelIndex(int aLabelIndex) {
    labelIndex = aLabelIndex;
  }

  @Override
  public int getLabelIndex() {
    return labelIndex;
  }

  @Override
  public int getLabelCount(Graphics aGraphics, ILcdGXYContext aContext) {
    return com.luciad.internal.ogc.sld.label.LabelPainters.countLabels(getPaintersFor(aContext.getGXYView()), aGraphics, aContext);
  }

  /**
   * One label location per label, so the sub-label index is always 0 and the count is always 1.
   */
  public int getSubLabelIndex() {
    return 0;
  }

  public void setSubLabelIndex(int aSubLabelIndex) {
    //No-op
  }

  public int getSubLabelCount(int aLocationIndex) {
    return 1;
  }

  @Override
  public void setLabelLocation(TLcdLabelLocation aLabelLocation) {
    labelLocation = aLabelLocation;
  }

  @Override
  public TLcdLabelLocation getLabelLocation() {
    return labelLocation;
  }

  @Override
  public boolean isLabelTouched(Graphics aGraphics, int aTolerance, ILcdGXYContext aContext) {
    return com.luciad.internal.ogc.sld.label.LabelPainters.isLabelTouched2(this, getPaintersFor(aContext.getGXYView()), aGraphics, aTolerance, aContext);
  }

  @Override
  public void labelAnchorPointSFCT(Graphics aGraphics, int aClickTolerance, ILcdGXYContext aContext, Point aAnchorPointSFCT) throws TLcdNoBoundsException {
    com.luciad.internal.ogc.sld.label.LabelPainters.labelAnchorPoint(this, getPaintersFor(aContext.getGXYView()), aGraphics, aClickTolerance, aContext, aAnchorPointSFCT);
  }

  /**
   * Labels of this painter offer no snapping.
   */
  public boolean supportLabelSnap(Graphics aGraphics, ILcdGXYContext aContext) {
    return false;
  }

  public Object labelSnapTarget(Graphics aGraphics, ILcdGXYContext aContext) {
    return null;
  }

  @Override
  public Cursor getLabelCursor(Graphics aGraphics, int aTolerance, ILcdGXYContext aContext) {
    return com.luciad.internal.ogc.sld.label.LabelPainters.getLabelCursor2(this, getPaintersFor(aContext.getGXYView()), aGraphics, aTolerance, aContext);
  }

  /**
   * Numbers labels across all label-painting symbolizers of the selected rules, in order, and
   * returns a placer for the symbolizer that owns aLabel's index.
   */
  com.luciad.view.gxy.labeling.algorithm.placement.LabelPlacer findLabelPainter(ILcdGXYView aView, TLcdLabelIdentifier aLabel) {
    int labelCount = 0;
    for (RulePainter rulePainter : getPaintersFor(aView)) {
      for (Symbolizer symbolizer : rulePainter.getSymbolizerList()) {
        if (symbolizer instanceof ILcdGXYLabelPainter) {
          // A single-label painter takes one index, and a multi-label painter takes as many as its
          // own label count in the label's layer.
          int symbolizerLabelCount = 1;
          if (symbolizer instanceof ILcdGXYMultiLabelPainter) {
            symbolizerLabelCount = ((ILcdGXYMultiLabelPainter) symbolizer).getLabelCount(aView.getGraphics(), new TLcdGXYContext(aView, (ILcdGXYLayer) aLabel.getLayer()));
          }
          // For example, with S1 taking one label and S2 taking three, index 2 gives 0 for S1 (1
          // is not less than 0+1) and then passes 2 < 1+3, so S2 owns it.
          if (aLabel.getLabelIndex() < labelCount + symbolizerLabelCount) {
            com.luciad.internal.ogc.sld.label.TextSymbolizerLabelPainter labelPainter = symbolizer instanceof com.luciad.internal.ogc.sld.label.TextSymbolizerLabelPainter ? (com.luciad.internal.ogc.sld.label.TextSymbolizerLabelPainter) symbolizer : null;
            // Only a text symbolizer label painter can create a placer, so a label owned by any
            // other symbolizer yields null.
            return labelPainter != null ? labelPainter.createLabelPlacer(aLabel) : null;
          } else {
            labelCount += symbolizerLabelCount;
          }
        }
      }
    }
    return null;
  }
}
