package com.soldenex.eric.models;

import android.view.View;

/**
 * One sound entry. rawId holds the R.raw resource id of the sound, and show marks the entry for
 * display.
 */
public class SesModel {
    private String ButtonText;
    private int rawId;
    private View relativeLayout;
    private boolean show;

    public String getButtonText() {
        return ButtonText;
    }

    public View getRelativeLayout() {
        return relativeLayout;
    }

    public int getRawId() {
        return rawId;
    }

    public boolean isShow() {
        return show;
    }

    public void setButtonText(String buttonText) {
        ButtonText = buttonText;
    }

    public void setRelativeLayout(View relativeLayout) {
        this.relativeLayout = relativeLayout;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setRawId(int rawId) {
        this.rawId = rawId;
    }
}
