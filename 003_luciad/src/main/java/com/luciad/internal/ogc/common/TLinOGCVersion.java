/*
 * Represents an OGC x.y.z version as three ints, with constants for common versions. It offers
 * strict parsing, ordering by major, then minor, then revision, and value equality consistent with
 * hashCode.
 */
package com.luciad.internal.ogc.common;

/**
 * An OGC version number of the form <code>x.y.z</code>.
 */
public final class TLinOGCVersion {

  public static final TLinOGCVersion V1_0_0 = new TLinOGCVersion(1, 0, 0);
  public static final TLinOGCVersion V1_1_0 = new TLinOGCVersion(1, 1, 0);
  public static final TLinOGCVersion V2_0_0 = new TLinOGCVersion(2, 0, 0);
  public static final TLinOGCVersion V2_0_2 = new TLinOGCVersion(2, 0, 2);
  public static final TLinOGCVersion V3_0_0 = new TLinOGCVersion(3, 0, 0);

  private final int fMajor;
  private final int fMinor;
  private final int fRevision;

  public TLinOGCVersion(int aMajor, int aMinor, int aRevision) {
    fMajor = aMajor;
    fMinor = aMinor;
    fRevision = aRevision;
  }

  /**
   * Parses a version string such as "1.1.0".
   *
   * @throws IllegalArgumentException when the string is not three dot-separated non-negative numbers.
   */
  public static TLinOGCVersion parse(String aVersion) {
    if (aVersion == null) {
      throw new IllegalArgumentException("No version given");
    }
    // The limit -1 keeps trailing empty parts. Without it, "1.1.0." would split into three parts
    // and parse as 1.1.0; with it, the split gives four parts and is rejected.
    String[] parts = aVersion.trim().split("\\.", -1);
    if (parts.length != 3) {
      throw new IllegalArgumentException("Invalid version: " + aVersion);
    }
    try {
      int[] numbers = new int[3];
      for (int i = 0; i < 3; i++) {
        // parseInt accepts a leading sign, so "+1.0.0" parses as 1.0.0, while "-1.0.0" is rejected
        // by the check below. Inner spaces such as "1. 1.0" fail, because trim applies only to the
        // whole string.
        numbers[i] = Integer.parseInt(parts[i]);
        if (numbers[i] < 0) {
          throw new IllegalArgumentException("Invalid version: " + aVersion);
        }
      }
      return new TLinOGCVersion(numbers[0], numbers[1], numbers[2]);
    } catch (NumberFormatException e) {
      throw new IllegalArgumentException("Invalid version: " + aVersion, e);
    }
  }

  /**
   * Decides on the first differing component, so 1.1.0 counts as at least 1.0.9 and 2.0.0 as at
   * least 1.9.9. Equal versions give true, and a null argument throws NullPointerException.
   */
  public boolean equalsOrIsGreaterThan(TLinOGCVersion aVersion) {
    if (fMajor != aVersion.fMajor) {
      return fMajor > aVersion.fMajor;
    }
    if (fMinor != aVersion.fMinor) {
      return fMinor > aVersion.fMinor;
    }
    return fRevision >= aVersion.fRevision;
  }

  @Override
  public boolean equals(Object aObject) {
    if (!(aObject instanceof TLinOGCVersion)) {
      return false;
    }
    TLinOGCVersion other = (TLinOGCVersion) aObject;
    return fMajor == other.fMajor && fMinor == other.fMinor && fRevision == other.fRevision;
  }

  @Override
  public int hashCode() {
    // Combines the components with multiplier 31, so versions that are equal under equals always
    // hash equally; for example, 1.1.0 gives (31 + 1) * 31 = 992.
    return (fMajor * 31 + fMinor) * 31 + fRevision;
  }

  @Override
  public String toString() {
    return fMajor + "." + fMinor + "." + fRevision;
  }
}
