/*
 * Location actions: two singleton cases and five data classes carrying an id, so equal ids make
 * equal actions.
 */
package ru.dranorio.domain.actions

sealed class LocationAction : Action {
    object CityAction: LocationAction()
    data class SchoolsOrKindergardensAction(val id: Int?): LocationAction()
    data class ClassAction(val id: Int?): LocationAction()
    data class GroupAction(val id: Int?): LocationAction()
    data class RegisterAction(val id: Int?): LocationAction()
    object AskLocationAction: LocationAction()
    /**
     * Unlike the four id-carrying cases above, this id is a non-null Int.
     */
    data class SendCityAction(val id: Int): LocationAction()
}
