/*
 * Common abstract parent for the app's activities; it adds nothing to AppCompatActivity.
 */
package ru.pelvonor.application.dranorio.ui.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity()
