/*
 * Wraps a list of subscriber records into one value passed as a unit.
 */
package ru.dranorio.domain.model

data class SubscribersData(
    val subscribers: List<SubscriberModel>
)
