/*
 * Stand-in for the media picker library's result (com.quexin.pickmedialib), which no registry
 * here serves: the request code of the pick and the picked items.
 */
package com.quexin.pickmedialib;

import java.util.List;

public class PickerMediaResult {

    private final int requestCode;
    private final List<Media> data;

    PickerMediaResult(int requestCode, List<Media> data) {
        this.requestCode = requestCode;
        this.data = data;
    }

    public boolean isPicked() {
        return !data.isEmpty();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<Media> getData() {
        return data;
    }

    public static class Media {

        private final String path;

        Media(String path) {
            this.path = path;
        }

        /**
         * Where the item is: the Uri that the picker returned, as text.
         */
        public String getPath() {
            return path;
        }
    }
}
