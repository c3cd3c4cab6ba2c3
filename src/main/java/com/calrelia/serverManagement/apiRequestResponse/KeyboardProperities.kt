package com.calrelia.serverManagement.apiRequestResponse

import json.JsonKey

/**
 * One theme entry of a category; the fragment caches lists of these per category name and hands
 * them to ThemeListFragment.
 */
data class KeyboardProperities(
    @JsonKey("id") val id: Int,
    @JsonKey("key_cat_id") val keyCatId: Int,
    @JsonKey("priority") val priority: Int,
    @JsonKey("is_paid") val isPaid: Boolean,
    @JsonKey("thumbnail") val thumbnail: String,
    @JsonKey("button") val button: String,
    @JsonKey("background") val background: String,
    @JsonKey("color_code") val colorCode: String,
    @JsonKey("created_at") val createdAt: String,
    @JsonKey("updated_at") val updatedAt: String
)
