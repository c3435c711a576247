/*
 * Holds the list of story categories, each carrying its own records.
 */
package ru.dranorio.domain.model

data class StoriesData(
    val stories: List<StoryCategory>
)
