/*
 * RxJava 1 helpers. normalSchedulers moves upstream work to the io scheduler and delivers results
 * on the main thread. clickOnView and textChanges turn view clicks and text edits into events.
 * Both view observables install their listener on subscribe and remove it through a
 * MainThreadSubscription on unsubscribe.
 */
package com.sj56.hfw.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxUtil {

    /**
     * 上游在io线程执行，结果回到主线程
     */
    public static <T> Observable.Transformer<T, T> normalSchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // onTerminateDetach drops the upstream and subscriber references once the stream
                // terminates or is unsubscribed.
                return observable.onTerminateDetach()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 视图每次点击发出一项；取消订阅时移除点击监听
     */
    public static Observable<Void> clickOnView(final View view) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(final Subscriber<? super Void> subscriber) {
                // A view holds a single click listener, so this replaces any set earlier,
                // including one from another subscription. Unsubscribing sets it to null rather
                // than restoring the old one.
                view.setOnClickListener(v -> {
                    if (!subscriber.isUnsubscribed()) {
                        // Emits null because Void has no instances.
                        subscriber.onNext(null);
                    }
                });
                // MainThreadSubscription runs onUnsubscribe on the main thread even when
                // unsubscription happens on another thread.
                subscriber.add(new MainThreadSubscription() {
                    @Override
                    protected void onUnsubscribe() {
                        view.setOnClickListener(null);
                    }
                });
            }
        });
    }

    /**
     * 文本每次变化发出当前文本；订阅时先发出现有文本
     */
    public static Observable<String> textChanges(final TextView view) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                final TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Fires for every change, including programmatic setText, and emits the
                        // full current text each time.
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(s.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                };
                view.addTextChangedListener(watcher);
                subscriber.add(new MainThreadSubscription() {
                    @Override
                    protected void onUnsubscribe() {
                        view.removeTextChangedListener(watcher);
                    }
                });
                // The starting text is emitted after the watcher and its cleanup are in place, so
                // subscribers get it before any edit.
                subscriber.onNext(view.getText().toString());
            }
        });
    }
}
