/*
 * Gson model of the server's keyboard reply: a status, a message and the category list.
 */
package com.calrelia.serverManagement.apiRequestResponse

import com.google.gson.annotations.SerializedName

data class KeyboardResponse(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: List<KeyboardData>
)
