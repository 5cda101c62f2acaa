package com.sj56.hfw.data.models.auth;

import java.io.Serializable;

/**
 * Parsed from the one-key login page event; checked is the state of the privacy box.
 */
public class UMAuthUiBean implements Serializable {
    /**
     * Defaults to false, so a missing field reads as the privacy box unchecked.
     */
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    /**
     * fastjson fills the bean through its setters.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
