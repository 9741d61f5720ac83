/*
 * Stand-in for the core SDK class com.luciad.imaging.ILcdImageModelDescriptor, written from its callers in this project.
 */
package com.luciad.imaging;

import com.luciad.model.ILcdModelDescriptor;

/**
 * Marks the descriptor of a model whose elements are images.
 */
public interface ILcdImageModelDescriptor extends ILcdModelDescriptor {
}
