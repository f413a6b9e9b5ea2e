/*
 * Entry point for the home feature, exposing only its manager.
 */
package com.mobile.service.api.home;

public interface IHomeSvr {
    IHomeMgr getMgr();
}
