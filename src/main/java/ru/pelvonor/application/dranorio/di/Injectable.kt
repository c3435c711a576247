/*
 * Marker interface with no members, so it requires nothing of implementers.
 */
package ru.pelvonor.application.dranorio.di

interface Injectable
