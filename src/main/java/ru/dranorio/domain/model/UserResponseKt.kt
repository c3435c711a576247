/*
 * Integer status codes kept as compile-time constants, so their uses are inlined; JvmName names
 * the Java facade class UserResponseKt.
 */
@file:JvmName("UserResponseKt")

package ru.dranorio.domain.model

const val STATUS_NOT_SET = 0
const val STATUS_HAS_LK = 1               // Есть ЛК
const val STATUS_REFUSED = 2              // Отказ по заявке
const val STATUS_ON_MODERATION = 3
const val STATUS_MODERATION_DONE = 4
const val STATUS_NO_BBNKL = -1
const val STATUS_ERROR_REGISTRATION = -2
const val STATUS_SUBSCRIBER_ON_MODERATION = -4
