/*
 * Declares a class with no members; its instances carry no data.
 */
package ru.dranorio.domain.model

class UploadPassportRequest {
}
