package com.zenreria.zdzq.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base activity: sets the layout, binds the views with ButterKnife, then calls initViews.
 */
public abstract class AdActivity extends AppCompatActivity {

    protected Activity activity;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    protected void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * No ad service is built in, so the banner containers stay hidden while ads are off.
     */
    protected void showBannerAd(View bannerView, View bannerView2) {
        if (!AdSwitch.isOpen()) {
            bannerView.setVisibility(View.GONE);
            bannerView2.setVisibility(View.GONE);
        }
    }
}
