/*
 * Each invoke builds a new PagerGridLayoutManager with arguments 2, 4, 1.
 */
package com.mobile.gift

import com.gcssloop.widget.PagerGridLayoutManager

internal object PagerGridLayoutManagerFactory : () -> PagerGridLayoutManager {
    override fun invoke(): PagerGridLayoutManager {
        return PagerGridLayoutManager(2, 4, 1)
    }
}
