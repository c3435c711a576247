/*
 * Pairs a token string with a nested Response, which holds the TokenData.
 */
package ru.dranorio.domain.model

class SendCodeResponse(
    val token: String,
    val response: Response
)
