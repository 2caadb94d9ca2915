/*
 * Stand-in for GalleryPick (com.yancy.gallerypick): what the picker reports back. onStart when its
 * screen opens, then onSuccess with the chosen paths, onCancel or onError, and onFinish last.
 */
package com.yancy.gallerypick.inter;

import java.util.List;

public interface IHandlerCallBack {

    void onStart();

    void onSuccess(List<String> photoList);

    void onCancel();

    void onFinish();

    void onError();
}
