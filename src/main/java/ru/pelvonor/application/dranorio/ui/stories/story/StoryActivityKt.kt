package ru.pelvonor.application.dranorio.ui.stories.story
