/*
 * Preference that stores a time of day as one int of minutes since midnight and shows it as its
 * summary. Persisting a new value calls notifyChanged so the summary is redrawn.
 */
package com.gc5.pcpanelapp.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference
import androidx.preference.Preference

class TimePickerPreference(context: Context, attrs: AttributeSet) : DialogPreference(context, attrs) {

    init {
        summaryProvider = Preference.SummaryProvider<TimePickerPreference> { parseSummary() }
    }

    fun getPersistedMinutesFromMidnight(): Int {
        return super.getPersistedInt(DEFAULT_MINUTES_FROM_MIDNIGHT)
    }

    fun persistMinutesFromMidnight(minutes: Int) {
        super.persistInt(minutes)
        notifyChanged()
    }

    fun getTime(): Time {
        val minutes = getPersistedMinutesFromMidnight()
        val hours = minutes / 60
        return Time(hours, minutes - hours * 60)
    }

    private fun parseSummary(): String {
        val time = getTime()
        // Only minutes are zero-padded: 65 gives 1:05 and 605 gives 10:05.
        return "${time.hours}:" + if (time.minutes >= 10) time.minutes else "0${time.minutes}"
    }

    companion object {
        private const val DEFAULT_HOUR = 1
        /**
         * 60 minutes, that is 01:00, is returned until a value is persisted.
         */
        const val DEFAULT_MINUTES_FROM_MIDNIGHT = DEFAULT_HOUR * 60
    }

    data class Time(val hours: Int, val minutes: Int)
}
