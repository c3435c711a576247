/*
 * Holds one dated income entry, split into a parents sum and a subscribers sum.
 */
package ru.dranorio.domain.model

data class IncomeHistory(
    val date: String,
    val parentsSum: Int,
    val subscribersSum: Int
)
