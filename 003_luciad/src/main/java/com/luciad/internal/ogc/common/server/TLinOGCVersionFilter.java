package com.luciad.internal.ogc.common.server;

import com.luciad.internal.ogc.common.TLinOGCVersion;
import com.luciad.ogc.common.ILcdInitializationConfig;
import com.luciad.ogc.common.TLcdOGCServiceException;
import com.luciad.util.ILcdFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

/**
 * An <code>ILcdFilter</code> which checks whether a given version string matches the given version(s).
 * The version filter expects a non-empty comma separated list of versions.
 * It allows "*" wildcards which must replace a complete part of the version numbering.
 * A wildcard only matches a single character, so multi-digit version parts are not matched by it.
 * The factory methods "createVersionFilter(...)" can be used
 * to obtain an instance of the <code>ILcdFilter</code>.
 *
 */
public final class TLinOGCVersionFilter
  implements ILcdFilter {

  private List<Pattern> regexPatterns = new ArrayList<Pattern>();
  private List<TLinOGCVersion> fixedVersions;

  public static void checkVersion(TLinOGCVersion version, ILcdFilter aVersionFilter) throws TLcdOGCServiceException {
    if (aVersionFilter != null &&
        !aVersionFilter.accept(version.toString())
        ) {
      throw new TLcdOGCServiceException(
          "The requested version is not supported by this server. Version: " + version.toString(),
          117,
          "version",
          "1.1.0",
          "WFS"
          );
    }
  }


  public static ILcdFilter createVersionFilter(ILcdInitializationConfig aConfig, String aParam, String aDefaultFilter) {
    String supportedVersions = aConfig.getParameter(aParam);
    return createVersionFilter(supportedVersions, aDefaultFilter);
  }

  public static ILcdFilter createVersionFilter(String supportedVersions,
                                               String aDefaultFilter) {
    ILcdFilter filter = null;
    if (supportedVersions != null) {
      if ("*".equals(supportedVersions) ||
          "*.*".equals(supportedVersions) ||
          "*.*.*".equals(supportedVersions)) {
        filter = new TLinOGCVersionFilter(aDefaultFilter);
      } else {
        filter = new TLinOGCVersionFilter(supportedVersions);
      }
    } else {
      filter = new TLinOGCVersionFilter(aDefaultFilter);
    }
    return filter;
  }

  public TLinOGCVersionFilter(String aSupportedVersions) {
    String[] values = aSupportedVersions.split(",");
    fixedVersions = new ArrayList<TLinOGCVersion>();
    for (int i = 0; i < values.length; i++) {
      if (values[i].contains("*")) {
        // we handle only the case that a complete number is replaced by the wildcard *
        StringTokenizer st = new StringTokenizer(values[i], ".");
        String regex = "";
        if (st.hasMoreTokens()) {
          String next = st.nextToken();
          if (!"*".equals(next)) {
            regex = regex + next + "\\.";
          } else {
            regex = regex + ".\\.";
          }
          if (st.hasMoreTokens()) {
            next = st.nextToken();
            if (!"*".equals(next)) {
              regex = regex + next + "\\.";
            } else {
              regex = regex + ".\\.";
            }
            if (st.hasMoreTokens()) {
              next = st.nextToken();
              if (!"*".equals(next)) {
                regex = regex + next;
              } else {
                regex = regex + ".";
              }
            } else {
              regex = regex + ".";
            }
          } else {
            regex = regex + ".\\..";
          }
        } else {
          regex = ".\\..\\..";
        }
        regexPatterns.add(Pattern.compile(regex));
      } else {
        fixedVersions.add(TLinOGCVersion.parse(
            values[i]
            ));
      }
    }
  }

  @Override
  public boolean accept(Object aObject) {
    try {
      TLinOGCVersion version = TLinOGCVersion.parse((String) aObject);
      for (TLinOGCVersion fixedVersion : fixedVersions) {
        if (version.equals(fixedVersion)) {
          return true;
        }
      }
    } catch (IllegalArgumentException e) {
      return false;
    }
    for (Iterator iter = regexPatterns.iterator(); iter.hasNext(); ) {
      Pattern pattern = (Pattern) iter.next();
      if (pattern.matcher(aObject.toString()).matches()) {
        return true;
      }
    }


    return false;
  }
}
