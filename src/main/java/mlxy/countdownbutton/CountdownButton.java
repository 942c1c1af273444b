/*
 * A button that counts down after a click or a startCountdown call. On each tick it shows the
 * prefix, the remaining units and the suffix, and at the end it restores its saved text. Its
 * settings come from XML attributes at construction. timer doubles as the running flag, so only
 * one countdown runs at a time, and stopCountdown ends it on finish or when the view is detached.
 */
package mlxy.countdownbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 倒计时按钮: 倒计时中显示 prefix + 剩余时间 + suffix, 结束后恢复原来的文字.
 * 属性 countdown(总时长) 与 interval(间隔) 的单位为 timeUnit(millisecond 或 second).
 */
public class CountdownButton extends Button {
    private final long timeUnit;
    private final long countdown;
    private final long interval;
    private final String prefix;
    private final String suffix;
    private final boolean disableOnCountdown;
    private final boolean startOnClick;
    private final boolean keepCountingDownInBackground;

    private CharSequence text;
    private CountDownTimer timer;

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountdownButton);
        timeUnit = a.getInt(R.styleable.CountdownButton_timeUnit, 1000);
        // Durations are multiplied by timeUnit into milliseconds. The defaults of 60 and 1 with
        // unit 1000 give a 60000 ms countdown that ticks every 1000 ms.
        countdown = a.getInt(R.styleable.CountdownButton_countdown, 60) * timeUnit;
        interval = a.getInt(R.styleable.CountdownButton_interval, 1) * timeUnit;
        prefix = a.hasValue(R.styleable.CountdownButton_prefix) ? a.getString(R.styleable.CountdownButton_prefix) : "";
        suffix = a.hasValue(R.styleable.CountdownButton_suffix) ? a.getString(R.styleable.CountdownButton_suffix) : "";
        disableOnCountdown = a.getBoolean(R.styleable.CountdownButton_disableOnCountdown, true);
        startOnClick = a.getBoolean(R.styleable.CountdownButton_startOnClick, true);
        keepCountingDownInBackground = a.getBoolean(R.styleable.CountdownButton_keepCountingDownInBackground, false);
        a.recycle();
    }

    @Override
    public boolean performClick() {
        // Starts before super.performClick, so the click listener runs with the timer already
        // created.
        if (startOnClick) {
            startCountdown();
        }
        return super.performClick();
    }

    public void startCountdown() {
        // Ignored while a countdown is running, so repeated clicks do not restart it.
        if (timer != null) {
            return;
        }
        // Saved so that stopCountdown can restore the original label.
        text = getText();
        if (disableOnCountdown) {
            setEnabled(false);
        }
        timer = new CountDownTimer(countdown, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time to whole units: with unit 1000 and 59400 ms left, it
                // shows the prefix, then 59, then the suffix.
                setText(prefix + Math.round((double) millisUntilFinished / timeUnit) + suffix);
            }

            @Override
            public void onFinish() {
                stopCountdown();
            }
        }.start();
    }

    private void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(text);
            // Re-enables the button even when disableOnCountdown is false.
            setEnabled(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // When keepCountingDownInBackground is false, leaving the window cancels the countdown and
        // restores the button; otherwise the timer keeps running after detach.
        if (!keepCountingDownInBackground) {
            stopCountdown();
        }
        super.onDetachedFromWindow();
    }
}
