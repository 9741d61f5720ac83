/* Stand-in for the core SDK interface com.luciad.view.gxy.ILcdGXYEditor, written from its callers in this project. */
package com.luciad.view.gxy;

import com.luciad.util.ILcdCloneable;

import java.awt.Graphics;

/**
 * Edits one object (set with setObject) from the user's moves in a GXY view.
 */
public interface ILcdGXYEditor extends ILcdCloneable {

  void setObject(Object aObject);

  Object getObject();

  boolean edit(Graphics aGraphics, int aMode, ILcdGXYContext aContext);

  int getCreationClickCount();

  boolean acceptSnapTarget(Graphics aGraphics, ILcdGXYContext aContext);
}
