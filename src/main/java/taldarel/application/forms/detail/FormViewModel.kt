package taldarel.application.forms.detail

import androidx.lifecycle.ViewModel

import taldarel.model.AdminForm

/**
 * The form chosen to fill in.
 */
class FormViewModel(val form: AdminForm) : ViewModel()
