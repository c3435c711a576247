/*
 * Holds a nullable list of Block records, so callers must handle null as well as empty.
 */
package ru.dranorio.domain.model

class BlockInfoResponse(val blocks: List<Block>?)
