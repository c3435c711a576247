/*
 * An empty class with no properties or members, whose instances hold no data.
 */
package ru.dranorio.domain.model

@Suppress("unused")
class CameraResponse
