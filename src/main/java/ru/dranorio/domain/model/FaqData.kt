/*
 * Holds the FAQ groups; Gson maps the JSON key faq onto faqGroups.
 */
package ru.dranorio.domain.model

import com.google.gson.annotations.SerializedName

data class FaqData(
    @SerializedName("faq") val faqGroups: List<FaqGroup>
)
