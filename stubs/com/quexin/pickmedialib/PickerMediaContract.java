/*
 * Stand-in for the media picker library's contract (com.quexin.pickmedialib), which no registry
 * here serves: it opens the system picker for the parameter's media type, several items when max
 * is over 1, and turns the returned Uris into a PickerMediaResult with the parameter's request
 * code.
 */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResult> {

    private int requestCode;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, PickerMediaParameter parameter) {
        requestCode = parameter.requestCode;
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType(parameter.mimeType)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, parameter.max > 1);
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, Intent intent) {
        List<PickerMediaResult.Media> data = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            if (intent.getClipData() != null) {
                for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
                    data.add(new PickerMediaResult.Media(intent.getClipData().getItemAt(i).getUri().toString()));
                }
            } else if (intent.getData() != null) {
                data.add(new PickerMediaResult.Media(intent.getData().toString()));
            }
        }
        return new PickerMediaResult(requestCode, data);
    }
}
