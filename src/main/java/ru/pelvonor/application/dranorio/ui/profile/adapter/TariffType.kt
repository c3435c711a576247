/*
 * Enumerates two kinds of tariff, LOCATION and SUBSCRIBER.
 */
package ru.pelvonor.application.dranorio.ui.profile.adapter

enum class TariffType {
  LOCATION,
  SUBSCRIBER
}
