// Stand-in for the JieLi RCSP library's operation callback (com.jieli.jl_rcsp), written from its
// callers in this app.
package com.jieli.jl_rcsp.interfaces.watch;

import com.jieli.jl_rcsp.model.base.BaseError;

/**
 * The end of one watch operation: exactly one of the two methods is called, on the main thread.
 */
public interface OnWatchOpCallback<T> {
    void onSuccess(T result);

    void onFailed(BaseError error);
}
