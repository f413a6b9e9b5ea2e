/*
 * Socket connection contract: connect, optionally forced, check state, destroy.
 */
package com.mobile.service.api.connect

interface IConnectSvr  {
  fun connectImSocket(isForce: Boolean)
  fun connectImSocket()
  fun isConnected() : Boolean
  fun destroySocket()
}
