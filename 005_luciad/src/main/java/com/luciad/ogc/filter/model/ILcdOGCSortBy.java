package com.luciad.ogc.filter.model;

/**
 * An ordering of objects by one or more properties; see {@link TLcdOGCSortBy}.
 */
public interface ILcdOGCSortBy {
}
