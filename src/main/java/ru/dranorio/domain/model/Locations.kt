/*
 * Declares Locations as an empty class with no properties or members.
 */
package ru.dranorio.domain.model

class Locations
