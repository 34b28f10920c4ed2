/* Stand-in for FlycoDialog (com.flyco.dialog, not served here): NormalDialog button listener. */
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
