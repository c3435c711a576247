/*
 * Marker interface with no members, implemented by each sealed action hierarchy shown here.
 */
package ru.dranorio.domain.actions

interface Action
