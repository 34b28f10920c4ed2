/*
 * Stand-in for AndroidPicker (cn.addapp.pickers, not served here): a SinglePicker over a range of
 * numbers, each shown with the label.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;

import cn.addapp.pickers.listeners.OnItemPickListener;

public class NumberPicker extends SinglePicker<Number> {

    public NumberPicker(Activity activity) {
        super(activity, new Number[0]);
    }

    public void setRange(int startNumber, int endNumber, int step) {
        mItems.clear();
        for (int i = startNumber; i <= endNumber; i += step) mItems.add(i);
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void setOnNumberPickListener(OnNumberPickListener listener) {
        setOnItemPickListener(listener);
    }

    public static abstract class OnNumberPickListener implements OnItemPickListener<Number> {

        @Override
        public final void onItemPicked(int index, Number item) {
            onNumberPicked(index, item);
        }

        public abstract void onNumberPicked(int index, Number item);
    }
}
