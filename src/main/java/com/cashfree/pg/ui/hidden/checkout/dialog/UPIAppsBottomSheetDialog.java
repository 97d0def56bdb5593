/*
 * A static helper that sets a bottom sheet's height to its content's height.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class UPIAppsBottomSheetDialog {
    /** Sizes the sheet to its content and lays the parent out again. */
    public static void fitSheetToContent(CoordinatorLayout parent, View content, FrameLayout sheet) {
        // getHeight is 0 until the content has been laid out; the new height takes effect only
        // through the requestLayout that follows.
        sheet.getLayoutParams().height = content.getHeight();
        parent.requestLayout();
    }
}
