package com.base.http.api

/**
 * Short access to the Retrofit services: AC.get(XxxApiService::class.java) or AC[XxxApiService::class.java].
 */
object AC {
    @JvmStatic
    operator fun <T> get(service: Class<T>): T = ApiCenter.instance().getApiService(service)
}
