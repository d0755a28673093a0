package com.soldenex.eric.models;

import android.view.View;

/**
 * One sound entry. Despite its name, uri holds an R.raw resource id, not a Uri, and show marks the
 * entry for display.
 */
public class SesModel {
    private String ButtonText;
    private int uri;
    private View relativeLayout;
    private boolean show;

    public String getButtonText() {
        return ButtonText;
    }

    public View getRelativeLayout() {
        return relativeLayout;
    }

    public int getUri() {
        return uri;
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

    public void setUri(int uri) {
        this.uri = uri;
    }
}
