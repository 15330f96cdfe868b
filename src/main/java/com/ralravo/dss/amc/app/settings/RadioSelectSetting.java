/*
 * A row whose value is one entry of a label list, picked in a dialog titled dialogTitle. index
 * points into labels, and getSelectListener exposes the callback that takes a chosen index.
 */
package com.ralravo.dss.amc.app.settings;

import java.util.ArrayList;
import java.util.List;

public class RadioSelectSetting extends SettingBase {

    public static final int RADIO_VIEW_TYPE = 555;

    private SelectListener listener;
    private String dialogTitle;
    private final List<String> labels;
    private int index;

    public RadioSelectSetting(String labelTitle, String description, String dialogTitle, List<String> labels, int index, SelectListener listener) {
        super(labelTitle, description, null);
        this.dialogTitle = dialogTitle;
        this.listener = listener;

        // A null list becomes an empty one, so getLabels never returns null. A non-null list is
        // kept rather than copied, so later changes to it show up here.
        if (labels == null) {
            this.labels = new ArrayList<>();
        } else {
            this.labels = labels;
        }

        // setIndex ignores out-of-range values, so an invalid start index leaves the field at its
        // default 0; for example, 3 labels and index 5 gives 0.
        setIndex(index);
    }

    public SelectListener getSelectListener() {
        return listener;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public String getCurrentValue() {
        // With an empty label list, index stays 0 and get throws IndexOutOfBoundsException.
        return labels.get(index);
    }

    public List<String> getLabels() {
        return labels;
    }

    public String[] getLabelsAsArray() {
        return labels.toArray(new String[0]);
    }

    public void setIndex(int index) {
        // An out-of-range index is ignored and the current selection is kept.
        if (index >= 0 && index < labels.size()) {
            this.index = index;
        }
    }

    public int getIndex() {
        return index;
    }

    @Override
    public int getViewType() {
        return RADIO_VIEW_TYPE;
    }

    public interface SelectListener {
        void selected(int index);
    }
}
