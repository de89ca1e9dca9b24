/*
 * Inflates view_user_info into this LinearLayout when constructed and stores its
 * value_info_textview in the static status field, so each new instance replaces the reference that
 * any earlier instance left there.
 */
package com.privelin.invowifi;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DemoView extends LinearLayout {
    private static final String TAG = "HomeUserView";
    public static TextView status;

    public DemoView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        status = (TextView) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_user_info, this).findViewById(R.id.value_info_textview);
    }
}
