/* Stand-in for the core SDK interface com.luciad.view.gxy.ILcdGXYEditorProvider, written from its callers in this project. */
package com.luciad.view.gxy;

/**
 * Gives the editor for an object.
 */
public interface ILcdGXYEditorProvider<T> extends com.luciad.util.ILcdCloneable {

  ILcdGXYEditor getGXYEditor(Object aObject);
}
