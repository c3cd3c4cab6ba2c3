/*
 * Gson model of one keyboard category from the server: id, display name, sort priority, timestamps
 * and the themes it holds. Only name is mutable.
 */
package com.calrelia.serverManagement.apiRequestResponse

import com.google.gson.annotations.SerializedName

data class KeyboardData(
    @SerializedName("id") val id: Int,
    @SerializedName("name") var name: String,
    @SerializedName("priority") val priority: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("keyboards") val keyboards: List<KeyboardProperities>
)
