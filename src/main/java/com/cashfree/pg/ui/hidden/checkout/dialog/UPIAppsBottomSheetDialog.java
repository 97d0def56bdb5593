package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class UPIAppsBottomSheetDialog {
    public static void h(CoordinatorLayout parent, View content, FrameLayout sheet) {
    }
}
