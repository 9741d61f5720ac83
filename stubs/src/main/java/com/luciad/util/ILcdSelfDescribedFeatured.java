/* Stand-in for the core SDK interface ILcdSelfDescribedFeatured, written from its callers in this project. */
package com.luciad.util;

/**
 * A featured object that knows its own featured descriptor.
 */
public interface ILcdSelfDescribedFeatured extends ILcdFeatured {

  ILcdFeaturedDescriptor getFeaturedDescriptor();
}
