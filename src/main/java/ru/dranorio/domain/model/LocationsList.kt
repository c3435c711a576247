/*
 * Holds NewLocation items; isNotEmpty forwards straight to the wrapped list.
 */
package ru.dranorio.domain.model

data class LocationsList(
    val locations :List<NewLocation>
){
    fun isNotEmpty() = this.locations.isNotEmpty()
}
