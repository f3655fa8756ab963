/*
 * Preference dialog fragment whose close handler ignores the result, whether confirmed or
 * cancelled.
 */
package com.gc5.pcpanelapp.fragment

import androidx.preference.PreferenceDialogFragmentCompat

class ExportDialogFragment : PreferenceDialogFragmentCompat() {
    override fun onDialogClosed(positiveResult: Boolean) {

    }
}
