/*
 * Countdown timer that copies the remaining whole seconds into the splash activity's secondsLeft
 * field and its countdown label on every tick, and sets the field to zero when the timer finishes.
 */
package app.rating;

import android.os.CountDownTimer;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_SplashActivity;


public class SplashCountdownTimer extends CountDownTimer {
    public final CIDL_Init_SplashActivity activity;

    public SplashCountdownTimer(CIDL_Init_SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so adding 1 rounds up. For example, 2500 ms left gives 2 + 1
        // = 3, and 999 ms left gives 1, so a tick never shows 0.
        this.activity.secondsLeft = (millisUntilFinished / 1000) + 1;
        this.activity.binding.countdownText.setText(new StringBuilder("").append(this.activity.secondsLeft).toString());
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        // Only the field is set to zero here. The label keeps the last value written by onTick.
        this.activity.secondsLeft = 0L;
    }
}
