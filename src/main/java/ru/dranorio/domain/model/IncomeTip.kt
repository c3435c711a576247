package ru.dranorio.domain.model

/**
 * Body of teacher/bounty/help; nothing reads its fields.
 */
class IncomeTip
