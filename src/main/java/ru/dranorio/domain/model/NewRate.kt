/*
 * Describes a decoded rate: prices arrive as strings, while period and day limits are integers.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * price falls back to "0" only when constructed in Kotlin without it.
 */
class NewRate(
	@SerializedName("id") @Expose val id: Int,
	@SerializedName("name") val name: String,
	@SerializedName("description") val description: String,
	@SerializedName("price") val price: String = "0",
	@SerializedName("price_i") val priceI: String,
	@SerializedName("price_u") val priceU: String,
	@SerializedName("period") val period: Int,
	@SerializedName("maxFreezedDays") val maxFreezedDays: Int,
	@SerializedName("curConfigPrice") val curConfigPrice: Int
)
