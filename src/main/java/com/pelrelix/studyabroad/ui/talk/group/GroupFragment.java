/*
 * Shows the IM group conversation list, merging the IM client's local conversations with the group
 * list fetched from the server, and lets the user create a group from the empty-state hint.
 * getConversationList stores the list callback and the merged list, and onEventMainThread later
 * reuses both to append a newly created group without reloading. Creating a group follows a fixed
 * order: pick a course and a professor in activities for result (onActivityResult stores them in
 * mName and mTeach), then type a number in the dialog. Only after that does onAddGroup post the
 * request, open the chat and post the refresh event. Network subscriptions are collected in
 * mDisposables and cleared in onDestroy.
 */
package com.pelrelix.studyabroad.ui.talk.group;

import com.pelrelix.studyabroad.network.ApiEndPoint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.MvpCallback;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.data.group.GroupAddRep;
import com.pelrelix.studyabroad.data.group.GroupAddReq;
import com.pelrelix.studyabroad.data.group.GroupIndexRep;
import com.pelrelix.studyabroad.data.group.GroupIndexReq;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.home.easy.addeasy.course.AddEasyCourseActivity;
import com.pelrelix.studyabroad.ui.home.easy.addeasy.professor.AddEasyProfessorActivity;
import com.pelrelix.studyabroad.ui.talk.group.search.GroupSearchActivity;
import com.pelrelix.studyabroad.view.dialog.GroupAddDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 讨论组
 */

public class GroupFragment extends ConversationListFragment {
    /**
     * Set by the one-argument constructor or by onAttach, and used for resources, preferences,
     * dialogs and intents.
     */
    private Context context;
    /**
     * The two request codes tell onActivityResult which picker returned, so they must stay
     * distinct.
     */
    private final int PROFESSOR_REQUEST_CODE = 1;
    private final int COURSE_REQUEST_CODE = 2;
    /**
     * The last list callback handed in by getConversationList; onEventMainThread pushes updated
     * lists through it and does nothing while it is null.
     */
    private IHistoryDataResultCallback<List<Conversation>> callback;
    /**
     * The merged list last delivered to callback; the refresh event appends to this same list, so
     * it must be the list instance that was delivered.
     */
    private List<Conversation> mResultConversations;
    /**
     * Kept so onActivityResult can write the picked course or professor into the open dialog.
     */
    private GroupAddDialog mDialog;
    /**
     * The course and professor picked through the activities; they are not reset between dialogs,
     * so earlier picks carry over to the next one.
     */
    private String mName;
    private String mTeach;
    private Toast mToast;
    /**
     * Holds every network subscription so onDestroy can cancel any still in flight.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Builds a Rong conversation-list URI for this app's package, with the GROUP type name as a
     * query key and "false" as its value, and sets it on the fragment.
     */
    public static GroupFragment newInstance(Context context) {
        GroupFragment fragment = new GroupFragment(context);
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .build();
        fragment.setUri(uri);
        return fragment;
    }

    /**
     * With this constructor context stays null until onAttach assigns it.
     */
    public GroupFragment() {
    }

    public GroupFragment(Context context) {
        this.context = context;
    }

    /**
     * Reassigns context on every attach, so it is set even when the fragment was built with the
     * no-argument constructor.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The parent builds the list view first; only its empty-state text is then replaced with
        // the clickable hint.
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        findViewById(view, R.id.rc_conversation_list_empty_layout);
        TextView mEmptyTextView = findViewById(view, R.id.rc_empty_tv);
        onInitTextView(mEmptyTextView);
        return view;
    }

    private void onInitTextView(TextView mEmptyTextView) {
        String hint = context.getResources().getString(R.string.group_list_nodata);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hint);
        // The four characters starting at "新" act as a link that opens the add-group dialog
        int start = hint.indexOf("新");
        // Tapping the span opens the group-creation dialog; updateDrawState colours it blue and
        // removes the underline.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showDialog();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.text_blue_color));
                ds.setUnderlineText(false);
            }
        }, start, start + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops the tapped span from being painted with the default
        // highlight colour.
        mEmptyTextView.setHighlightColor(Color.TRANSPARENT);
        mEmptyTextView.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        mEmptyTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected List<View> onAddHeaderView() {
        // The header's search area opens GroupSearchActivity.
        View headerView = LayoutInflater.from(context).inflate(R.layout.head_group, null);
        headerView.findViewById(R.id.ll_easy_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupSearchActivity.start(context);
            }
        });
        // The header is added after any headers the parent supplies.
        List<View> views = super.onAddHeaderView();
        views.add(headerView);
        return views;
    }

    @Override
    public void getConversationList(Conversation.ConversationType[] conversationTypes, final IHistoryDataResultCallback<List<Conversation>> callback) {
        // Stored so onEventMainThread can deliver later additions through the same callback.
        this.callback = callback;
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(final List<Conversation> conversations) {
                if (callback != null) {
                    // A new list, so the server groups and later event additions go into it rather
                    // than into the list the IM client returned.
                    final List<Conversation> resultConversations = new ArrayList<Conversation>();
                    if (conversations != null && conversations.size() != 0) {
                        resultConversations.addAll(conversations);
                    }
                    GroupIndexReq req = new GroupIndexReq();
                    // The server request uses the stored openid and is_all set to 1, and runs only
                    // after the local conversations have loaded.
                    req.setOpenid(AppPreferencesHelper.getAppPreferencesHelper(context.getApplicationContext()).getOpenId());
                    req.setIs_all(1);
                    getGroupIdex(req, new MvpCallback<GroupIndexRep>() {
                        @Override
                        public void onSuccess(GroupIndexRep rep) {
                            List<GroupIndexRep.DataBean> repData = rep.getData();
                            // Each server group that no local conversation already shows is
                            // appended once as a GROUP conversation.
                            if (conversations != null) {
                                // Matching compares each group's gopenid with each conversation's
                                // targetId. For example, local targets A and B with server groups
                                // A and C give the result A, B, C, with only C built here.
                                for (GroupIndexRep.DataBean dataBean : repData) {
                                    boolean isShown = false;
                                    for (Conversation conversation : conversations) {
                                        isShown |= dataBean.getGopenid().equals(conversation.getTargetId());
                                    }
                                    if (!isShown) {
                                        Conversation resultConversation = new Conversation();
                                        resultConversation.setTargetId(dataBean.getGopenid());
                                        resultConversation.setConversationType(Conversation.ConversationType.GROUP);
                                        resultConversation.setConversationTitle(dataBean.getName());
                                        // Groups added from the server get an empty portrait URL
                                        // and only an id, a GROUP type and a title.
                                        resultConversation.setPortraitUrl("");
                                        resultConversations.add(resultConversation);
                                    }
                                }
                            } else {
                                // With no local list, every server group is turned into a
                                // conversation.
                                for (GroupIndexRep.DataBean dataBean : repData) {
                                    Conversation resultConversation = new Conversation();
                                    resultConversation.setTargetId(dataBean.getGopenid());
                                    resultConversation.setConversationType(Conversation.ConversationType.GROUP);
                                    resultConversation.setConversationTitle(dataBean.getName());
                                    resultConversation.setPortraitUrl("");
                                    resultConversations.add(resultConversation);
                                }
                            }
                            // Cached for onEventMainThread before delivery.
                            mResultConversations = resultConversations;
                            callback.onResult(resultConversations);
                        }

                        // On failure or error the local conversations alone are passed to the
                        // list callback.
                        @Override
                        public void onFailure(String msg) {
                            mResultConversations = resultConversations;
                            callback.onResult(resultConversations);
                        }

                        @Override
                        public void onError() {
                            mResultConversations = resultConversations;
                            callback.onResult(resultConversations);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                // If the IM client fails, the server request is skipped and only onError is
                // reported.
                if (callback != null) {
                    callback.onError();
                }
            }
        }, conversationTypes);
    }

    /**
     * Posts the request fields as body parameters on an IO thread and delivers the parsed response
     * on the main thread. A parsed response goes to onSuccess and any error goes to onError;
     * onFailure is never called from here.
     */
    public void getGroupIdex(GroupIndexReq req, final MvpCallback<GroupIndexRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.GROUP_INDEX)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(GroupIndexRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupIndexRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets onDestroy cancel the request.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(GroupIndexRep groupIndexRep) {
                        callback.onSuccess(groupIndexRep);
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
     * Acts only on TYPE_GROUP_ADD_REFRESH, and only after a list has been delivered. It appends
     * the new group to the cached list and re-delivers the whole list.
     */
    public void onEventMainThread(EventBusInfo event) {
        if (event.getType().equals("TYPE_GROUP_ADD_REFRESH")) {
            if (callback != null && mResultConversations != null) {
                Conversation resultConversation = new Conversation();
                resultConversation.setTargetId(event.getGopenid());
                resultConversation.setConversationType(Conversation.ConversationType.GROUP);
                // The event's name is filled by onAddGroup with the group number, so the number
                // becomes the title.
                resultConversation.setConversationTitle(event.getName());
                resultConversation.setPortraitUrl("");
                mResultConversations.add(resultConversation);
                callback.onResult(mResultConversations);
            }
        }
    }

    /**
     * A new dialog is built on each call. On confirm the checks run in the order course,
     * professor, number, and only the first missing value is reported by a toast.
     */
    private void showDialog() {
        mDialog = new GroupAddDialog(context);
        mDialog.setOnClickListener(new GroupAddDialog.OnClickListener() {
            @Override
            public void onClick(String number) {
                if (mName == null || mName.isEmpty()) {
                    showToast(R.string.group_add_dialog_name);
                } else if (mTeach == null || mTeach.isEmpty()) {
                    showToast(R.string.group_add_dialog_professor);
                } else if (number == null || number.isEmpty()) {
                    showToast(R.string.group_add_dialog_number);
                } else {
                    onAddGroup(number);
                }
            }

            @Override
            public void onNameClick() {

                // The picked course comes back through onActivityResult under COURSE_REQUEST_CODE.
                Intent intent = new Intent(context, AddEasyCourseActivity.class);
                startActivityForResult(intent, COURSE_REQUEST_CODE);
            }

            @Override
            public void onProfessorClick() {
                Intent intent = new Intent(context, AddEasyProfessorActivity.class);
                startActivityForResult(intent, PROFESSOR_REQUEST_CODE);
            }
        });
        mDialog.show();
    }

    /**
     * Combines the picked course and professor with the typed number and the stored openid into
     * one creation request.
     */
    private void onAddGroup(String number) {
        GroupAddReq req = new GroupAddReq();
        req.setName(mName);
        req.setNumber(number);
        req.setTeach(mTeach);
        req.setOpenid(AppPreferencesHelper.getAppPreferencesHelper(context).getOpenId());
        onGroupAdd(req, new MvpCallback<GroupAddRep>() {
            @Override
            public void onSuccess(GroupAddRep groupAddRep) {
                if (groupAddRep.isSuccess()) {
                    Gson gson = new Gson();
                    GroupAddRep.DataBean dataBean;
                    // Serialising data to JSON and parsing it back as DataBean turns whatever
                    // object getData returns into a typed DataBean.
                    dataBean = gson.fromJson(gson.toJson(groupAddRep.getData()), GroupAddRep.DataBean.class);
                    // Opens the new group's chat, with gopenid as the target id and the number as
                    // the title.
                    RongIM.getInstance().startGroupChat(context, dataBean.getGopenid(), dataBean.getNumber());
                    // The posted event makes onEventMainThread add the new group to the visible
                    // list without a reload.
                    EventBusInfo eventBusInfo = new EventBusInfo("TYPE_GROUP_ADD_REFRESH");
                    eventBusInfo.setGopenid(dataBean.getGopenid());
                    eventBusInfo.setName(dataBean.getNumber());
                    EventBus.getDefault().post(eventBusInfo);
                } else {
                    // The server's message is shown when success is false; a null message shows
                    // nothing.
                    showToast(groupAddRep.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same request pattern as getGroupIdex, but posted to the group-creation endpoint and parsed
     * as GroupAddRep.
     */
    public void onGroupAdd(GroupAddReq req, final MvpCallback<GroupAddRep> callback) {
        Rx2AndroidNetworking.post(ApiEndPoint.GROUP_ADD)
                .addBodyParameter(req)
                .build()
                .getObjectObservable(GroupAddRep.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupAddRep>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(GroupAddRep groupAddRep) {
                        callback.onSuccess(groupAddRep);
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

    @Override
    public void onDestroy() {
        // Clearing first cancels pending requests, so their callbacks do not run against a
        // destroyed fragment.
        mDisposables.clear();
        super.onDestroy();
    }

    /**
     * One Toast is reused, so a new message replaces the shown text rather than queueing another
     * toast; resId 0 shows nothing.
     */
    public void showToast(int resId) {
        if (resId != 0) {
            if (mToast == null) {
                mToast = Toast.makeText(context, context.getResources().getString(resId), Toast.LENGTH_SHORT);
            } else {
                mToast.setText(context.getResources().getString(resId));
            }
            mToast.show();
        }
    }

    /**
     * A null text shows nothing, as does resId 0 in the other overload.
     */
    public void showToast(String text) {
        if (text != null) {
            if (mToast == null) {
                mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            } else {
                mToast.setText(text);
            }
            mToast.show();
        }
    }

    /**
     * Only RESULT_OK results are used. The professor is read from the "Professor" extra and the
     * course from the "Course" extra, then stored for the request and shown in the dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PROFESSOR_REQUEST_CODE:
                    mTeach = data.getStringExtra("Professor");
                    mDialog.setProfessor(mTeach);
                    break;
                case COURSE_REQUEST_CODE:
                    mName = data.getStringExtra("Course");
                    mDialog.setName(mName);
                    break;
            }
        }
    }
}
