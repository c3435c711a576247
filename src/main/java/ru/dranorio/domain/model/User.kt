/*
 * User profile parsed by Gson; only canUsePromocode needs an explicit key mapping, and the other
 * keys match the property names.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.SerializedName

data class User(
    val id: Int,
    val balance: Double,
    val name: String,
    val phone: String,
    val status: Int,
    val demo: Boolean,
    @SerializedName("can_use_promocode")
    val canUsePromocode: Boolean,
    val watermark: String,
    val locked: Int,
    val showTeacherBounty: Boolean,
    val yandexCards: List<Card> = emptyList()
)
