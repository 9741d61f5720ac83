/* Stand-in for a core SDK painter interface (a painter that can append its outline to a path), written from its callers in this project. */
package com.luciad.view.gxy.painter;

import com.luciad.view.gxy.AWTPath;
import com.luciad.view.gxy.GeneralPathBuffer;
import com.luciad.view.gxy.ILcdGXYContext;
import com.luciad.view.gxy.ILcdGXYPainter;

/**
 * A painter that can append the outline of its object to a path.
 */
public interface PathAppender extends ILcdGXYPainter {

  /** @return whether the outline was appended */
  boolean appendAWTPath(ILcdGXYContext aContext, int aMode, AWTPath aPath);

  /** @return whether the outline was appended */
  boolean appendGeneralPath(ILcdGXYContext aContext, int aMode, GeneralPathBuffer aPath);
}
