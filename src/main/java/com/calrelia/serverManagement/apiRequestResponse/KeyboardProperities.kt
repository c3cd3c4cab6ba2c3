/*
 * Gson model of one keyboard theme, tied to its category by keyCatId. It carries a paid flag, sort
 * priority, thumbnail, button and background strings, a colour code and timestamps, mapped from
 * snake_case JSON keys.
 */
package com.calrelia.serverManagement.apiRequestResponse

import com.google.gson.annotations.SerializedName

data class KeyboardProperities(
    @SerializedName("id") val id: Int,
    @SerializedName("key_cat_id") val keyCatId: Int,
    @SerializedName("priority") val priority: Int,
    @SerializedName("is_paid") val isPaid: Boolean,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("button") val button: String,
    @SerializedName("background") val background: String,
    @SerializedName("color_code") val colorCode: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String
)
