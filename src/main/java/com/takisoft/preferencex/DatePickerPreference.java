/*
 * A dialog preference that holds a date. The constructor reads min, max and default dates as
 * MM/dd/yyyy strings from XML attributes, along with an optional output format, a summary format
 * and whether to use the shared summary provider. setDateString() parses a stored string into the
 * date field and triggers a refresh. getSummary() renders that date, falling back to the summary
 * captured before the constructor body ran. The static block registers DatePickerDialogFragment as
 * this class's dialog with PreferenceFragmentCompat.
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

import dialogs.DatePickerDialogFragment;
import com.takisoft.preferencex.PreferenceFragmentCompat;
import com.fenletor.nanfung.dev.R;
import styleables.PickerStyleables;

public class DatePickerPreference extends DialogPreference {
    /**
     * Fixed to Locale.US so parsing the numeric MM/dd/yyyy pattern does not depend on the device
     * locale; all attribute and stored date strings go through it.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    public String format;
    public Date date;
    public Date defaultDate;
    public Date minDate;
    public Date maxDate;
    public CharSequence summaryFormat;
    /**
     * Field initializers run after the superclass constructor but before the constructor body, so
     * this captures the base summary before any summary provider is installed below.
     */
    public CharSequence defaultSummary = super.getSummary();

    static {
        // Runs once when the class is loaded, so the dialog mapping is registered before any
        // instance can be displayed.
        PreferenceFragmentCompat.registerPreferenceFragment(DatePickerPreference.class, DatePickerDialogFragment.class);
    }

    @SuppressLint("RestrictedApi")
    public DatePickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs, TypedArrayUtils.getAttr(context, com.fenletor.nanfung.dev.R.attr.dialogPreferenceStyle, android.R.attr.dialogPreferenceStyle), 0);

        // Uses the same default style attribute as the super call, so the picker attributes
        // resolve against the same theme style; the array is recycled at the end of the
        // constructor.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, PickerStyleables.datePickerAttrs, TypedArrayUtils.getAttr(context, com.fenletor.nanfung.dev.R.attr.dialogPreferenceStyle, android.R.attr.dialogPreferenceStyle), 0);
        String minDateString = typedArray.getString(R.styleable.DatePickerPreference_datePicker_minDate);
        String maxDateString = typedArray.getString(R.styleable.DatePickerPreference_datePicker_maxDate);
        String defaultDateString = typedArray.getString(R.styleable.DatePickerPreference_datePicker_defaultDate);
        // All date preferences share one DateSummaryProvider. Once it is set, getSummary() returns its
        // summary and ignores format and summaryFormat.
        if (typedArray.getBoolean(R.styleable.DatePickerPreference_datePicker_useSummaryProvider, false)) {
            // Created on first use and then reused by every date preference that enables the
            // summary provider.
            if (DateSummaryProvider.INSTANCE == null) {
                DateSummaryProvider.INSTANCE = new DateSummaryProvider();
            }
            setSummaryProvider(DateSummaryProvider.INSTANCE);
            notifyChanged();
        }
        //the string must be in "MM/dd/yyyy" format
        if (!TextUtils.isEmpty(minDateString)) {
            try {
                minDate = DATE_FORMAT.parse(minDateString);
            } catch (ParseException e) {
                // An unparsable value is only logged; minDate keeps its previous value, which is
                // null in a new instance. The same holds for maxDate and defaultDate below.
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(maxDateString)) {
            try {
                maxDate = DATE_FORMAT.parse(maxDateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(defaultDateString)) {
            try {
                defaultDate = DATE_FORMAT.parse(defaultDateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Both stay null when their attributes are absent; getSummary() then uses the long date
        // format and does no wrapping.
        this.format = typedArray.getString(R.styleable.DatePickerPreference_datePicker_format);
        this.summaryFormat = typedArray.getText(R.styleable.DatePickerPreference_datePicker_summaryFormat);
        typedArray.recycle();
    }
    /**
     * Resolution order: a summary provider wins; otherwise a null date gives defaultSummary;
     * otherwise the date is formatted with format, or with the context's long date format when
     * format is null, and placed into summaryFormat if one is set.
     */
    @Override
    public CharSequence getSummary() {
        if (getSummaryProvider() != null) {
            return getSummaryProvider().provideSummary(this);
        }
        if (date == null) {
            return defaultSummary;
        }
        DateFormat dateFormat = format == null ? android.text.format.DateFormat.getLongDateFormat(getContext()) : new SimpleDateFormat(format, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String formattedTime = dateFormat.format(calendar.getTime());
        // summaryFormat is used as a String.format pattern with the formatted date as its single
        // argument, e.g. "Starts on %s" with formatted value F gives "Starts on F".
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
	 * A null string with readDefaultValue false leaves date untouched. Otherwise an empty or null
	 * string clears date, and an unparsable one is logged and clears it. Every update ends with
	 * notifyChanged() so the summary refreshes.
	 */
	public final void setDateString(String dateString, boolean readDefaultValue) {
		boolean hasDateString = dateString != null && !dateString.equals(null);
		if (hasDateString || readDefaultValue) {
            if (!TextUtils.isEmpty(dateString)) {
                try {
                    date = DATE_FORMAT.parse(dateString);
                } catch (ParseException e) {
                    e.printStackTrace();
                    date = null;
                }
            } else {
                date = null;
            }
            notifyChanged();
		}
	}

    /**
     * Renders the stored date in the context's long date format, or the not_set string when date
     * is null. It reads the date field directly and ignores format and summaryFormat. The cast
     * throws ClassCastException if the provider is attached to any other preference type.
     */
    public static final class DateSummaryProvider implements Preference.SummaryProvider {
        public static DateSummaryProvider INSTANCE = null;

        @Override
        public CharSequence provideSummary(Preference preference) {
            DatePickerPreference datePreference = (DatePickerPreference) preference;
            return datePreference.date == null ? datePreference.getContext().getString(com.fenletor.nanfung.dev.R.string.not_set)
                    : android.text.format.DateFormat.getLongDateFormat(datePreference.getContext()).format(datePreference.date);
        }
    }
}
