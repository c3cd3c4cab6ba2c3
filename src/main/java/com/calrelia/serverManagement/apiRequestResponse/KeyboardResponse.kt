package com.calrelia.serverManagement.apiRequestResponse

import json.JsonKey

/**
 * Top-level response body; data holds the theme categories.
 */
data class KeyboardResponse(
    @JsonKey("status") val status: String,
    @JsonKey("message") val message: String,
    @JsonKey("data") val data: List<KeyboardData>
)
