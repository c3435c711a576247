/*
 * Tariff display model: price, checked state, current rate id and the rates list can change, while
 * the other fields are fixed.
 */
package ru.pelvonor.application.dranorio.ui.profile.adapter

import ru.dranorio.domain.model.NewRate

data class Tariff(
  val id: String,
  val name: String,
  var price: Int,
  val type: TariffType,
  val canSwitch: Boolean,
  var isChecked:Boolean = true,
  var currentRateId:Int = 0,
  var rates: List<NewRate> = arrayListOf(),
  val canPay: Boolean = false
  )
