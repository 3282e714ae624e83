// Stand-in for the Google Mobile Ads SDK, which is not served: an empty banner, since with no ad
// network every load fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            // 2: a network error
            adListener.onAdFailedToLoad(2);
        }
    }
}
