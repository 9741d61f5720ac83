/* Stand-in for the core SDK interface ILcdFeaturedDescriptorProvider, written from its callers in this project. */
package com.luciad.util;

/** Gives the descriptor of a featured object. */
public interface ILcdFeaturedDescriptorProvider {

  ILcdFeaturedDescriptor getFeaturedDescriptor(ILcdFeatured aObject);
}
