/*
 * Draws map objects through a base RulePainter2 built from this painter's own symbolizers and
 * through a set of child RulePainters. setObject first turns its argument into a list of objects,
 * optionally through the object converter. For each object, painting, bounds, hit tests and
 * editing ask the base painter first. The child painters are then picked by resolvePainters: first
 * those whose matches(view) is true, then those whose accept(object) is true. The shared fields
 * objects, applicablePainters and editorPainter are overwritten by these calls, so setObject must
 * run before any method that iterates objects, and results depend on the most recent resolve.
 */
package com.luciad.internal.ogc.sld.label;

import com.luciad.ogc.sld.view.gxy.RulePainter;
import com.luciad.ogc.sld.view.gxy.RulePainter2;
import com.luciad.ogc.sld.view.gxy.Symbolizer;
import com.luciad.shape.shape2D.ILcd2DEditableBounds;
import com.luciad.util.TLcdNoBoundsException;
import com.luciad.view.TLcdLabelLocation;
import com.luciad.view.gxy.ILcdGXYContext;
import com.luciad.view.gxy.ILcdGXYEditor;
import com.luciad.view.gxy.ILcdGXYLabelPainter;
import com.luciad.view.gxy.ILcdGXYPainter;
import com.luciad.view.gxy.ILcdGXYView;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RuleCompositePainter extends RulePainter implements ILcdGXYEditor, com.luciad.view.gxy.ILcdGXYEditableLabelPainter {

  /**
   * Child rule painters to choose from; the two symbolizer-only constructors leave this empty, so
   * then only basePainter ever draws or answers.
   */
  private final RulePainter[] painters;
  /**
   * Stays null until setObject runs; it holds either the converter's own List or a one-element
   * list.
   */
  private List<Object> objects;

  /**
   * Optional hook applied in setObject; when null, objects are used as given.
   */
  private final com.luciad.ogc.common.conversion.ObjectConverter objectConverter;

  /**
   * Answers every query about symbolizers, listeners, label indexes and locations, and is
   * consulted before the child painters in drawing and hit tests.
   */
  private final com.luciad.ogc.sld.view.gxy.RulePainter2 basePainter;
  /**
   * Chooses in edit between the pass that checks touched painters first and the pass that edits
   * every matched painter; this class only reads it.
   */
  private boolean useTouchRules = true;
  /**
   * When true, matchPainters stops at the first accepting painter, bypassing the else-rule
   * handling.
   */
  private final boolean firstMatchOnly;

  /**
   * Editor found by findEditorForObjects or findEditorForView; those methods only overwrite it
   * when they find one.
   */
  private ILcdGXYEditor editorPainter;
  /**
   * Scratch list reused by filterForScale and matchAllPainters, so its contents reflect the last
   * of those calls.
   */
  private List<RulePainter> applicablePainters = new ArrayList<RulePainter>();

  /**
   * No child painters and no converter: drawing falls entirely to basePainter, built from the same
   * filter and symbolizers as the superclass.
   */
  public RuleCompositePainter(com.luciad.util.ILcdFilter aGrid, Symbolizer[] aSymbolizers) {
    super(aGrid, aSymbolizers);
    basePainter = new RulePainter2(aGrid, aSymbolizers);
    this.painters = new RulePainter[0];
    this.objectConverter = null;
    this.firstMatchOnly = false;
  }

  /**
   * Like the filter-based constructor, but passes the flag to the superclass and basePainter
   * instead of a filter; the field of the same name keeps its initial value.
   */
  public RuleCompositePainter(boolean useTouchRules, Symbolizer[] aSymbolizers) {
    super(useTouchRules, aSymbolizers);
    basePainter = new RulePainter2(useTouchRules, aSymbolizers);
    this.painters = new RulePainter[0];
    this.objectConverter = null;
    this.firstMatchOnly = false;
  }

  /**
   * Full form: children, optional converter and first-match mode, with basePainter built from the
   * given filter and symbolizers.
   */
  public RuleCompositePainter(RulePainter[] aPainters, com.luciad.ogc.common.conversion.ObjectConverter aObjectConverter, boolean aFirstMatchOnly, com.luciad.util.ILcdFilter aGrid, Symbolizer[] aSymbolizers) {
    super(aGrid, aSymbolizers);
    basePainter = new RulePainter2(aGrid, aSymbolizers);
    this.painters = aPainters;
    this.objectConverter = aObjectConverter;
    this.firstMatchOnly = aFirstMatchOnly;
  }

  /**
   * Same as the filter form, but basePainter and the superclass are built from the flag.
   */
  public RuleCompositePainter(RulePainter[] aPainters, com.luciad.ogc.common.conversion.ObjectConverter aObjectConverter, boolean aFirstMatchOnly, boolean useTouchRules, Symbolizer[] aSymbolizers) {
    super(useTouchRules, aSymbolizers);
    basePainter = new RulePainter2(useTouchRules, aSymbolizers);
    this.painters = aPainters;
    this.objectConverter = aObjectConverter;
    this.firstMatchOnly = aFirstMatchOnly;
  }

  /**
   * Keeps, in array order, only the children whose matches(view) is true; matchPainters then picks
   * from this list.
   */
  private void filterForScale(ILcdGXYView aView) {
    applicablePainters.clear();
    for (RulePainter painter : painters) {
      if (painter.matches(aView)) {
        applicablePainters.add(painter);
      }
    }
  }

  @Override
  public void setObject(Object aObject) {
    // Example: a converter that returns a List of three features makes paint run three times; a
    // null result becomes a list holding one null.
    Object converted;
    if (objectConverter != null) {
      converted = objectConverter.convert(aObject);
    } else {
      converted = aObject;
    }

    if (converted instanceof List) {
      // The list is stored as returned, not copied, and the cast is unchecked, so elements of any
      // type pass through.
      objects = (List<Object>) converted;
    } else {
      objects = Collections.singletonList(converted);
    }
  }

  /**
   * Resolves the {@link RulePainter}s among the applicable painters that accept the given object.
   * @param aObject object to match
   * @param aTest if <code>true</code>, a second matching else rule is an error
   * @return the matching painters; the else rule is only kept when no other painter matched
   */
  private List<RulePainter> matchPainters(Object aObject, boolean aTest) {
    RulePainter elseRule = null;
    List<RulePainter> list = new ArrayList<RulePainter>();
    for (int i = 0; i < applicablePainters.size(); ++i) {
      RulePainter painter = applicablePainters.get(i);
      if (painter.accept(aObject)) {
        // With first-match mode, the first accepting painter wins even if it is an else rule, and
        // the painters after it never see the object.
        if (firstMatchOnly) {
          painter.setObject(aObject);
          return Collections.singletonList(painter);
        }

        if (painter.isElseRule()) {
          if (elseRule == null) {
            // The first else filter is always OK
            painter.setObject(aObject);
            list.add(painter);
            elseRule = painter;
          } else if (aTest) {
            throw new InternalError("Only one else filter is allowed for a given scale. Please check the rules, this painter is based on.");
          }
        } else {
          painter.setObject(aObject);
          list.add(painter);
        }
      }
    }
    // If we have more non-else filters, but the else filter was also selected,
    // the else filter must be kicked out.
    if (list.size() > 1) {
      if (elseRule != null) {
        list.remove(elseRule);
      }
    }
    return list;
  }

  /**
   * Order matters: matchPainters reads the list that filterForScale just rebuilt.
   */
  private List<RulePainter> resolvePainters(Object aObject, ILcdGXYView aView) {
    filterForScale(aView);
    return matchPainters(aObject, true);
  }

  /**
   * Ignores the view, so every child is a candidate; the editor lookup without a context uses
   * this.
   */
  private List<RulePainter> matchAllPainters (Object aObject) {
    applicablePainters.clear();
    for (RulePainter painter : painters) {
      applicablePainters.add(painter);
    }
    return matchPainters(aObject, false);
  }

  @Override
  public void paint(Graphics aGraphics, int aMode, ILcdGXYContext aContext) {
    // for all matching objects...
    for (Object object : objects) {
      // For each object the base drawing goes first, and the chosen children paint over it
      // afterwards.
      basePainter.setObject(object);
      basePainter.paint(aGraphics, aMode, aContext);

      // all rule painters have to paint the feature
      PainterSupport.paintAll(resolvePainters(object, aContext.getGXYView()), aGraphics, aMode, aContext);
    }
  }

  @Override
  public void boundsSFCT(Graphics aGraphics, int aMode, ILcdGXYContext aContext, ILcd2DEditableBounds aBounds) throws TLcdNoBoundsException {
    // Each painter works on its own copy of aBounds, so a failing call leaves aBounds untouched;
    // successful copies are merged in with a union.
    TLcdNoBoundsException lastException = null;
    boolean success = false;


    for (Object object : objects) {
      basePainter.setObject(object);
      try {
        ILcd2DEditableBounds boundsCopy = aBounds.cloneAs2DEditableBounds();
        basePainter.boundsSFCT(aGraphics, aMode, aContext, boundsCopy);

        aBounds.setTo2DUnion(boundsCopy);

        success = true;
      } catch (TLcdNoBoundsException e) {
        lastException = e;
      }

      List<RulePainter> list = resolvePainters(object, aContext.getGXYView());
      ILcd2DEditableBounds boundsCopy = aBounds.cloneAs2DEditableBounds();
      try {
        PainterSupport.computeBounds(list, aGraphics, aMode, aContext, boundsCopy);

        aBounds.setTo2DUnion(boundsCopy);
        success = true;
      } catch (TLcdNoBoundsException e) {
        // A child's failure is kept only when no earlier failure is stored. A later base failure
        // still overwrites it, so the thrown exception is the newest base failure or else the
        // first child failure.
        lastException = (lastException != null ? lastException : e);
      }
    }
    if (!success) {
      // Only when every attempt for every object failed, or objects is empty, does the caller get
      // an exception.
      throw (lastException != null ? lastException : new TLcdNoBoundsException("No objects to compute bounds for"));
    }
  }

  @Override
  public boolean isTouched(Graphics aGraphics, int aMode, ILcdGXYContext aContext) {
    // Stops at the first hit, checking the base painter before the children for each object in
    // turn.
    for (Object object : objects) {
      basePainter.setObject(object);
      if (basePainter.isTouched(aGraphics, aMode, aContext)) {
        return true;
      }

      if (PainterSupport.isTouched(resolvePainters(object, aContext.getGXYView()), aGraphics, aMode, aContext)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void anchorPointSFCT(Graphics aGraphics, int aMode, ILcdGXYContext aContext, Point aResultSFCT) throws TLcdNoBoundsException {
    TLcdNoBoundsException lastException = null;
    for (Object object : objects) {
      basePainter.setObject(object);
      try {
        // The first object whose base or child painters produce an anchor wins; the children are
        // asked only after the base painter throws.
        basePainter.anchorPointSFCT(aGraphics, aMode, aContext, aResultSFCT);
        return;
      } catch (TLcdNoBoundsException e) {
        List<RulePainter> list = resolvePainters(object, aContext.getGXYView());
        try {
          PainterSupport.computeAnchorPoint(list, aGraphics, aMode, aContext, aResultSFCT);
          return;
        } catch (TLcdNoBoundsException e1) {
          lastException = e1;
        }

      }
    }
    throw (lastException != null ? lastException : new TLcdNoBoundsException("No objects to compute an anchor point for"));
  }

  @Override
  public void paintLabel(Graphics aGraphics, int aMode, ILcdGXYContext aContext) {
    basePainter.paintLabel(aGraphics, aMode, aContext);
    // Label methods resolve with a null object, so each child's accept and setObject receive null
    // rather than the current features.
    LabelPainters.paintLabel(resolvePainters(null, aContext.getGXYView()), this, aGraphics, aMode, aContext);
  }

  @Override
  public int getPossibleLocationCount(Graphics aGraphics) {
    int baseCount = basePainter.getPossibleLocationCount(aGraphics);
    // Reads applicablePainters without refreshing it, so the count reflects whichever resolve ran
    // last. Example: base 4 and children 8 give 8.
    int ruleCount = LabelPainters.maxLocationCount(applicablePainters, aGraphics);
    return Math.max(baseCount, ruleCount);
  }

  @Override
  public double labelBoundsSFCT(Graphics aGraphics, int aMode, ILcdGXYContext aContext,
                                Rectangle aBoundsSFCT) throws TLcdNoBoundsException {
    // Cloned before basePainter overwrites aBoundsSFCT, so the children start from the incoming
    // rectangle; Rectangle.add then joins both results.
    Rectangle ruleBounds = (Rectangle) aBoundsSFCT.clone();
    basePainter.labelBoundsSFCT(aGraphics, aMode, aContext, aBoundsSFCT);
    LabelPainters.labelBounds(resolvePainters(null, aContext.getGXYView()), this, aGraphics, aMode, aContext, ruleBounds);
    aBoundsSFCT.add(ruleBounds);
    // The children's result is not inspected; zero is returned after both parts ran.
    return 0; // OK
  }


  @Override
  public boolean supportSnap(Graphics aGraphics, ILcdGXYContext aContext) {
    // The children are asked only when the base painter refuses to snap.
    if (basePainter.supportSnap(aGraphics, aContext)) {
      return true;
    } else {
      return PainterSupport.supportsSnap(resolvePainters(null, aContext.getGXYView()), aGraphics, aContext);
    }
  }

  @Override
  public Object snapTarget(Graphics aGraphics, ILcdGXYContext aContext) {
    // A null base target means no target, which hands the choice to the children.
    Object target = basePainter.snapTarget(aGraphics, aContext);
    if (target == null) {
      return PainterSupport.getSnapTarget(resolvePainters(null, aContext.getGXYView()), aGraphics, aContext);
    } else return target;
  }

  @Override
  public int getLabelCount(Graphics aGraphics, ILcdGXYContext aContext) {
    // Base and child label counts add up. Example: 1 base label plus 2 child labels gives 3.
    return basePainter.getLabelCount(aGraphics, aContext) + LabelPainters.countLabels(resolvePainters(null, aContext.getGXYView()), aGraphics, aContext);
  }

  @Override
  public boolean isLabelTouched(Graphics aGraphics, int aMode, ILcdGXYContext aContext) {
    // Short-circuits, so the children's check runs only when no base label is touched.
    return basePainter.isLabelTouched(aGraphics, aMode, aContext) ?
           true : LabelPainters.isLabelTouched2(this, resolvePainters(null, aContext.getGXYView()), aGraphics, aMode, aContext);
  }

  @Override
  public Cursor getLabelCursor(Graphics aGraphics, int aMode, ILcdGXYContext aContext) {
    // A null base cursor means the children's label cursor is used.
    Cursor cursor = basePainter.getLabelCursor(aGraphics, aMode, aContext);
    if (cursor == null) {
      cursor = LabelPainters.getLabelCursor2(this, resolvePainters(null, aContext.getGXYView()), aGraphics, aMode, aContext);
    }
    return cursor;
  }

  /**
   * This accessor and the ones below it through labelSnapTarget go to basePainter alone; the
   * children are never consulted.
   */
  @Override
  public Symbolizer getSymbolizer(int i) {
    return basePainter.getSymbolizer(i);
  }

  @Override
  public Object getObject() {
    // Returns the list built by setObject, not its argument. Example: setObject(x) with no
    // converter yields [x].
    return objects;
  }

  @Override
  public int getSymbolizerCount() {
    return basePainter.getSymbolizerCount();
  }

  @Override
  public Cursor getCursor(Graphics gc, int mode, ILcdGXYContext context) {
    return basePainter.getCursor(gc, mode, context);
  }

  public String getDisplayName() {
    return basePainter.getDisplayName();
  }

  public void addPropertyChangeListener(PropertyChangeListener list) {
    basePainter.addPropertyChangeListener(list);
  }

  public void removePropertyChangeListener(PropertyChangeListener list) {
    basePainter.removePropertyChangeListener(list);
  }

  @Override
  public void setLocationIndex(int i) {
    basePainter.setLocationIndex(i);
  }

  @Override
  public int getLocationIndex() {
    return basePainter.getLocationIndex();
  }

  /**
   * The composite's own view test uses only the base painter's rule, not the children's.
   */
  @Override
  public boolean matches(ILcdGXYView aView) {
    return basePainter.matches(aView);
  }

  @Override
  public void setLabelIndex(int value) {
    basePainter.setLabelIndex(value);
  }

  @Override
  public int getLabelIndex() {
    return basePainter.getLabelIndex();
  }

  public int getSubLabelIndex() {
    return basePainter.getSubLabelIndex();
  }

  public void setSubLabelIndex(int anIndex) {
    basePainter.setSubLabelIndex(anIndex);
  }

  public int getSubLabelCount(int index) {
    return basePainter.getSubLabelCount(index);
  }

  @Override
  public void setLabelLocation(TLcdLabelLocation location) {
    basePainter.setLabelLocation(location);
  }

  @Override
  public TLcdLabelLocation getLabelLocation() {
    return basePainter.getLabelLocation();
  }

  @Override
  public void labelAnchorPointSFCT(Graphics aGraphics, int aMode, ILcdGXYContext aContext, Point aResultSFCT) throws TLcdNoBoundsException {
    basePainter.labelAnchorPointSFCT(aGraphics, aMode, aContext, aResultSFCT);
  }

  public boolean supportLabelSnap(Graphics graphics, ILcdGXYContext context) {
    return basePainter.supportLabelSnap(graphics, context);
  }

  public Object labelSnapTarget(Graphics graphics, ILcdGXYContext context) {
    return basePainter.labelSnapTarget(graphics, context);
  }

  @Override
  public boolean edit(Graphics aGraphics, int aMode, ILcdGXYContext aContext) {
    // Any of the three flag bits selects the immediate pass. Example: aMode of 0x100 gives mode 1,
    // and the first editor whose edit returns true ends the whole call.
    int mode = ((aMode & 0x200) != 0 || (aMode & 0x100) != 0 || (aMode & 0x400) != 0) ? 1 : 0;
    boolean stop = false;
    for (Object object : objects) {
      List<RulePainter> list = resolvePainters(object, aContext.getGXYView());
      // Unlike the other operations, edit never passes the object to basePainter; only the matched
      // children or their symbolizers can edit.
      if (mode != 0) {
        // without touch checks: the first editor that handles the edit ends it
        for (int i = 0; i < list.size(); ++i) {
          Object candidate = list.get(i);
          if (candidate instanceof RulePainter) {
            if (!(candidate instanceof ILcdGXYEditor)) {
              RulePainter painter = (RulePainter) candidate;
              int symbolizerCount = painter.getSymbolizerCount();
              Symbolizer symbolizer;
              for (int symbolizerIndex = 0; symbolizerIndex < symbolizerCount; symbolizerIndex++) {
                symbolizer = painter.getSymbolizer(symbolizerIndex);
                // A child that is not an editor hands the edit to its first symbolizer that is
                // both editor and painter; the later symbolizers are skipped by the break.
                if (symbolizer instanceof ILcdGXYEditor &&
                    symbolizer instanceof ILcdGXYPainter) {
                  stop = ((ILcdGXYEditor) symbolizer).edit(aGraphics, aMode, aContext);
                  break;
                }
              }
            } else {
              stop = ((ILcdGXYEditor) candidate).edit(aGraphics, aMode, aContext);
            }
            if (stop) {
              return true;
            }
          }
        }

      } else if (useTouchRules) {
        //first check the touched ones!
        int mask = 35;
        if ((aMode & 0x40) != 0) {
          mask = mask | 0x40;
        }
        if ((aMode & 0x80) != 0) {
          mask = mask | 0x80;
        }

        for (int i = 0; i < list.size(); ++i) {
          Object painter = list.get(i);
          if (painter instanceof RulePainter) {
            Symbolizer symbolizer;
            if (painter instanceof ILcdGXYEditor &&
                painter instanceof ILcdGXYPainter
                    && ((ILcdGXYPainter) painter).isTouched(aGraphics, mask, aContext)) {
              // A child that is itself a touched editor edits alone; an untouched one falls
              // through to its touched symbolizers.
              stop = ((ILcdGXYEditor) painter).edit(aGraphics, aMode, aContext);
            } else {
              RulePainter rulePainter = (RulePainter) painter;
              int symbolizerCount = rulePainter.getSymbolizerCount();
              for (int symbolizerIndex = 0; symbolizerIndex < symbolizerCount; symbolizerIndex++) {
                symbolizer = rulePainter.getSymbolizer(symbolizerIndex);
                if (symbolizer instanceof ILcdGXYEditor &&
                    symbolizer instanceof ILcdGXYPainter &&
                    ((ILcdGXYPainter) symbolizer).isTouched(aGraphics, mask, aContext)) {
                  // Plain assignment, with no early exit: every touched symbolizer edits, and stop
                  // keeps only the last result.
                  stop = ((ILcdGXYEditor) symbolizer).edit(aGraphics, aMode, aContext);
                }
              }
            }
          }
        }
      } else {
        for (int i = 0; i < list.size(); ++i) {
          Object painter = list.get(i);
          if (painter instanceof RulePainter) {
            Symbolizer symbolizer;
            if (painter instanceof ILcdGXYEditor) {
              // Here every matched editor runs and the results are OR-ed, so one true result is
              // enough for the whole call.
              stop |= ((ILcdGXYEditor) painter).edit(aGraphics, aMode, aContext);
            } else {
              RulePainter rulePainter = (RulePainter) painter;
              int symbolizerCount = rulePainter.getSymbolizerCount();
              for (int symbolizerIndex = 0; symbolizerIndex < symbolizerCount; symbolizerIndex++) {
                symbolizer = rulePainter.getSymbolizer(symbolizerIndex);
                if (symbolizer instanceof ILcdGXYEditor) {
                  stop |= ((ILcdGXYEditor) symbolizer).edit(aGraphics, aMode, aContext);
                }
              }
            }
          }
        }
      }
    }
    // stop is shared across objects, so in the touch pass a later object's result replaces an
    // earlier one.
    return stop;
  }

  /**
   * Takes the first child, over all objects and all children whatever the view, that is an editor,
   * or else its first editor symbolizer. Unlike edit, it does not require the symbolizer to also
   * be a painter.
   */
  private void findEditorForObjects() {
    for (Object object : objects) {
      List<RulePainter> list = matchAllPainters(object);
      for (int i = 0; i < list.size(); ++i) {
        Object candidate = list.get(i);
        if (candidate instanceof RulePainter) {
          if (candidate instanceof ILcdGXYEditor) {
            editorPainter = (ILcdGXYEditor) candidate;
            return;
          }
          RulePainter painter = (RulePainter) candidate;
          int symbolizerCount = painter.getSymbolizerCount();
          Symbolizer symbolizer;
          for (int symbolizerIndex = 0; symbolizerIndex < symbolizerCount; symbolizerIndex++) {
            symbolizer = painter.getSymbolizer(symbolizerIndex);
            if (symbolizer instanceof ILcdGXYEditor) {
              editorPainter = (ILcdGXYEditor) symbolizer;
              return;
            }
          }
        }
      }
    }
  }

  /**
   * Same search as findEditorForObjects, limited to children that match the view. It goes through
   * resolvePainters, so a second accepting else rule throws InternalError.
   */
  private void findEditorForView(ILcdGXYContext aContext) {
    for (Object object : objects) {
      List<RulePainter> list = resolvePainters(object, aContext.getGXYView());
      for (int i = 0; i < list.size(); ++i) {
        Object candidate = list.get(i);
        if (candidate instanceof RulePainter) {
          if (candidate instanceof ILcdGXYEditor) {
            editorPainter = (ILcdGXYEditor) candidate;
            return;
          }
          RulePainter painter = (RulePainter) candidate;
          int symbolizerCount = painter.getSymbolizerCount();
          Symbolizer symbolizer;
          for (int symbolizerIndex = 0; symbolizerIndex < symbolizerCount; symbolizerIndex++) {
            symbolizer = painter.getSymbolizer(symbolizerIndex);
            if (symbolizer instanceof ILcdGXYEditor) {
              editorPainter = (ILcdGXYEditor) symbolizer;
              return;
            }
          }
        }
      }
    }
  }

  /**
   * This method returns the number of click the painter has to receive to complete the creation.
   *
   * @return the number of click necessary to terminate the object shape.
   */
  @Override
  public int getCreationClickCount() {
    // No context is available here, so the search cannot filter by view and uses every child.
    findEditorForObjects();
    if (editorPainter != null) {
      return editorPainter.getCreationClickCount();
    }
    throw new IllegalStateException(this + "cannot be used as an ILcdGXYEditor" + "because it does not contain symbolizer painters which implement ILcdGXYEditor.");
  }

  /**
   * Returns true if the snap target can be accepted by this object. Clicking on an object that is not allowed to snap to this painter's target, will not start the edit.
   *
   * @param aGraphics the <code>Graphics</code> instance used for drawing
   * @param aContext  specifies model and view XY space as well as snapping info
   */
  @Override
  public boolean acceptSnapTarget(Graphics aGraphics, ILcdGXYContext aContext) {
    // The view-matched children are tried first; the search over all children is the fallback for
    // when that leaves no editor.
    findEditorForView(aContext);
    if (editorPainter != null) {
      return editorPainter.acceptSnapTarget(aGraphics, aContext);
    }
    findEditorForObjects();
    if (editorPainter != null) {
      return editorPainter.acceptSnapTarget(aGraphics, aContext);
    }
    throw new IllegalStateException(this + "cannot be used as an ILcdGXYEditor" + "because it does not contain symbolizer painters which implement ILcdGXYEditor.");
  }

}
