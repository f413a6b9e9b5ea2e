/*
 * Reports app-open, sign-up, product-view and purchase events to both the Facebook App Events
 * logger and Firebase Analytics. Each method wraps the given Context in a new WeakReference and
 * reads it straight away, while the parameter still holds the context. It then creates a fresh
 * logger and Firebase instance and sends one event with its own Bundle to each service.
 * Purchase-related methods derive a USD price from the ChargeItem. init keeps no state, and none
 * of the methods depends on another having been called first.
 */
package com.mobile.common.utils

import android.content.Context
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.mobile.service.api.user.ChargeItem
import java.lang.ref.WeakReference

class AppEventsUtils {
    companion object {
        //初始化
        fun init() {
            // Debug mode must be on for the added APP_EVENTS logging behavior to print the events
            // sent by the other methods.
            FacebookSdk.setIsDebugEnabled(true)
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        }

        /**
         *open
         */
        fun open(context: Context) {
            WeakReference<Context>(context).get()?.let {
                // Facebook gets a raw event-name string here, while Firebase receives a LOGIN
                // event whose method is "open", so an app open shows up as a login there.
                AppEventsLogger.newLogger(it).logEvent("fb_mobile_activate_app")
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(
                    WeakReference<Context>(context).get()!!
                )
                val bundle = Bundle()
                bundle.putString("method", "open")
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
            }
        }

        /**
         *注册
         */
        fun register(context: Context) {
            WeakReference<Context>(context).get()?.let {
                // Sign-up goes to Facebook under a raw event name and to Firebase as SIGN_UP with
                // method "register".
                AppEventsLogger.newLogger(it).logEvent("fb_registration_method")
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(
                    WeakReference<Context>(context).get()!!
                )
                val bundle = Bundle()
                bundle.putString("method", "register")
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle)
            }
        }

        /**
         *开始查看商品
         */
        fun look(context: Context, mChargeItem: ChargeItem) {
            val mContext = WeakReference<Context>(context)
            if (mContext.get() != null) {
                val params = Bundle()
                // Converting to Double before dividing keeps the fraction: a goldAmount of 499
                // gives 4.99.
                val price = mChargeItem.goldAmount.toDouble() / 100
                params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, mChargeItem.chargeProdId) //商品或广告ID
                params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
                params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD")
                // VALUE_TO_SUM carries the price so that Facebook can total it across
                // viewed-content events.
                params.putDouble(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, price)
                AppEventsLogger.newLogger(mContext.get()!!)
                    .logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)

                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext.get()!!)
                val bundle = Bundle()
                bundle.putString("method", mChargeItem.chargeProdId)
                bundle.putDouble("price", price)
                bundle.putString("virtual_currency_name", "USD")
                // Firebase receives a SEARCH event for a product view, with the product id under
                // "method" and the price under "price".
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)
            }
        }

        /**
         *开始购买
         */
        fun buy(context: Context, mChargeItem: ChargeItem) {
            val mContext = WeakReference<Context>(context)
            if (mContext.get() != null) {
                val params = Bundle()
                // Same price rule as in look: goldAmount / 100, e.g. 1000 becomes 10.0.
                val price = mChargeItem.goldAmount.toDouble() / 100
                params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, mChargeItem.chargeProdId) //商品或广告ID
                params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
                params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD")
                params.putDouble(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, price)
                params.putDouble(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, price)//数量
                // The standard Facebook purchased event is used, so these purchases count in
                // Facebook's built-in purchase reporting.
                AppEventsLogger.newLogger(mContext.get()!!)
                    .logEvent(AppEventsConstants.EVENT_NAME_PURCHASED, params)

                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext.get()!!)
                val bundle = Bundle()
                bundle.putString("method", mChargeItem.chargeProdId) //商品ID
                bundle.putDouble("price", price)
                bundle.putString("virtual_currency_name", "USD")
                // Firebase gets its standard PURCHASE event, with the same price and product id as
                // the Facebook event.
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
            }
        }

        /**
         *首次购买
         */
        fun buyFirst(context: Context, mChargeItem: ChargeItem) {
            val mContext = WeakReference<Context>(context)
            if (mContext.get() != null) {
                val params = Bundle()
                val price = mChargeItem.goldAmount.toDouble() / 100
                params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, mChargeItem.chargeProdId) //商品或广告ID
                params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
                params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD")
                params.putDouble(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, price)
                params.putDouble(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, price)//数量
                // The parameters match buy, but the event is the custom name "FIRST_PURCHASE" for
                // both services. Nothing here tracks whether a purchase is really the first, so
                // the caller must decide that.
                AppEventsLogger.newLogger(mContext.get()!!).logEvent("FIRST_PURCHASE", params)

                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext.get()!!)
                val bundle = Bundle()
                bundle.putString("method", mChargeItem.chargeProdId)
                bundle.putDouble("price", price)
                bundle.putString("virtual_currency_name", "USD")
                mFirebaseAnalytics.logEvent("FIRST_PURCHASE", bundle)
            }
        }
    }
}
