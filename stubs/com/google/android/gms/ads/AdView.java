// Stand-in for Google Mobile Ads' AdView (an ad service, not rebuilt here): an empty view; a load
// succeeds at once and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import lombok.Setter;

@Setter
public class AdView extends View {

    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }

    /** Empty, it takes no room: a plain View would fill the banner container and push the board out. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
