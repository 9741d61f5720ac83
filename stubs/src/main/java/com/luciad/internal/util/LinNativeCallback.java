/* Stand-in for the core SDK annotation LinNativeCallback, written from its callers in this project. */
package com.luciad.internal.util;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a member that is called from elsewhere than the Java code around it (so it must be kept). */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface LinNativeCallback {
  String calledBy() default "";
}
