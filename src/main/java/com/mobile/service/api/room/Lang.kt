/*
 * Carries one string per language field: en, vi, zh and zhhk.
 */
package com.mobile.service.api.room

data class Lang(
    val en: String,
    val vi: String,
    val zh: String,
    val zhhk: String
)
