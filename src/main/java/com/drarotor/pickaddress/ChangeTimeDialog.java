/*
 * Date picker whose year and month wheels drive the day wheel. Wheel indexes map to values by
 * offset: year index i is 1900 + i, month index j is month j + 1 and day index k is day k + 1.
 * Changes on the year or month wheel rebuild the day list through updateDays, and the constructor
 * ends by selecting today.
 */
package com.drarotor.pickaddress;

import android.content.Context;

import com.drarotor.activity.R;
import com.drarotor.pickaddress.wheel.widget.adapters.ArrayWheelAdapter;
import com.drarotor.pickaddress.wheel.widget.views.OnTimeWheelChangedListener;
import com.drarotor.pickaddress.wheel.widget.views.TimeWheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 选择日期（生日）：年、月、日三个滚轮，年份从 1900 到今年，日数随年月变化。
 * 默认选中今天；确定后把年、月（1 到 12）、日交给 OnBirthListener。
 */
public class ChangeTimeDialog extends PickerDialog {

    private static final int START_YEAR = 1900;

    private TimeWheelView wvYear;
    private TimeWheelView wvMonth;
    private TimeWheelView wvDay;
    private OnBirthListener onBirthListener;

    public ChangeTimeDialog(Context context) {
        super(context, R.layout.dialog_time_picker, "选择日期");
        wvYear = (TimeWheelView) findViewById(R.id.wheel_year);
        wvMonth = (TimeWheelView) findViewById(R.id.wheel_month);
        wvDay = (TimeWheelView) findViewById(R.id.wheel_day);

        Calendar today = Calendar.getInstance();
        List<String> years = new ArrayList<>();
        // Example: index 100 is the year 2000; the last index is the current year.
        for (int year = START_YEAR; year <= today.get(Calendar.YEAR); year++) {
            years.add(year + "年");
        }
        List<String> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(month + "月");
        }
        wvYear.setViewAdapter(new ArrayWheelAdapter(context, years));
        wvMonth.setViewAdapter(new ArrayWheelAdapter(context, months));

        // 年、月变化时重新计算这个月的天数
        OnTimeWheelChangedListener dateChangedListener = new OnTimeWheelChangedListener() {
            @Override
            public void onChanged(TimeWheelView timeWheelView, int oldValue, int newValue) {
                updateDays();
            }
        };
        // The day wheel gets no listener, since its changes affect no other wheel.
        wvYear.addChangingListener(dateChangedListener);
        wvMonth.addChangingListener(dateChangedListener);

        setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DATE));
    }

    public void setBirthdayListener(OnBirthListener onBirthListener) {
        this.onBirthListener = onBirthListener;
    }

    /**
     * 选中某一天，month 为 1 到 12
     */
    public void setDate(int year, int month, int day) {
        wvYear.setCurrentItem(year - START_YEAR);
        wvMonth.setCurrentItem(month - 1);
        // Days are rebuilt before the day is selected, so the day index is set against the chosen
        // month's length.
        updateDays();
        wvDay.setCurrentItem(day - 1);
    }

    /** 按选中的年月设置日滚轮，原来选中的日超过当月天数时选中最后一天 */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields, so only the year, month and day 1 set next decide
        // the result.
        calendar.clear();
        // Calendar months are 0-based, hence the minus one.
        calendar.set(getYear(), getMonth() - 1, 1);
        // February gives 29 in a leap year and 28 otherwise, 1900 included.
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> days = new ArrayList<>();
        for (int day = 1; day <= maxDay; day++) {
            days.add(day + "日");
        }
        wvDay.setViewAdapter(new ArrayWheelAdapter(getContext(), days));
    }

    private int getYear() {
        return START_YEAR + wvYear.getCurrentItem();
    }

    private int getMonth() {
        return wvMonth.getCurrentItem() + 1;
    }

    @Override
    void onConfirm() {
        // Values are sent as plain numbers without zero padding, such as month "3"; the listener
        // must be set before confirming.
        onBirthListener.onClick(String.valueOf(getYear()), String.valueOf(getMonth()),
                String.valueOf(wvDay.getCurrentItem() + 1));
    }

    public interface OnBirthListener {
        void onClick(String year, String month, String day);
    }
}
