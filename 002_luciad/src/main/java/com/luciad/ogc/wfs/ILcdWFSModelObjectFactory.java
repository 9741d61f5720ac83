package com.luciad.ogc.wfs;

import com.luciad.shape.ILcdShape;
import com.luciad.util.ILcdFeatured;

/**
 * This interface is used to create the objects that are stored in the model.
 * </p>
 * This is a simple way to create objects out of shapes, without having to understand the underlying
 * encoding process.
 */
public interface ILcdWFSModelObjectFactory {

  /**
   * Creates an Object to store in a model during encoding.
   *
   * @param aShapeList   The array of shapes that have to be used for creation. Usually, this
   * array has length 1.
   * @param aOptionalFID The FID that has been extracted. Can be null.
   * @return An object suited for usage in a model.
   */
  Object createModelObject( ILcdShape[] aShapeList, ILcdFeatured aOptionalFID );

}
