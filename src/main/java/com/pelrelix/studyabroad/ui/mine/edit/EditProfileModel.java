/*
 * Calls three user endpoints: load the profile data, save the profile data, and clear a binding.
 * Each method posts its request object as body parameters and parses the reply into the matching
 * response class. The network work runs on the io scheduler, and the result is delivered on the
 * main thread to the given MvpCallback. The methods are static and share no state, so callers may
 * use them in any order. Each returns at once, and the callback runs later.
 */
package com.pelrelix.studyabroad.ui.mine.edit;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.user.BindClearRep;
import com.pelrelix.studyabroad.data.user.BindClearReq;
import com.pelrelix.studyabroad.data.user.PersonDataRep;
import com.pelrelix.studyabroad.data.user.PersonDataReq;
import com.pelrelix.studyabroad.data.user.PersonDataSaveRep;
import com.pelrelix.studyabroad.data.user.PersonDataSaveReq;
import com.pelrelix.studyabroad.utils.AppLogger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EditProfileModel {

  /**
   * onSuccess gets the parsed response object. onError gets no argument, so the caller cannot see
   * why the request failed.
   */
  public static void getPersonData(PersonDataReq req, final MvpCallback<PersonDataRep> callback) {
    // The request object's fields become the POST body parameters, so the request classes decide
    // what the server receives.
    Rx2AndroidNetworking.post(ApiEndPoint.USER_PERSON_DATA)
        .addBodyParameter(req)
        .build()
        .getObjectObservable(PersonDataRep.class)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<PersonDataRep>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(PersonDataRep rep) {
            // A single request emits at most one item. Because of observeOn, the callback runs on
            // the main thread and may update views directly.
            callback.onSuccess(rep);
          }

          @Override
          public void onError(Throwable e) {
            callback.onError();
          }

          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * Same flow as getPersonData, with the save request and response types.
   */
  public static void onPersonDataSave(PersonDataSaveReq req, final MvpCallback<PersonDataSaveRep> callback) {
    Rx2AndroidNetworking.post(ApiEndPoint.USER_PERSON_DATA_SAVE)
        .addBodyParameter(req)
        .build()
        .getObjectObservable(PersonDataSaveRep.class)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<PersonDataSaveRep>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(PersonDataSaveRep rep) {
            // The reply's content is passed through as it is. Deciding whether the save succeeded
            // is left to the callback.
            callback.onSuccess(rep);
          }

          @Override
          public void onError(Throwable e) {
            callback.onError();
          }

          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * Same flow again, for clearing a binding. This is the only method of the three that logs the
   * failure cause.
   */
  public static void onBindClear(BindClearReq req, final MvpCallback<BindClearRep> callback) {
    Rx2AndroidNetworking.post(ApiEndPoint.USER_BIND_CLEAR)
        .addBodyParameter(req)
        .build()
        .getObjectObservable(BindClearRep.class)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<BindClearRep>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(BindClearRep rep) {
            callback.onSuccess(rep);
          }

          @Override
          public void onError(Throwable e) {
            // The throwable and its message are logged before the caller is told, because onError
            // passes no detail on.
            AppLogger.d(e,e.getMessage());
            callback.onError();
          }

          @Override
          public void onComplete() {

          }
        });
  }
}
