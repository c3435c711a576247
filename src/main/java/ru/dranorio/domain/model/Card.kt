/*
 * Holds every card field as a non-null string, except the integer id.
 */
package ru.dranorio.domain.model

data class Card(val id: Int, val first6: String, val last4: String, val expiry: String, val card_type: String)
