package ru.pelvonor.application.dranorio.ui.help.faq.adapter
