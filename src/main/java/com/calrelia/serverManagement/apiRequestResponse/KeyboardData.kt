package com.calrelia.serverManagement.apiRequestResponse

import json.JsonKey

/**
 * One theme category of the response; keyboards holds the themes listed under it.
 */
data class KeyboardData(
    @JsonKey("id") val id: Int,
    @JsonKey("name") var name: String,
    @JsonKey("priority") val priority: Int,
    @JsonKey("created_at") val createdAt: String,
    @JsonKey("updated_at") val updatedAt: String,
    @JsonKey("keyboards") val keyboards: List<KeyboardProperities>
)
