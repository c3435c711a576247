package ru.dranorio.domain.model
