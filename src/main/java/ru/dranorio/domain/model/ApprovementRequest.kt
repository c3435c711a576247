/*
 * Declares an empty class with no properties, so any instance carries no data.
 */
package ru.dranorio.domain.model

class ApprovementRequest
