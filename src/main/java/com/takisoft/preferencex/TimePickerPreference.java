/*
 * A dialog preference that holds a time of day. The constructor reads from XML attributes a mode,
 * an output format, a summary format, whether to use the shared summary provider, and a default
 * time in HH:mm. getSummary() renders the time field, falling back to the summary captured before
 * the constructor body ran. The static block registers TimePickerDialogFragment as this class's
 * dialog. Within this class, time is only read, never assigned.
 */
package com.takisoft.preferencex;

import androidx.core.content.res.TypedArrayUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;
import androidx.preference.Preference;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.takisoft.preferencex.PreferenceFragmentCompat;
import com.fenletor.nanfung.dev.R;
import dialogs.TimePickerDialogFragment;
import styleables.PickerStyleables;

public class TimePickerPreference extends DialogPreference {
    /**
     * Locale.US keeps the 24-hour HH:mm pattern independent of the device locale. It is used only
     * for the default time attribute, producing a Date whose meaningful fields are the hour and
     * minute.
     */
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.US);
    public Date time, defaultTime;
    /**
     * Read as an int defaulting to 0 when the attribute is absent; this class stores it but does
     * not interpret it.
     */
    public int mode;
    public String format;
    public CharSequence summaryFormat;
    /**
     * Captured after the superclass constructor but before the constructor body can install a
     * summary provider; getSummary() falls back to it.
     */
    public CharSequence defaultSummary = super.getSummary();

    static {
        PreferenceFragmentCompat.registerPreferenceFragment(TimePickerPreference.class, TimePickerDialogFragment.class);
    }

    @SuppressLint("RestrictedApi")
    public TimePickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs, TypedArrayUtils.getAttr(context, com.fenletor.nanfung.dev.R.attr.dialogPreferenceStyle, android.R.attr.dialogPreferenceStyle), 0);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, PickerStyleables.timePickerAttrs, TypedArrayUtils.getAttr(context, com.fenletor.nanfung.dev.R.attr.dialogPreferenceStyle, android.R.attr.dialogPreferenceStyle), 0);
        this.mode = typedArray.getInt(R.styleable.TimePickerPreference_timePicker_mode, 0);
        this.format = typedArray.getString(R.styleable.TimePickerPreference_timePicker_format);
        this.summaryFormat = typedArray.getText(R.styleable.TimePickerPreference_timePicker_summaryFormat);
        // All time preferences share one TimeSummaryProvider, which replaces the format and
        // summaryFormat handling in getSummary().
        if (typedArray.getBoolean(R.styleable.TimePickerPreference_timePicker_useSummaryProvider, false)) {
            // Created on first use and then reused by every time preference that enables the
            // summary provider.
            if (TimeSummaryProvider.INSTANCE == null) {
                TimeSummaryProvider.INSTANCE = new TimeSummaryProvider();
            }
            setSummaryProvider(TimeSummaryProvider.INSTANCE);
            notifyChanged();
        }
        String defaultTimeString = typedArray.getString(R.styleable.TimePickerPreference_timePicker_defaultTime);
        if (!TextUtils.isEmpty(defaultTimeString)) {
            try {
                defaultTime = TIME_FORMAT.parse(defaultTimeString);
            } catch (ParseException e) {
                // A bad default time is only logged, and defaultTime stays null.
                e.printStackTrace();
            }
        }
        typedArray.recycle();
    }
    /**
     * A summary provider takes precedence; otherwise a null time gives defaultSummary, and any
     * other time is formatted and optionally wrapped in summaryFormat.
     */
    @Override
    public CharSequence getSummary() {
        if (getSummaryProvider() != null) {
            return getSummaryProvider().provideSummary(this);
        }
        if (time == null) {
            return defaultSummary;
        }
        // With no format attribute, the context's system time format is used, so the summary
        // follows the user's 12- or 24-hour setting.
        DateFormat timeFormat = format == null ? android.text.format.DateFormat.getTimeFormat(getContext()) : new SimpleDateFormat(format, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        String formattedTime = timeFormat.format(calendar.getTime());
        // summaryFormat is a String.format pattern taking the formatted time, e.g. "Reminder at
        // %s" with "7:05 PM" returns "Reminder at 7:05 PM".
        if (summaryFormat != null && formattedTime != null) {
            return String.format(summaryFormat.toString(), formattedTime);
        } else if (formattedTime != null) {
            return formattedTime;
        }
        return defaultSummary;
    }
    @Override
    public Object onGetDefaultValue(TypedArray typedArray, int i) {
        return typedArray.getString(i);
    }
    /**
     * Renders the stored time in the context's system time format, or the not_set string when time
     * is null, ignoring format and summaryFormat. The cast requires the preference to be a
     * TimePickerPreference.
     */
    public static final class TimeSummaryProvider implements Preference.SummaryProvider {
        public static TimeSummaryProvider INSTANCE = null;
        @Override
        public CharSequence provideSummary(Preference preference) {
            TimePickerPreference timePreference = (TimePickerPreference) preference;
            return timePreference.time == null ? timePreference.getContext().getString(com.fenletor.nanfung.dev.R.string.not_set)
                    : android.text.format.DateFormat.getTimeFormat(timePreference.getContext()).format(timePreference.time);
        }
    }
}
