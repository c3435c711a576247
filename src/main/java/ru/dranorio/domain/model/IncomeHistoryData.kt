/*
 * Wraps a list of IncomeHistory entries, which may be empty.
 */
package ru.dranorio.domain.model

data class IncomeHistoryData(val history: List<IncomeHistory>)
