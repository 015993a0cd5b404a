/*
 * Stand-in for the outside weather library's screen, which can't be had here: a plain page
 * titled 天气 that says no weather service is reachable.
 */
package com.base.weatherlib.weather;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class WlWeatherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("天气");
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(18);
        text.setText("天气\n\n此处无法连接天气服务");
        setContentView(text);
    }
}
