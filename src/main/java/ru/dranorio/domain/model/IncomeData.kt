/*
 * One income record: a String date with Int sums and tariff values.
 */
package ru.dranorio.domain.model

data class IncomeData(
    val date: String,
    val sum: Int,
    val maxSum: Int,
    val tariffParent: Int,
    val tariffSubscriber: Int,
    val parentsSum: Int,
    val subscribersSum: Int
)
