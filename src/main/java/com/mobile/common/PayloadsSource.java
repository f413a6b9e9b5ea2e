/*
 * Source-only annotation holding payload string constants such as GIFT_MIC_1.
 */
package com.mobile.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PayloadsSource {
    String GIFT_MIC_1 = "1";
}
