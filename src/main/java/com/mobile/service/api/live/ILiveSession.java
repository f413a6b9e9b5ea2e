/*
 * Empty interface with no methods, so it imposes no contract on implementers.
 */
package com.mobile.service.api.live;

public interface ILiveSession {
}
