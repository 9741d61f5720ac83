/*
 * Stand-in for the core SDK class com.luciad.imaging.ELcdLevelRelationship, written from its callers in this project.
 */
package com.luciad.imaging;

/**
 * How the levels of a multilevel image relate: overviews of the same data, or different data.
 */
public enum ELcdLevelRelationship {
  OVERVIEW,
  INDEPENDENT
}
