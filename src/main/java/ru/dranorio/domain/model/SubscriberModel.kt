/*
 * Plain value holder for one subscriber record; as a data class, it is compared and copied by
 * value.
 */
package ru.dranorio.domain.model

data class SubscriberModel (
    val id: Int,
    val user_id_subscriber: Int,
    val phone: String,
    val active: Int,
    val canSwitch: Boolean
)
