/*
 * Stand-in for the media picker library's parameter (com.quexin.pickmedialib), which no registry
 * here serves: what to pick, how many, and the request code that comes back with the result.
 */
package com.quexin.pickmedialib;

public class PickerMediaParameter {

    String mimeType = "image/*";
    int min = 1;
    int max = 1;
    int requestCode;

    public PickerMediaParameter picture() {
        mimeType = "image/*";
        return this;
    }

    public PickerMediaParameter video() {
        mimeType = "video/*";
        return this;
    }

    public PickerMediaParameter audio() {
        mimeType = "audio/*";
        return this;
    }

    public PickerMediaParameter min(int min) {
        this.min = min;
        return this;
    }

    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    public PickerMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
