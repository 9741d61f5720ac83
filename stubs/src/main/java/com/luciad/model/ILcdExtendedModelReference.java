/* Stand-in for the core SDK interface ILcdExtendedModelReference, written from its callers in this project. */
package com.luciad.model;

/**
 * A model reference that also carries metadata: its name and the authority that defines it.
 */
public interface ILcdExtendedModelReference extends ILcdModelReference {

  TLcdModelReferenceMetadata getModelReferenceMetadata();
}
