/*
 * Receives a request's outcome: a failure message, an error, completion, or a typed success
 * result.
 */
package com.pelrelix.studyabroad.base;

public interface MvpCallback<T> {
    void onFailure(String info);

    void onError();

    void onComplete();

    void onSuccess(T t);
}
