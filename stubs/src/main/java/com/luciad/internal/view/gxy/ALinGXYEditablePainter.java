/* Shared part of the stand-ins of the core SDK classes TLcdGXYShapePainter and TLcdGXYIconPainter, written from their callers in this project. */
package com.luciad.internal.view.gxy;

import com.luciad.view.gxy.ILcdGXYContext;
import com.luciad.view.gxy.ILcdGXYEditor;
import com.luciad.view.gxy.ILcdGXYEditorProvider;

import java.awt.Graphics;

/**
 * A painter of one object that is also its editor and editor provider. The stand-in view does not
 * edit: nothing changes.
 */
public abstract class ALinGXYEditablePainter extends ALinGXYPainter implements ILcdGXYEditor, ILcdGXYEditorProvider<Object> {

  protected Object fObject;
  private boolean fPaintCache;

  public void setPaintCache(boolean aPaintCache) {
    fPaintCache = aPaintCache;
  }

  @Override
  public void setObject(Object aObject) {
    fObject = aObject;
  }

  @Override
  public Object getObject() {
    return fObject;
  }

  @Override
  public ILcdGXYEditor getGXYEditor(Object aObject) {
    setObject(aObject);
    return this;
  }

  @Override
  public boolean edit(Graphics aGraphics, int aMode, ILcdGXYContext aContext) {
    return false;
  }

  @Override
  public boolean acceptSnapTarget(Graphics aGraphics, ILcdGXYContext aContext) {
    return false;
  }
}
